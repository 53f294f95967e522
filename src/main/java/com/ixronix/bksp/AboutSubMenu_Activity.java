/*
 * Lists the entries of AppData.subMenuList and, when one is tapped while a network is available,
 * fetches its content in the background before opening a detail screen. The tap passes the entry's
 * ids to getJsonData, whose AsyncTask posts them to a content service and parses the reply into a
 * shared AppData list. Submenu id "1531" takes the file path, which stores AppData.contentFile and
 * opens Details_pdf through a Google Docs viewer link; every other id stores AppData.contentList
 * and opens Details. Results reach the next screen only through static fields, so each one is
 * assigned before startActivity.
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

import com.ixronix.Utility.SystemUtility;

import jsonparser.ApplicationJsonParser;

import pelveto.xml.JSONParser;

public class AboutSubMenu_Activity extends CustomWindow {

	ProgressDialog pDialog;
	SubMenu_Adapter adapter;
	Context c;
	ListView list;
	/**
	 * Static and read once in onCreate, so the caller must assign it before starting this
	 * activity.
	 */
	public static String title = "";
	TextView titles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		c = this;
		super.onCreate(savedInstanceState);
		// Replaces the content layout that CustomWindow.onCreate set.
		setContentView(R.layout.archeology);
		titles = (TextView) findViewById(R.id.page_title);
		titles.setText(title);

		list = (ListView) findViewById(R.id.listView1);
		// The adapter wraps the AppData.subMenuList object itself, so the click position below
		// indexes the same list.
		adapter = new SubMenu_Adapter(this, AppData.subMenuList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				
				// Connectivity is checked only at tap time; when offline, only the toast is shown
				// and no request is made.
				if (SystemUtility.isNetworkAvailable(AboutSubMenu_Activity.this)) {
					getJsonData(AppData.subMenuList.get(pos).getMenuId(),
							AppData.subMenuList.get(pos).getSubMenuId(),
							AppData.subMenuList.get(pos).getSubMenuName());
				}

				else {
					Toast.makeText(AboutSubMenu_Activity.this,
							"Internet connection failed!", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

	}

	// Returns the text after the last '(' up to, but not including, the final character.
	public String StringCutter1(String dat) {
		// Worked example: for "Item (42)" the length is 9 and '(' is at index 5, so p1 = 6, p2 = 8
		// and the result is "42". With no '(' p1 stays 0 and only the last character is dropped;
		// an empty string gives p2 = -1 and substring throws.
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
	 * Each call builds and runs a fresh task: onPreExecute shows the dialog on the UI thread,
	 * doInBackground posts and parses, and onPostExecute dismisses the dialog and navigates.
	 */
	public void getJsonData(final String MenuId, final String SubMenuId,
			final String page_t) {
		class PerseJson extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Kept in the activity field so onPostExecute dismisses this same dialog.
				// Cancelling it closes only the dialog; the task keeps running.
				pDialog = new ProgressDialog(AboutSubMenu_Activity.this);
				pDialog.setMessage("Loading. Please wait...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					
					
				// The submenu id picks both the endpoint and the AppData list that is filled, and
				// onPostExecute repeats the same test to read the matching list.
				if (SubMenuId.equals("1531")) {
				
						String test = new JSONParser()
								.requestPost(
										"http://content.example/mobsvc/ContentFile.php",
										"AppId=38&MenuId="
												+ MenuId+"&SubMenuId=" + SubMenuId );
									
						System.out.println("Lenght.....  "+test);
						// Replaces the list reference. If the post or the parse throws, the catch
						// below leaves AppData.contentFile as it was before this call.
						AppData.contentFile = new ApplicationJsonParser()
								.getContentFileList_1(test);
						System.out.println("Lenght.....  "+AppData.contentFile.size());

				} else {
						String test = new JSONParser()
								.requestPost("http://content.example/mobsvc/Content.php",
										"AppId=38&MenuId=" + MenuId+"&SubMenuId=" + SubMenuId );
						System.out.println("Lenght.....  "+test);
						
						AppData.contentList = new ApplicationJsonParser()
								.getContent(test);
					
						System.out.println("Lenght.....  "+AppData.contentList.size());
												
				}
				} catch (Exception e) {
					// Failures are only printed; onPostExecute judges the outcome solely from the
					// state of the AppData list.
					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void params) {
				pDialog.dismiss();
				if (SubMenuId.equals("1531")) {
					// A null or empty list is reported as a connectivity problem, whether the
					// request or the parse produced it.
					if (AppData.contentFile == null || AppData.contentFile.isEmpty()) {
						Toast.makeText(
								AboutSubMenu_Activity.this,
								"Connectivity Problem. Please Check your internet connection.",
								Toast.LENGTH_LONG).show();
					} else {
						// Only the first file entry is used; its file value is appended to the
						// viewer prefix without URL encoding.
						final String googleDocs = "https://docs.google.com/viewer?url=", pdf_url = AppData.contentFile
								.get(0).getFile();
						Details_pdf.link = googleDocs + pdf_url;
						Details_pdf.title = AppData.contentFile.get(0).getTitle();
						Intent intent0 = new Intent(getApplicationContext(),
								Details_pdf.class);
						startActivity(intent0);
					}

				}

				else {
					if (AppData.contentList == null || AppData.contentList.isEmpty()) {
						Toast.makeText(
								AboutSubMenu_Activity.this,
								"Connectivity Problem. Please Check your internet connection.",
								Toast.LENGTH_LONG).show();
					} else {
						// Only the first content entry is passed on, field by field, through
						// Details' static fields.
						Details.title = AppData.contentList.get(0).getTitle();
						Details.details = AppData.contentList.get(0)
								.getDetails();
						Details.phone = AppData.contentList.get(0).getPhone();
						Details.lat_Lng = AppData.contentList.get(0)
								.getLatLong();
						startActivity(new Intent(AboutSubMenu_Activity.this,
								Details.class));
					}

				}
			}
		}

		PerseJson p = new PerseJson();
		p.execute();
	}

}
