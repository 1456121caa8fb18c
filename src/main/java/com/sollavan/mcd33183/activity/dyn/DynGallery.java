/*
 * Shows a swipeable, pinch-zoomable gallery of images whose list comes from a SOAP web service,
 * with a framed background, a top navigation bar, a centre caption bar with save and share
 * buttons, and a row of dot indicators. onTempVoCreate takes the page config VO and calls
 * initData, which starts the request on a background thread. The reply comes back through
 * onHandlerReturn with code 1, where it is parsed into itemList and the parallel imageUrls array
 * before initDynData builds the adapter and dots. onResume runs initWidget, which reads pageVo, so
 * onTempVoCreate must have run first. Static accessors let listener classes in this package read
 * and write the page's state.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.util.imge.ImgLoadBitmapCache;
import com.sollavan.mcd.util.imge.ImgUtil;
import com.sollavan.mcd.vo.dyn.DynGalleryVo;
import com.sollavan.mcd.vo.dynreturn.DynGalleryReturnVo;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd.widget.MatrixZoomGallery;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.activity.weibo.ReleaseAct;
import com.sollavan.mcd33183.adapter.dyn.DynGalleryAdapter;
import com.sollavan.mcd33183.function.FunctionPublic;
import com.sollavan.mcd33183.network.webservice.SoapRequestThread;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * ajax图片列表页面，支持图片的缩放。
 */
public class DynGallery extends BaseDynPageActivity implements View.OnTouchListener {

	/**
	 * Base size in pixels for each gallery image; zero means not yet set, and initWidget then
	 * fills it from the display.
	 */
	private int showHeight;
	private int showWidth;
	/**
	 * Frame border thickness in pixels, used for the gallery padding and the bar margins; 0 when
	 * no frame is shown.
	 */
	private int showSpace;

	/** 图片列表vo */
	private DynGalleryVo pageVo;
	private MatrixZoomGallery gallery;
	private ViewTreeObserver vto;
	private ViewTreeObserver.OnGlobalLayoutListener glo;
	private DynGalleryAdapter adapter;
	private FrameLayout lay_back;
	private RelativeLayout relay_back;
	private LinearLayout lay_top;
	private Button btn_top_left;
	private Button btn_top_right;
	private TextView tv_top;
	private LinearLayout lay_center;
	private Button btn_center_save;
	private Button btn_center_share;
	private TextView tv_center;
	private FrameLayout lay_bottom;
	private TextView tv_bottom;
	private LinearLayout lay_point;

	/**
	 * Once true, selecting an image or toggling the menu also refreshes the captions from
	 * itemList.
	 */
	private boolean isAlreadyClick = false;

	public ImgLoadBitmapCache imageLoader;
	String[] imageUrls;
	/**
	 * Finger distance in pixels at the last applied zoom step, and during the current move.
	 */
	float lastSpacing = 0, currentSpacing = 0;
	boolean isZooming = false;
	/**
	 * Cumulative zoom factor for the selected view; it starts at 1 and changes by scaleNum on each
	 * applied step.
	 */
	float scale = 1;
	/**
	 * Index into imageUrls and itemList of the image in view, read by save and share.
	 */
	int currentShow = 0;
	ArrayList<DynGalleryReturnVo> itemList;
	/**
	 * Dot indicator views, one per image, in the same order as imageUrls.
	 */
	private ArrayList<TextView> arrTextView;

	// 供其他包中的监听类访问本页面状态
	public static int setCurrentShow(DynGallery page, int currentShow) {
		page.currentShow = currentShow;
		return currentShow;
	}

	public static MatrixZoomGallery getGallery(DynGallery page) {
		return page.gallery;
	}

	public static boolean setAlreadyClick(DynGallery page, boolean clicked) {
		// Always stores true and returns true, whatever clicked holds.
		page.isAlreadyClick = true;
		return true;
	}

	public static int getShowSpace(DynGallery page) {
		return page.showSpace;
	}

	public static void callShowHiddenMenu(DynGallery page, int which) {
		page.showHiddenMenu(which);
	}

	public static int setShowHeight(DynGallery page, int showHeight) {
		page.showHeight = showHeight;
		return showHeight;
	}

	public static DynGalleryAdapter getAdapter(DynGallery page) {
		return page.adapter;
	}

	public static int getShowHeight(DynGallery page) {
		return page.showHeight;
	}

	public static int setShowWidth(DynGallery page, int showWidth) {
		page.showWidth = showWidth;
		return showWidth;
	}

	public static int getShowWidth(DynGallery page) {
		return page.showWidth;
	}

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState,
			TempVoResult tempVoResult) {
		setContentView(R.layout.dyn_gallery);
		load=(LoadDataProgress) findViewById(R.id.wid_loaddata);
		pageVo = (DynGalleryVo)tempVoResult.getMyBaseDynPageVo();
		// Left open after a trailing comma, so further key/value pairs can be appended; on its own
		// it is not complete JSON.
		baseParam = "{\"appId\":\"" + HQCHApplication.CLIENT_FLAG 
				+ "\",\"amsTid\":\"" + pageVo.getTemplateid()
				+ "\",\"amsPid\":\"" + pageVo.getPageid()
				+ "\"," ;
		// The data request starts here, once, at creation, not on every resume.
		initData();
	}

	/**
	 * Runs on every resume, so views are looked up and listeners attached again each time.
	 */
	@Override
	protected void initWidget() {
		lay_back = (FrameLayout) findViewById(R.id.dyn_gallery_fralay_back);
		relay_back = (RelativeLayout) findViewById(R.id.dyn_gallery_relay_back);
		// 设置背景
		FunctionPublic.setBackground(lay_back, pageVo.getBgType() + "", 
				pageVo.getBgPic(), pageVo.getBgColor());
		gallery = (MatrixZoomGallery) findViewById(R.id.dyn_gallery);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		// Flag value "1" means framed: the thickness becomes showSpace and the frame picture is
		// loaded from a local file path.
		if ("1".equals(pageVo.getShowFrameFlag())) {// 有边框
			gallery.showSpace = showSpace = FunctionPublic.str2int(pageVo
					.getFrameBorderThick());
			Drawable dw = Drawable.createFromPath(generateFilePath(pageVo
					.getFramePic()));
			relay_back.setBackgroundDrawable(dw);
		} else {
			gallery.showSpace = showSpace = 0;
		}
		// Equal padding on all sides keeps the image inside the frame border.
		gallery.setPadding(showSpace, showSpace, showSpace, showSpace);
		// Only fills in the display size when either value is unset, so sizes set through
		// setShowHeight and setShowWidth survive a resume; on a 480x800 display this gives
		// showWidth 480 and showHeight 800.
		if (showHeight == 0 || showWidth == 0) {
			gallery.showHeight = showHeight = this.getWindow()
					.getWindowManager().getDefaultDisplay().getHeight();
			gallery.showWidth = showWidth = this.getWindow()
					.getWindowManager().getDefaultDisplay().getWidth();
		}
		
		lay_top = (LinearLayout) findViewById(R.id.dyn_gallary_top_lay);
		btn_top_left = (Button) findViewById(R.id.dyn_gallary_top_leftbtn);
		btn_top_right = (Button) findViewById(R.id.dyn_gallary_top_rightbtn);
		tv_top = (TextView) findViewById(R.id.dyn_gallary_top_tv);
		FunctionPublic.setBackground(lay_top, pageVo.getNavBGType(), pageVo
				.getNavBGPic(), pageVo.getNavBGColor());
		// Needs setBackground to have given the bar a background; Drawable alpha runs from 0
		// (clear) to 255 (opaque).
		lay_top.getBackground().setAlpha(
				FunctionPublic.str2int(pageVo.getNavBGAlpha()));
		FunctionPublic.setButtonBackGround(btn_top_left, pageVo
				.getNavLeftPic());
		FunctionPublic.setButtonBackGround(btn_top_right, pageVo
				.getNavLeftPic());
		FunctionPublic
				.setTextStyle(tv_top, pageVo.getNavText(), pageVo
						.getNavTextSize(), pageVo.getNavTextColor(),
						pageVo.getNavTextBold());
		lay_center = (LinearLayout) findViewById(R.id.dyn_gallary_center_lay);
		tv_center = (TextView) findViewById(R.id.dyn_gallary_center_tv);
		btn_center_save = (Button) findViewById(R.id.dyn_gallary_center_btnsave);
		btn_center_share = (Button) findViewById(R.id.dyn_gallary_center_btnshare);
		// 设置背景
		FunctionPublic.setBackground(pageVo.getSaveBtnPic(),
				btn_center_save);
		FunctionPublic.setBackground(pageVo.getShareBtnPic(),
				btn_center_share);
		tv_center.setText(pageVo.getNavText());
		lay_bottom = (FrameLayout) findViewById(R.id.dyn_gallary_bottom_lay);
		tv_bottom = (TextView) findViewById(R.id.dyn_gallary_bottom_tv);
		lay_point = (LinearLayout) findViewById(R.id.dyn_gallery_point);
		// 0 hides the text bar but keeps its space in the layout, 1 shows it, and any other value
		// leaves the layout's own visibility.
		switch (FunctionPublic.str2int(pageVo.getShowTextBarFlag())) {
		case 0:
			lay_bottom.setVisibility(View.INVISIBLE);
			break;
		case 1:
			lay_bottom.setVisibility(View.VISIBLE);
			break;
		}
		FunctionPublic.setBackground(tv_bottom, pageVo.getTextBGType(),
				pageVo.getTextBGPic(), pageVo.getTextBGColor());
		tv_bottom.getBackground().setAlpha(
					FunctionPublic.str2int(pageVo.getTextBGAlpha()));
		FunctionPublic
				.setTextStyle(tv_bottom, pageVo.getText1Content(), pageVo
						.getText1Size(), pageVo.getText1Color(), pageVo
						.getText1Bold());
		tv_bottom.setHeight(FunctionPublic.str2int(pageVo.getTextHeight()));
		//为按钮设置监听
		btn_top_left.setOnClickListener(new MyOnClickListener());
		btn_center_save.setOnClickListener(new MyOnClickListener());
		btn_center_share.setOnClickListener(new MyOnClickListener());
		((RelativeLayout.LayoutParams) lay_bottom.getLayoutParams())
				.setMargins(showSpace, 0, showSpace, showSpace);
		((RelativeLayout.LayoutParams) lay_top.getLayoutParams())
				.setMargins(showSpace, showSpace, showSpace, 0);
		// A view holds one click listener, so this replaces the MyOnClickListener set above and
		// the top-left button goes back a page.
		btn_top_left.setOnClickListener(new BackClickListener(this));
		//事件监听
		gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this));
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		gallery.setOnTouchListener(this);
	}

	@Override
	protected void initData() {
		load.show(R.string.loaddata, true, true);
		initArray();
		// One parameter named "json" whose value asks for page 1 only, with pageSize set to the
		// configured item count and fid set to contentId.
		param.add("json");
		value.add("{\"appId\":\""+ HQCHApplication.CLIENT_FLAG 
				+ "\",\"amsTid\":\"" + pageVo.getTemplateid()
				+ "\",\"amsPid\":\"" + pageVo.getPageid() + "\",\"fid\":\""
				+ contentId + "\",\"pageSize\":\"" + pageVo.getItemNum()
				+ "\",\"currPage\":\"1\"} ");
		// 从网络获取数据
		SoapRequestThread thread = new SoapRequestThread(
				1, publicHandler, param, value,
				pageVo.getDomainName(), pageVo.getSubmitURL(), pageVo
						.getFunctionName());
		// The network call runs off the UI thread; the handler brings its result back.
		new Thread(thread).start();
	}
	@Override
	protected void onResume() {
		super.onResume();
		initWidget();
	}

	/**
	 * Needs imageUrls to be filled, so it is only called after the list reply has been parsed.
	 */
	private void initDynData() {
		adapter = new DynGalleryAdapter(DynGallery.this, imageUrls);
		adapter.showHeight = showHeight;
		adapter.showWidth = showWidth;
		gallery.setAdapter(adapter);
		vto = gallery.getViewTreeObserver();
		glo = new DynGalleryLayoutListener(this);
		// Observer and listener are kept in fields so onDestroy can remove the listener.
		vto.addOnGlobalLayoutListener(glo);
		// Builds the dots with the first image highlighted, matching the gallery's starting
		// position.
		initPoint(0);
	}

	/**
	 * @param which:要显示文本内容的图片       
	 */
	private void showHiddenMenu(int which) {
		// Fade-in and fade-out, each 800 ms; one of them is attached to both bars below.
		AlphaAnimation al = new AlphaAnimation(0, 1);
		al.setDuration(800);
		al.start();
		AlphaAnimation hide = new AlphaAnimation(1, 0);
		hide.setDuration(800);
		hide.start();
		if (isAlreadyClick) {
			// which must be a valid index into itemList.
			tv_bottom.setText(itemList.get(which).getText2());
			tv_center.setText(itemList.get(which).getText1());
		}
		// If either bar is hidden, both fade in; both fade out only when both are visible.
		if (lay_top.getVisibility() == View.INVISIBLE
				|| lay_center.getVisibility() == View.INVISIBLE) {
			lay_top.setVisibility(View.VISIBLE);
			lay_top.setAnimation(al);
			lay_center.setVisibility(View.VISIBLE);
			lay_center.setAnimation(al);
		} else {
			lay_top.setVisibility(View.INVISIBLE);
			lay_top.setAnimation(hide);
			lay_center.setVisibility(View.INVISIBLE);
			lay_center.setAnimation(hide);
		}
	}

	private void initPoint(int position) {
		arrTextView = new ArrayList<TextView>();
		// Dots are 5x5 pixels, with 1-pixel side margins and 5-pixel top and bottom margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(5, 5);
		lp.setMargins(1, 5, 1, 5);
		for (int i = 0; i < imageUrls.length; i++) {
			TextView text = new TextView(this);
			text.setBackgroundResource(R.drawable.point_gray);
			// Every dot starts gray, and only the one at position is switched to red.
			if (i == position) {
				text.setBackgroundResource(R.drawable.point_red);
			}
			arrTextView.add(text);
			lay_point.addView(text, lp);
		}
	}

	public void changePoint(int position) {
		// Turns the dot at position red and all others gray; a position out of range leaves every
		// dot gray and the captions unchanged.
		for (int i = 0; i < arrTextView.size(); i++) {
			if (i == position) {
				arrTextView.get(i).setBackgroundResource(R.drawable.point_red);
				if (isAlreadyClick) {
					tv_bottom.setText(itemList.get(position).getText2());
					tv_center.setText(itemList.get(position).getText1());
				}
			} else {
				arrTextView.get(i).setBackgroundResource(R.drawable.point_gray);
			}
		}
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass() {
		return new DynGalleryVoProvider(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_MASK strips the pointer index bits, so second-finger down and up events match
		// these cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger touched down; zoom starts only if the two fingers are more than 5
			// pixels apart.
			lastSpacing = spacing(event);
			if (lastSpacing > 5) {
				isZooming = true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger but the last one ends the zoom.
			isZooming = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (isZooming) {
				currentSpacing = spacing(event);
				// Fingers closer than 5 pixels are ignored.
				if (currentSpacing < 5) {
					break;
				}
				float calc = currentSpacing - lastSpacing;
				if (calc == 0) {
					break;
				}
				// A step is applied only when the distance has changed by more than 5 pixels since
				// the last step; lastSpacing stays put until then, so small moves add up. With
				// showHeight 800, spreading from 200 to 280 pixels gives calc 80 and scaleNum 0.1,
				// so scale goes from 1 to 1.1.
				if (Math.abs(calc) > 5) {
					float scaleNum = calc / showHeight;
					ScaleAnimation sa = new ScaleAnimation(scale, scale
							+ scaleNum, scale, scale + scaleNum,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					sa.setDuration(100);
					sa.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
					sa.setFillEnabled(true); // 是否使用fillAfter
					scale += scaleNum;
					// The selected view is laid out at base size times the cumulative scale, for
					// example 480x800 at 1.1 becomes 528x880.
					gallery.getSelectedView().setLayoutParams(
							new Gallery.LayoutParams((int) (showWidth * scale),
									(int) (showHeight * scale)));
					lastSpacing = currentSpacing;
				}
				// Move events are consumed while zooming so the gallery does not scroll; every
				// other case returns false and lets the gallery handle the event.
				return true;
			}
		}
		return false;
	}

	// 触碰两点间距离
	private float spacing(MotionEvent event) {
		// Needs at least two pointers; returns the straight-line distance between the first two,
		// so dx 30 and dy 40 give 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the layout listener added in initDynData; vto is cleared so it is not removed
		// again.
		if (vto != null && glo != null) {
			vto.removeGlobalOnLayoutListener(glo);
			vto = null;
		}
	}

	private void loadImage(String url, int position) {
		imageLoader.imageLoadedBitmap(url, new DynGalleryImageCallback(this, position));
	}

	private class MyOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dyn_gallary_top_leftbtn:
				showToast("return");
				break;
			case R.id.dyn_gallary_center_btnsave://保存图片
				// Saving goes through the handler with code 5 and the current index in arg1, and
				// onHandlerReturn does the work.
				Message savemsg = new Message();
				savemsg.what = 5;
				savemsg.arg1 = currentShow;
				publicHandler.sendMessage(savemsg);
				break;
			case R.id.dyn_gallary_center_btnshare://分享图片	
				// Share only works on a bitmap that is already cached; the file is saved first,
				// then handed to ReleaseAct.
				Bitmap bm = HQCHApplication.getInstance().getCachedBitmap(imageUrls[currentShow]);
				String file = HQCHApplication.getInstance().getResourceDir().toString() + "/";
				String name = "";
				
				if(imageUrls[currentShow] == null){
					showToast("图片路径为空");
					break;
				}
				// The file name is the text after the last '/', so "img/b.jpg" gives "b.jpg"; a
				// URL without '/' is used whole.
				name = imageUrls[currentShow].substring(
							imageUrls[currentShow].lastIndexOf("/")+1,
							imageUrls[currentShow].length());
				
				if(bm != null)
					showToast("图片保存");
				else{
					showToast("图片加载中,请稍候保存");
					break;
				}
				try {
					ImgUtil.saveMyBitmap(bm, "pic", name, file);
				} catch (IOException e) {
					e.printStackTrace();
					showToast("保存失败");
					break;
				}
				Intent i = new Intent();
				Bundle bTweet = new Bundle();
				bTweet.putString("content", itemList.get(currentShow).getText1());
				// Path built from the same directory, "pic" subfolder and name that were passed to
				// saveMyBitmap.
				name = file +"pic" +"/"+ name;
				bTweet.putString("imgpath", name);
				i.putExtras(bTweet);
				i.setClass(DynGallery.this.context, ReleaseAct.class);
				DynGallery.this.context.startActivity(i);
			
				break;
			}
		}
	}

	@Override
	protected void onHandlerReturn(String result,
			Message msg) {
		// A response for which checkNull is true is dropped; the local save message (5) carries none.
		if(msg.what == 1 && checkNull(result)) {
			return;
		}
		switch (msg.what) {
		//异步请求数据
		case 1:
			 // Gives the generic list type that the JSON parser needs to build DynGalleryReturnVo
			 // items.
			 Type type = new DynGalleryListType(this)
							.getType();
			 itemList=(ArrayList<DynGalleryReturnVo>) jsonParse.parseJson2List(result, type);
			// imageUrls matches itemList index by index, so one gallery position indexes both.
			imageUrls=new String[itemList.size()];
			for(int i=0;i<itemList.size();i++){
				imageUrls[i]=itemList.get(i).getPicUrl();
			}
			initDynData();
			break;
			//保存图片		
		case 5:
			// arg1 holds the currentShow value from the moment the save button was pressed.
			if(imageUrls[msg.arg1] == null) {
				showToast("图片路径为空");
				return;
			}
			// Only a bitmap already in the cache can be saved; if the image is still loading, the
			// user is asked to wait.
			Bitmap bm = HQCHApplication.getInstance().getCachedBitmap(imageUrls[msg.arg1]);
			if(bm == null){
				showToast("图片加载中,请稍候保存");
				return;
			}
			try {
				String file = HQCHApplication.getInstance().getResourceDir().toString() + "/";
				ImgUtil.saveMyBitmap(bm, "pic", imageUrls[msg.arg1].substring(
						imageUrls[msg.arg1].lastIndexOf("/")+1,
					imageUrls[msg.arg1].length()), file);
				showToast("保存成功");
			} catch (IOException e) {
				e.printStackTrace();
				showToast("保存失败");
			}
			break;
		}
		
		
	}

}
