/*
 * Shows a paged list of collected magazines that supports pull-down refresh, load-more at the
 * footer and delete on long press. The first request (code 1) fetches page footcurrPage at 10
 * items per page. Footer requests (code 3) append later pages to itemVoLinklist, the list the
 * adapter displays. A delete request (code 9) calls delCollect for one item; on the reply "1", it
 * removes the row at deleteindex. That row is set separately through setDeleteIndex, so callers
 * must set it to the same position they pass to deleteData. Static helpers let the separate
 * listener and provider classes reach this activity's private state.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import com.siru.origs.R;
import com.sollavan.mcd.vo.dyn.DynMagazineCollectionVo;
import com.sollavan.mcd.vo.dynreturn.DynMagazineCollectionReturnVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd.widget.PullDownListView;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.adapter.dyn.DynMagazineCollectionAdapter;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * <p>
 * Title: DynMagazineCollection.java
 * </p>
 * <p>
 * Description:期刊收藏
 * </p>
 */
public class DynMagazineCollection extends BaseDynPageActivity {

	/**
	 * The row removed when a code 9 reply is "1". It must match the index given to deleteData, or
	 * a different row leaves the list.
	 */
	private int deleteindex = 0;

	private PullDownListView listView;// 列表

	private FrameLayout fra_back;// 背景

	/**
	 * 绑定数据适配器
	 */
	private DynMagazineCollectionAdapter adapter;

	private DynMagazineCollectionVo pageVo;// 对象

	/**
	 * 列表项数据
	 */
	private ArrayList<DynMagazineCollectionReturnVo> itemVoList;

	/**
	 * 列表项数据
	 */
	private LinkedList<DynMagazineCollectionReturnVo> itemVoLinklist = new LinkedList<DynMagazineCollectionReturnVo>();

	/**
	 * 设置要删除的列表项位置
	 */
	public static int setDeleteIndex(DynMagazineCollection collection, int deleteindex) {
		collection.deleteindex = deleteindex;
		// Returns the value it was given unchanged.
		return deleteindex;
	}

	/**
	 * 加载下一页数据
	 */
	public static void refreshFootData(DynMagazineCollection collection) {
		collection.refFootData();
	}

	/**
	 * 跳转到下一页
	 */
	public static void openNext(DynMagazineCollection collection, int templateId, String pageId, boolean flag, String contentId) {
		collection.goNext(templateId, pageId, true, contentId);
	}

	/**
	 * 获取列表项数据
	 */
	public static LinkedList<DynMagazineCollectionReturnVo> getItemList(DynMagazineCollection collection) {
		return collection.itemVoLinklist;
	}

	/**
	 * 获取页面对象
	 */
	public static DynMagazineCollectionVo getPageVo(DynMagazineCollection collection) {
		return collection.pageVo;
	}

	/**
	 * 获取要删除的列表项位置
	 */
	public static int getDeleteIndex(DynMagazineCollection collection) {
		return collection.deleteindex;
	}

	/**
	 * baseParam and load are set before initData, because initData uses both of them to build and
	 * show the request.
	 */
	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult mTempResult) {
		// 显示布局文件
		setContentView(R.layout.dyn_magazinecollection);
		// 对象
		pageVo = (DynMagazineCollectionVo) mTempResult.getMyBaseDynPageVo();
		// 拼接公共访问数据
		baseParam = "{" + "\"appId\":" + "\"" + HQCHApplication.CLIENT_FLAG + "\"," + "\"amsTid\":" + "\"" + pageVo.getTemplateid() + "\"," + "\"amsPid\":" + "\"" + pageVo.getPageid() + "\",";

		// 加载视图
		load = (LoadDataProgress) findViewById(R.id.wid_loaddata);
		// 加载初始化数据
		initData();
		// 初始化组建
		initWidget();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 初始化界面组建
	 */
	@Override
	protected void initWidget() {
		// 背景
		fra_back = (FrameLayout) findViewById(R.id.dyn_magazinecollection_fra_back);
		// The background type becomes a String through concatenation with "".
		FunctionPublic.setBackground(fra_back, pageVo.getBgType() + "", pageVo.getBgPic(), pageVo.getBgColor());
		// 列表
		listView = (PullDownListView) findViewById(R.id.dyn_magazinecollection_listView);
		FunctionPublic.setDevider(listView, pageVo.getDividerType(), pageVo.getDividerPic(), pageVo.getDividerColor(), pageVo.getDividerHeight());
		// 下拉刷新
		listView.setonRefreshListener(new MagazineRefreshListener(this), false);
		listView.setonFootRefreshListener(new MagazineFootRefreshListener(this));
		listView.setOnItemClickListener(new MagazineItemClickListener(this));
		// 添加长按点击事件，用于删除
		listView.setOnItemLongClickListener(new MagazineItemLongClickListener(this));
		// Runs after setDevider, so the divider height ends up 0 whatever getDividerHeight
		// returned.
		listView.setDividerHeight(0);
	}

	/**
	 * 加载数据
	 */
	private void initDynData() {
		// 判断加载结果
		if (itemVoList == null || pageVo == null) {
			load.show(R.string.loaddatano, true, false);
			return;
		}

		// Appends rather than replaces, so the first page goes into the same list that footer
		// pages extend.
		itemVoLinklist.addAll(itemVoList);

		// 绑定数据
		adapter = new DynMagazineCollectionAdapter(context, itemVoLinklist, pageVo);
		// 设置ListView适配器
		listView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		// 显示加载视图
		load.show(R.string.loaddata, true, true, "100");
		// 实例化存放提交参数名称与参数值的List对象
		initArray();

		// 构建请求参数
		param.add("json");
		// The page size is fixed at 10 here, unlike the value in pageVo. For example, footcurrPage
		// 1 sends "currPage":"1".
		value.add(baseParam + "\"fid\":" + "\"" + contentId + "\"," + "\"pageSize\":" + "\"" + 10 + "\"," + "\"currPage\":" + "\"" + footcurrPage + "\"} ");
		// 发送数据请求并获取返回数据
		doSoapReqest(1, publicHandler, param, value, pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo.getFunctionName());
	}

	/**
	 * 删除期刊
	 */
	public void deleteData(int i) {
		// 实例化存放提交参数名称与参数值的List对象
		initArray();
		// 加载数据
		load.show(R.string.loaddata, true, true, "100");

		// 实例化存放提交参数名称与参数值的List对象
		initArray();
		// 构建请求参数
		param.add("json");
		// i must be a valid position in itemVoLinklist, because get(i) throws otherwise. Only the
		// contentId is sent, and it goes to the delCollect function rather than pageVo's function.
		value.add(baseParam + "\"contentId\":" + "\"" + itemVoLinklist.get(i).getContentId() + "\"} ");
		// 发送数据请求并获取返回数据
		doSoapReqest(9, publicHandler, param, value, pageVo.getDomainName(), pageVo.getSubmitURL(), "delCollect");
	}

	private void refFootData() {
		// 实例化存放提交参数名称与参数值的List对象
		initArray();
		// 构建请求参数
		param.add("json");

		// Also sends the contentId of the first loaded item. get(0) throws on an empty list, so
		// this needs at least one loaded row.
		value.add(baseParam + "\"fid\":" + "\"" + contentId + "\"," + "\"pageSize\":" + "\"" + 10 + "\"," + "\"contentId\":" + "\"" + itemVoLinklist.get(0).getContentId() + "\"," + "\"currPage\":" + "\"" + footcurrPage + "\"} ");
		// 发送数据请求并获取返回数据
		doSoapReqest(3, publicHandler, param, value, pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo.getFunctionName());
	}

	/**
	 * 解析vo类
	 */
	@Override
	protected VoClassParsedProvider getParsedVoClass() {
		return new MagazineParsedVoProvider(this);
	}

	@Override
	protected void onHandlerReturn(String so, Message msg) {
		// Refresh indicators are completed before checkNull, so they stop even when the reply is
		// empty or an error.
		if (msg.what == 2) {
			listView.onHeadRefreshComplete();
		} else if (msg.what == 3) {
			listView.onFootRefreshComplete();
		}
		// 错误信息处理
		if (checkNull(so)) {
			return;
		}
		switch (msg.what) {
		case 1:

			// The helper supplies the generic list Type that parseJson2List needs to build
			// DynMagazineCollectionReturnVo items.
			Type dynCollectionItemVoListType = new MagazineItemListType(this).getType();
			// 列表项json转化为list
			itemVoList = (ArrayList<DynMagazineCollectionReturnVo>) jsonParse.parseJson2List(so, dynCollectionItemVoListType);
			// 加载数据
			initDynData();
			// The total comes from the first item's count field. For example, count "25" with 10
			// rows loaded tells the list that more pages remain.
			if (itemVoList != null && itemVoList.size() > 0)
				listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()), itemVoLinklist.size());
			// Advances so the next footer request asks for the following page.
			footcurrPage++;
			break;
		case 3:

			Type dynCollectionItemVoListType2 = new MagazineFootListType(this).getType();
			// 列表项json转化为list
			itemVoList = (ArrayList<DynMagazineCollectionReturnVo>) jsonParse.parseJson2List(so, dynCollectionItemVoListType2);
			// A null parse leaves both the rows and footcurrPage unchanged.
			if (itemVoList == null)
				break;
			for (int k = 0; k < itemVoList.size(); k++) {
				itemVoLinklist.addLast(itemVoList.get(k));
			}

			if (itemVoList.size() > 0)
				listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()), itemVoLinklist.size());
			adapter.notifyDataSetChanged();
			footcurrPage++;
			break;

		case 9:
			// The server answers "1" on success; any other reply counts as failure, and the list
			// stays as it is.
			if ("1".equals(so)) {
				showToast("删除成功");
				// Removes the row at deleteindex, not the index that was passed to deleteData.
				itemVoLinklist.remove(deleteindex);
				adapter.notifyDataSetChanged();
			} else {
				showToast("删除失败");
			}
		}
	}

}
