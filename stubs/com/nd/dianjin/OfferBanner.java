// Stand-in for the DianJin ad platform's banner: a strip in the BannerConfig colours naming the offer
// wall; tapping it opens the wall (OfferAppActivity). It shows one fixed banner, so the rotation interval
// and animation are not used.
package com.nd.dianjin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.dianjin.activity.OfferAppActivity;
import com.nd.dianjin.resource.BannerConfig;

public class OfferBanner extends LinearLayout implements View.OnClickListener {
	public enum OfferBannerStyle {
		ORANGE
	}

	public enum AnimationType {
		ANIMATION_PUSHLEFT
	}

	public OfferBanner(Context context, int interval, AnimationType animation, BannerConfig config, int position) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(config.getBackgroundColor());
		addText("精品应用推荐", config.getNameColor(), 16);
		addText("点击进入推广墙，免费下载", config.getDetailColor(), 12);
		setOnClickListener(this);
	}

	private void addText(String text, int color, int size) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextColor(color);
		view.setTextSize(size);
		addView(view);
	}

	@Override
	public void onClick(View v) {
		getContext().startActivity(new Intent(getContext(), OfferAppActivity.class));
	}
}
