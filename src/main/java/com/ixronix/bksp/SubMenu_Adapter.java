/*
 * Lists SubMenu entries one row each, showing each entry's sub-menu name through ListBaseAdapter's
 * recycled text rows.
 */
package com.ixronix.bksp;

import android.content.Context;

import dto.SubMenu;

import java.util.ArrayList;

public class SubMenu_Adapter extends ListBaseAdapter<SubMenu> {

	public SubMenu_Adapter(Context context, ArrayList<SubMenu> list) {
		super(context, list);
	}

	@Override
	String getText(SubMenu item) {
		return item.getSubMenuName();
	}
}
