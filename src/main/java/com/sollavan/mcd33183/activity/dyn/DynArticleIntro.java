/*
 * Shows an article detail page. onTempVoCreate reads the page config object (pageVo), builds
 * baseParam and sends request 1. onResume looks up the views. When the reply arrives,
 * onHandlerReturn parses the same JSON twice, into the article object (returnVo) and the
 * recommended-item list (galleryVo). It then calls initDynData, which styles the views from
 * pageVo, fills them from returnVo, wires the buttons and inflates one gallery item per
 * recommended entry. initDynData uses the views found in initWidget, so the widgets must be looked
 * up before the reply is handled.
 */
package com.sollavan.mcd33183.activity.dyn;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.util.ButtonColorFilter;
import com.sollavan.mcd.util.ScaleAnima;
import com.sollavan.mcd.vo.dyn.DynArticleIntroVo;
import com.sollavan.mcd.vo.dynreturn.DynArticleIntroReturnChildVo;
import com.sollavan.mcd.vo.dynreturn.DynArticleIntroReturnVo;
import com.sollavan.mcd.widget.IphoneDialog;
import com.sollavan.mcd.widget.LoadDataProgress;
import com.sollavan.mcd.widget.RemoteImageView;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.activity.base.BaseDynPageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 文章精彩控件
 */
public class DynArticleIntro extends BaseDynPageActivity {

	private RemoteImageView img_book;
	private RemoteImageView img_type;
	private ImageView img_artcommenttitle;
	private ImageView img_gallerytitle;
	private Button btn_phone;
	private TextView tv_title;
	private TextView tv_time;
	private TextView tv_readtime;
	private TextView tv_commenttime;
	private TextView tv_releasetime;
	private TextView tv_content;
	private FrameLayout fra_back;
	private LinearLayout gallery;
	private LinearLayout lay_btnback;
	/**
	 * Layout and navigation settings for this page: sizes, colours, text styles and next-page ids.
	 * Set once in onTempVoCreate.
	 */
	DynArticleIntroVo pageVo;//本页面vo对象
	/**
	 * Parsed article fields from the server reply. Assigned in onHandlerReturn before initDynData
	 * reads it.
	 */
	DynArticleIntroReturnVo returnVo;
	/**
	 * Recommended entries parsed from the reply. The position of each entry in this list is also
	 * the view id of its gallery image.
	 */
	ArrayList<DynArticleIntroReturnChildVo> galleryVo = null;
	private Button btn_textReader;
	private Button btn_soundReader;

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult result) {
		//设置页面
		setContentView(R.layout.dyn_articleintro);
		//获取记录Vo
		pageVo = (DynArticleIntroVo) result.getMyBaseDynPageVo();
		//加载进度条
		load = (LoadDataProgress)findViewById(R.id.wid_loaddata);
		//设置基础参数
		baseParam = initBaseParam(pageVo);
		// initData reads pageVo and baseParam, so both must be assigned before this call.
		initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//获取控件
		initWidget();
	}
	
	//获取控件
	@Override
	protected void initWidget() {
		// The views are looked up again on every resume, so the fields always point into the
		// current content view.
		fra_back = (FrameLayout) findViewById(R.id.dynarticleintro_fra_back);
		//设置整体背景
		FunctionPublic.setBackground(fra_back, ""+pageVo.getBgType(),pageVo.getBgPic(),pageVo.getBgColor());
		lay_btnback = (LinearLayout) findViewById(R.id.dynarticleintro_lay_btnback);
		img_book = (RemoteImageView) findViewById(R.id.dynarticleintro_img_book);
		img_type = (RemoteImageView) findViewById(R.id.dynarticleintro_img_type);
		tv_title = (TextView) findViewById(R.id.dynarticleintro_tv_title);
		tv_time = (TextView) findViewById(R.id.dynarticleintro_tv_time);
		tv_readtime = (TextView) findViewById(R.id.dynarticleintro_tv_readtime);
		tv_commenttime = (TextView) findViewById(R.id.dynarticleintro_tv_commenttime);
		tv_releasetime = (TextView) findViewById(R.id.dynarticleintro_tv_releasetime);
		img_artcommenttitle = (ImageView) findViewById(R.id.dynarticleintro_img_artcommenttitle);
		tv_content = (TextView) findViewById(R.id.dynarticleintro_tv_artcomment);
		img_gallerytitle = (ImageView) findViewById(R.id.dynarticleintro_img_gallerytitle);
		btn_textReader = (Button) findViewById(R.id.dynarticleintro_btn_textread);
		btn_soundReader = (Button) findViewById(R.id.dynarticleintro_btn_musicread);
		btn_phone = (Button) findViewById(R.id.dynarticleintro_btn_phone);
		gallery = (LinearLayout) findViewById(R.id.dynarticleintro_gall_gallery);
	}
	
	/**
	 * 设置页面属性
	 */
	private void initDynData() {
		//判空
		if("".equals(returnVo.getImagePath()) || "null".equals(returnVo.getImagePath())) {
			//判空成功 设为不可见
			img_book.setVisibility(View.GONE);
		} else {
			//不空设置图片
			img_book.setImageUrl(returnVo.getImagePath());
			// Both dimensions come from the page config and go through scaleNumber, so the picture
			// size follows the screen scale rather than the image itself.
			img_book.getLayoutParams().width = FunctionPublic.scaleNumber(pageVo.getArticlePicWidth());
			img_book.getLayoutParams().height = FunctionPublic.scaleNumber(pageVo.getArticlePicHeight());
		}
		//判空
		if("".equals(returnVo.getTypePicUrl()) || "null".equals(returnVo.getTypePicUrl())) {
			// An image path that is empty or the literal text "null" hides the view instead of
			// loading it.
			img_type.setVisibility(View.GONE);
		} else {
			img_type.setImageUrl(returnVo.getTypePicUrl());
			img_type.getLayoutParams().width = FunctionPublic.scaleNumber(pageVo.getTypeImageWidth());
			img_type.getLayoutParams().height = FunctionPublic.scaleNumber(pageVo.getTypeImageHeight());
		}
		//设置标题栏背景
		FunctionPublic.setBackground(lay_btnback, pageVo.getBtnBgType(),pageVo.getBtnBgPic(),pageVo.getBtnBgColor());
		//设置标题栏高度
		lay_btnback.getLayoutParams().height = FunctionPublic.scaleNumber(pageVo.getBtnBgHeight());
		//设置标题来源属性
		FunctionPublic.setTextStyle(tv_title, returnVo.getTitle(), pageVo.getText1Size(),pageVo.getText1Color(),pageVo.getText1Bold());
		//设置时间属性
		FunctionPublic.setTextStyle(tv_time, returnVo.getSubtitle(), pageVo.getText2Size(),pageVo.getText2Color(),pageVo.getText2Bold());
		//阅读次数
		FunctionPublic.setTextStyle(tv_readtime, returnVo.getReadnum(), pageVo.getText3Size(),pageVo.getText3Color(),pageVo.getText3Bold());
		//评论的
		FunctionPublic.setTextStyle(tv_commenttime, returnVo.getCommentnum(), pageVo.getText4Size(),pageVo.getText4Color(),pageVo.getText4Bold());
		//发布
		FunctionPublic.setTextStyle(tv_releasetime, returnVo.getReleasetime(), pageVo.getText5Size(),pageVo.getText5Color(),pageVo.getText5Bold());
		//文章内容
		FunctionPublic.setTextStyle(tv_content, returnVo.getContent(), pageVo.getText6Size(),pageVo.getText6Color(),pageVo.getText6Bold());
		//内容可以滑动
		tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
		//设置标题栏图片
		FunctionPublic.setViewBackByHeightNo(img_artcommenttitle, pageVo.getIntrTopPic(), pageVo.getIntrTopPicHeight());
		// The section header images get their picture and height from pageVo. The page background
		// is then applied a second time, so it also holds after the data arrives.
		FunctionPublic.setViewBackByHeightNo(img_gallerytitle, pageVo.getRecTopPic(), pageVo.getRecTopPicHeight());
		FunctionPublic.setBackground(fra_back,""+pageVo.getBgType(),pageVo.getBgPic(),pageVo.getBgColor());
		//两个阅读按钮
		FunctionPublic.setBackground(pageVo.getTextReadBtn(),btn_textReader,pageVo.getBtnWidth(),pageVo.getBtnHeight());
		// Both reader buttons take the same width and height from the config and differ only in
		// their background setting.
		FunctionPublic.setBackground(pageVo.getSoundReadBtn(), btn_soundReader, pageVo.getBtnWidth(), pageVo.getBtnHeight());
		//阴影点击
		ButtonColorFilter.setButtonFocusChanged(btn_textReader);
		ButtonColorFilter.setButtonFocusChanged(btn_soundReader);
		// Each of the three buttons gets the shaded press feedback.
		ButtonColorFilter.setButtonFocusChanged(btn_phone);
		
		// A click asks for confirmation in a dialog built on HQCHApplication.mainActivity, not on
		// this activity. The call itself is left to the dialog's positive listener.
		btn_phone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new IphoneDialog.Builder(HQCHApplication.mainActivity).
				setTitle("提示信息:")
				.setMessage("确定拨打: 400-555-0100 吗?")
				.setPositiveButton(R.string.alertYES,new PhoneDialogConfirmListener(this))
				.setNegativeButton(R.string.alertNO, new PhoneDialogCancelListener(this)).show();
			}
		});
		//文本阅读
		btn_textReader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty or null target template id means there is no next page, so a toast is
				// shown. Otherwise the id is turned into an int and the article's contentId is
				// passed on.
				if("".equals(pageVo.getTextReadBtnNTID()) || pageVo.getTextReadBtnNTID() == null){
					showToast("无下一页");
				}else{
					
					goNext(FunctionPublic.str2int(pageVo.getTextReadBtnNTID()),
							pageVo.getTextReadBtnNPID(), true, returnVo.getContentId());
				}
			}
		});
		//声音阅读
		btn_soundReader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This follows the same rule as the text reader, but uses the sound-reader target
				// ids.
				if("".equals(pageVo.getSoundReadBtnNTID()) || pageVo.getSoundReadBtnNTID() == null){
					showToast("无下一页");
				}else{
					
					goNext(FunctionPublic.str2int(pageVo.getSoundReadBtnNTID()),
							pageVo.getSoundReadBtnNPID(), true, returnVo.getContentId());
				}
			}
		});
		
			// galleryVo is assigned just before initDynData runs in onHandlerReturn. The loop adds
			// one inflated item per entry.
			int n = galleryVo.size();  //获取推荐内容数量。
			// context is the activity context held by the base class.
			LayoutInflater inflater= (LayoutInflater)context.getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);
			RemoteImageView img;
			TextView tv;
			// One LayoutParams object with weight 1 is shared by every item, so the gallery gives
			// all items equal space along its orientation.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			lp.weight = 1;
           	for(int i=0;i<n;i++){//循环动态设置数的Item行数
				// The item is inflated with no parent; it is attached later with lp.
				View view = inflater.inflate(R.layout.dyn_gallerytextitem, null);
				img = (RemoteImageView) view.findViewById(R.id.dyn_gallerytextitem_ImageView);
				tv = (TextView) view.findViewById(R.id.dyn_gallerytextitem_TextView1);

				img.getLayoutParams().height = FunctionPublic.scaleNumber(pageVo.getRecommendPicHeight());
				img.getLayoutParams().width = FunctionPublic.scaleNumber(pageVo.getRecommendPicWidth());
				//设置多宽文字就多宽
				tv.setWidth(FunctionPublic.scaleNumber(pageVo.getRecommendPicWidth())+5);
				
				// The loop index becomes the view id, from 0 to n-1. The click handler reads it
				// back to find this entry in galleryVo.
				img.setId(i);//推荐内容循环Id标记
				img.setOnTouchListener(new ScaleAnima());
				// The picture and text are filled only when both are present. Otherwise the item
				// keeps its layout defaults but can still be clicked.
				if(galleryVo.get(i).getPicURL()!= null && galleryVo.get(i).getText()!= null){
					img.setImageUrl(galleryVo.get(i).getPicURL());
					img.setBackgroundResource(R.drawable.white);
					img.setScaleType(ImageView.ScaleType.FIT_XY);
					tv.setText(galleryVo.get(i).getText());
					// The caption size is the fixed value "12", scaled like the other dimensions.
					tv.setTextSize(FunctionPublic.scaleNumber("12"));
				}
 				//推荐内容可点击
				img.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// With no usable target id, the click only shows a toast.
						if("".equals(pageVo.getRecommendBtnNTID()) || pageVo.getRecommendBtnNPID() == null){
							showToast("没有下一页");
						}else{
							// For example, a click on the third image (id 2) sends
							// galleryVo.get(2)'s contentId as the detail id.
							String DynId = galleryVo.get(v.getId()).getContentId();  //通过图片Id获取该推荐内容的位置，再把其内容Id传给详情参数
							goNext(FunctionPublic.str2int(pageVo.getRecommendBtnNTID()), pageVo.getRecommendBtnNPID(), 
									true, DynId);
						}
					}
				});
               gallery.addView(view, lp);
			}
		}
	
		/**
		 * 初始化数据
		 * @see #initArray()
		 */
		@Override
		protected void initData() {
			// The progress view covers the page until the reply is handled.
			load.show(R.string.loaddata, true, true,"100");
			// The request is made of matched pairs: param gets the key "json" and value gets the
			// JSON text. For example, with contentId 42 and an item count of 6, the appended part
			// reads "fid":"42","pageSize":"6","currPage":"1"}.
			initArray();
			param.add("json");
			value.add(baseParam + "\"fid\":\"" + contentId + "\"," +
					"\"pageSize\":\"" + pageVo.getItemNum() + "\"," +
					"\"currPage\":\"1\"} ");
			
			// Request id 1 comes back as msg.what 1, which is the only case onHandlerReturn
			// handles.
			doSoapReqest(1, publicHandler, param, value,
					pageVo.getDomainName(), pageVo.getSubmitURL(),
					pageVo.getFunctionName());
		}
		
		/**
		 * 获取解析Vo类
		 * 
		 * @see #onHandlerReturn(String, android.os.Message)
		 * @see #onTempVoCreate(Bundle, TempVoResult)
		 */
		@Override
		protected VoClassParsedProvider getParsedVoClass() {
			// The provider wraps this activity and supplies the vo classes used to parse the page
			// config for onTempVoCreate.
			return new DynArticleIntroParsedProvider(this);
		}

		/**
		 * Webserver返回数据
		 * @see #initDynData()
		 * @see #checkNull(String)
		 */
		@Override
		protected void onHandlerReturn(String result, Message msg) {
			// When checkNull reports the result as empty, nothing is parsed and no view is filled.
			if (checkNull(result))
				return;
			switch (msg.what) {
			case 1:
				// The same JSON text is read twice: once into the article object and once, through
				// the type token, into the child list.
				returnVo = (DynArticleIntroReturnVo) jsonParse.parseJson2Vo(result, DynArticleIntroReturnVo.class);
				Type t = new DynArticleIntroTypeToken(this).getType();
				galleryVo = (ArrayList<DynArticleIntroReturnChildVo>) jsonParse.parseJson2ChildList(result,t);
				//设置样式
				initDynData();
				break;
			}
		}

		/**
		 * This static accessor exposes the base-class context to helper classes that only hold a
		 * reference to this activity.
		 */
		public static Context contextOf(DynArticleIntro dynArticleIntro) {
			return dynArticleIntro.context;
		}
}
