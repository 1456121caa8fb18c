/*
 * Click handler that asks the application's main activity page group to go back one page, whatever
 * view was clicked.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.view.View;

import com.sollavan.mcd33183.HQCHApplication;

class BackClickListener implements View.OnClickListener{
	final DynGallery activity;
	
	BackClickListener(DynGallery activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HQCHApplication.mainActivity.pageGroup.pageBack();
	}

}
