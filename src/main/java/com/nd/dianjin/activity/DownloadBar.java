/*
 * A horizontal progress bar for one app's download, tinted with a style color and shown only while
 * the app is downloading or paused.
 */
package com.nd.dianjin.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.widget.ProgressBar;

import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.OfferWallConstants.AppInstallState;

/**
 * 行里的下载进度条, 下载中和暂停时显示
 */
public class DownloadBar extends ProgressBar {
	/** 与 OfferWallStyle 同序 */
	public enum DownloadBarStyle {
		/**
		 * Each constant carries an ARGB int that is applied with SRC_IN, so only the fill layer
		 * takes the color.
		 */
		BLUE(0xFF2A7FD4), ORANGE(0xFFE07020);

		final int color;

		DownloadBarStyle(int color) {
			this.color = color;
		}
	}

	public DownloadBar(Context context, DownloadBarStyle style) {
		// The platform horizontal style gives a LayerDrawable, which the next line casts to; only
		// the android.R.id.progress layer is tinted, and the track keeps its look.
		super(context, null, android.R.attr.progressBarStyleHorizontal);
		((LayerDrawable) getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).setColorFilter(style.color, PorterDuff.Mode.SRC_IN);
	}

	public void setDownloadStatus(AppInfo app) {
		AppInstallState state = app.getAppInstallState();
		setVisibility(state == AppInstallState.APP_DOWNLOADING || state == AppInstallState.APP_DOWNLOAD_PAUSE ? VISIBLE : GONE);
		// Progress is stored as a fraction from 0 to 1 and is scaled to the bar's default range of
		// 0 to 100; for example, 0.375 becomes 37.
		setProgress((int) (app.getProgress() * 100));
	}
}
