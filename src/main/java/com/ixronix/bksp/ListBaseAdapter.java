/*
 * A generic list adapter that reads rows straight from the list it was given and draws each as a
 * single line of text from the list_row layout. Subclasses supply only getText. getView inflates a
 * row once, keeps its TextView in a holder stored as the view's tag, and on a recycled view just
 * looks the holder up and resets the text.
 */
package com.ixronix.bksp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Binds one line of text per item into a recycled list_row; subclasses pick the text.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
	private ArrayList<T> itemsList;
	private LayoutInflater inflater;

	public ListBaseAdapter(Context context, ArrayList<T> itemsList) {
		this.itemsList = itemsList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	abstract String getText(T item);

	@Override
	public int getCount() {
		return itemsList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	static class ViewHolderItem {
		TextView rowTextView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderItem item;
		// A null convertView means no row is free for reuse, so one is inflated and its holder is
		// attached as the tag that later reuse reads back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_row, null);
			item = new ViewHolderItem();
			item.rowTextView = (TextView) convertView.findViewById(R.id.rowTextView);
			convertView.setTag(item);
		} else {
			item = (ViewHolderItem) convertView.getTag();
		}
		item.rowTextView.setText(getText(itemsList.get(position)));
		return convertView;
	}
}
