/*
 * Displays one HTML text block in a WebView over a single background color, both taken from the
 * page value object.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.siru.origs.R;
import com.sollavan.mcd.vo.simplepage.SimplePageRichTextVo;
import com.sollavan.mcd33183.activity.base.BasePageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.function.FunctionPublic;

public class SimplePageRichText extends BasePageActivity
{
	// 数据表达: 数据表达类贯穿单个模板的整个生命周期，即Activity对应的业务数据
	SimplePageRichTextVo vo;

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult tempResult)
	{
		this.setContentView(R.layout.simplepage_richtext);

		LinearLayout lLayout = (LinearLayout) findViewById(R.id.simplePageRichText_LinearLayout);
		WebView vWebView = (WebView) findViewById(R.id.simplePageRichText_WebView);

		this.vo = (SimplePageRichTextVo) tempResult.getPageVo();

		lLayout.setBackgroundColor(FunctionPublic.convertColor(this.vo.getBgColor()));
		// The WebView gets the same color as its container, so the HTML area shows the page color
		// rather than its own default white background.
		vWebView.setBackgroundColor(FunctionPublic.convertColor(this.vo.getBgColor()));
		vWebView.loadDataWithBaseURL("", this.vo.getText1Html(), "text/html", "UTF-8", "");
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass()
	{
		return new SimplePageRichTextParser(this);
	}

}// class
