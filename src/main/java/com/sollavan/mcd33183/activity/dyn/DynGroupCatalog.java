/*
 * Shows a catalog of groups, each followed by its child entries, in a list. When jsonContent is
 * set, it reads a downloaded directory.json from local storage and posts it to publicHandler as
 * message 1. Otherwise it requests the first page from the server with request code 1.
 * onHandlerReturn flattens the parsed groups and children into mData and then binds
 * DynGroupCatalogAdapt. initWidget runs on every onResume, and it assigns listView, which
 * initDynData needs before it can set the adapter.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.siru.origs.R;
import com.sollavan.mcd.util.file.SDFileUtils;
import com.sollavan.mcd.vo.client.DownloadInfo;
import com.sollavan.mcd.vo.dyn.DynGroupCatalogVo;
import com.sollavan.mcd.vo.dynreturn.DynGroupCatalogReturnVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.adapter.dyn.DynGroupCatalogAdapt;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynGroupCatalog extends BaseDynPageActivity {

	private ListView listView;

	/**
	 * Cast from the TempVoResult in onTempVoCreate. It supplies the template and page ids, the
	 * request endpoint, the page size and the background and divider styling.
	 */
	private DynGroupCatalogVo pageVo;// 对象

	private FrameLayout fra_back;// 背景

	/**
	 * 绑定数据适配器
	 */
	private DynGroupCatalogAdapt adapter;

	/**
	 * 返回的数据
	 */
	private ArrayList<DynGroupCatalogReturnVo> returnVo;

	/**
	 * DownloadInfo
	 */
	DownloadInfo downloadInfo;

	/**
	 * One flat list of rows. Group rows carry fid "0" and child rows carry fid "1". Rows are only
	 * ever appended here.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();// 绑定数据

	/**
	 * 获取绑定数据
	 */
	public static List<Map<String, Object>> getData(DynGroupCatalog catalog) {
		return catalog.mData;
	}

	/**
	 * 跳转到下一页
	 */
	public static void openNextPage(DynGroupCatalog catalog, int templateId, String pageId, boolean flag, String contentId, String jsonContent) {
		catalog.goNextPage(templateId, pageId, true, contentId, jsonContent);
	}

	/**
	 * 获取页面对象
	 */
	public static DynGroupCatalogVo getPageVo(DynGroupCatalog catalog) {
		return catalog.pageVo;
	}

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult mTempResult) {
		// 显示布局文件
		setContentView(R.layout.dyn_groupcatalog);

		// 对象
		pageVo = (DynGroupCatalogVo) mTempResult.getMyBaseDynPageVo();

		// 加载视图
		load = (LoadDataProgress) findViewById(R.id.wid_loaddata);

		// A JSON prefix that is left open with a trailing comma, so initData can append its own
		// fields and the closing brace, for example {"appId":"…","amsTid":"5","amsPid":"7",.
		baseParam = "{" + "\"appId\":" + "\"" + HQCHApplication.CLIENT_FLAG + "\"," + "\"amsTid\":" + "\"" + pageVo.getTemplateid() + "\"," + "\"amsPid\":" + "\"" + pageVo.getPageid() + "\",";

		// A non-null jsonContent means the catalog comes from downloaded data rather than a server
		// call.
		if (jsonContent != null) {
			downloadInfo = new Gson().fromJson(jsonContent, DownloadInfo.class);
			// Reads download/<dataname>/directory.json under the resource path given by
			// mDirGenerator.
			String result = SDFileUtils.SDFileRead(HQCHApplication.getInstance().mDirGenerator.getFileResourcePath("download", downloadInfo.getDataname() + File.separator + "directory.json"));

			Message msg = Message.obtain();
			// Uses what 1, the same code as the server request in initData, so onHandlerReturn
			// parses the local file along the same path.
			msg.what = 1;
			Bundle b = new Bundle();
			b.putString("soresult", result);
			msg.setData(b);
			publicHandler.sendMessage(msg);
		} else {
			// 加载初始化数据
			initData();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 初始化组建
		initWidget();
	}

	/**
	 * 初始化界面组建
	 */
	@Override
	protected void initWidget() {
		// 背景
		fra_back = (FrameLayout) findViewById(R.id.dyn_groupcatalog_fra_back);
		// The background type is concatenated with "" because setBackground takes it as a String.
		FunctionPublic.setBackground(fra_back, pageVo.getBgType() + "", pageVo.getBgPic(), pageVo.getBgColor());

		// 列表
		listView = (ListView) findViewById(R.id.dyn_groupcatalog_listView);
		FunctionPublic.setDevider(listView, pageVo.getDividerType(), pageVo.getDividerPic(), pageVo.getDividerColor(), pageVo.getDividerHeight());
	}

	/**
	 * 加载数据
	 */
	private void initDynData() {
		// Stays null in online mode; the adapter receives the download name only when content was
		// loaded from disk.
		String dataName = null;
		if (downloadInfo != null) {
			dataName = downloadInfo.getDataname();
		}
		adapter = new DynGroupCatalogAdapt(context, pageVo, mData, dataName);

		listView.setAdapter(adapter);

		// 设置每次点击的事件
		listView.setOnItemClickListener(new CatalogItemClickListener(this));

	}

	@Override
	protected void initData() {
		// 加载数据
		load.show(R.string.loaddata, true, true, "100");

		// Gives fresh param/value lists before this request's single "json" pair is added.
		initArray();
		param.add("json");
		// Only page 1 is requested, with pageSize taken from getItemNum. For example, itemNum 20
		// produces "pageSize":"20","currPage":"1".
		value.add(baseParam + "\"fid\":" + "\"" + contentId + "\"," + "\"pageSize\":" + "\"" + pageVo.getItemNum() + "\"," + "\"currPage\":" + "\"1\"} ");

		// Request code 1 routes the reply to case 1 in onHandlerReturn.
		doSoapReqest(1, publicHandler, param, value, pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo.getFunctionName());
	}

	/**
	 * 解析vo类
	 */
	@Override
	protected VoClassParsedProvider getParsedVoClass() {
		return new CatalogParsedVoProvider(this);
	}

	@Override
	protected void onHandlerReturn(String so, Message msg) {
		// 错误信息处理
		if (checkNull(so)) {
			return;
		}
		switch (msg.what) {
		case 1:

			// 列表项json转化为list
			returnVo = jsonParse.parseGroupCatalogJson2List(so);

			// Flattening example: group A with two children and group B with none gives four rows:
			// A(fid 0), child, child, B(fid 0).
			if (returnVo != null) {
				for (int i = 0; i < returnVo.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("groupName", returnVo.get(i).getGroupName());
					map.put("groupid", returnVo.get(i).getGroupcontentId());
					map.put("bgcolor", returnVo.get(i).getBgcolor());
					map.put("fid", "0");
					mData.add(map);
					if (returnVo.get(i).getChildVoList() != null && returnVo.get(i).getChildVoList().size() > 0) {
						for (int j = 0; j < returnVo.get(i).getChildVoList().size(); j++) {
							Map<String, Object> map2 = new HashMap<String, Object>();
							map2.put("child", returnVo.get(i).getChildVoList().get(j));
							map2.put("fid", "1");
							mData.add(map2);
						}
					}
				}
				// 加载数据
				initDynData();
			} else {
				// A null parse result shows the no-data message, and no adapter is bound.
				load.show(R.string.loaddatano, true, false);
			}

			break;

		}
	}

}
