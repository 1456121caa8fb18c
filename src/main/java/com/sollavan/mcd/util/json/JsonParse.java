/*
 * Turns page files and server responses into objects with one Gson instance: responses are first
 * unwrapped to their "item" element by item, then each parse method checks the element's shape and
 * gives an empty list or null when it does not match.
 */
package com.sollavan.mcd.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynGroupCatalogReturnVo;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Json解析：页面文件与服务器返回的数据（数据在"item"之下）
 */
public class JsonParse {
	private Gson gson = new Gson();

	/**
	 * 解析页面文件
	 */
	public Object parseData(InputStream in, Class<?> cls) {
		// Page files are read as UTF-8 whatever the platform default; the stream stays open for
		// the caller to close.
		return gson.fromJson(new InputStreamReader(in, Charset.forName("UTF-8")), cls);
	}

	/**
	 * 取出返回数据中"item"下的内容，没有时为整个数据；无法解析时为null
	 */
	private JsonElement item(String json) {
		try {
			// Malformed JSON throws and is caught below, so callers see null rather than an
			// exception.
			JsonElement e = JsonParser.parseString(json);
			// Example: {"item":[{...}]} yields the array, while [{...}] or {"a":1} are returned
			// unchanged.
			if (e.isJsonObject() && e.getAsJsonObject().has("item"))
				return e.getAsJsonObject().get("item");
			return e;
		} catch (Exception e) {
			return null;
		}
	}

	public ArrayList parseJson2List(String json, Type type) {
		JsonElement e = item(json);
		if (e == null || !e.isJsonArray())
			return new ArrayList();
		return gson.fromJson(e, type);
	}

	/**
	 * 解析对象中"child"下的列表
	 */
	public ArrayList parseJson2ChildList(String json, Type type) {
		JsonElement e = item(json);
		// Example: {"item":{"child":[...]}} yields the child array parsed with type; an object
		// without child gives an empty list.
		if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has("child"))
			return new ArrayList();
		return gson.fromJson(e.getAsJsonObject().get("child"), type);
	}

	public Object parseJson2Vo(String json, Class<?> cls) {
		JsonElement e = item(json);
		// Only a JSON object can map onto a Vo; an array or a primitive under item gives null.
		if (e == null || !e.isJsonObject())
			return null;
		return gson.fromJson(e, cls);
	}

	public ArrayList<DynGroupCatalogReturnVo> parseGroupCatalogJson2List(String json) {
		JsonElement e = item(json);
		if (e == null || !e.isJsonArray())
			return null;
		return gson.fromJson(e, new TypeToken<ArrayList<DynGroupCatalogReturnVo>>() {
		}.getType());
	}
}
