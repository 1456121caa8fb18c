/*
 * Runs a search screen for one content item: on creation it reads its page settings from the
 * TempVoResult, styles the search bar and sends request 1 for suggested keywords. onHandlerReturn
 * turns that reply into a two-column keyword grid. Tapping a keyword or the search button resets
 * footcurrPage to 1 and sends request 3 through refFootData. A page-1 reply rebuilds the list and
 * adapter in initDynData, while later pages are appended to itemVoLinklist and the adapter is
 * notified. The static helpers give the refresh and click listener classes access to private state
 * and methods.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.util.MyAlphaAnima;
import com.sollavan.mcd.vo.dyn.DynMagazineSearchItemVo;
import com.sollavan.mcd.vo.dyn.DynMagazineSearchVo;
import com.sollavan.mcd.vo.dynreturn.DynMagazineSearchReturnVo;
import com.sollavan.mcd.vo.dynreturn.DynMagazineSearchWordReturnVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd.widget.PullDownListView;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.adapter.dyn.DynMagazineSearchAdapter;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 信息搜索列表页面
 *
 */
public class DynMagazineSearchList extends BaseDynPageActivity {
	
	private DynMagazineSearchVo pageVo;									// 主Vo
	private ArrayList<DynMagazineSearchItemVo> pageItemVo;				// 存放动态页面加载控件的Vo
	/**
	 * Holds only the page parsed from the latest request-3 reply, while itemVoLinklist collects
	 * every page and is the list the adapter displays.
	 */
	private ArrayList<DynMagazineSearchReturnVo> itemVoList;
	private LinkedList<DynMagazineSearchReturnVo> itemVoLinklist = 
										new LinkedList<DynMagazineSearchReturnVo>();
	private DynMagazineSearchAdapter adapter;
	
	PullDownListView listView;					// 列表
	
	EditText et_keyword;						// 关键字
	Button btn_back;							// 返回按钮
	private LinearLayout lin_search;
	private Button btn_search;
	
	private LinearLayout lin_back;
	/**
	 * Last submitted search text, which listeners read through getKeyWord so that a refresh
	 * repeats the same search.
	 */
	String keyWord;
	ArrayList<DynMagazineSearchWordReturnVo> searchWordVoList;
	LinearLayout lin_keyword;					// 搜索关键字背景
	
	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult tempVoResult) {
		// The layout must be set before any findViewById call, or every lookup below returns null.
		setContentView(R.layout.dyn_magazinesearchlist);
		
		pageVo = (DynMagazineSearchVo) tempVoResult.getMyBaseDynPageVo();
		pageItemVo = (ArrayList<DynMagazineSearchItemVo>) tempVoResult.getMyBaseDynPageItemVoList();
		load = (LoadDataProgress) this.findViewById(R.id.wid_loaddata);
		// baseParam is the JSON prefix that both initData and refFootData extend, so it must be
		// built before either one sends a request.
		baseParam = initBaseParam(pageVo);
		
		lin_back = (LinearLayout) findViewById(R.id.dyn_magazinesearchlist_lin_back);
		// 设置该页面的背景图片或背景颜色
		FunctionPublic.setBackground(lin_back, pageVo.getBgType()
				+ "", pageVo.getBgPic(), pageVo.getBgColor());
		
		initWidget();
		initData();
		
	}
	
	@Override
	protected void initWidget() {
		listView = (PullDownListView) findViewById(R.id.dyn_magazinesearchlist_listView);
		et_keyword = (EditText) findViewById(R.id.dyn_magazinesearchlist_et_key);
		btn_search = (Button) findViewById(R.id.dyn_magazinesearchlist_btn_search);
		btn_back = (Button) findViewById(R.id.dyn_magazinesearchlist_btn_back);
		lin_search = (LinearLayout) findViewById(R.id.dyn_magazinesearchlist_lay_search);
		lin_keyword = (LinearLayout) findViewById(R.id.dyn_magazinesearchlist_lay_word);
		FunctionPublic.setBackground(lin_search, pageVo.getSearchBarBGType(), pageVo.getSearchBarBGPic(), pageVo.getSearchBarBGColor());
		FunctionPublic.setViewBackByHieght(btn_search, pageVo.getSearchBarButtonPic(), "30");
		FunctionPublic.setViewBackByHieght(btn_back, pageVo.getSearchBarClearBtnPic(), "30");
		btn_back.setOnTouchListener(new MyAlphaAnima());
		btn_search.setOnTouchListener(new MyAlphaAnima());
		et_keyword.setHint(pageVo.getSerachPrompt());
		et_keyword.setHighlightColor(Color.DKGRAY);
		
		// 设置下拉刷新
		listView.setonRefreshListener(new DynMagazineSearchListRefreshListener(this), false);
		// 设置上拉刷新
		listView.setonFootRefreshListener(new DynMagazineSearchListFootRefreshListener(this));
		// 设置列表点击事件
		listView.setOnItemClickListener(new DynMagazineSearchListItemClickListener(this));
		
		// The result list stays hidden until a search reply arrives, and the keyword grid fills
		// the screen until then.
		listView.setVisibility(View.GONE);
		
		// 搜索按钮监听
		btn_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resetting to page 1 makes onHandlerReturn treat the reply as a new search and
				// rebuild the list instead of appending to it.
				footcurrPage = 1;
				keyWord = et_keyword.getText().toString();
				refFootData(keyWord, footcurrPage);
			}
		});
		
		// 取消按钮监听
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns to the keyword view by rebuilding it from the cached searchWordVoList,
				// without any new request.
				listView.setVisibility(View.GONE);
				btn_back.setVisibility(View.GONE);
				lin_keyword.setVisibility(View.VISIBLE);
				initKeyWordData();
			}
		});
	}
	
	/**
	 * 初始化关键字数据并设置关键字点击事件
	 */
	final void initKeyWordData() {
		btn_back.setVisibility(View.GONE);
		// Before the keyword reply arrives the list is null, so the grid is left unchanged.
		if (searchWordVoList != null) {
			lin_keyword.removeAllViews();
			int length = searchWordVoList.size();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(10, 10, 10, 10);
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each inflated row shows the keywords at i and i+1; for example, 5 keywords give rows
			// (0,1), (2,3) and (4, empty right cell).
			for (int i = 0; i < length; i=i+2) {
				View convertView = layoutInflater.inflate(
						R.layout.dyn_magazinesearchlist_keyword, null);
				TextView tvLeft = (TextView) convertView.findViewById(R.id.dyn_magazinesearchlist_keyword_tva);
				TextView tvRight = (TextView) convertView.findViewById(R.id.dyn_magazinesearchlist_keyword_tvb);
				ImageView imgLeft = (ImageView) convertView.findViewById(R.id.dyn_magazinesearchlist_keyword_imga);
				ImageView imgRight = (ImageView) convertView.findViewById(R.id.dyn_magazinesearchlist_keyword_imgb);
				FunctionPublic.setBackground(pageVo.getKeyBgPic(), tvLeft);
				FunctionPublic.setBackground(pageVo.getKeyBgPic(), tvRight);
				FunctionPublic.setBackground(pageVo.getKeyLeftPic(), imgLeft);
				FunctionPublic.setBackground(pageVo.getKeyLeftPic(), imgRight);
				// The view id is set to the keyword's list index so that the click handler can
				// look the keyword up again through v.getId().
				tvLeft.setId(i);
				tvLeft.setText(searchWordVoList.get(i).getKeyWord());
				tvLeft.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						et_keyword.setText(searchWordVoList.get(v.getId()).getKeyWord());
						footcurrPage = 1;
						keyWord = et_keyword.getText().toString();
						refFootData(keyWord, footcurrPage);
					}
				});
				tvLeft.setOnTouchListener(new MyAlphaAnima());
				Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.left_in);
				animation1.setDuration(500);
				// Rows start one after another, 50 ms apart; the row with i=4 starts after 200 ms,
				// and both cells in a row share that offset.
				animation1.setStartOffset(i * 50);
				tvLeft.setAnimation(animation1);
				imgLeft.setAnimation(animation1);
				if (i+1 < length) {
					tvRight.setId(i+1);
					tvRight.setText(searchWordVoList.get(i+1).getKeyWord());
					tvRight.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							et_keyword.setText(searchWordVoList.get(v.getId()).getKeyWord());
							footcurrPage = 1;
							keyWord = et_keyword.getText().toString();
							refFootData(keyWord, footcurrPage);
						}
					});
					tvRight.setOnTouchListener(new MyAlphaAnima());
					Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.left_in);
					animation2.setDuration(500);
					animation2.setStartOffset(i * 50);
					tvRight.setAnimation(animation2);
					imgRight.setAnimation(animation2);
				} else {
					// INVISIBLE keeps the empty right cell's space in the row, unlike GONE.
					tvRight.setVisibility(View.INVISIBLE);
					imgRight.setVisibility(View.INVISIBLE);
				}
				lin_keyword.addView(convertView, lp);
			}
		}
	}
	
	/**
	 * 初始化搜索结果列表
	 */
	private void initDynData() {
		if (itemVoList != null && pageVo != null) {
			// Clearing and refilling leaves exactly the first page, which drops both the items
			// just appended in onHandlerReturn and any earlier search.
			itemVoLinklist.clear();
			itemVoLinklist.addAll(itemVoList);
			// A new adapter is made for each fresh search, using the first item settings entry to
			// render rows.
			adapter = new DynMagazineSearchAdapter(context, itemVoLinklist, pageItemVo.get(0));
			listView.setAdapter(adapter);
			if (itemVoList.size() > 0) {
				// The first result's count is parsed as the total and passed to the footer with
				// the number loaded so far; an empty page skips this because get(0) would fail.
				listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()), itemVoLinklist.size());
			}
			listView.setVisibility(View.VISIBLE);
			lin_keyword.setVisibility(View.GONE);
			btn_back.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.GONE);
			lin_keyword.setVisibility(View.VISIBLE);
			btn_back.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void initData() {
		// The shared list is emptied and the adapter told about it before the keyword request is
		// sent.
		if (itemVoLinklist != null) {
			itemVoLinklist.clear();
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		load.show(R.string.loaddata, true, true, "100");
		this.initArray();
		param.add("json");
		// The string closes with a brace, so baseParam must supply the opening part; pageSize here
		// is fixed at 15.
		value.add(baseParam
				+ "\"dataPid\":\"" + pageVo.getDataPublishPageId()
				+ "\",\"pageSize\":\"15\"} ");
		// Request code 1 sends the reply to the keyword branch of onHandlerReturn.
		doSoapReqest(1, publicHandler, param, value, pageVo.getDomainName(),
				pageVo.getSubmitURL(), pageVo.getFunctionName());
	}
	
	private void refFootData(String keyWord, int currPage) {
		this.initArray();
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
		// Hides the soft keyboard so it does not cover the results.
		imm.hideSoftInputFromWindow(et_keyword.getWindowToken(), 0);
		// The full-screen loader is shown only for a new search; later pages rely on the list
		// footer.
		if (currPage == 1) {
			load.show(R.string.loaddata, true, true, "100");
		}
		
		// 转义关键字中的引号和反斜杠，避免破坏 JSON 结构
		String safeKeyWord = keyWord == null ? null
				: keyWord.replace("\\", "\\\\").replace("\"", "\\\"");
		param.add("json");
		// For keyword a"b on page 2 the body ends with "keyword":"a\"b","currPage":"2"} and asks
		// for 10 items per page.
		value.add(baseParam
				+ "\"fid\":\"" + this.contentId
				+ "\",\"pageSize\":\"" + "10"
				+ "\",\"keyword\":\"" + safeKeyWord
				+ "\",\"currPage\":\"" + currPage
				+ "\"} ");
		// Search requests go to the endpoint set on the first item settings entry, not the page's
		// own endpoint.
		doSoapReqest(3, publicHandler, param, value, pageItemVo.get(0)
				.getDomainName(), pageItemVo.get(0).getSubmitURL(), pageItemVo
				.get(0).getFunctionName());
	}
	
	@Override
	protected void onHandlerReturn(String result, Message msg) {
		if(msg.what == 3) {
			// The footer's loading state ends for every search reply, including empty ones.
			listView.onFootRefreshComplete();
		}
		 // An empty reply only shows a toast and hides the loader; the list and keywords stay as
		 // they were.
		 if(checkNull(result)){
			 showToast(R.string.loaddatano);
			 load.hidden();
		 }else{
			 
			switch (msg.what) {
			case 1:
				Type type = new DynMagazineSearchWordListType(this).getType();
				searchWordVoList = (ArrayList<DynMagazineSearchWordReturnVo>) 
						jsonParse.parseJson2ChildList(result, type);
				
				this.initKeyWordData();
				
				break;
				
			case 3:
				type = new DynMagazineSearchReturnListType(this).getType();
				itemVoList = (ArrayList<DynMagazineSearchReturnVo>) 
						jsonParse.parseJson2List(result, type);
				
				// Every parsed page is appended first, so later pages accumulate here.
				for (int i = 0; i < itemVoList.size(); i++) {
					itemVoLinklist.addLast(itemVoList.get(i));
				}
				
				// A page-1 reply goes through initDynData, which builds a new adapter and switches
				// the views.
				if (footcurrPage == 1) {
					initDynData();
				}
				else {
					if (itemVoList.size() > 0) {
						listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()), 
								itemVoLinklist.size());
					}
					// On pages after the first, this uses the adapter made by the earlier page-1
					// reply.
					adapter.notifyDataSetChanged();
				}
				
				break;
			default:
				break;
				
			}
		 }
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass() {
		return new DynMagazineSearchListVoProvider(this);
	}
	
	/**
	 * Post-increment returns the current page and then advances it; if footcurrPage is 2, this
	 * returns 2 and leaves it at 3.
	 */
	public static int nextFootPage(DynMagazineSearchList activity) {
		return activity.footcurrPage++;
	}
	
	/**
	 * flag is not used. goNext always receives true.
	 */
	public static void goNextPage(DynMagazineSearchList activity,
			int templateId, String pageId, boolean flag, String contentId) {
		activity.goNext(templateId, pageId, true, contentId);
	}
	
	public static void refreshFootData(DynMagazineSearchList activity,
			String keyWord, int currPage) {
		activity.refFootData(keyWord, currPage);
	}
	
	public static String getKeyWord(DynMagazineSearchList activity) {
		return activity.keyWord;
	}
	
	public static int getFootCurrPage(DynMagazineSearchList activity) {
		return activity.footcurrPage;
	}
	
	/**
	 * Returns the same list instance the adapter displays, so changes made through it show in the
	 * list.
	 */
	public static LinkedList getItemVoLinklist(DynMagazineSearchList activity) {
		return activity.itemVoLinklist;
	}
	
	public static ArrayList getPageItemVo(DynMagazineSearchList activity) {
		return activity.pageItemVo;
	}
	
}
