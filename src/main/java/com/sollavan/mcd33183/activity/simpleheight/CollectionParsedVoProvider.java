/*
 * Registers HCollectionPageVo as the page data class with VoClasses, with no item class (null).
 */
package com.sollavan.mcd33183.activity.simpleheight;

import com.sollavan.mcd.vo.simpleheight.HCollectionPageVo;
import com.sollavan.mcd33183.activity.base.VoClasses;

public class CollectionParsedVoProvider extends VoClasses {
	public CollectionParsedVoProvider(HCollection page) {
		super(HCollectionPageVo.class, null);
	}
}
