/*
 * Lists AppData.contentList, and a tap on any position copies that entry's title, details, phone,
 * coordinates and image into Details' static fields before opening Details. getJsonData posts
 * menu, submenu and content ids to a content-details service in a background task, replaces
 * AppData.content with the parsed list and opens Details_text with its first entry, or shows a
 * toast if nothing came back. Nothing in this class calls getJsonData.
 */
package com.ixronix.bksp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import jsonparser.ApplicationJsonParser;

import pelveto.xml.JSONParser;

public class Content_List extends CustomWindow {

	ProgressDialog pDialog;
	Content_List_Adapter adapter;
	Context c;
	ListView list;
	/**
	 * Static and read once in onCreate, so the caller sets it first.
	 */
	public static String title = "";
	public static String menuId, submenuId, subsubmenuId;
	TextView titles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		c = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_list_single);
		titles = (TextView) findViewById(R.id.page_title);
		titles.setText(title);

		list = (ListView) findViewById(R.id.listView1);
		// The adapter holds this list object; if AppData.contentList is later reassigned, this
		// adapter keeps the old list.
		adapter = new Content_List_Adapter(this, AppData.contentList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				
				// pos indexes AppData.contentList directly because the adapter wraps that same
				// list.
				Details.title = AppData.contentList.get(pos).getTitle();
				Details.details = AppData.contentList.get(pos).getDetails();
				Details.phone = AppData.contentList.get(pos).getPhone();
				Details.lat_Lng= AppData.contentList.get(pos).getLatLong();
				Details.img = AppData.contentList.get(pos).getImg();
				startActivity(new Intent(
						Content_List.this,
						Details.class));
				
			}
		});

	}

	// Returns the text after the last '(' up to, but not including, the final character.
	public String StringCutter1(String dat) {
		// Worked example: for "Doc (1)" '(' is at index 4, so p1 = 5, p2 = 6 and the result is
		// "1"; an empty string makes substring throw.
		int p1, p2;
		p1 = 0;
		p2 = dat.length() - 1;
		for (int i = dat.length() - 1; i >= 0; i--) {
			if (dat.charAt(i) == '(') {
				p1 = i + 1;
				break;
			}

		}
		return dat.substring(p1, p2);
	}

	/**
	 * The POST body concatenates the raw ids with no encoding and carries ContentId twice, first
	 * menuId and then s.
	 */
	public void getJsonData(final String menuId, final String subMenuId,
			final String subSubMenuId, final String s) {
		class PerseJson extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				pDialog = new ProgressDialog(Content_List.this);
				pDialog.setMessage("Loading. Please wait...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {

					String test = new JSONParser()
							.requestPost(
									"http://content.example/mobsvc/ContentDetails.php",
									"AppId=14&ContentId="
											+ menuId
											+ "&SubMenuId="
											+ subMenuId
											+ "&SubSubMenuId="
											+ subSubMenuId
											+ "&ContentId=" + s);
					// Replaces AppData.content on success; if anything throws, the list from an
					// earlier call stays in place.
					AppData.content = new ApplicationJsonParser()
							.getContentS(test);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void params) {
				pDialog.dismiss();
				// Only a null or empty list counts as failure here, shown as a connectivity toast.
				if (AppData.content == null || AppData.content.isEmpty()) {
					Toast.makeText(
							Content_List.this,
							"Connectivity Problem. Please Check your internet connection.",
							Toast.LENGTH_LONG).show();
				} else {
					// The first entry is copied into Details_text's static fields before the
					// screen starts.
					Details_text.title = AppData.content.get(0).getTitle();
					Details_text.details = AppData.content.get(0).getDetails();
					Details_text.phone = AppData.content.get(0).getPhone();
					Details_text.lat_Lng= AppData.content.get(0).getLatLong();
					startActivity(new Intent(
							Content_List.this,
							Details_text.class));
				}
			}
		}

		PerseJson p = new PerseJson();
		p.execute();
	}

}
