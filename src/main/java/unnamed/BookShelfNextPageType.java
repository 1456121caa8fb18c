package unnamed;

import com.google.gson.reflect.TypeToken;
import com.sollavan.mcd.vo.dynreturn.DynBookShelfReturnVo;
import com.sollavan.mcd33183.activity.dyn.DynBookShelf;

import java.util.ArrayList;

/**
 * 书架下一页的解析类型
 */
public class BookShelfNextPageType extends TypeToken<ArrayList<DynBookShelfReturnVo>> {
	public BookShelfNextPageType(DynBookShelf page) {
	}
}
