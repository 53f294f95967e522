/*
 * Lists SubSubMenu entries one row each, showing each entry's sub-sub-menu name through
 * ListBaseAdapter's recycled text rows.
 */
package com.ixronix.bksp;

import android.content.Context;

import dto.SubSubMenu;

import java.util.ArrayList;

public class SubSubMenu_Adapter extends ListBaseAdapter<SubSubMenu> {

	public SubSubMenu_Adapter(Context context, ArrayList<SubSubMenu> list) {
		super(context, list);
	}

	@Override
	String getText(SubSubMenu item) {
		return item.getSubSubMenuName();
	}
}
