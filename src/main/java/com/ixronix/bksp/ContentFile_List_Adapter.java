/*
 * Shows each ContentFile as one list row holding its title, using ListBaseAdapter's shared row
 * inflation and recycling.
 */
package com.ixronix.bksp;

import android.content.Context;

import dto.ContentFile;

import java.util.ArrayList;

public class ContentFile_List_Adapter extends ListBaseAdapter<ContentFile> {

	public ContentFile_List_Adapter(Context context, ArrayList<ContentFile> list) {
		super(context, list);
	}

	@Override
	String getText(ContentFile item) {
		return item.getTitle();
	}
}
