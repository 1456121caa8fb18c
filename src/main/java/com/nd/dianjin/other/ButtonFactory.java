/*
 * Builds the buttons used in offer rows, all with white 14sp text and all created with the
 * platform context. The type decides the layout params and the background.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.DianJinPlatform.OfferWallStyle;

class ButtonFactory {
	enum ButtonType {
		INSTALL, APP_DETAIL
	}

	/** 安装按钮靠行的右边 (RelativeLayout), 详情行的按钮并排 (LinearLayout) */
	static Button create(ButtonType type, OfferWallStyle style) {
		// Uses DianJinPlatform.getContext() rather than a caller's context.
		Context context = DianJinPlatform.getContext();
		Button button = new Button(context);
		button.setTextColor(Color.WHITE);
		button.setTextSize(14);
		if (type == ButtonType.INSTALL) {
			// The size is 60x32 dp converted to pixels; at density 1.5 that gives 90x48 px. The
			// button is pinned to the right edge and centered vertically, with a 10 dp right
			// margin.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dipToPx(context, 60), DensityUtils.dipToPx(context, 32));
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.rightMargin = DensityUtils.dipToPx(context, 10);
			button.setLayoutParams(params);
		} else {
			// APP_DETAIL buttons get a pressed/normal image background, while INSTALL buttons keep
			// the default background here.
			button.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dipToPx(context, 100), DensityUtils.dipToPx(context, 36)));
			DrawableUtils.setButtonBackground(context, button, "dianjin_app_detail_press.9.png", "dianjin_app_detail.9.png");
		}
		return button;
	}
}
