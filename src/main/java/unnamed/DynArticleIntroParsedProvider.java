package unnamed;

import com.sollavan.mcd.vo.dyn.DynArticleIntroVo;
import com.sollavan.mcd33183.activity.dyn.DynArticleIntro;

/**
 * 文章简介页面的解析类：只有页面Vo
 */
public class DynArticleIntroParsedProvider extends VoClasses {
	public DynArticleIntroParsedProvider(DynArticleIntro page) {
		super(DynArticleIntroVo.class, null);
	}
}
