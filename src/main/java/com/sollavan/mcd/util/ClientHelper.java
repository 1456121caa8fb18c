/*
 * Keeps client flags in the private "client" preferences file: logFlag records registration,
 * initFlag is stored per site by suffixing HQCHApplication.CLIENT_FLAG, and userFlag is a random
 * id created on first read and reused afterwards.
 */
package com.sollavan.mcd.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollavan.mcd33183.HQCHApplication;

import java.util.UUID;

/**
 * 客户端标志：安装登记、站点初始化及用户标识，按站点存于SharedPreferences
 */
public class ClientHelper {
	private SharedPreferences prefs;

	public ClientHelper(Context context) {
		prefs = context.getSharedPreferences("client", Context.MODE_PRIVATE);
	}

	/**
	 * Reads 0 until regApp has stored 1.
	 */
	public int getLogFlag() {
		return prefs.getInt("logFlag", 0);
	}

	/**
	 * 登记安装
	 */
	public void regApp() {
		prefs.edit().putInt("logFlag", 1).commit();
	}

	/**
	 * 0：当前站点还没有复制到资源目录
	 */
	public int getInitFlag() {
		// Each site reads its own key, so a site that has not yet had setInitFlag called starts at
		// 0.
		return prefs.getInt("initFlag_" + HQCHApplication.CLIENT_FLAG, 0);
	}

	public void setInitFlag(int flag) {
		prefs.edit().putInt("initFlag_" + HQCHApplication.CLIENT_FLAG, flag).commit();
	}

	public String getUserFlag() {
		String user = prefs.getString("userFlag", null);
		if (user == null) {
			// Takes the first 8 characters of a random UUID, its first hex group, and commits them
			// at once so later calls and restarts return the same id.
			user = UUID.randomUUID().toString().substring(0, 8);
			prefs.edit().putString("userFlag", user).commit();
		}
		return user;
	}
}
