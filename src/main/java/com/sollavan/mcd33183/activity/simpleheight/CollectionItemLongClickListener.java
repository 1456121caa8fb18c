/*
 * Handles a long press on a collection row by asking the user to confirm deletion; on yes, the
 * collection deletes that entry.
 */
package com.sollavan.mcd33183.activity.simpleheight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.siru.origs.R;
import com.sollavan.mcd33183.HQCHApplication;

public class CollectionItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private HCollection collection;

	public CollectionItemLongClickListener(HCollection collection) { this.collection = collection; }

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The index is stored on the collection before the dialog opens, and the yes button reads
		// it back from there.
		HCollection.setDeleteIndex(collection, position);
		new AlertDialog.Builder(HQCHApplication.mainActivity).setTitle(R.string.alertTitle)
				.setMessage(R.string.simple_confirmDeleteCollection)
				.setPositiveButton(R.string.alertYES, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						collection.deleteData(HCollection.getDeleteIndex(collection));
					}
				}).setNegativeButton(R.string.alertNO, null).show();
		// Returning true consumes the press, so no item click follows the long press.
		return true;
	}
}
