// Stand-in for the DianJin ad platform's banner settings: the colours OfferBanner is drawn in.
package com.nd.dianjin.resource;

import com.nd.dianjin.OfferBanner;

public class BannerConfig {
	private int backgroundColor, nameColor, detailColor;

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getNameColor() {
		return nameColor;
	}

	public void setNameColor(int nameColor) {
		this.nameColor = nameColor;
	}

	public int getDetailColor() {
		return detailColor;
	}

	public void setDetailColor(int detailColor) {
		this.detailColor = detailColor;
	}

	/** The banner is drawn in the colours above, whatever the style. */
	public void setBannerStyle(OfferBanner.OfferBannerStyle bannerStyle) {
	}
}
