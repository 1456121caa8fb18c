/*
 * Handles a long press on a collection entry.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.siru.origs.R;
import com.sollavan.mcd33183.HQCHApplication;

/**
 * 长按收藏的期刊时询问是否删除
 */
public class MagazineItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private DynMagazineCollection page;

	public MagazineItemLongClickListener(DynMagazineCollection page) {
		this.page = page;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The header-adjusted index is stored on the page before the dialog opens, and the YES
		// handler reads it back from there. A later long press before confirming therefore
		// replaces the pending index.
		DynMagazineCollection.setDeleteIndex(page, position - ((ListView) parent).getHeaderViewsCount());
		// The dialog is built on HQCHApplication.mainActivity instead of on this page's own
		// context.
		new AlertDialog.Builder(HQCHApplication.mainActivity).setTitle(R.string.alertTitle)
				.setMessage(R.string.dynlist_confirm_delete)
				.setPositiveButton(R.string.alertYES, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						page.deleteData(DynMagazineCollection.getDeleteIndex(page));
					}
				}).setNegativeButton(R.string.alertNO, null).show();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
