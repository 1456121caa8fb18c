/*
 * Holds one JsonParse, created with the provider and returned by every getPageVoParser call, so
 * its Gson instance is shared.
 */
package com.sollavan.mcd.util.json;

/**
 * Json解析器的提供者
 */
public class JsonParserProvider {
	private JsonParse pageVoParser = new JsonParse();

	public JsonParse getPageVoParser() {
		return pageVoParser;
	}
}
