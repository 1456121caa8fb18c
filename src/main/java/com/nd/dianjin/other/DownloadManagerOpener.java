/*
 * A click listener that opens DownloadManagerActivity on top of the given OfferAppActivity. It
 * passes that activity's style, as an enum ordinal, and its orientation as the "style" and
 * "oriention" extras.
 */
package com.nd.dianjin.other;

import android.content.Intent;
import android.view.View;

import com.nd.dianjin.activity.DownloadManagerActivity;
import com.nd.dianjin.activity.OfferAppActivity;

public class DownloadManagerOpener implements View.OnClickListener {
	
	final OfferAppActivity activity;
	
	public DownloadManagerOpener(OfferAppActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity,DownloadManagerActivity.class);
		intent.putExtra("style", OfferAppActivity.getStyle(this.activity).ordinal());
		intent.putExtra("oriention", OfferAppActivity.getOrientation(this.activity));
		this.activity.startActivity(intent);
	}

}
