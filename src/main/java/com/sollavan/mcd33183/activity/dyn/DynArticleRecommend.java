/*
 * Shows a list of recommended articles with pull-down refresh and load-more at the bottom. The
 * last reply is cached in a private file under a key made from template id, page id and content
 * id. On start, any cached copy is shown at once and a fresh first page is requested. Request ids
 * mark the path: 1 is the first load, 2 a head refresh and 3 a foot load. onHandlerReturn handles
 * each one against the shared itemVoLinklist, which backs the adapter, and the footcurrPage
 * counter, which tracks the next page to fetch. The static helpers let listener classes start
 * refreshes and navigation.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import com.siru.origs.R;
import com.sollavan.mcd.util.file.PrivateFileReadSave;
import com.sollavan.mcd.vo.dyn.DynArticleRecommendVo;
import com.sollavan.mcd.vo.dynreturn.DynArticleRecommendReturnVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd.widget.PullDownListView;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.adapter.dyn.DynArticleRecommendAdapter;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 文章推荐动态页面
 **/
public class DynArticleRecommend extends BaseDynPageActivity {

	private FrameLayout fra_back;
	private PullDownListView listView;
	private DynArticleRecommendAdapter adapter;
	private DynArticleRecommendVo pageVo;
	private ArrayList<DynArticleRecommendReturnVo> itemVoList;
	/**
	 * This list is the adapter's backing list. Cases 1 and 2 clear and refill it; case 3 appends
	 * to its end.
	 */
	private LinkedList<DynArticleRecommendReturnVo> itemVoLinklist = new LinkedList<DynArticleRecommendReturnVo>();

	private PrivateFileReadSave fileStore = new PrivateFileReadSave();

	/**
	 * @see #onHandlerReturn(String, Message)
	 * @see #refHeadData()
	 */
	public static void startHeadRefresh(DynArticleRecommend dynArticleRecommend) {
		// The static wrappers let the separate refresh and click listener classes reach private
		// methods of this activity.
		dynArticleRecommend.refHeadData();
	}

	/**
	 * 触发对象方法
	 * 
	 * @see #goNext(int, String, boolean, String)
	 */
	public static void goNextPage(DynArticleRecommend dynArticleRecommend,
			int nTID, String nPID, boolean isadd, String DynId) {
		dynArticleRecommend.goNext(nTID, nPID, true, DynId);
	}

	/**
	 * @see #onHandlerReturn(String, Message)
	 * @see #refFootData()
	 */
	public static void startFootRefresh(DynArticleRecommend dynArticleRecommend) {
		dynArticleRecommend.refFootData();
	}

	/**
	 * 获取集合对象
	 */
	public static LinkedList getItemVoLinklist(
			DynArticleRecommend dynArticleRecommend) {

		// Returns the live backing list itself, so changes made through it show up in the
		// adapter's data.
		return dynArticleRecommend.itemVoLinklist;

	}

	/**
	 * 获取对象
	 */
	public static DynArticleRecommendVo getPageVo(
			DynArticleRecommend dynArticleRecommend) {

		return dynArticleRecommend.pageVo;

	}

	/**
	 * pageVo must be set before baseParam and the widgets. Widgets must exist before initData,
	 * because initData can call refHeadData, which uses listView.
	 */
	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult result) {
		setContentView(R.layout.dyn_articlerecommend);
		// 获取记录vo
		pageVo = (DynArticleRecommendVo) result.getMyBaseDynPageVo();
		// 设置基础参数
		baseParam = initBaseParam(pageVo);
		// 加载进度条
		load = (LoadDataProgress) findViewById(R.id.wid_loaddata);
		// 获取控件
		initWidget();
		// 加载数据
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void initWidget() {
		fra_back = (FrameLayout) findViewById(R.id.dyn_articlerecommend_fra_back);
		FunctionPublic.setBackground(fra_back, "" + pageVo.getBgType(),
				pageVo.getBgPic(), pageVo.getBgColor());
		//列表
		listView = (PullDownListView) findViewById(R.id.dyn_articlerecommend_listView);
		//设置分割线
		FunctionPublic.setDevider(listView, pageVo.getDividerType(),
				pageVo.getDividerPic(), pageVo.getDividerColor(),
				pageVo.getDividerHeight());
		//监听下拉列表头部刷新和脚部加载
		listView.setonRefreshListener(new DynArticleRecommendHeadRefreshListener(
				this), true);
		listView.setonFootRefreshListener(new DynArticleRecommendFootRefreshListener(
				this));
		//设置条目监听
		listView.setOnItemClickListener(new DynArticleRecommendItemClickListener(
				this));
		listView.requestFocus();
	}

	/**
	 * 设置页面属性
	 */
	private void initDynData() {
		//判空
		if (itemVoList == null || pageVo == null) {
			// With no parsed list, the progress view shows the no-data message.
			load.show(R.string.loaddatano, true, false);
		} else {
			if (itemVoLinklist != null) {
				//清除全部
				itemVoLinklist.clear();
			}

			itemVoLinklist.addAll(itemVoList);
			adapter = new DynArticleRecommendAdapter(context, itemVoLinklist,
					pageVo);
			//列表设置适配器
			listView.setAdapter(adapter);
		}
	}

	@Override
	protected void initData() {
		// 优先使用缓存  如果有网络再访问一次
		String fileStr = fileStore.read(
				pageVo.getTemplateid() + pageVo.getPageid() + contentId,
				context);
		if (fileStr != null) {
			/**
			 * 存在文件 向主线程回传数据
			 */
			Message msg = publicHandler.obtainMessage();
			msg.what = 1;
			Bundle data = new Bundle();
			data.putString("soresult", fileStr);
			msg.setData(data);
			// The cached text is posted as if it were reply 1, so it goes through the same parse
			// and display path. refHeadData then fetches fresh data over it.
			publicHandler.sendMessage(msg);
			
			//防止缓存显示 再次加载一次新数据
			refHeadData();
		} else {
			// With no cache, the page numbered footcurrPage is fetched as request 1.
			load.show(R.string.loaddata, true, true, "100");
			initArray();
			param.add("json");
			value.add(baseParam + "\"fid\":\"" + contentId + "\","
					+ "\"pageSize\":\"10\"," + "\"currPage\":\""
					+ footcurrPage + "\"} ");

			doSoapReqest(1, publicHandler, param,
					value, pageVo.getDomainName(), pageVo.getSubmitURL(),
					pageVo.getFunctionName());
		}
	}

	/**
	 * 获取头部数据
	 * 
	 * @see #onHandlerReturn(String result, Message msg)
	 */
	private void refHeadData() {
		// Shows the header's refreshing state while request 2 is under way.
		listView.autoHeadRefresh();
		initArray();
		param.add("json");
		value.add(baseParam + "\"fid\":\"" + contentId + "\","
				+ "\"pageSize\":\"10\"," + "\"currPage\":\"1\"} ");
		doSoapReqest(2, publicHandler, param,
				value, pageVo.getDomainName(), pageVo.getSubmitURL(),
				pageVo.getFunctionName());
	}

	/**
	 * 获取底部数据
	 * 
	 * @see #onHandlerReturn(String result, Message msg)
	 */
	private void refFootData() {
		initArray();
		param.add("json");
		// Includes the contentId of the first listed item, so the list must hold at least one
		// entry; get(0) throws on an empty list.
		value.add(baseParam + "\"fid\":\"" + contentId + "\","
				+ "\"pageSize\":\"10\"," + "\"contentId\":\""
				+ itemVoLinklist.get(0).getContentId() + "\","
				+ "\"currPage\":\"" + footcurrPage + "\"} ");
		doSoapReqest(3, publicHandler, param,
				value, pageVo.getDomainName(), pageVo.getSubmitURL(),
				pageVo.getFunctionName());
	}

	/**
	 * 获取ParasedVo对象
	 * 
	 * @see #onHandlerReturn(String, android.os.Message)
	 */
	@Override
	protected VoClassParsedProvider getParsedVoClass() {
		return new DynArticleRecommendParsedProvider(this);
	}

	/**
	 * Webserver返回数据
	 */
	@Override
	protected void onHandlerReturn(String result, Message msg) {
		// 判断刷新状态
		if (msg.what == 2) {
			// The refresh indicators are closed before the null check, so they stop even when the
			// reply is empty.
			listView.onHeadRefreshComplete();
		} else if (msg.what == 3) {
			listView.onFootRefreshComplete();
		}
		// 判空
		if (checkNull(result)) {
			return;
		}

		switch (msg.what) {
		case 1://首次初始化
			fileStore.save(
					pageVo.getTemplateid() + pageVo.getPageid() + contentId,
					result, context);
			Type taype = new DynArticleRecommendPageTypeToken(this).getType();
			itemVoList = (ArrayList<DynArticleRecommendReturnVo>) jsonParse
					.parseJson2List(result, taype);
			
			initDynData();//页面初始化
			// onFootNodata gets the server total from the first item's count and the number shown.
			// For example, "25" and 10 means more remain. footcurrPage is then advanced for the
			// next foot load.
			if (itemVoList != null && itemVoList.size() > 0) {
				//没有刷新到底部 改变脚部的状态和值
				listView.onFootNodata(FunctionPublic
						.str2int(itemVoList.get(0).getCount()),
						itemVoLinklist.size());

			}
			//当前刷新页数累加 方便下一次刷新
			footcurrPage++;
			break;
		case 2://刷新头部
			fileStore.save(
					pageVo.getTemplateid() + pageVo.getPageid() + contentId,
					result, context);
			Type typeHead = new DynArticleRecommendHeadTypeToken(this)
					.getType();
			//获取数据
			itemVoList = (ArrayList<DynArticleRecommendReturnVo>) jsonParse
					.parseJson2List(result, typeHead);
			initDynData();
			if (itemVoList != null && itemVoList.size() > 0) {
				listView.onFootNodata(FunctionPublic
						.str2int(itemVoList.get(0).getCount()),
						itemVoLinklist.size());

			}
			// A head refresh always loads page 1, so the next foot load asks for page 2.
			footcurrPage = 2;
			break;
		case 3://刷新底部
			Type typeFoot = new DynArticleRecommendFootTypeToken(this).getType();
			itemVoList = (ArrayList<DynArticleRecommendReturnVo>) jsonParse
					.parseJson2List(result, typeFoot);
			// If parsing yields null, the list and the page counter stay as they were.
			if (itemVoList == null)
				break;
			//判断项加入默认的显示队尾
			for (int i = 0; i < itemVoList.size(); i++) {
				itemVoLinklist.addLast(itemVoList.get(i));
			}
			if (itemVoList.size() > 0) {
				System.out.println("");
				listView.onFootNodata(FunctionPublic
						.str2int(itemVoList.get(0).getCount()),
						itemVoLinklist.size());

			}
			// The backing list was changed in place, so the adapter is told to redraw rather than
			// being replaced.
			adapter.notifyDataSetChanged();
			footcurrPage++;
			break;
		default:
			break;
		}
	}
}
