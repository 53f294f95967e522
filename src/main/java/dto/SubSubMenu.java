/*
 * Holds an entry's menu id, sub-menu id and own id plus its name, all strings set by the
 * constructor; SubSubMenu_Adapter shows the name as the row text.
 */
package dto;

/**
 * One entry below a sub-menu.
 */
public class SubSubMenu {
	private String menuId, subMenuId, subSubMenuId, subSubMenuName;

	public SubSubMenu(String menuId, String subMenuId, String subSubMenuId, String subSubMenuName) {
		this.menuId = menuId;
		this.subMenuId = subMenuId;
		this.subSubMenuId = subSubMenuId;
		this.subSubMenuName = subSubMenuName;
	}

	public String getMenuId() {
		return menuId;
	}

	public String getSubMenuId() {
		return subMenuId;
	}

	public String getSubSubMenuId() {
		return subSubMenuId;
	}

	public String getSubSubMenuName() {
		return subSubMenuName;
	}
}
