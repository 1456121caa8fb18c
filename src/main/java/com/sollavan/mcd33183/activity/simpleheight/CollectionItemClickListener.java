/*
 * Opens the page of a tapped collection entry. The tapped position indexes the collection's item
 * list, so that list must be in the same order as the rows shown. The entry's template id, page id
 * and content id are passed to goNext.
 */
package com.sollavan.mcd33183.activity.simpleheight;

import android.view.View;
import android.widget.AdapterView;

import com.sollavan.mcd.vo.simpleheight.HCollectionPageItemVo;

public class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	private HCollection collection;

	public CollectionItemClickListener(HCollection collection) { this.collection = collection; }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HCollectionPageItemVo item = (HCollectionPageItemVo) HCollection.getItemVoList(collection).get(position);
		HCollection.goNext(collection, item.getTemplateid(), item.getPageid(), true, item.getContentId());
	}
}
