/*
 * Runs off the main thread. It reads the local clientBase.json, fetches the update description
 * from that file's updateURL, and, when the remote version is higher, streams the zip named there
 * straight into the resource directory, overwriting files in place. The result is a string
 * resource id, which onPostExecute uses to reload the shown page after a completed update and, for
 * manual checks, as the toast text.
 */
package com.sollavan.mcd33183.network;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.siru.origs.R;
import com.sollavan.mcd.util.json.JsonParse;
import com.sollavan.mcd.vo.client.ClientBaseVo;
import com.sollavan.mcd33183.HQCHApplication;
import com.sollavan.mcd33183.Main;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 资源更新：站点的版本(clientBase.json)低于updateURL上的更新描述
 * ({"version":..,"updateURL":资源包})时，下载资源包解压到资源目录并重新打开当前页面。
 * 手动检查时提示结果，启动后的检查不提示。
 */
public class FileUpdater extends AsyncTask<Void, Void, Integer> {
	private final Context context;
	private final boolean manual;

	public FileUpdater(Context context, boolean manual) {
		this.context = context;
		this.manual = manual;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			File dir = HQCHApplication.instance.getResourceDir();
			JsonParse parse = HQCHApplication.instance.mJsonParserProvider.getPageVoParser();
			FileInputStream in = new FileInputStream(new File(dir, "clientBase.json"));
			ClientBaseVo local = (ClientBaseVo) parse.parseData(in, ClientBaseVo.class);
			in.close();
			ClientBaseVo update = (ClientBaseVo) parse.parseData(new URL(local.getUpdateURL()).openStream(),
					ClientBaseVo.class);
			// Versions compare as integers, and an unparsable version counts as 0: remote "3"
			// against local "2" updates, while equal versions do not.
			if (FunctionPublic.str2int(update.getVersion()) <= FunctionPublic.str2int(local.getVersion()))
				return R.string.update_none;
			ZipInputStream zip = new ZipInputStream(new URL(update.getUpdateURL()).openStream());
			byte[] buf = new byte[8192];
			// Entry names resolve relative to the resource directory. Directory entries are only
			// created, and each file entry is read until the zip stream reports the end of that
			// entry.
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				File file = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				for (int n; (n = zip.read(buf)) > 0;)
					out.write(buf, 0, n);
				out.close();
			}
			zip.close();
			return R.string.update_done;
		} catch (Exception e) {
			e.printStackTrace();
			return R.string.update_fail;
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		Main main = HQCHApplication.mainActivity;
		// Main销毁后pageGroup为null
		if (result == R.string.update_done && main.pageGroup != null) {
			// Reopens the page shown in the group with the extras it was started with, passing
			// false so the reopened page replaces the current one.
			Intent page = main.pageGroup.getLocalActivityManager().getCurrentActivity().getIntent();
			main.pageGroup.goNextPage(page.getIntExtra("templateid", 0), page.getStringExtra("pageid"), false,
					page.getStringExtra("contentId"), page.getStringExtra("jsonContent"));
		}
		if (manual)
			Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
	}
}
