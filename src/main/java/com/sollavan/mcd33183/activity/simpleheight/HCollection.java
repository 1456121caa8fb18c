/*
 * Shows the user's saved collection entries in a list under a top bar styled from the page
 * settings. onTempVoCreate builds the bar and list from the page VO. Each onResume shows a loading
 * indicator and starts a CollectionLoadTask thread. The loaded items arrive through tempVoList and
 * message 3, and onHandlerReturn copies them into itemVoList and binds a new CollectionAdapt. The
 * edit button toggles each item's show flag and posts message 8 to refresh; deleteData removes a
 * row from the database and the list, then posts message 9.
 */
package com.sollavan.mcd33183.activity.simpleheight;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.siru.origs.R;
import com.sollavan.mcd.db.CollectionDao;
import com.sollavan.mcd.util.ButtonColorFilter;
import com.sollavan.mcd.vo.simpleheight.HCollectionPageItemVo;
import com.sollavan.mcd.vo.simpleheight.HCollectionPageVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.adapter.simpleheight.CollectionAdapt;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.util.ArrayList;
import java.util.List;

public class HCollection extends BaseDynPageActivity {
	private HCollectionPageVo pageVo;

	private ArrayList<HCollectionPageItemVo> itemVoList = new ArrayList<HCollectionPageItemVo>();
	private ArrayList<HCollectionPageItemVo> tempVoList;
	private ListView listView;
	private LinearLayout fra_back;
	private CollectionAdapt adapter;

	private LinearLayout lay_menutop;
	private Button btn_menuback;
	private Button btn_menuedit;
	/**
	 * Read and written only through the static accessors below, never by this class's own instance
	 * methods; starts at 0.
	 */
	private int deleteindex = 0;
	/**
	 * Handler code for refreshing after the delete buttons are toggled; codes 3 (load finished)
	 * and 9 (delete result) are used as bare literals in onHandlerReturn.
	 */
	public static final int COLLECTION_SHOWMENU = 8;

	// 以下静态方法供监听器和加载任务访问本页面的成员
	public static int setDeleteIndex(HCollection collection, int deleteindex) {
		collection.deleteindex = deleteindex;
		return deleteindex;
	}

	public static ArrayList setTempVoList(HCollection collection, ArrayList tempVoList) {
		collection.tempVoList = tempVoList;
		return tempVoList;
	}

	public static void goNext(HCollection collection, int templateId, String pageId, boolean flag, String contentId) {
		collection.goNext(templateId, pageId, true, contentId);
	}

	public static ArrayList getItemVoList(HCollection collection) {
		return collection.itemVoList;
	}

	public static int getDeleteIndex(HCollection collection) {
		return collection.deleteindex;
	}

	public static Context getContext(HCollection collection) {
		return collection.context;
	}

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult tempVoResult) {
		this.setContentView(R.layout.h_collection);
		pageVo = (HCollectionPageVo) tempVoResult.getPageVo();
		load = (LoadDataProgress) findViewById(R.id.wid_loaddata);
		initTopMenu();
		initWidget();
	}

	@Override
	protected void onResume() {
		// Runs on every resume, not only on first creation, so the list is reloaded each time the
		// page comes back into view.
		initData();
		HQCHApplication.mainActivity.setBannerGone();
		super.onResume();
	}
	/**
	 *  对收藏夹标题栏的处理函数
	 */
	private void initTopMenu() {
		lay_menutop = (LinearLayout) findViewById(R.id.hcollection_lay_topmenu);
		btn_menuback = (Button) findViewById(R.id.hcollection_btn_menuback);
		btn_menuedit = (Button) findViewById(R.id.hcollection_btn_menuedit);
		FunctionPublic.setBackground(lay_menutop, pageVo.getHisBarBgType(), pageVo.getHisBarBgPic(),
				pageVo.getHisBarBgColor());
		ButtonColorFilter.setButtonFocusChanged(btn_menuback);
		ButtonColorFilter.setButtonFocusChanged(btn_menuedit);
		// The bar is configured only when the flag is exactly "1"; any other value collapses it
		// with GONE and no click listeners are attached.
		if ("1".equals(pageVo.getHisBarShowFlag())) {
			String heights = pageVo.getHisBarHeight();
			lay_menutop.getLayoutParams().height = FunctionPublic.scaleNumber(heights);
			// Button type "2" uses a picture sized to the bar height, "1" uses a transparent
			// background with text, and any other type hides the button with INVISIBLE, which
			// keeps its space in the bar.
			if ("2".equals(pageVo.getHisLeftBtnType())) {
				FunctionPublic.setViewBackByHieght(btn_menuback, pageVo.getHisLeftBtnPic(), heights);
			} else if ("1".equals(pageVo.getHisLeftBtnType())) {
				btn_menuback.setBackgroundColor(0);
				btn_menuback.setText(pageVo.getHisLeftBtnText());
			} else {
				btn_menuback.setVisibility(View.INVISIBLE);
			}
			if ("2".equals(pageVo.getHisRightBtnType())) {
				FunctionPublic.setViewBackByHieght(btn_menuedit, pageVo.getHisRightBtnPic(), heights);
			} else if ("1".equals(pageVo.getHisRightBtnType())) {
				btn_menuedit.setBackgroundColor(0);
				btn_menuedit.setText(pageVo.getHisRightBtnText());
			} else {
				btn_menuedit.setVisibility(View.INVISIBLE);
			}
			btn_menuback.setOnClickListener(new MenuBackClickListener(this));
			btn_menuedit.setOnClickListener(new MenuEditClickListener(this));
		} else {
			lay_menutop.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initWidget() {
		fra_back = (LinearLayout) findViewById(R.id.h_collection_fra_back);
		// Concatenating with "" turns the background type into a String, whatever its declared
		// type.
		FunctionPublic.setBackground(fra_back, pageVo.getBgType() + "", pageVo.getBgPic(), pageVo.getBgColor());
		listView = (ListView) findViewById(R.id.h_collection_listView);

		FunctionPublic.setDevider(listView, pageVo.getDividerType(), pageVo.getDividerPic(), pageVo
				.getDividerColor(), pageVo.getDividerHeight());

		listView.setOnItemClickListener(new CollectionItemClickListener(this));

		listView.setOnItemLongClickListener(new CollectionItemLongClickListener(this));
	}

	@Override
	protected void initData() {
		// The indicator stays up until message 3 arrives, and is hidden then only if the load
		// produced items.
		load.show(R.string.loaddata, true, true, "100");
		new Thread(new CollectionLoadTask(this)).start();
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass() {
		return new CollectionParsedVoProvider(this);
	}

	@Override
	protected void onHandlerReturn(String handlerJson, Message message) {
		switch (message.what) {
		// itemVoList is cleared and refilled in place rather than replaced, so the same list
		// object is shared with the adapter and the listeners. If no items came back, the "no
		// data" message is shown and the list adapter is left as it was.
		case 3:
			if (itemVoList != null) {
				itemVoList.clear();
			}
			if (tempVoList != null) {
				itemVoList.addAll(tempVoList);
			}
			if (itemVoList != null && itemVoList.size() > 0) {
				load.hidden();
			} else {
				load.show(R.string.loaddatano, true, false, "100");
				break;
			}
			adapter = new CollectionAdapt(context, itemVoList, pageVo,this);
			listView.setAdapter(adapter);
			break;
		case COLLECTION_SHOWMENU:
			if (itemVoList != null && itemVoList.size() > 0) {
				adapter.notifyDataSetChanged();
			}
			break;
		case 9:
			// arg1 of 1 means the delete succeeded; deleteData in this class always sends 1.
			if (message.arg1 == 1) {
				adapter.notifyDataSetChanged();
				showToast("删除成功");
			} else {
				showToast("删除失败");
			}
			break;
		}
	}

	/*
	 * 切换列表中删除按钮的显示状态
	 */
	final void showHidenDeleteBtn(List<HCollectionPageItemVo> list) {
		if (list != null) {
			// The first item's flag decides the direction, so mixed states are forced uniform. For
			// example, [shown, hidden] becomes [hidden, hidden], while [hidden, shown] becomes
			// [shown, shown]. An empty list takes the else branch, loops zero times, and still
			// posts the message, which the handler then ignores.
			if ((list.size() > 0) && (list.get(0).isShow())) {
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setShow(false);
				}
			} else {
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setShow(true);
				}
			}
			// 通知handler刷新列表
			Message message = publicHandler.obtainMessage();
			message.what = COLLECTION_SHOWMENU;
			publicHandler.sendMessage(message);
		}
	}
	/**
	 * position must be a valid index into itemVoList. The database row is deleted first, by the
	 * item's id turned into a string, because the id can no longer be read once the item is
	 * removed from the list.
	 */
	public void deleteData(int position){
		CollectionDao cdao = new CollectionDao(context);
		cdao.delete("" + itemVoList.get(position).get_id());
		itemVoList.remove(position);
		Message message = publicHandler.obtainMessage();
		message.what = 9;
		message.arg1 = 1;
		publicHandler.sendMessage(message);
	}

	/**
	 * Static nested listeners hold an explicit activity reference instead of capturing the
	 * enclosing instance implicitly.
	 */
	static class MenuBackClickListener implements View.OnClickListener {
		final HCollection activity;

		MenuBackClickListener(HCollection collection) {
			this.activity = collection;
		}

		@Override
		public void onClick(View view) {
			this.activity.pageBack();
		}
	}

	static class MenuEditClickListener implements View.OnClickListener {
		final HCollection activity;

		MenuEditClickListener(HCollection collection) {
			this.activity = collection;
		}

		@Override
		public void onClick(View view) {
			// Passes the live itemVoList, so the toggle changes the very objects the adapter
			// displays.
			this.activity.showHidenDeleteBtn(HCollection.getItemVoList(this.activity));
		}
	}
}
