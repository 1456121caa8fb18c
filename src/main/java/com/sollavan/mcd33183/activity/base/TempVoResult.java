/*
 * Loads one template page from the resource directory. The page JSON is parsed into the provider's
 * container class. The item JSON is parsed into an ArrayList of the item class, but only when an
 * item class is given and the file exists. Template 3 with page "home" reads page_3_home.json and
 * pageItem_3_home.json.
 */
package com.sollavan.mcd33183.activity.base;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.util.file.SDFileUtils;
import com.sollavan.mcd.util.json.JsonParse;
import com.sollavan.mcd.vo.base.BaseDynPageVo;
import com.sollavan.mcd.vo.base.ContainerVo;
import com.sollavan.mcd33183.HQCHApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 页面文件的解析结果：page_模板id_页面id.json为页面Vo，pageItem_模板id_页面id.json为页面项Vo列表
 */
public class TempVoResult {
	private ContainerVo pageVo;
	private ArrayList pageItemVoList;

	public TempVoResult(VoClassParsedProvider provider, String dir, int templateid, String pageid) {
		JsonParse parser = HQCHApplication.instance.mJsonParserProvider.getPageVoParser();
		String name = templateid + "_" + pageid + ".json";
		try {
			FileInputStream in = new FileInputStream(new File(dir, "page_" + name));
			pageVo = (ContainerVo) parser.parseData(in, provider.getParsedContainerVoClass());
			in.close();
			File items = new File(dir, "pageItem_" + name);
			// When either check fails, pageItemVoList stays null, so callers must allow for a null
			// list.
			if (provider.getParsedItemVoClass() != null && items.exists()) {
				pageItemVoList = parser.parseJson2List(SDFileUtils.SDFileRead(items.getPath()),
						TypeToken.getParameterized(ArrayList.class, provider.getParsedItemVoClass()).getType());
			}
		} catch (IOException e) {
			// IO failures, including a missing page file, are rethrown unchecked and abort the
			// calling onCreate.
			throw new RuntimeException(e);
		}
	}

	public ContainerVo getPageVo() {
		return pageVo;
	}

	public ArrayList getPageItemVoList() {
		return pageItemVoList;
	}

	public BaseDynPageVo getMyBaseDynPageVo() {
		// This throws ClassCastException unless the provider's container class is a BaseDynPageVo
		// subtype.
		return (BaseDynPageVo) pageVo;
	}

	public ArrayList getMyBaseDynPageItemVoList() {
		return pageItemVoList;
	}
}
