/*
 * Read-only group entry for a catalog: group name, group content id and background color strings,
 * plus the list of child entries that belong to the group.
 */
package com.sollavan.mcd.vo.dynreturn;

import java.util.List;

/**
 * 分组目录返回数据：分组名、分组id、背景色及子项
 */
public class DynGroupCatalogReturnVo {
	private String groupName;
	private String groupcontentId;
	private String bgcolor;
	private List<DynGroupCatalogReturnChildVo> childVoList;

	public String getGroupName() { return groupName; }
	public String getGroupcontentId() { return groupcontentId; }
	public String getBgcolor() { return bgcolor; }
	/**
	 * Returns the stored list reference itself, so callers share it; it is null if the field was
	 * never filled.
	 */
	public List<DynGroupCatalogReturnChildVo> getChildVoList() { return childVoList; }
}
