/*
 * Builds a tab bar from two files in the resource directory. The containerXml file gives the bar's
 * background, text style and selected color, and the ItemXml1 file gives the tabs. onCreate parses
 * the container into vo. showTabs, run from both onCreate and onResume, rebuilds the tabs from the
 * current Intent, so the highlighted tab follows the page the Intent names. A tap asks the main
 * activity's page group to open that tab's page.
 */
package com.sollavan.mcd33183.activity.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.vo.navigation.NavigationTab2ItemVo;
import com.sollavan.mcd.vo.navigation.NavigationTab2Vo;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 标签导航（模板5000）：ItemXml1中的标签，标记当前页面(fTemplateid, fPageid)的标签
 */
public class NavigationTab2 extends Activity {
	private LinearLayout layout;
	/**
	 * Holds the container settings; showTabs reads its text size, color and selected color, so it
	 * must be parsed before the first showTabs.
	 */
	private NavigationTab2Vo vo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nav_tab2);
		layout = (LinearLayout) findViewById(R.id.nav_tab2_layout);
		vo = (NavigationTab2Vo) parse(getIntent().getStringExtra("containerXml"), NavigationTab2Vo.class);
		FunctionPublic.setBackground(layout, vo.getBgType(), vo.getBgPic(), vo.getBgColor());
		showTabs();
	}

	/**
	 * Main复用本导航，只更新Intent中的当前页面，所以每次恢复时重新读取
	 */
	@Override
	protected void onResume() {
		super.onResume();
		showTabs();
	}

	private void showTabs() {
		// onCreate and onResume both run on first start, so the bar is cleared first; otherwise
		// every tab would appear twice.
		layout.removeAllViews();
		NavigationTab2ItemVo[] items = (NavigationTab2ItemVo[]) parse(getIntent().getStringExtra("ItemXml1"),
				NavigationTab2ItemVo[].class);
		// A missing or unreadable ItemXml1 file leaves the bar empty.
		if (items == null)
			return;
		int fTemplateid = getIntent().getIntExtra("fTemplateid", 0);
		String fPageid = getIntent().getStringExtra("fPageid");
		for (final NavigationTab2ItemVo item : items) {
			TextView tab = new TextView(this);
			tab.setGravity(Gravity.CENTER);
			FunctionPublic.setTextStyle(tab, item.getTitle(), vo.getTextSize(), vo.getTextColor(), "0");
			// A tab is marked only when both its template id and its page id equal the Intent's
			// fTemplateid and fPageid.
			if (item.getnTemplateid() == fTemplateid && item.getnPageid().equals(fPageid)) {
				tab.setSelected(true);
				tab.setBackgroundColor(FunctionPublic.convertColor(vo.getSelColor()));
			}
			tab.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					HQCHApplication.mainActivity.pageGroup.goNextPage(item.getnTemplateid(), item.getnPageid(), true, "0");
				}
			});
			// Width 0 with weight 1 splits the bar evenly, so with 4 tabs each gets a quarter.
			layout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
	}

	/**
	 * 解析资源目录下的导航文件，文件不存在或无法读取时为null
	 */
	static Object parse(String fileName, Class<?> cls) {
		try {
			InputStream in = new FileInputStream(new File(HQCHApplication.instance.getResourceDir(), fileName));
			try {
				return HQCHApplication.instance.mJsonParserProvider.getPageVoParser().parseData(in, cls);
			} finally {
				// Closing in finally releases the stream even when parsing throws.
				in.close();
			}
		} catch (Exception e) {
			// Any failure, from opening the file to parsing it, gives null to the caller instead
			// of an exception.
			return null;
		}
	}
}
