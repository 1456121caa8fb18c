package unnamed;

import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGroupListVo;
import com.sollavan.mcd.vo.simplepage.SimplePagePicTextGroupListItemVo;
import com.sollavan.mcd33183.activity.simplepage.SimplePagePicTextGroupList;

public class SimplePagePicTextGroupListParser extends VoClasses {
	public SimplePagePicTextGroupListParser(SimplePagePicTextGroupList page) {
		super(SimplePagePicTextGroupListVo.class, SimplePagePicTextGroupListItemVo.class);
	}
}
