package com.sollavan.mcd33183.activity.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.sollavan.mcd33183.HQCHApplication;

import java.io.File;

/**
 * 模板页面的基类：解析页面文件后交给onTempVoCreate
 */
public abstract class BasePageActivity extends Activity {
	protected int templateid;
	protected String pageid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		templateid = getIntent().getIntExtra("templateid", 0);
		pageid = getIntent().getStringExtra("pageid");
		onTempVoCreate(savedInstanceState, new TempVoResult(getParsedVoClass(), getResourceDir(), templateid, pageid));
	}

	protected abstract void onTempVoCreate(Bundle savedInstanceState, TempVoResult tempResult);

	protected abstract VoClassParsedProvider getParsedVoClass();

	protected void goNextPage(int templateId, String pageId, boolean flag) {
		HQCHApplication.mainActivity.pageGroup.goNextPage(templateId, pageId, flag, "0");
	}

	public void pageBack() {
		HQCHApplication.mainActivity.pageGroup.pageBack();
	}

	/**
	 * 资源目录下的图片，缓存于HQCHApplication.mLocalDrawableCaches
	 */
	protected Drawable getCachedDrawable(String picName) {
		Drawable drawable = HQCHApplication.mLocalDrawableCaches.get(picName);
		if (drawable == null) {
			drawable = Drawable.createFromPath(getResourceDir() + File.separator + picName);
			if (drawable != null)
				HQCHApplication.mLocalDrawableCaches.put(picName, drawable);
		}
		return drawable;
	}

	protected String getResourceDir() {
		return HQCHApplication.instance.getResourceDir().toString();
	}
}
