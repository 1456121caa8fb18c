package unnamed;

import com.sollavan.mcd.vo.simplepage.SimplePageRichTextVo;
import com.sollavan.mcd33183.activity.simplepage.SimplePageRichText;

public class SimplePageRichTextParser extends VoClasses {
	public SimplePageRichTextParser(SimplePageRichText page) {
		super(SimplePageRichTextVo.class, null);
	}
}
