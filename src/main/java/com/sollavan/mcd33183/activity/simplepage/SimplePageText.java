/*
 * Shows up to three text lines on a background taken from the page value object. Each line is
 * styled and filled only when its content is neither null nor empty; otherwise that TextView is
 * set to GONE and takes no space. All three views then get the same left and right padding.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.vo.simplepage.SimplePageTextVo;
import com.sollavan.mcd33183.activity.base.BasePageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.function.FunctionPublic;

public class SimplePageText extends BasePageActivity
{
	/**
	 * Horizontal padding applied to all three text views. setPadding takes raw pixels, so the
	 * visible width of this gap depends on screen density.
	 */
	protected static final int textPadding = 8;

	// 数据表达: 数据表达类贯穿单个模板的整个生命周期，即Activity对应的业务数据
	SimplePageTextVo pageVo;

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult tempResult)
	{
		this.setContentView(R.layout.simplepage_text);

		LinearLayout lLayout = (LinearLayout) findViewById(R.id.simplePageText_LinearLayout);
		TextView vTextView1 = (TextView) findViewById(R.id.simplePageText_TextView1);
		TextView vTextView2 = (TextView) findViewById(R.id.simplePageText_TextView2);
		TextView vTextView3 = (TextView) findViewById(R.id.simplePageText_TextView3);

		this.pageVo = (SimplePageTextVo) tempResult.getPageVo();

		// The background type is converted to text because this setBackground overload takes it as
		// a string.
		FunctionPublic.setBackground(lLayout, this.pageVo.getBgType() + "", this.pageVo.getBgPic(), this.pageVo.getBgColor());

		if (this.pageVo.getText1Content() != null && !this.pageVo.getText1Content().equals(""))
		{
			// Size is likewise passed as text. Content, size and color come from the matching line
			// of the value object.
			FunctionPublic.setTextStyle(vTextView1, this.pageVo.getText1Content(), this.pageVo.getText1Size() + "",
					this.pageVo.getText1Color(), "0");
		}
		else
		{
			vTextView1.setVisibility(View.GONE);
		}

		if (this.pageVo.getText2Content() != null && !this.pageVo.getText2Content().equals(""))
		{
			FunctionPublic.setTextStyle(vTextView2, this.pageVo.getText2Content(), this.pageVo.getText2Size() + "",
					this.pageVo.getText2Color(), "0");
		}
		else
		{
			vTextView2.setVisibility(View.GONE);
		}

		if (this.pageVo.getText3Content() != null && !this.pageVo.getText3Content().equals(""))
		{
			FunctionPublic.setTextStyle(vTextView3, this.pageVo.getText3Content(), this.pageVo.getText3Size() + "",
					this.pageVo.getText3Color(), "0");
		}
		else
		{
			vTextView3.setVisibility(View.GONE);
		}
		// Padding is set on all three views, including any hidden above, and only horizontally;
		// top and bottom stay at zero.
		vTextView1.setPadding(textPadding, 0, textPadding, 0);
		vTextView2.setPadding(textPadding, 0, textPadding, 0);
		vTextView3.setPadding(textPadding, 0, textPadding, 0);
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass()
	{
		return new SimplePageTextParser(this);
	}

}// class
