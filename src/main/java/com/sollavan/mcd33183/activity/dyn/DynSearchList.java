/*
 * Shows a searchable, pull-to-refresh list page whose layout, styling and request settings come
 * from the page VO supplied when the temporary VO is created. Loading starts cache first: a page
 * stored on the device is shown at once and then refreshed from the server, and with no cached
 * page a first-page request is sent instead. Every server call goes through doSoapReqest with a
 * message code: 1 for the first page, 2 for a head refresh and 3 for a foot load. onHandlerReturn
 * parses each result by that code, rebuilds or extends the shared itemVoLinklist, and moves
 * footcurrPage.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.util.MyAlphaAnima;
import com.sollavan.mcd.util.file.PrivateFileReadSave;
import com.sollavan.mcd.vo.dyn.DynSearchListVo;
import com.sollavan.mcd.vo.dynreturn.DynSearchListReturnVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd.widget.PullDownListView;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.adapter.dyn.DynSearchListAdapt;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

public class DynSearchList extends BaseDynPageActivity {
	
	private DynSearchListVo pageVo; //页面VO 
	
	private PullDownListView listView ;
	private TextView tv_keyword ;
	private Button btn_search ;
	private LinearLayout lin_back;
	private LinearLayout lin_search;
	private PrivateFileReadSave privateFile=new PrivateFileReadSave() ; //本地存储器
	private ArrayList<DynSearchListReturnVo> itemVoList ; //每一项的Vo集合
	private DynSearchListAdapt adapter ;
	/**
	 * Holds every row loaded so far. Head and first-page results replace its contents, foot
	 * results are appended, and the last entry's contentId anchors the next foot request.
	 */
	private LinkedList<DynSearchListReturnVo> itemVoLinklist = new LinkedList<DynSearchListReturnVo>() ;
	

	/**
	 * 第一步，创建临时VO后的操作
	 */
	@Override
	protected void onTempVoCreate(Bundle savedInstanceState,
			TempVoResult tempVoResult) {
		setContentView(R.layout.dyn_searchlist) ;
		pageVo = (DynSearchListVo) tempVoResult.getMyBaseDynPageVo() ;
		load = (LoadDataProgress) findViewById(R.id.wid_loaddata);
		super.baseParam = initBaseParam(pageVo) ;
		initWidget() ;
		initData() ;
		
	}
	
	@Override
    protected void onResume() {
       	super.onResume();
       	

    }
	/**
	 * 第二步，初始化控件
	 */
	@Override
	protected void initWidget() {
		lin_back = (LinearLayout) findViewById(R.id.dyn_searchlist_lin_back) ;
		listView = (PullDownListView) findViewById(R.id.dyn_searchlist_listView) ;
		tv_keyword = (TextView) findViewById(R.id.dyn_searchlist_et_key) ;
		btn_search = (Button) findViewById(R.id.dyn_searchlist_btn_search) ;
		lin_search = (LinearLayout) findViewById(R.id.dyn_searchlist_lay_search) ;
		btn_search.setOnTouchListener(new MyAlphaAnima()) ;
		
		// Only the exact string "0" hides the search bar; any other value, including null, shows
		// it.
		if("0".equals(pageVo.getShowSearchBar())){
			lin_search.setVisibility(View.GONE) ;
		}else{
			lin_search.setVisibility(View.VISIBLE) ;
		}
		
	    FunctionPublic.setDevider(listView, pageVo.getDividerType(), pageVo.getDividerPic(), pageVo.getDividerColor(), pageVo.getDividerHeight()) ;
	    FunctionPublic.setBackground(lin_back, pageVo.getBgType()+"", pageVo.getBgPic(), pageVo.getBgColor()) ;
	    
	    listView.setonRefreshListener(new DynSearchListHeadRefreshListener(DynSearchList.this) , true);
		listView.setonFootRefreshListener(new DynSearchListFootRefreshListener(DynSearchList.this));
		listView.setOnItemClickListener(new DynSearchListItemClickListener(this)) ;
		btn_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Searching restarts through initData, so a cached page is shown first and then
				// replaced by the head refresh, which does send the keyword.
				initData() ;
				}
		}) ;
	 }
	
	/**
	 * 动态数据绑定
	 */
	private void initDynData(){
		if(itemVoList!=null && pageVo!=null){
			if(itemVoLinklist !=null){
				itemVoLinklist.clear();
			}
			// The list is refilled from the newest result, so rows from earlier pages are dropped.
			itemVoLinklist.addAll(itemVoList) ;
			// A new adapter is built on each bind rather than reusing the earlier one.
			adapter = new DynSearchListAdapt(context, pageVo, itemVoLinklist) ;
			listView.setAdapter(adapter) ;
			//这里为显示加载更多，判断依据是总记录条数count    已经加载内容数量 itemVoLinklist.size()
			if(itemVoList.size()>0){
				// The total comes from the first item's count string. With count "25" and 10 rows
				// loaded, onFootNodata receives 25 and 10.
				listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()), itemVoLinklist.size());
			}
		}else{
			// Shown when parsing produced no list, or when the page VO is missing.
			load.show(R.string.loaddatano, true, false);
		}
	}
    
	/**
	 * 第三步，初始化数据
	 */
	@Override
	protected void initData() {
		if(itemVoLinklist !=null){
			itemVoLinklist.clear();
		}
		if(adapter !=null){
			adapter.notifyDataSetChanged() ;
		}
		//初始化获取本地数据（先走缓存，有则读取）
		String soresult = privateFile.read(pageVo.getTemplateid() + pageVo.getPageid() + contentId,context);
		if(soresult!=null){
			Message m =publicHandler.obtainMessage();
			m.what = 1;
			Bundle b = new Bundle();
			b.putString("soresult", soresult);
			m.setData(b);
			// The handler handles this message later from its queue, so the head refresh below is
			// already requested before the cached rows are bound.
			publicHandler.sendMessage(m);
			refHeadData() ;
		}else{
			// With no cached page, the progress view is shown and a code 1 request asks for page
			// 1. contentId "0" marks that no row anchors the request.
			load.show(R.string.loaddata, true, true, "100");
			initArray();
			param.add("json");
			// The JSON fields are appended after baseParam, and the closing brace is added here.
			value.add(baseParam + "\"fid\":\""+contentId+"\"," +
					 "\"pageSize\":\""+pageVo.getItemNum()+"\"," +
					 "\"dataPid\":\""+pageVo.getDataPublishPageId()+"\"," +
					 "\"contentId\":\"0\"," +
					 "\"keyword\":\""+escapeJson(tv_keyword.getText().toString())+"\"," +
					 "\"currPage\":\"1\"} ");
			// Code 1 routes the reply to the first-page case in onHandlerReturn.
			doSoapReqest(1, publicHandler, param, value, pageVo.getDomainName(),pageVo.getSubmitURL(), pageVo.getFunctionName());
		}
	}
	
	private void refHeadData(){
			// Shows the pull-down header as if the user had pulled, and the code 2 reply later
			// calls onHeadRefreshComplete.
			listView.autoHeadRefresh() ;
			initArray();
			param.add("json");
			value.add(baseParam + "\"fid\":\""+contentId+"\"," +
					 "\"pageSize\":\""+pageVo.getItemNum()+"\"," +
					 "\"dataPid\":\""+pageVo.getDataPublishPageId()+"\"," +
					 "\"contentId\":\"0\"," +
					 "\"keyword\":\""+escapeJson(tv_keyword.getText().toString())+"\"," +
					 "\"currPage\":\"1\"} ");
			doSoapReqest(2, publicHandler, param, value, pageVo.getDomainName(),pageVo.getSubmitURL(), pageVo.getFunctionName());
	}
	
	
	private void refFootData(){
		initArray();
		param.add("json");
		// The last row's contentId is sent along with footcurrPage. This needs at least one loaded
		// row, since an empty list makes get(-1) throw.
		value.add(baseParam + "\"fid\":\""+contentId+"\"," +
				 "\"pageSize\":\""+pageVo.getItemNum()+"\"," +
				 "\"contentId\":\""+itemVoLinklist.get(itemVoLinklist.size() - 1).getContentId()+"\"," + 
				 "\"keyword\":\""+escapeJson(tv_keyword.getText().toString())+"\"," +
				 "\"currPage\":\""+footcurrPage+"\"} ");
		doSoapReqest(3, publicHandler, param, value, pageVo.getDomainName(),pageVo.getSubmitURL(), pageVo.getFunctionName());
	}

	/**
	 * 转义关键字中的反斜杠和双引号，避免破坏JSON请求
	 */
	private static String escapeJson(String text){
		// Backslashes are escaped before quotes so that the backslash added in front of a quote is
		// not doubled. For example, a"b\c becomes a\"b\\c.
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * 第四步，获取VO类解析的实现类
	 */
	@Override
	protected VoClassParsedProvider getParsedVoClass() {
	    return new DynSearchListVoParser(this) ;
	}
	
	/**
	 * 第五步，Handler返回及处理
	 */
	@Override
	protected void onHandlerReturn(String soresult, Message msg) {
	   // The refresh indicators are ended before the null check, so they stop even when the reply
	   // is empty.
	   if(msg.what == 2){
        	listView.onHeadRefreshComplete();
        }else if(msg.what == 3){
        	listView.onFootRefreshComplete();
        }
       // Replies are parsed only when checkNull rejects them as not empty. Otherwise the list and
       // page counter stay as they were.
       if(!checkNull(soresult)){
			Type type = null ;
			 switch (msg.what)
		        {
		            case 1:
		            	type = new DynSearchListFirstPageListType(DynSearchList.this).getType() ;
		            	itemVoList = (ArrayList<DynSearchListReturnVo>) jsonParse.parseJson2List(soresult, type) ;
		            	initDynData() ;
		            	// The first page has been loaded, so the next foot request asks for page
		            	// 2.
		            	footcurrPage = 2;
		            	break;
		            case 2:
		            	// Only a head refresh result without a keyword is cached, since the cache key
		            	// holds no keyword. A first-page result (what 1) was itself read from this
		            	// cache, so it is not saved again.
		            	if(tv_keyword.getText().length()==0)
		            		privateFile.save(pageVo.getTemplateid()+pageVo.getPageid()+contentId, soresult, context);
		            	type = new DynSearchListHeadRefreshListType(DynSearchList.this).getType() ;
		            	itemVoList = (ArrayList<DynSearchListReturnVo>) jsonParse.parseJson2List(soresult, type) ;
		            	initDynData() ;
		            	if(itemVoList.size()>0){
							listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()), itemVoLinklist.size());
						}
		            	footcurrPage = 2;
		            	break;
		            case 3:
		            	 type = new DynSearchListFootRefreshListType(DynSearchList.this).getType() ;
		            	 itemVoList = (ArrayList<DynSearchListReturnVo>) jsonParse.parseJson2List(soresult, type) ;
		            	 // Foot results are appended after the rows already shown. The adapter is
		            	 // reused, and notifyDataSetChanged then redraws it.
		            	 for(int i=0; i<itemVoList.size(); i++){
	            				itemVoLinklist.addLast(itemVoList.get(i));
	            			}
	            			if(itemVoList.size()>0){
	            				listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()), itemVoLinklist.size());
	            			}
	            			adapter.notifyDataSetChanged() ;
	            			// Each foot load that succeeds advances the page. After two loads past
	            			// the first page, the counter is 4.
	            			footcurrPage +=1;
		            	break;
		            default:
		            	break;
		        }
		}
	
	}
	
	/**
	 * 连接下一页（当前页面始终留在历史中）
	 * @param templateId 模板id
	 * @param pageId 页面id
	 * @param flag  不使用
	 * @param contentId  内容id
	 */
	public static void callGoNext(DynSearchList page, int templateId, String pageId,boolean flag,String contentId) {
		// The flag argument is not passed on; the current page always stays in the history.
		page.goNext(templateId, pageId, true, contentId);
	}
	
	/**
	 * 调用下拉刷新
	 *   
	 */
	public static void callRefHeadData(DynSearchList page) {
       // These static helpers let code holding a DynSearchList reach its private refresh methods
       // and fields.
       page.refHeadData();
	}
	/**
	 * 调用上拉刷新
	 *   
	 */
	public static void callRefFootData(DynSearchList page) {
		page.refFootData();
	}
	
	/**
	 * 获取条目集合
	 *   
	 */
	public static LinkedList getItemVoLinklist(DynSearchList page){
		// Returns the live list rather than a copy, so changes made by callers alter what the
		// adapter displays.
		return page.itemVoLinklist;
	}
	
	/**
	 *   获取VO
	 *   
	 */
	public static DynSearchListVo getPageVo(DynSearchList page){
	    return page.pageVo;
	}
	    

	
}
