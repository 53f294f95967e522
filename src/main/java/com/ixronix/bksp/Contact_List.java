/*
 * Lists AppData.contentList for a contact screen; tapping position 0 opens ContactActivity, which
 * itself shows entry 0, while any other position copies that entry into Details' static fields and
 * opens Details. getJsonData posts ids to a content-details service in a background task and opens
 * Details_text with the first parsed result, but nothing in this class calls it. Screens exchange
 * data only through the static fields of AppData and of the target activities.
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

public class Contact_List extends CustomWindow {

	ProgressDialog pDialog;
	Content_List_Adapter adapter;
	Context c;
	ListView list;
	/**
	 * Static and read in onCreate, so it must be set before this activity starts.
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
		// The adapter wraps the AppData.contentList object, so pos in the click handler indexes
		// the same list.
		adapter = new Content_List_Adapter(this, AppData.contentList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				// The first entry opens the map contact screen
				if(pos==0) {
					
					startActivity(new Intent(
							Contact_List.this,
							ContactActivity.class));
					
				}
				else {

				
				// Every field, including img, is overwritten before Details starts, so nothing is
				// carried over from an earlier entry.
				Details.title = AppData.contentList.get(pos).getTitle();
				Details.details = AppData.contentList.get(pos).getDetails();
				Details.phone = AppData.contentList.get(pos).getPhone();
				Details.lat_Lng= AppData.contentList.get(pos).getLatLong();
				Details.img = AppData.contentList.get(pos).getImg();
				startActivity(new Intent(
						Contact_List.this,
						Details.class));
				
				}
			}
		});

	}

	// Returns the text after the last '(' up to, but not including, the final character.
	public String StringCutter1(String dat) {
		// Worked example: for "Call (5)" '(' is at index 5, so p1 = 6, p2 = 7 and the result is
		// "5"; an empty string makes substring throw.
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
	 * The body is built unencoded. Ids "3", "7", "9" and s = "12" give
	 * "AppId=14&ContentId=3&SubMenuId=7&SubSubMenuId=9&ContentId=12", so ContentId appears twice.
	 */
	public void getJsonData(final String menuId, final String subMenuId,
			final String subSubMenuId, final String s) {
		class PerseJson extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				// Stored in the field so onPostExecute can dismiss it; a cancel closes only the
				// dialog while the task keeps running.
				pDialog = new ProgressDialog(Contact_List.this);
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
					// Replaces AppData.content; a thrown exception leaves the previous list in
					// place.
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
				// A null or empty result is shown as a connectivity problem.
				if (AppData.content == null || AppData.content.isEmpty()) {
					Toast.makeText(
							Contact_List.this,
							"Connectivity Problem. Please Check your internet connection.",
							Toast.LENGTH_LONG).show();
				} else {
					// Only the first entry is used, and it is handed over through Details_text's
					// static fields before the start.
					Details_text.title = AppData.content.get(0).getTitle();
					Details_text.details = AppData.content.get(0).getDetails();
					Details_text.phone = AppData.content.get(0).getPhone();
					Details_text.lat_Lng= AppData.content.get(0).getLatLong();
					startActivity(new Intent(
							Contact_List.this,
							Details_text.class));
				}
			}
		}

		PerseJson p = new PerseJson();
		p.execute();
	}

}
