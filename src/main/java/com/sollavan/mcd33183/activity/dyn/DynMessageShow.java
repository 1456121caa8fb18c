/*
 * Shows one notice: the layout is sized and styled from the DynMessageShowVo in the TempVoResult,
 * then request 1 asks for the notice's content using contentId. The reply is parsed into a
 * DynMessageShowReturnVo, whose fields fill the header text views, the body text and a remote
 * image. The back button calls pageBack, and the sign button opens another page only when nFlag is
 * "1".
 */
package com.sollavan.mcd33183.activity.dyn;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.util.ButtonColorFilter;
import com.sollavan.mcd.vo.dyn.DynMessageShowVo;
import com.sollavan.mcd.vo.dynreturn.DynMessageShowReturnVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd.widget.RemoteImageView;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.function.FunctionPublic;

/**
 * 通知公告显示内容页面
 *
 */
public class DynMessageShow extends BaseDynPageActivity {
	
	private LinearLayout lin_back;
	private ScrollView bottom_scroll_back;
	private LinearLayout top_lin_back; // 顶部背景
	private LinearLayout middle_rl_back; // 中间背景
	
	private RemoteImageView topImg; // 顶部图片
	private TextView topTV1; // 标题
	private TextView topTV2; // 介绍
	private TextView topTV3; // 日期
	private TextView topTV4; // 图片说明
	
	private TextView bottomTV5; // 公告内容详细信息
	
	private Button middleLeftBtn; // 返回
	private Button middleSignBtn; // 出自*****
	
	DynMessageShowVo pageVo;
	private DynMessageShowReturnVo returnVo;

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult tempVoResult) {
		setContentView(R.layout.dyn_messageshow);
		// 获得动态页面VO
		pageVo = (DynMessageShowVo) tempVoResult.getMyBaseDynPageVo();
		load = (LoadDataProgress) this.findViewById(R.id.wid_loaddata);
		// baseParam must be ready before initData builds the request body from it.
		baseParam = initBaseParam(pageVo);
		initWidget();
		initData();
	}

	@Override
	protected void initWidget() {
		lin_back = (LinearLayout) findViewById(R.id.dyn_messageshow_lin_back);
		FunctionPublic.setBackground(lin_back, pageVo.getBgType() + "", pageVo.getBgPic(), pageVo.getBgColor());
		
		top_lin_back = (LinearLayout) findViewById(R.id.dyn_messageshow_top_lin_back);
		FunctionPublic.setBackground(top_lin_back, pageVo.getTopBgType(), pageVo.getTopBgPic(), pageVo.getTopBgColor());
		// Heights and widths from config strings are written straight into the layout params
		// before the first layout pass, so no requestLayout call is needed.
		top_lin_back.getLayoutParams().height = FunctionPublic.str2int(pageVo.getTopHeight());
		
		topImg = (RemoteImageView) findViewById(R.id.dyn_messageshow_top_img);
		topImg.getLayoutParams().width = FunctionPublic.str2int(pageVo.getTopPicWidth());
		topImg.getLayoutParams().height = FunctionPublic.str2int(pageVo.getTopPicHeight());
		
		topTV1 = (TextView) findViewById(R.id.dyn_messageshow_top_tv1);
		topTV2 = (TextView) findViewById(R.id.dyn_messageshow_top_tv2);
		topTV3 = (TextView) findViewById(R.id.dyn_messageshow_top_tv3);
		topTV4 = (TextView) findViewById(R.id.dyn_messageshow_top_tv4);
		bottomTV5 = (TextView) findViewById(R.id.dyn_messageshow_bottom_tv5);
		
		FunctionPublic.setTextStyle(topTV1, pageVo.getText1Size(), pageVo.getText1Color(), pageVo.getText1Bold());
		FunctionPublic.setTextStyle(topTV2, pageVo.getText2Size(), pageVo.getText2Color(), pageVo.getText2Bold());
		FunctionPublic.setTextStyle(topTV3, pageVo.getText3Size(), pageVo.getText3Color(), pageVo.getText3Bold());
		FunctionPublic.setTextStyle(topTV4, pageVo.getText4Size(), pageVo.getText4Color(), pageVo.getText4Bold());
		FunctionPublic.setTextStyle(bottomTV5, pageVo.getText5Size(), pageVo.getText5Color(), pageVo.getText5Bold());
		
		middle_rl_back = (LinearLayout) findViewById(R.id.dyn_messageshow_middle_lin_back);
		FunctionPublic.setBackground(middle_rl_back, pageVo.getMiddleBgType(), pageVo.getMiddleBgPic(), pageVo.getMiddleBgColor());
		middle_rl_back.getLayoutParams().height = FunctionPublic.str2int(pageVo.getMiddleHeight());
		
		middleLeftBtn = (Button) findViewById(R.id.dyn_messageshow_middle_left_btn);
		middleSignBtn = (Button) findViewById(R.id.dyn_messageshow_middle_sign_btn);
		middleLeftBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				pageBack();
			}
		});
		
		// The back button's image is scaled to the middle bar height, so both use the same config
		// value.
		FunctionPublic.setViewBackByHieght(middleLeftBtn, pageVo.getMiddleLeftPic(), pageVo.getMiddleHeight());
		FunctionPublic.setBackground(pageVo.getSignPic(), middleSignBtn, pageVo.getSignPicWidth(), pageVo.getSignPicHeight());
		
		bottom_scroll_back = (ScrollView) findViewById(R.id.dyn_messageshow_bottom_scroll_back);
		FunctionPublic.setBackground(bottom_scroll_back, pageVo.getBottomBgType(), pageVo.getBottomBgPic(), pageVo.getBottomBgColor());
		
		ButtonColorFilter.setButtonFocusChanged(middleSignBtn);
		middleSignBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A constant-first equals avoids a null check; any value other than "1", including
				// null, leaves the button inactive.
				if ("1".equals(pageVo.getnFlag())) {
					goNext(pageVo.getnTemplateid(), pageVo.getnPageid(), true, contentId);
				}
			}
		});
	}

	@Override
	protected void initData() {
		load.show(R.string.loaddata, true, true, "100");
		this.initArray();
		param.add("json");
		// The body adds template, page, data page and content ids after baseParam and closes the
		// JSON object.
		value.add(baseParam
				+ "\"amsTemplateId\":\""	+ pageVo.getTemplateid()
				+ "\",\"amsPageId\":\"" + pageVo.getPageid()
				+ "\",\"dataPid\":\"" + pageVo.getDataPublishPageId()
				+ "\",\"contentId\":\"" + contentId
				+ "\"} ");
		doSoapReqest(1, publicHandler, param, value, pageVo.getDomainName(),
				pageVo.getSubmitURL(), pageVo.getFunctionName());
	}
	
	private void initDynData() {
		// If parsing yields no object, the views keep the content from the layout.
		if (returnVo != null) {
			topTV1.setText(returnVo.getRet1());
			topTV2.setText(returnVo.getRet2());
			topTV3.setText(returnVo.getRet3());
			topTV4.setText(returnVo.getRet4());
			bottomTV5.setText(returnVo.getRet5());
			topImg.setImageUrl(returnVo.getRet0Pic());
		}
	}

	@Override
	protected void onHandlerReturn(String result, Message msg) {
		// The loader is hidden for every reply, before parsing, so it never stays on screen.
		load.hidden();
		switch(msg.what){
		case 1:
			// Only request code 1 is handled; replies with other codes are ignored.
			returnVo = (DynMessageShowReturnVo) jsonParse.parseJson2Vo(result, DynMessageShowReturnVo.class);
			initDynData();
			break;
		}
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass() {
		return new DynMessageShowVoProvider(this);
	}

}
