/*
 * Runs once as an activity started for a result: it copies the current site's bundled asset tree
 * into the resource directory, sets the init flag in the shared helper only when the whole copy
 * succeeds, reports 1 or -1 to the caller, and finishes at once without showing anything.
 */
package com.sollavan.mcd33183.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.sollavan.mcd33183.HQCHApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 首次运行：把随应用发布的站点资源（assets/sites/站点标志）复制到资源目录；失败时结果为-1
 */
public class InitClient extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (copySite(this)) {
			HQCHApplication.mHelper.setInitFlag(1);
			setResult(1);
		} else {
			setResult(-1);
		}
		finish();
	}

	/**
	 * 复制当前站点的资源包
	 */
	public static boolean copySite(Context context) {
		try {
			copy(context.getAssets(), "sites/" + HQCHApplication.CLIENT_FLAG, HQCHApplication.instance.getResourceDir());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static void copy(AssetManager assets, String path, File target) throws IOException {
		// A plain file lists no children, so an empty listing is streamed out as a file; otherwise
		// the path is a directory, and each child is copied recursively into a subdirectory of the
		// same name.
		String[] names = assets.list(path);
		if (names.length == 0) {
			target.getParentFile().mkdirs();
			InputStream in = assets.open(path);
			OutputStream out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			out.close();
			in.close();
			return;
		}
		target.mkdirs();
		for (String name : names)
			copy(assets, path + "/" + name, new File(target, name));
	}
}
