/*
 * Application subclass that holds state shared across the app in static fields: screen values,
 * device info, the current site flag and switches read from assets/config.properties. onCreate
 * stores the instance, creates the client helper, loads the config and reads device values, so
 * code that uses these statics depends on it having run first. Instance members give the JSON
 * parser, directory helper, a bitmap map and the site resource directory.
 */
package com.sollavan.mcd33183;

import android.app.Application;
import android.app.LocalActivityManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.sollavan.mcd.util.ClientHelper;
import com.sollavan.mcd.util.file.DirGenerator;
import com.sollavan.mcd.util.json.JsonParserProvider;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 全局对象：设备参数、当前站点、资源目录及各帮助对象
 */
public class HQCHApplication extends Application {
	public static int screenHeight;
	public static int screenWidth;
	/**
	 * Starts at 1 and is shared through a static field.
	 */
	public static float scaleUnite = 1;
	public static String CLIENT_FLAG;
	public static String IMEI;
	public static String MODEL;
	public static String RELEASE;
	public static String SDK;
	public static boolean isLBSopen;
	public static boolean isOpenDownLoad;
	public static boolean SHOW_ALL_APP;
	/**
	 * PageGroup and BaseDynPageActivity reach Main through this field.
	 */
	public static Main mainActivity;
	public static HQCHApplication instance;
	public static ClientHelper mHelper;
	public static Map<String, Drawable> mLocalDrawableCaches = new HashMap<String, Drawable>();

	public ClientHelper saveLog;
	public JsonParserProvider mJsonParserProvider = new JsonParserProvider();
	public DirGenerator mDirGenerator = new DirGenerator();
	public Map<String, Bitmap> mBitmapCaches = new HashMap<String, Bitmap>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The same helper object can be reached statically as mHelper and through the instance as
		// saveLog.
		mHelper = saveLog = new ClientHelper(this);
		// 配置：assets/config.properties
		Properties config = new Properties();
		// A missing or unreadable config is only logged; the properties then stay empty, so
		// CLIENT_FLAG becomes null and every switch false.
		try {
			InputStream in = getAssets().open("config.properties");
			config.load(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		CLIENT_FLAG = config.getProperty("clientFlag");
		// Only the exact string "true" turns a switch on; "TRUE" or a missing key leaves it false.
		SHOW_ALL_APP = "true".equals(config.getProperty("showAllApp"));
		isLBSopen = "true".equals(config.getProperty("lbsOpen"));
		isOpenDownLoad = "true".equals(config.getProperty("openDownLoad"));
		// Holds the Settings.Secure ANDROID_ID string.
		IMEI = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		MODEL = Build.MODEL;
		RELEASE = Build.VERSION.RELEASE;
		SDK = String.valueOf(Build.VERSION.SDK_INT);
	}

	public static HQCHApplication getInstance() {
		return instance;
	}

	public void setClientFlag(String flag) {
		CLIENT_FLAG = flag;
	}

	/**
	 * 当前站点的资源目录，没有外部存储时为null
	 */
	public File getResourceDir() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			return null;
		// The path is getMcd3Path and CLIENT_FLAG joined by plain concatenation, with no separator
		// added between them.
		return new File(mDirGenerator.getMcd3Path() + CLIENT_FLAG);
	}

	public Bitmap getCachedBitmap(String url) {
		return mBitmapCaches.get(url);
	}

	/**
	 * 销毁内嵌的Activity
	 */
	public static void destroyAct(String id, LocalActivityManager lam) {
		// A null id is skipped; the true argument also finishes the embedded activity.
		if (id != null)
			lam.destroyActivity(id, true);
	}
}
