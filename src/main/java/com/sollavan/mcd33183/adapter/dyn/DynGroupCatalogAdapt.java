/*
 * Binds one flat list of maps holding both group headers and their child entries. A map whose fid
 * is "0" is a header showing groupName on its bgcolor background; any other map shows its child's
 * title indented by four spaces.
 */
package com.sollavan.mcd33183.adapter.dyn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollavan.mcd.vo.dyn.DynGroupCatalogVo;
import com.sollavan.mcd.vo.dynreturn.DynGroupCatalogReturnChildVo;
import com.sollavan.mcd33183.function.FunctionPublic;

import java.util.List;
import java.util.Map;

/**
 * 分组目录列表：分组行(fid "0")显示分组名和背景色，子项行(fid "1")显示子项标题
 */
public class DynGroupCatalogAdapt extends ArrayAdapter<Map<String, Object>> {
	public DynGroupCatalogAdapt(Context context, DynGroupCatalogVo pageVo, List<Map<String, Object>> list, String dataName) {
		super(context, android.R.layout.simple_list_item_1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is the single TextView of simple_list_item_1, so the casts below hold.
		View view = super.getView(position, convertView, parent);
		Map<String, Object> vo = getItem(position);
		if ("0".equals(vo.get("fid"))) {
			((TextView) view).setText((String) vo.get("groupName"));
			view.setBackgroundColor(FunctionPublic.convertColor((String) vo.get("bgcolor")));
		} else {
			((TextView) view).setText("    " + ((DynGroupCatalogReturnChildVo) vo.get("child")).getTitle());
			// Rows are recycled, so a child row resets the background to 0, which is transparent;
			// otherwise it would keep a header's color.
			view.setBackgroundColor(0);
		}
		return view;
	}
}
