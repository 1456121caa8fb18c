/*
 * Builds the text views of an offer row: an 11sp dark-gray summary, or a 13sp black app name with
 * RelativeLayout params and a small top-left margin.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;

class TextViewFactory {
	enum TextViewType {
		APPSUMMARY, OFFERWALL_ITEM_APPNAME
	}

	/** 应用名带 RelativeLayout 的布局参数, 调用方再加规则 */
	static TextView create(TextViewType type) {
		// Uses DianJinPlatform's context rather than a caller's.
		Context context = DianJinPlatform.getContext();
		TextView view = new TextView(context);
		// Any type other than APPSUMMARY gets the app-name look.
		if (type == TextViewType.APPSUMMARY) {
			view.setTextSize(11);
			view.setTextColor(Color.DKGRAY);
		} else {
			view.setTextSize(13);
			view.setTextColor(Color.BLACK);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The margins are in dp converted to pixels; at density 1.5, 6.67 dp becomes 10 px and
			// 6 dp becomes 9 px.
			params.setMargins(DensityUtils.dipToPx(context, 6.67f), DensityUtils.dipToPx(context, 6), 0, 0);
			view.setLayoutParams(params);
		}
		return view;
	}
}
