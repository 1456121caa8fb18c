/*
 * Binds collection entries to h_collection_item rows with a title and a delete button. The button
 * shows only for entries whose isShow is true. A click deletes the row's entry from the
 * HCollection page by position.
 */
package com.sollavan.mcd33183.adapter.simpleheight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.vo.simpleheight.HCollectionPageItemVo;
import com.sollavan.mcd.vo.simpleheight.HCollectionPageVo;
import com.sollavan.mcd33183.activity.simpleheight.HCollection;

import java.util.ArrayList;

public class CollectionAdapt extends ArrayAdapter<HCollectionPageItemVo> {
	private HCollection collection;

	public CollectionAdapt(Context context, ArrayList<HCollectionPageItemVo> items, HCollectionPageVo pageVo,
			HCollection collection) {
		super(context, R.layout.h_collection_item, R.id.h_collection_item_title, items);
		this.collection = collection;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// The parent recycles rows and fills the title view first; the title is then set from the
		// item.
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.h_collection_item_title)).setText(getItem(position).getTitle());
		View delete = row.findViewById(R.id.h_collection_item_delete);
		delete.setVisibility(getItem(position).isShow() ? View.VISIBLE : View.GONE);
		// A new listener is attached on each bind, so a recycled row deletes its current position
		// rather than the one it showed before.
		delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				collection.deleteData(position);
			}
		});
		return row;
	}
}
