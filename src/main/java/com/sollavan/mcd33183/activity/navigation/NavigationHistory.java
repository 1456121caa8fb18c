/*
 * Shows a history navigation bar with a back button and the current page's name. onCreate parses
 * the style file named by the containerXml extra through NavigationTab2.parse and applies its
 * background and text style to the bar. It then sets the title from the fPageName extra and wires
 * the back button to the main activity's page group.
 */
package com.sollavan.mcd33183.activity.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.siru.origs.R;
import com.sollavan.mcd.vo.navigation.NavigationHistoryVo;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.function.FunctionPublic;

/**
 * 历史导航（模板4000）：返回按钮与当前页面名称
 */
public class NavigationHistory extends Activity {
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nav_history);
		title = (TextView) findViewById(R.id.nav_history_title);
		NavigationHistoryVo vo = (NavigationHistoryVo) NavigationTab2.parse(getIntent().getStringExtra("containerXml"),
				NavigationHistoryVo.class);
		FunctionPublic.setBackground(findViewById(R.id.nav_history_layout), vo.getBgType(), vo.getBgPic(), vo.getBgColor());
		FunctionPublic.setTextStyle(title, vo.getTextSize(), vo.getTextColor(), "1");
		setNavHistoryBar(getIntent().getStringExtra("fPageName"));
		findViewById(R.id.nav_history_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HQCHApplication.mainActivity.pageGroup.pageBack();
			}
		});
	}

	/**
	 * Replaces the title text; it relies on onCreate having already bound the title view.
	 */
	public void setNavHistoryBar(String fPageName) {
		title.setText(fPageName);
	}
}
