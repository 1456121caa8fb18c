/*
 * Checks JsonParse on shelf records. A list can be read from an array under item or from a bare
 * array, and null or mismatched input gives an empty list. Child lists and single objects come
 * from the object under item, and a reply of the wrong shape gives null.
 */
package com.sollavan.mcd.util.json;

import static org.junit.Assert.*;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynBookShelfReturnVo;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** The reply rules every dynamic page rests on: data under "item", lists never null, a bad reply is no data. */
public class JsonParseTest {
	private JsonParse parse = new JsonParse();
	/**
	 * The anonymous TypeToken subclass keeps the generic element type at run time, so the list
	 * parsers can build DynBookShelfReturnVo items.
	 */
	private Type list = new TypeToken<ArrayList<DynBookShelfReturnVo>>() {
	}.getType();

	@Test
	public void listsAreReadUnderItemOrBareAndBadRepliesGiveEmptyLists() {
		assertEquals("b", ((DynBookShelfReturnVo) parse.parseJson2List("{\"item\":[{\"title\":\"a\"},{\"title\":\"b\"}]}",
				list).get(1)).getTitle());
		assertEquals(1, parse.parseJson2List("[{\"title\":\"a\"}]", list).size());
		assertTrue(parse.parseJson2List(null, list).isEmpty());
		// An object under item where an array is expected gives an empty list, not an error.
		assertTrue(parse.parseJson2List("{\"item\":{\"title\":\"a\"}}", list).isEmpty());
	}

	@Test
	public void childListsAndObjectsComeFromTheObjectUnderItem() {
		String reply = "{\"item\":{\"title\":\"t\",\"child\":[{\"title\":\"c1\"},{\"title\":\"c2\"}]}}";
		assertEquals(2, parse.parseJson2ChildList(reply, list).size());
		assertEquals("t", ((DynBookShelfReturnVo) parse.parseJson2Vo(reply, DynBookShelfReturnVo.class)).getTitle());
		assertTrue(parse.parseJson2ChildList("{\"item\":{\"title\":\"t\"}}", list).isEmpty());
		assertNull(parse.parseJson2Vo("1", DynBookShelfReturnVo.class));
		// For an empty object under item, the group catalog parser returns null rather than an
		// empty list.
		assertNull(parse.parseGroupCatalogJson2List("{\"item\":{}}"));
	}
}
