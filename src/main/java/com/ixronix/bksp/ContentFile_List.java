/*
 * Lists the file entries in AppData.contentFile; a tap wraps the entry's file URL in a Google Docs
 * embedded-viewer link and opens Details_pdf with that link and the entry's title. getJsonData
 * posts ids to a content-details service in a background task, stores the parsed list in
 * AppData.content and opens Details_text with its first entry; nothing in this class calls it. All
 * hand-offs go through static fields.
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

public class ContentFile_List extends CustomWindow {

	ProgressDialog pDialog;
	ContentFile_List_Adapter adapter;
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
		// Backed by the AppData.contentFile object, so pos below indexes that same list.
		adapter = new ContentFile_List_Adapter(this, AppData.contentFile);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// The embedded viewer prefix here differs from the "viewer?url=" prefix
				// AboutSubMenu_Activity uses; the file value is appended unencoded.
				final String googleDocs = "https://docs.google.com/gview?embedded=true&url=", pdf_url = AppData.contentFile
						.get(pos).getFile();
				// Details_pdf reads these statics, so both are set before the intent is started.
				Details_pdf.link = googleDocs + pdf_url;
				Details_pdf.title = AppData.contentFile.get(pos).getTitle();
				Intent intent0 = new Intent(getApplicationContext(),
						Details_pdf.class);
				startActivity(intent0);
			}
		});

	}

	// Returns the text after the last '(' up to, but not including, the final character.
	public String StringCutter1(String dat) {
		// Worked example: for "File (ab)" '(' is at index 5, so p1 = 6, p2 = 8 and the result is
		// "ab"; without a '(' only the last character is dropped.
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
	 * Posts the same unencoded body as the other list screens, with ContentId sent first as menuId
	 * and last as s.
	 */
	public void getJsonData(final String menuId, final String subMenuId,
			final String subSubMenuId, final String s) {
		class PerseJson extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				pDialog = new ProgressDialog(ContentFile_List.this);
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
					// Replaces AppData.content; if the post or parse throws, the previous list
					// stays.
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
				// A null or empty result is reported as a connectivity problem, and no screen
				// opens.
				if (AppData.content == null || AppData.content.isEmpty()) {
					Toast.makeText(
							ContentFile_List.this,
							"Connectivity Problem. Please Check your internet connection.",
							Toast.LENGTH_LONG).show();
				} else {
					// Only the first parsed entry is handed to Details_text, through its static
					// fields.
					Details_text.title = AppData.content.get(0).getTitle();
					Details_text.details = AppData.content.get(0).getDetails();
					Details_text.phone = AppData.content.get(0).getPhone();
					Details_text.lat_Lng= AppData.content.get(0).getLatLong();
					startActivity(new Intent(
							ContentFile_List.this,
							Details_text.class));
				}
			}
		}

		PerseJson p = new PerseJson();
		p.execute();
	}

}
