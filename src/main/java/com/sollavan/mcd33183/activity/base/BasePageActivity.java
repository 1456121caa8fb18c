/*
 * Base activity for template-driven pages. On creation it parses the page files named by the
 * intent's "templateid" and "pageid" extras into a TempVoResult, using the subclass's parse
 * classes and the application's resource directory, and hands the result to onTempVoCreate.
 * Navigation goes to the shared page group on HQCHApplication.mainActivity.
 */
package com.sollavan.mcd33183.activity.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.function.FunctionPublic;

/**
 * 模板页面的基类：解析页面文件后交给onTempVoCreate
 */
public abstract class BasePageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "templateid" extra becomes 0. The parse reads files synchronously inside
		// onCreate, and any IO error surfaces as a RuntimeException.
		onTempVoCreate(savedInstanceState, new TempVoResult(getParsedVoClass(), getResourceDir(),
				getIntent().getIntExtra("templateid", 0), getIntent().getStringExtra("pageid")));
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
			drawable = FunctionPublic.loadPic(picName);
			// A null load is not cached, so the next call for the same name tries loading again.
			if (drawable != null)
				HQCHApplication.mLocalDrawableCaches.put(picName, drawable);
		}
		return drawable;
	}

	protected String getResourceDir() {
		return HQCHApplication.instance.getResourceDir().toString();
	}
}
