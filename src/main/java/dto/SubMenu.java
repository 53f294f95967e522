/*
 * Holds one sub-menu's menu id, own id, name and image value, set by the constructor with no
 * setters; SubMenu_Adapter shows the name as row text.
 */
package dto;

/**
 * One entry of a menu's sub-menus, as SubMenu.php lists them.
 */
public class SubMenu {
	private String menuId, subMenuId, subMenuName, img;

	public SubMenu(String menuId, String subMenuId, String subMenuName, String img) {
		this.menuId = menuId;
		this.subMenuId = subMenuId;
		this.subMenuName = subMenuName;
		this.img = img;
	}

	public String getMenuId() {
		return menuId;
	}

	public String getSubMenuId() {
		return subMenuId;
	}

	public String getSubMenuName() {
		return subMenuName;
	}

	public String getIMG() {
		return img;
	}
}
