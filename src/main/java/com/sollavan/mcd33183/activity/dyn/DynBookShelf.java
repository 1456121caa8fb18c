/*
 * Shows a bookshelf list that loads items page by page from a SOAP service and keeps the latest
 * first page in private file storage. On create, the page config comes from the template result,
 * the widgets are bound, and initData runs. If there is a cached copy, initData replays it through
 * publicHandler as a code-1 response and then starts a head refresh. Otherwise it shows the loader
 * and requests page 1. Responses reach onHandlerReturn by request code: codes 1 and 2 replace the
 * list and re-save the content, and code 3 appends the next page. footcurrPage holds the next page
 * number to request.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import com.siru.origs.R;
import com.sollavan.mcd.util.file.PrivateFileReadSave;
import com.sollavan.mcd.vo.dyn.DynBookShelfVo;
import com.sollavan.mcd.vo.dynreturn.DynBookShelfReturnVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd.widget.PullDownListView;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.adapter.dyn.DynBookShelfAdapter;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 书架页面
 *
 */
public class DynBookShelf extends BaseDynPageActivity {
	private DynBookShelfVo pageVo;
	private FrameLayout lin_back;//背景
	private PullDownListView listView;
	private DynBookShelfAdapter adapter;
	private ArrayList<DynBookShelfReturnVo> itemVoList;
	/**
	 * Backing list for the adapter. Full loads clear and refill this same instance, and paging
	 * appends to its tail, so the adapter and these handlers always share one list.
	 */
	private LinkedList<DynBookShelfReturnVo> itemVoLinklist = new LinkedList<DynBookShelfReturnVo>();
	private PrivateFileReadSave fileStore = new PrivateFileReadSave();
	
	/**
	 * Static entry points so code that holds an instance can trigger the private refresh methods.
	 */
	public static void invokeHeadRefresh(DynBookShelf holder) {
		holder.refHeadData();
	}

	public static void invokeFootRefresh(DynBookShelf holder) {
		holder.refFootData();
	}

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState,TempVoResult voResult) {
		setContentView(R.layout.dyn_bookshelf);
		this.pageVo = (DynBookShelfVo) voResult.getMyBaseDynPageVo();
		load=(LoadDataProgress) findViewById(R.id.wid_loaddata);
		baseParam = initBaseParam(pageVo);//初始化模版参数
		initWidget();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass() {
		return new BookShelfVoParser(this);
	}

	@Override  
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化数据
	 * 先从本地取，再从网络取
	 */
	@Override
	protected void initData() {
	    String content;
        final String KEY = pageVo.getTemplateid()+pageVo.getPageid()+contentId;
        content = fileStore.read(KEY,context);
        if(content!=null){//取出来的内容不为空
        	// Cached JSON is posted as a what=1 message so it is parsed and shown by the same
        	// case-1 code that handles a network first page.
        	Message message = publicHandler.obtainMessage();
    		message.what = 1;
    		final Bundle bundle = new Bundle();
    		bundle.putString("soresult", content);
    		message.setData(bundle);
    		publicHandler.sendMessage(message);
    		
    		// Request code 2 fetches page 1 from the server, and case 2 then replaces the cached
    		// list and re-saves the fresh content.
    		this.refHeadData();//在本地加载完后，去服务器端刷新数据
        }else{
    		load.show(R.string.loaddata,true,true,"100");
    		initArray();
    		param.add("json");
    		// Appended to baseParam to finish the JSON body; with contentId 5 and itemNum 10 the
    		// tail is "fid":"5","pageSize":"10","currPage":"1"}.
    		value.add(baseParam+"\"fid\":\""+contentId+"\",\"pageSize\":\""+pageVo.getItemNum()+"\",\"currPage\":\""+1+"\"} ");
    		doSoapReqest(1, publicHandler, param, value, pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo.getFunctionName());
        }
        
	}

	/**
	 * With no parsed list it shows the no-data message and leaves the current rows alone;
	 * otherwise it copies the page into the linked list and installs a fresh adapter.
	 */
	private void initDynData() {
		if (itemVoList == null || pageVo == null) {
			load.show(R.string.loaddatano,true,false);
			return;
		}
		if(itemVoLinklist != null){
			itemVoLinklist.clear();
		}
		itemVoLinklist.addAll(itemVoList);
		adapter = new DynBookShelfAdapter(context, pageVo, itemVoLinklist);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initWidget() {
		lin_back = (FrameLayout)findViewById(R.id.dyn_bookshelf_lin_back);
		listView = (PullDownListView)findViewById(R.id.dyn_bookshelf_listView);
		FunctionPublic.setBackground(lin_back, "" + pageVo.getBgType(), pageVo.getBgPic(), pageVo.getBgColor());
		listView.setonRefreshListener(new BookShelfHeadRefreshListener(this),true);
		listView.setonFootRefreshListener(new BookShelfFootRefreshListener(this));
		listView.setDividerHeight(0);
	}

	/**
	 * Starts the pull-down indicator, then asks for page 1 under code 2, so a head refresh always
	 * restarts paging.
	 */
	private void refHeadData() {
		listView.autoHeadRefresh();
		initArray();
		param.add("json");
		value.add(baseParam+"\"fid\":\""+contentId+"\",\"pageSize\":\""+pageVo.getItemNum()+"\",\"currPage\":\""+1+"\"} ");
		doSoapReqest(2, publicHandler, param, value, pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo.getFunctionName());
	}

	/**
	 * 加载下一页数据
	 */
	private void refFootData() {
		// Requests page footcurrPage under code 3; the counter only moves forward in case 3 once a
		// page has been parsed.
		initArray();
		param.add("json");
		value.add(baseParam+"\"fid\":\""+contentId+"\",\"pageSize\":\""+pageVo.getItemNum()+"\",\"currPage\":\""+footcurrPage+"\"} ");
		doSoapReqest(3, publicHandler, param, value, pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo.getFunctionName());
	}
	@Override
	protected void onHandlerReturn(String content, Message msg) {
		// The refresh indicators are closed before the empty check, so an empty or failed response
		// still ends the spinner.
		if (msg.what == 2) {//下拉刷新
			listView.onHeadRefreshComplete();
		} else if (msg.what == 3) {//加载更多
			listView.onFootRefreshComplete();
		} 
		if (!checkNull(content)) {
			switch (msg.what) {
			case 1://加载数据
				fileStore.save(pageVo.getTemplateid()+pageVo.getPageid()+contentId, content, context);
				Type type = new BookShelfFirstPageType(this).getType();
				itemVoList = (ArrayList<DynBookShelfReturnVo>) jsonParse.parseJson2List(content, type);
				initDynData();
				if(itemVoList!=null && itemVoList.size()>0){
					// Passes the server total, read from the first item's count, and the number of
					// rows now loaded to the footer; for example count "25" with 10 rows.
					listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()),itemVoLinklist.size());
				}
				footcurrPage++;
				break;
			case 2://下拉刷新
				fileStore.save(pageVo.getTemplateid()+pageVo.getPageid()+contentId, content, context);
				type = new BookShelfHeadPageType(this).getType();
				itemVoList = (ArrayList<DynBookShelfReturnVo>) jsonParse.parseJson2List(content, type);
				initDynData();
				if(itemVoList!=null && itemVoList.size()>0){
					listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()),itemVoLinklist.size());
				}
				// Set to 2 rather than incremented because page 1 was just reloaded, so the next
				// foot refresh asks for page 2.
				footcurrPage = 2;
				break;
			case 3://加载更多点击后
				type = new BookShelfNextPageType(this)
						.getType();
				itemVoList = (ArrayList<DynBookShelfReturnVo>) jsonParse.parseJson2List(content, type);
				// A null parse leaves the list and footcurrPage unchanged, so the next foot
				// refresh asks for the same page again.
				if(itemVoList==null)
					break;
				for(int i=0;i<itemVoList.size();i++){
					itemVoLinklist.addLast(itemVoList.get(i));
				}
				if(itemVoList.size()>0){
					listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()),itemVoLinklist.size());
				}
				// Rows are appended in place, so the existing adapter is notified instead of being
				// rebuilt.
				adapter.notifyDataSetChanged();
				footcurrPage++;
				break;
			default:
				break;
			}
		} 
	}
}
