/*
 * Builds a picture gallery page whose caption panel follows the selected gallery item.
 * onTempVoCreate reads spacing, images and text styles from the page value object, places the
 * optional back button and the gallery frame from the same spacing values, binds the item list to
 * the gallery adapter, and fills the titles and HTML body from the first item. When a gallery item
 * is selected, onItemSelected rewrites the titles and body from that item. Tapping the title bar
 * shows or hides the body panel and swaps the arrow image, and the gone flag records which state
 * is showing; the panel starts hidden.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.util.ButtonColorFilter;
import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGallery2ItemVo;
import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGallery2Vo;
import com.sollavan.mcd.widget.GalleryDetail;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.activity.base.BasePageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.adapter.simple.SimplePagePicTextGalleryAdapter;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.util.ArrayList;

public class SimplePagePicTextGallery2 extends BasePageActivity implements AdapterView.OnItemSelectedListener
{
	SimplePagePicTextGallery2Vo pageVo;
	private ArrayList<SimplePagePicTextGallery2ItemVo> itemList;

	//UI
	private RelativeLayout totalRL;
	private GalleryDetail gallery;
	private LinearLayout outLL;
	LinearLayout contentLL;
	private LinearLayout titleLL;
	private TextView titleTV1, titleTV2;
	private WebView contentWV;
	ImageView arrowIV;

	private LinearLayout backBtnLL;
	private Button backBtn;
	private FrameLayout galleryFL;

	private SimplePagePicTextGalleryAdapter galleryAdapter;

	/**
	 * True while contentLL is hidden. It starts true to match the INVISIBLE state set at the end
	 * of onTempVoCreate, and each title bar click flips it along with the arrow image.
	 */
	boolean gone;

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult tempResult)
	{
		this.setContentView(R.layout.simplepage_pictextgallery2);

		this.pageVo = (SimplePagePicTextGallery2Vo) tempResult.getPageVo();
		this.itemList = (ArrayList<SimplePagePicTextGallery2ItemVo>) tempResult.getPageItemVoList();

		totalRL = (RelativeLayout) findViewById(R.id.simplepage_pictextgallery2_total_rl);
		FunctionPublic.setBackground(totalRL, pageVo.getBgType() + "", pageVo.getBgPic(),
				pageVo.getBgColor());

		backBtnLL = (LinearLayout) findViewById(R.id.simplepage_pictextgallery2_back_ll);

		// These spacing values are stored as strings and parsed here, so a non-numeric value
		// throws NumberFormatException before the page is built.
		int backBtnHeight = Integer.parseInt(pageVo.getBackBtnHeight());
		int galleryLeftSpace = Integer.parseInt(pageVo.getGalleryLeftSpace());
		int galleryTopSpace = Integer.parseInt(pageVo.getGalleryTopSpace());
		int galleryRightSpace = Integer.parseInt(pageVo.getGalleryRightSpace());
		int galleryBottomSpace = Integer.parseInt(pageVo.getGalleryBottomSpace());

		//设置返回按钮，是否显示
		backBtn = (Button) findViewById(R.id.simplepage_pictextgallery2_back_btn);
		// A value of "0" hides both the button and its container; any other value shows them.
		if (pageVo.getShowBackBtn().equals("0"))
		{
			backBtn.setVisibility(View.GONE);
			backBtnLL.setVisibility(View.GONE);
		}
		else
		{
			ButtonColorFilter.setButtonFocusChanged(backBtn);
			FunctionPublic.setViewBackByHeightNo(backBtn, pageVo.getBackBtnPic(),
					pageVo.getBackBtnHeight());
			// If the gallery's top space leaves at least 10 units above and below the button, the
			// button is placed to end 10 units above the gallery. For example, top space 100 and
			// height 40 gives 100 >= 60, so the top padding is 100 - 10 - 40 = 50. Otherwise the
			// top padding is a fixed 10.
			if (galleryTopSpace >= (backBtnHeight + 10 + 10))
			{
				backBtnLL.setPadding(0, galleryTopSpace - 10 - backBtnHeight, galleryRightSpace, 0);
			}
			else
			{
				backBtnLL.setPadding(0, 10, galleryRightSpace, 0);
			}
		}

		//返回按钮
		backBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				HQCHApplication.mainActivity.pageGroup.pageBack();
			}
		});

		galleryFL = (FrameLayout) findViewById(R.id.simplepage_pictextgallery2_fl);

		// When the back button is shown, its container already takes the top space, so the gallery
		// frame keeps only 10 at the top; when it is hidden, the frame uses the full gallery top
		// spacing.
		if (pageVo.getShowBackBtn().equals("0"))
		{
			galleryFL.setPadding(galleryLeftSpace, galleryTopSpace, galleryRightSpace,
					galleryBottomSpace);
		}
		else
		{
			galleryFL.setPadding(galleryLeftSpace, 10, galleryRightSpace, galleryBottomSpace);
		}

		gallery = (GalleryDetail) findViewById(R.id.simplepage_pictextgallery2_gallery);

		galleryAdapter = new SimplePagePicTextGalleryAdapter(this, itemList);
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemSelectedListener(this);

		outLL = (LinearLayout) findViewById(R.id.simplepage_pictextgallery2_out_ll);
		int textViewLeftSpace = Integer.parseInt(pageVo.getTextViewLeftSpace());
		int textViewTopSpace = Integer.parseInt(pageVo.getTextViewTopSpace());
		int textViewRightSpace = Integer.parseInt(pageVo.getTextViewRightSpace());
		int textViewBottomSpace = Integer.parseInt(pageVo.getTextViewBottomSpace());

		outLL.setPadding(textViewLeftSpace, textViewTopSpace, textViewRightSpace,
				textViewBottomSpace);

		titleLL = (LinearLayout) findViewById(R.id.simplepage_pictextgallery2_title_ll);
		FunctionPublic.setBackground(titleLL, pageVo.getTextBgType(), pageVo.getTextBgPic(),
				pageVo.getTextBgColor(), pageVo.getTextBgAlpha());

		// Toggle the content panel and swap the arrow image
		titleLL.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// arrowIV and contentLL are assigned further down, which works because clicks
				// arrive only after onTempVoCreate has finished. Arrow image 2 marks the open
				// panel and image 1 the closed one, matching the initial image set below.
				if (gone)
				{
					FunctionPublic.setBackground(pageVo.getRightArrowPic2(), arrowIV);
					contentLL.setVisibility(View.VISIBLE);
					gone = false;
				}
				else
				{
					FunctionPublic.setBackground(pageVo.getRightArrowPic1(), arrowIV);
					contentLL.setVisibility(View.INVISIBLE);
					gone = true;
				}
			}
		});

		titleTV1 = (TextView) findViewById(R.id.simplepage_pictextgallery2_first_title_tv);
		FunctionPublic.setTextStyle(titleTV1, pageVo.getText1Size(), pageVo.getText1Color(),
				pageVo.getText1Bold());
		// The first item seeds the titles and body, so itemList must hold at least one entry here;
		// get(0) throws on an empty list.
		titleTV1.setText(this.itemList.get(0).getTitle1());

		titleTV2 = (TextView) findViewById(R.id.simplepage_pictextgallery2_second_title_tv);
		FunctionPublic.setTextStyle(titleTV2, pageVo.getText2Size(), pageVo.getText2Color(),
				pageVo.getText2Bold());
		titleTV2.setText(this.itemList.get(0).getTitle2());

		arrowIV = (ImageView) findViewById(R.id.simplepage_pictextgallery2_arrow);
		FunctionPublic.setBackground(pageVo.getRightArrowPic1(), arrowIV);
		ViewGroup.LayoutParams lp = arrowIV.getLayoutParams();
		lp.height = Integer.parseInt(pageVo.getRightArrowPicHeight());
		lp.width = Integer.parseInt(pageVo.getRightArrowPicWidth());
		arrowIV.setLayoutParams(lp);

		contentLL = (LinearLayout) findViewById(R.id.simplepage_pictextgallery2_content_ll);
		FunctionPublic.setBackground(contentLL, pageVo.getTextBgType(), pageVo.getTextBgPic(),
				pageVo.getTextBgColor(), pageVo.getTextBgAlpha());
		// INVISIBLE rather than GONE keeps the panel's space in the layout while it is hidden.
		contentLL.setVisibility(View.INVISIBLE);
		contentWV = (WebView) findViewById(R.id.simplepage_pictextgallery2_content_wv);
		// A color of 0 is fully transparent, so the panel background set just above shows through
		// the web content.
		contentWV.setBackgroundColor(0);
		contentWV.loadDataWithBaseURL("", this.itemList.get(0).getText(), "text/html", "UTF-8", "");

		gone = true;
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass()
	{
		return new SimplePagePicTextGallery2Parser(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		if (this.itemList.size() > 0)
		{
			// position indexes itemList directly because the gallery adapter was built from this
			// same list.
			String textContent1 = this.itemList.get(position).getTitle1();
			String textContent2 = this.itemList.get(position).getTitle2();
			String text = this.itemList.get(position).getText();
			// A null or empty title or body leaves the previously shown value in place instead of
			// blanking it.
			if (textContent1 != null && !textContent1.equals(""))
			{
				titleTV1.setText(textContent1);
			}
			if (textContent2 != null && !textContent2.equals(""))
			{
				titleTV2.setText(textContent2);
			}

			if (text != null && !text.equals(""))
			{
				if (contentWV != null)
				{
					contentWV.loadDataWithBaseURL("", text, "text/html", "UTF-8", "");
				}
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{

	}

}
