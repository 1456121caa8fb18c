/*
 * Shows a dynamic page made of two styled title texts and an HTML body in a WebView over a
 * configurable background, with font resizing and tap-to-enlarge images. onTempVoCreate stores the
 * page VO, builds the five-size list and calls initData, which starts a SOAP request reported to
 * publicHandler with code 1. initWidget runs on each resume and applies the background, the text
 * styles and the show flags from the VO. onHandlerReturn parses the reply into
 * DynPicText2ReturnVo, and initDynData fills the titles and body, hiding any part whose text came
 * back empty. Image taps arrive as code 6 and open an enlarged-image dialog.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.siru.origs.R;
import com.sollavan.mcd.noproguard.DemoJavaScriptInterface;
import com.sollavan.mcd.util.BrowserSettings;
import com.sollavan.mcd.util.ButtonColorFilter;
import com.sollavan.mcd.util.imge.ImgLoad;
import com.sollavan.mcd.vo.dyn.DynPicText2Vo;
import com.sollavan.mcd.vo.dynreturn.DynPicText2ReturnVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.function.FunctionPublic;
import com.sollavan.mcd33183.network.webservice.SoapRequestThread;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class DynPicText2 extends BaseDynPageActivity {
	private DynPicText2Vo pageVo;
	private DynPicText2ReturnVo returnVo;
	
	/** 总的布局，为了设置总的背景 */
	private RelativeLayout totalRL;
	/** 头部使用TextView1显示 */
	private TextView tv1;
	/** 头部使用TextView2显示 */
	private TextView tv2;
	/** 头部的简介使用webview显示 */
	private WebView webView;

	/**
	 * Index into textSize, kept within 0..4; the starting value 2 selects NORMAL.
	 */
	int sizeIndex = 2; // 动态设置字体大小index
	// 设置动态改变字体大小的五种分类
	ArrayList<TextSize> textSize;

	// 加载外链图片所需资源
	private ImageView imView;

	private ProgressBar bar;
	private Dialog builder;
	// 点击放大图片所需资源
	Dialog dialog;

	private ImgLoad imgLoada = new ImgLoad();

	// 进入该页面时，首先获取模板VO父类
	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult vo) {
		setContentView(R.layout.dyn_pictext2);
		load = (LoadDataProgress) findViewById(R.id.wid_loaddata);
		pageVo = (DynPicText2Vo) vo.getMyBaseDynPageVo();
		// 设置参数json
		baseParam = "{\"appId\":\"" + HQCHApplication.CLIENT_FLAG + "\",\"amsTid\":\""
				+ pageVo.getTemplateid() + "\",\"amsPid\":\""
				+ pageVo.getPageid() + "\",";

		// The order matters: the buttons move sizeIndex by one step, so the entries must run from
		// smallest to largest.
		textSize = new ArrayList<TextSize>();
		textSize.add(TextSize.SMALLEST);
		textSize.add(TextSize.SMALLER);
		textSize.add(TextSize.NORMAL);
		textSize.add(TextSize.LARGER);
		textSize.add(TextSize.LARGEST);

		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Setup runs on every resume, so the styles, flags, listeners and dialog are applied again
		// each time the page returns to the foreground.
		initWidget();
	}

	@Override
	protected void initWidget() {
		// 设置总的布局的背景值
		totalRL = (RelativeLayout) findViewById(R.id.dyn_pictext2_total_rl);
		// bgType is turned into a String by concatenation before it is passed together with the
		// background picture and colour.
		FunctionPublic.setBackground(totalRL, "" + pageVo.getBgType(), pageVo.getBgPic(), pageVo.getBgColor());
		
		tv1 = (TextView) findViewById(R.id.dyn_pictext2_title_tv1);
		FunctionPublic.setTextStyle(tv1, pageVo.getText1Size(), pageVo.getText1Color(), pageVo.getText1Bold());
		// Show flag "0" hides the title and "1" shows it; any other value leaves the visibility
		// the layout gave it. initDynData can still hide a shown title later, when its text comes
		// back empty.
		if (pageVo.getShowText1().equals("0")) {
			tv1.setVisibility(View.GONE);
		} else if (pageVo.getShowText1().equals("1")) {
			tv1.setVisibility(View.VISIBLE);
		}
		
		tv2 = (TextView) findViewById(R.id.dyn_pictext2_title_tv2);
		FunctionPublic.setTextStyle(tv2, pageVo.getText2Size(), pageVo.getText2Color(), pageVo.getText2Bold());
		if (pageVo.getShowText2().equals("0")) {
			tv2.setVisibility(View.GONE);
		} else if (pageVo.getShowText2().equals("1")) {
			tv2.setVisibility(View.VISIBLE);
		}
		
		webView = (WebView) findViewById(R.id.dyn_pictext2_webview);
		// With flag "0" the method returns here, so the font buttons, the loadimg interface and
		// the enlarge dialog are set up only when the web view is shown.
		if (pageVo.getShowText3().equals("0")) {
			webView.setVisibility(View.GONE);
			return;
		} else if (pageVo.getShowText3().equals("1")) {
			webView.setVisibility(View.VISIBLE);
		}
		// 设置解码方式
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.setWebViewClient(new DynPicText2WebViewClient(this));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings s = webView.getSettings();
		// 禁用密码和表单数据保存
		s.setSavePassword(false);
		s.setSaveFormData(false);
		s.setJavaScriptEnabled(true);
		s.setSupportZoom(false);
		// 下面注册与BrowserSettings.java关联的Observer
		BrowserSettings.getInstance().addObserver(webView.getSettings());
		// 设置字体大小
		BrowserSettings.textSize = textSize.get(sizeIndex);
		BrowserSettings.getInstance().update();

		Button btnBig = (Button) findViewById(R.id.btn_big);
		Button btnSmall = (Button) findViewById(R.id.btn_small);
		ButtonColorFilter.setButtonFocusChanged(btnBig);
		ButtonColorFilter.setButtonFocusChanged(btnSmall);
		// Bigger stops at 4 and Smaller stops at 0. For example, from 4 a Bigger tap keeps 4, and
		// from 1 a Smaller tap sets 0. Each tap publishes the size through
		// BrowserSettings.textSize and update().
		btnBig.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (sizeIndex < 4) {
					sizeIndex++;
				} else {
					sizeIndex = 4;
				}
				System.out.println("sizeIndex:" + sizeIndex);
				// 设置字体大小
				BrowserSettings.textSize = textSize.get(sizeIndex);
				BrowserSettings.getInstance().update();
			}
		});
		btnSmall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (sizeIndex > 1) {
					sizeIndex--;
				} else {
					sizeIndex = 0;
				}
				// 设置字体大小
				BrowserSettings.textSize = textSize.get(sizeIndex);
				BrowserSettings.getInstance().update();
			}
		});

		// 添加图片点击功能
		webView.addJavascriptInterface(new DemoJavaScriptInterface(
				publicHandler, 6),
				"loadimg");
		// 加载项目大小的dialogStyle
		dialog = new Dialog(HQCHApplication.mainActivity, R.style.dialog);
	}

	@Override
	protected void initData() {
		// 显示数据加载组件
		load.show("数据加载", true, true);
		initArray();
		param.add("json");
		
		// pageSize is fixed at 10 and currPage at 1, contentId is sent both as fid and as
		// contentId, and keyword is always an empty string.
		value.add("{\"appId\":\"" + HQCHApplication.CLIENT_FLAG + "\",\"amsTid\":\""
				+ pageVo.getTemplateid() + "\",\"amsPid\":\""
				+ pageVo.getPageid() + "\",\"fid\":\"" + contentId 
				+ "\",\"contentId\":\""+ contentId
				+ "\",\"pageSize\":\"" + "10"
				+ "\",\"currPage\":\"" + "1"
				+ "\",\"keyword\":\"" + ""	+ "\"}");
		SoapRequestThread soap = new SoapRequestThread(
				1, publicHandler, param,
				value, pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo
						.getFunctionName());
		new Thread(soap).start();
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass() {
		return new DynPicText2VoParser(this);
	}

	// 加载外链图片
	public void loadImagea(String picUrl, ImageView imageView) {
		imgLoada.loadDrawable(picUrl,
				new DynPicText2ImageCallback(this, imageView));
	}

	/** {@inheritDoc} */
	@Override
	protected void onHandlerReturn(String result, final Message msg) {
		if (load != null) {
			load.hidden();
		}
		
		// A code-1 reply that checkNull flags ends handling here, so it never reaches parsing; the
		// loading indicator is already hidden by this point.
		if (msg.what == 1 && checkNull(result)) {
			return;
		}
		
		switch (msg.what) {
		case 1:
			// jsonParse maps the whole reply onto DynPicText2ReturnVo. initDynData then writes to
			// tv1, tv2 and webView, so it relies on initWidget having looked them up.
			returnVo = (DynPicText2ReturnVo) jsonParse.parseJson2Vo(
					result, DynPicText2ReturnVo.class);
			initDynData();

			break;
		case 6:
			// Code 6 comes from the loadimg interface. The bundle's picurl is loaded into a newly
			// inflated dialog view, and tapping that image dismisses the dialog.
			View dialog_view = this.getLayoutInflater().inflate(
					R.layout.dialog_pic, null);
			dialog.setContentView(dialog_view);
			ImageView imgV = (ImageView) dialog_view
					.findViewById(R.id.dialog_img);
			imgV.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			loadImagea(msg.getData().getString("picurl"), imgV);
			dialog.show();
			break;
		case 7:
			bar.setVisibility(View.INVISIBLE);
			imView.setVisibility(View.INVISIBLE);
			Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
			builder.dismiss();
			break;
		}
	}

	/**
	 * A null returnVo leaves the page unchanged. Each part is filled only when its text is
	 * non-null and non-empty; otherwise its view is hidden, so an empty reply field overrides a
	 * "1" show flag.
	 */
	private void initDynData() {
		if (returnVo == null) {
			return;
		}
		
		if (returnVo.getText1() != null && !returnVo.getText1().equals("")) {
			tv1.setText(returnVo.getText1());
		} else {
			tv1.setVisibility(View.GONE);
		}
		
		if (returnVo.getText2() != null && !returnVo.getText2().equals("")) {
			tv2.setText(returnVo.getText2());
		} else {
			tv2.setVisibility(View.GONE);
		}
		
		// text3 carries URL-encoded HTML, so "a+b%20c" becomes "a b c". It is loaded with no base
		// URL as UTF-8 text/html.
		String html = returnVo.getText3();
		if (html != null && !html.equals("")) {
			try {
				webView.loadDataWithBaseURL(null,
						URLDecoder.decode(html, "utf-8"), "text/html",
						"utf-8", null);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			webView.setVisibility(View.GONE);
		}
	}
}
