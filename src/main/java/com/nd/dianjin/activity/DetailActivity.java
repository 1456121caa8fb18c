/*
 * Shows one app's details in a single vertical layout. It reads the AppInfo passed under "detail"
 * and starts loading its icon in the background, with a default image shown until the icon
 * arrives. Below the icon, a text block lists the name, version, formatted size and update time.
 */
package com.nd.dianjin.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.DensityUtils;
import com.nd.dianjin.other.ImageLoader;

/**
 * 应用详情: 启动参数 "detail" (AppInfo) 与 "oriention"
 */
public class DetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The orientation comes from the "oriention" extra. Without that extra, the orientation is
		// left unspecified.
		setRequestedOrientation(getIntent().getIntExtra("oriention", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
		// Callers must put an AppInfo under "detail" before starting this activity, because app is
		// used at once below.
		AppInfo app = (AppInfo) getIntent().getSerializableExtra("detail");
		ImageView icon = new ImageView(this);
		ImageLoader.create(this, "dianjin_default_img.png").load(app.getIconUrl(), icon);
		TextView text = new TextView(this);
		text.setText(app.getName() + "\n版本" + app.getVersion() + "\n大小:" + DensityUtils.formatSize(this, app.getSize()) + "\n更新日期:"
				+ app.getUpdateTime());
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(icon);
		root.addView(text);
		setContentView(root);
	}
}
