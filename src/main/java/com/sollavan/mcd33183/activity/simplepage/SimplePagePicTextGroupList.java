/*
 * Shows a page with an optional header picture, up to two styled texts and a list of items, all
 * taken from the page value object and item list that onTempVoCreate receives.
 * SimplePagePicTextGroupListItemAdapter produces the list rows, and item clicks go to
 * SimplePagePicTextGroupListItemClickListener, which is given this activity. The static
 * getItemList and openNextPage helpers expose the private item list and page navigation to code
 * outside the instance.
 */
package com.sollavan.mcd33183.activity.simplepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGroupListItemVo;
import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGroupListVo;
import com.sollavan.mcd33183.activity.base.BasePageActivity;
import com.sollavan.mcd33183.activity.base.TempVoResult;
import com.sollavan.mcd33183.activity.base.VoClassParsedProvider;
import com.sollavan.mcd33183.adapter.simple.SimplePagePicTextGroupListItemAdapter;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.util.ArrayList;

public class SimplePagePicTextGroupList extends BasePageActivity
{
	// 数据表达: 数据表达类贯穿单个模板的整个生命周期，即Activity对应的业务数据
	SimplePagePicTextGroupListVo pageVo;
	/**
	 * Holds the same list object later handed to the row adapter, so both see the same items.
	 */
	private ArrayList<SimplePagePicTextGroupListItemVo> itemList;

	/**
	 * Static accessor that returns the instance's own list object, the one the adapter also holds.
	 */
	public static ArrayList getItemList(SimplePagePicTextGroupList list)
	{
		return list.itemList;
	}

	// The flag is ignored; the next page is always opened with true
	public static void openNextPage(SimplePagePicTextGroupList list, int templateId, String pageId, boolean flag)
	{
		list.goNextPage(templateId, pageId, true);
	}

	@Override
	protected void onTempVoCreate(Bundle savedInstanceState, TempVoResult tempResult)
	{
		this.setContentView(R.layout.simplepage_pictextgrouplist);

		LinearLayout lLayout = (LinearLayout) findViewById(R.id.simplePagePicTextGroupList_LinearLayout);
		TextView vTextView1 = (TextView) findViewById(R.id.simplePagePicTextGroupList_TextView1);
		TextView vTextView2 = (TextView) findViewById(R.id.simplePagePicTextGroupList_TextView2);
		ImageView vPicImg = (ImageView) findViewById(R.id.simplePagePicTextGroupList_ImageView);
		ListView lView = (ListView) findViewById(R.id.simplePagePicTextGroupList_ListView);

		getIntent().getStringExtra("simplePagePicTextGroupListItemXml");

		this.pageVo = (SimplePagePicTextGroupListVo) tempResult.getPageVo();
		this.itemList = (ArrayList<SimplePagePicTextGroupListItemVo>) tempResult.getPageItemVoList();

		FunctionPublic.setBackground(lLayout, this.pageVo.getBgType() + "", this.pageVo.getBgPic(), this.pageVo.getBgColor());

		// A null picture hides the image view. With a picture, a nonzero template id also makes
		// the picture open that template's page when tapped; 0 leaves the picture with no click
		// action.
		if (this.pageVo.getPic() != null)
		{
			vPicImg.setImageDrawable(getCachedDrawable(this.pageVo.getPic()));
			if (this.pageVo.getPicNTemplateid() != 0)
			{
				vPicImg.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						openNextPage(SimplePagePicTextGroupList.this, pageVo.getPicNTemplateid(), pageVo.getPicNPageid(), true);
					}
				});
			}
		}
		else
		{
			vPicImg.setVisibility(View.GONE);
		}

		if (this.pageVo.getText1Content() != null)
		{
			// The size is converted to a string and parsed back to a float; setTextSize treats the
			// value as scaled pixels.
			vTextView1.setTextSize(Float.parseFloat(String.valueOf(this.pageVo.getText1Size())));
			vTextView1.setTextColor(FunctionPublic.convertColor(this.pageVo.getText1Color()));
			vTextView1.setText(this.pageVo.getText1Content());
		}
		else
		{
			// A null content hides the view as GONE, so it takes no space in the layout.
			vTextView1.setVisibility(View.GONE);
		}

		if (this.pageVo.getText2Content() != null)
		{
			vTextView2.setTextSize(Float.parseFloat(String.valueOf(this.pageVo.getText2Size())));
			vTextView2.setTextColor(FunctionPublic.convertColor(this.pageVo.getText2Color()));
			vTextView2.setText(this.pageVo.getText2Content());
		}
		else
		{
			vTextView2.setVisibility(View.GONE);
		}

		SimplePagePicTextGroupListItemAdapter vSimpleAdapter = new SimplePagePicTextGroupListItemAdapter(
				this, this.pageVo, this.itemList);
		// A cache color hint of 0 turns off the list's solid scrolling background, so the page
		// background stays visible while the list scrolls.
		lView.setCacheColorHint(0);
		lView.setAdapter(vSimpleAdapter);

		lView.setOnItemClickListener(// 为列表项添加项单击事件监听
				new SimplePagePicTextGroupListItemClickListener(this));
	}

	@Override
	protected VoClassParsedProvider getParsedVoClass()
	{
		return new SimplePagePicTextGroupListParser(this);
	}

}// class
