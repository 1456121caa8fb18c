/*
 * Shows a paged comment list with a box for posting a new comment. onTempVoCreate only reads the
 * page config and builds baseParam. onResume reruns initData and then initWidget each time, so the
 * first page is refetched and the listeners are rebound on every return to the page. Requests go
 * out with code 1 for the first page, 3 for the next page and 4 for a submit, which uses
 * getFunctionName2, and onHandlerReturn handles each code. A successful submit is shown at once by
 * adding a local item at the head of the list instead of reloading.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.siru.origs.R;
import com.sollavan.mcd.util.ButtonColorFilter;
import com.sollavan.mcd.vo.dyn.DynCommentVo;
import com.sollavan.mcd.vo.dynreturn.DynCommentReturnVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd.widget.PullDownListView;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.adapter.dyn.DynCommentAdapter;
import com.sollavan.mcd33183.base.OnActivityGroupResultListener;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

public class DynComment extends BaseDynPageActivity implements OnActivityGroupResultListener{
	private DynCommentVo pageVo;
	private LinearLayout fra_back;//背景
	private PullDownListView listView;
	private DynCommentAdapter adapter;
	private Button btn_sub;
	/**
	 * Package-private so SubmitClickListener can read the typed comment.
	 */
	EditText et_content;
	private LinearLayout lin_subback;
	
	private ArrayList<DynCommentReturnVo> itemVoList;
	private LinkedList<DynCommentReturnVo> itemVoLinklist = new LinkedList<DynCommentReturnVo>();
	public static void invokeFootRefresh(DynComment holder) {
		holder.refFootData();
	}

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState,
			TempVoResult voResult) {
		setContentView(R.layout.dyn_comment);
		this.pageVo = (DynCommentVo) voResult.getMyBaseDynPageVo();
		// Opening of the JSON body, ending in a comma so callers can append the remaining fields
		// and the closing brace; app id "a", template "t" and page "p" give
		// {"appId":"a","amsTemplateId":"t","amsPageId":"p",
		baseParam = "{\"appId\":\""+HQCHApplication.CLIENT_FLAG+"\",\"amsTemplateId\":\""+pageVo.getTemplateid()+"\",\"amsPageId\":\""+pageVo.getPageid()+"\",";
		load=(LoadDataProgress) findViewById(R.id.wid_loaddata);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
		initWidget();
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass() {
		return new CommentVoParser(this);
	}

	@Override
	protected void initWidget() {
		fra_back = (LinearLayout)findViewById(R.id.dyn_comment_fra_back);
		FunctionPublic.setBackground(fra_back, "" + pageVo.getBgType(),
				pageVo.getBgPic(), pageVo.getBgColor());

		listView = (PullDownListView)findViewById(R.id.dyn_comment_listView);
		FunctionPublic.setDevider(listView, pageVo.getDividerType(), pageVo.getDividerPic(),
				pageVo.getDividerColor(), pageVo.getDividerHeight());
		listView.setonRefreshListener(new CommentHeadRefreshListener(this),false);
		listView.setonFootRefreshListener(new CommentFootRefreshListener(
				this));
		
		btn_sub = (Button) findViewById(R.id.dyn_comment_btn_submit);
		FunctionPublic.setButtonBackGround(btn_sub, pageVo.getSendButtonPic());
		ButtonColorFilter.setButtonFocusChanged(btn_sub);
		et_content = (EditText) findViewById(R.id.dyn_comment_et_comment);
		et_content.setHint(pageVo.getSendPlaceHolder());
		lin_subback = (LinearLayout) findViewById(R.id.dyn_comment_lin_submit);
		FunctionPublic.setBackground(lin_subback, pageVo.getSendBgType(),pageVo.getSendBgPic(),pageVo.getSendBgColor());
		btn_sub.setOnClickListener(new SubmitClickListener(this));
	}

	private void initDynData() {
		if (itemVoList == null || pageVo == null) {
			load.show(R.string.loaddatano,true,false);
			return;
		}
		// Cleared before filling so a first-page load shows only that page, not rows kept from an
		// earlier resume.
		itemVoLinklist.clear();
		itemVoLinklist.addAll(itemVoList);
		adapter = new DynCommentAdapter(context, itemVoLinklist, pageVo);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		load.show(R.string.loaddata,true,true,"100");
		initArray();
		param.add("json");
		value.add(baseParam+"\"fid\":\""+contentId+"\",\"pageSize\":\""+pageVo.getItemNum()+"\",\"currPage\":\""+1+"\"} ");
		doSoapReqest(1, publicHandler, param, value, pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo.getFunctionName());
	}

	final void subData(String commentStr) {
		load.show(R.string.loaddata,true,true,"100");
		initArray();
		param.add("json");
		// 转义评论内容中的反斜杠、引号和换行，保证JSON格式正确
		String escapedContent = et_content.getText().toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
		// Both title and contentId carry contentId, name is the current user flag, and the text is
		// read again from et_content rather than taken from the parameter.
		value.add(baseParam+"\"title\":\""+contentId+"\",\"name\":\""+HQCHApplication.mHelper.getUserFlag().toString()+"\",\"content\":\""+escapedContent+"\",\"contentId\":\""+contentId+"\",\"pageName\":\""+pageVo.getPageName()+"\"} ");
		doSoapReqest(4, publicHandler, param, value, pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo.getFunctionName2());
	}

	/**
	 * 加载下一页评论数据
	 */
	private void refFootData() {
		initArray();
		param.add("json");
		value.add(baseParam+"\"fid\":\""+contentId+"\",\"pageSize\":\""+pageVo.getItemNum()+"\",\"currPage\":\""+footcurrPage+"\"} ");
		doSoapReqest(3, publicHandler, param, value, pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo.getFunctionName());
	}
	@Override
	protected void onHandlerReturn(String content, Message msg) {
		// Only paging has a footer indicator to close here; no head refresh completion is handled
		// in this class.
		if (msg.what == 3) {//加载更多
			listView.onFootRefreshComplete();
		} 
		switch (msg.what) {
			case 1:
				if (!checkNull(content)) {
					Type type = new CommentFirstPageType(
							this).getType();
					itemVoList = (ArrayList<DynCommentReturnVo>) jsonParse.parseJson2ChildList(content, type);
					initDynData();
					// After initDynData the linked list holds the same items as itemVoList, so its
					// first item carries the server total used for the footer.
					if(itemVoLinklist.size()>0){
					System.out.println(itemVoLinklist.get(0).getCount()+"---"+itemVoLinklist.size());
					listView.onFootNodata(FunctionPublic.str2int(itemVoLinklist.get(0).getCount()),itemVoLinklist.size());
					}
					// Page 1 is loaded, so the next foot refresh asks for page 2; case 3 then
					// advances the counter after each appended page.
					footcurrPage = 2;
				}
				break;
			case 3://加载更多点击后
				Type type = new CommentNextPageType(
						this).getType();
				itemVoList = (ArrayList<DynCommentReturnVo>) jsonParse.parseJson2ChildList(content, type);
				// Each new page is added to the tail in server order, so older comments follow the
				// ones already shown.
				for(int i=0;i<itemVoList.size();i++){
					itemVoLinklist.addLast(itemVoList.get(i));
				}
				if(itemVoList.size()>0){
					listView.onFootNodata(FunctionPublic.str2int(itemVoList.get(0).getCount()),itemVoLinklist.size());
				}
				adapter.notifyDataSetChanged();
				footcurrPage++;
				break;
			case 4:
				if (!checkNull(content)) {
					// Only the exact reply "1" counts as success; any other non-empty reply shows
					// the failure toast.
					if ("1".equals(content)) {
						// A local item is built from the user flag, the label "刚刚" and the current
						// text box content, then placed first so the new comment shows at the top
						// without a reload.
						DynCommentReturnVo data = new DynCommentReturnVo();
						data.setCommentuser(HQCHApplication.mHelper.getUserFlag().toString());
						data.setCommenttime("刚刚");
						data.setContent(et_content.getText().toString());
						itemVoLinklist.addFirst(data);
						// With no adapter yet, as when no first page was shown, the list is set up
						// here and the footer is told the total is 1.
						if (adapter == null) {
							adapter = new DynCommentAdapter(context, itemVoLinklist,
									pageVo);
							listView.setAdapter(adapter);
							listView.onFootNodata(1,itemVoLinklist.size());
						} else {
							adapter.notifyDataSetChanged();
						}
						showToast("评论提交成功,等待审核");
					} else {
						showToast("评论提交失败");
					}
				} else {
					// On an empty reply the loading overlay is hidden before the failure toast.
					if(load != null){
						load.hidden();
					}
					showToast("评论提交失败");
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onActivityGroupResult(int requestCode, int resultCode, Intent data) {
		// Only request code 5 with result code 1 resubmits the current text; every other result is
		// ignored.
		if(requestCode == 5&&resultCode == 1){
			subData(et_content.getText().toString());
		}
	}
}
