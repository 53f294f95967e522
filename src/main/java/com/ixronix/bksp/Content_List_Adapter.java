/*
 * Lists Content entries one row each, showing each entry's title through ListBaseAdapter's
 * recycled text rows.
 */
package com.ixronix.bksp;

import android.content.Context;

import dto.Content;

import java.util.ArrayList;

public class Content_List_Adapter extends ListBaseAdapter<Content> {

	public Content_List_Adapter(Context context, ArrayList<Content> list) {
		super(context, list);
	}

	@Override
	String getText(Content item) {
		return item.getTitle();
	}
}
