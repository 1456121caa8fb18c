/*
 * Base for pages that load data from the server. onCreate reads contentId and jsonContent from the
 * intent and takes the page JSON parser, and subclasses supply initWidget, initData and
 * onHandlerReturn. Requests built from initBaseParam and the param/value lists run on a new thread
 * through doSoapReqest, and results reach onHandlerReturn through publicHandler on the main
 * thread. checkNull then switches the loading view to a no-data message or hides it.
 */
package com.sollavan.mcd33183.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.siru.origs.R;
import com.sollavan.mcd.util.json.JsonParse;
import com.sollavan.mcd.vo.base.BaseDynPageVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.network.webservice.SoapRequestThread;

import java.io.File;
import java.util.ArrayList;

/**
 * 动态页面的基类：向服务器请求数据，结果（"soresult"）交给onHandlerReturn
 */
public abstract class BaseDynPageActivity extends BasePageActivity {
	protected LoadDataProgress load;
	protected Context context;
	protected String baseParam;
	protected ArrayList<String> param;
	protected ArrayList<String> value;
	protected String contentId;
	protected String jsonContent;
	/**
	 * Footer paging counter, starting at page 1.
	 */
	protected int footcurrPage = 1;
	protected JsonParse jsonParse;

	/**
	 * Bound to the main looper, so onHandlerReturn runs on the UI thread; the message is passed
	 * on, so its what still tells requests apart.
	 */
	public Handler publicHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			onHandlerReturn(msg.getData().getString("soresult"), msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		contentId = getIntent().getStringExtra("contentId");
		jsonContent = getIntent().getStringExtra("jsonContent");
		jsonParse = HQCHApplication.instance.mJsonParserProvider.getPageVoParser();
		// The fields are filled before super.onCreate runs, so anything that BasePageActivity's
		// onCreate triggers already sees them.
		super.onCreate(savedInstanceState);
	}

	protected abstract void initWidget();

	protected abstract void initData();

	protected abstract void onHandlerReturn(String result, Message msg);

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	protected void goNext(int templateId, String pageId, boolean flag, String contentId) {
		HQCHApplication.mainActivity.pageGroup.goNextPage(templateId, pageId, flag, contentId);
	}

	protected void goNextPage(int templateId, String pageId, boolean flag, String contentId, String jsonContent) {
		HQCHApplication.mainActivity.pageGroup.goNextPage(templateId, pageId, flag, contentId, jsonContent);
	}

	protected void initArray() {
		param = new ArrayList<String>();
		value = new ArrayList<String>();
	}

	/**
	 * 请求参数的开头，以逗号结尾，由各请求补全
	 */
	protected String initBaseParam(BaseDynPageVo pageVo) {
		// Example: flag abc, template 2009 and page p2 give
		// {"appId":"abc","amsTid":"2009","amsPid":"p2", and each caller adds the rest.
		return "{\"appId\":\"" + HQCHApplication.CLIENT_FLAG + "\",\"amsTid\":\"" + pageVo.getTemplateid()
				+ "\",\"amsPid\":\"" + pageVo.getPageid() + "\",";
	}

	protected void doSoapReqest(int what, Handler handler, ArrayList<String> param, ArrayList<String> value,
			String domainName, String submitURL, String functionName) {
		// Each call starts its own thread; handler and what are passed unchanged to
		// SoapRequestThread.
		new Thread(new SoapRequestThread(what, handler, param, value, domainName, submitURL, functionName)).start();
	}

	/**
	 * 返回为空时为true，正在加载时改为显示无数据；否则隐藏加载提示
	 */
	protected boolean checkNull(String result) {
		// Null, empty, blank or the literal text null all count as no data; " null " also matches
		// after trimming.
		if (result == null || result.trim().length() == 0 || "null".equals(result.trim())) {
			// The no-data text replaces the spinner only when the loader is on screen, so a hidden
			// loader stays hidden.
			if (load != null && load.getVisibility() == View.VISIBLE)
				load.show(R.string.loaddatano, true, false);
			return true;
		}
		if (load != null)
			load.hidden();
		return false;
	}

	protected String generateFilePath(String fileName) {
		// Joins the base class's resource directory and the file name with the platform separator.
		return getResourceDir() + File.separator + fileName;
	}
}
