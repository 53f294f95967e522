/*
 * Runs the home screen. Each tile checks connectivity, then either opens a link screen or calls
 * getJsonData with a menu id, a route number and a title. getJsonData's task POSTs the menu id to
 * one of three services picked by the route, parses the reply into a static AppData field, and
 * afterwards opens the matching screen or shows a toast. Data reaches the next screen through
 * static fields on AppData and on the target activities, set before each startActivity call,
 * rather than through intent extras. The back key sends the user to the launcher and ends the
 * process.
 */
package com.ixronix.bksp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixronix.Utility.SystemUtility;

import jsonparser.ApplicationJsonParser;

import pelveto.xml.JSONParser;

public class MainActivity extends CustomWindow{
	/**
	 * Home-screen tiles; each gets a click listener in onCreate that calls getJsonData with its
	 * own route number, except online, which opens a link screen without a request.
	 */
	RelativeLayout about_us, contact_us, circular, events, infrac, addmission,
			photo, online;
	/**
	 * Shared by every load: each getJsonData call replaces it with a new dialog, and onPostExecute
	 * dismisses whichever dialog the field holds at that moment.
	 */
	ProgressDialog pDialog;
	ImageView  logo;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		about_us = (RelativeLayout) findViewById(R.id.about_us);
		circular = (RelativeLayout) findViewById(R.id.circuller);
		events = (RelativeLayout) findViewById(R.id.events);
		contact_us = (RelativeLayout) findViewById(R.id.contact);
		infrac = (RelativeLayout) findViewById(R.id.infracture);
		addmission = (RelativeLayout) findViewById(R.id.admission);
		photo = (RelativeLayout) findViewById(R.id.photo);
		online = (RelativeLayout) findViewById(R.id.online);
		logo = (ImageView) findViewById(R.id.header);
		
	
	 logo.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
		}
	});
		
		// allows network access on the main thread
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// StrictMode exists from API level 9 (Gingerbread), so the version check keeps the
			// call off older devices.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			}

		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Connectivity is checked before any task starts, so with no network no dialog or
				// request is created; every tile below repeats this pattern.
				if (SystemUtility.isNetworkAvailable(MainActivity.this)) {
					// Route 0: the reply is parsed as a sub-menu list and, if not null, opens
					// AboutSubMenu_Activity titled with the string passed here.
					getJsonData("394", 0, getString(R.string.menu_about_us));
				} else {
					Toast.makeText(MainActivity.this, "Internet connection failed!", Toast.LENGTH_SHORT).show();

				}

			}
		});

		circular.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (SystemUtility.isNetworkAvailable(MainActivity.this)) {
					// Route 1 trace: the reply goes through the content-file parser into
					// AppData.contentFile, and the first entry's file becomes a document-viewer
					// link for Details_pdf.
					getJsonData("391", 1, getString(R.string.menu_circular));
				} else {
					Toast.makeText(MainActivity.this, "Internet connection failed!", Toast.LENGTH_SHORT).show();

				}

			}
		});

		events.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (SystemUtility.isNetworkAvailable(MainActivity.this)) {
					// Route 2: sub-menu list, then EventSubMenu_Activity with this title.
					getJsonData("392", 2, getString(R.string.menu_events));
				} else {
					Toast.makeText(MainActivity.this, "Internet connection failed!", Toast.LENGTH_SHORT).show();

				}

			}
		});

		contact_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (SystemUtility.isNetworkAvailable(MainActivity.this)) {
					// Route 3: content list, then ContactActivity only when the list is non-empty;
					// the title is not used on this route.
					getJsonData("393", 3, getString(R.string.menu_contact_us));
				} else {
					Toast.makeText(MainActivity.this, "Internet connection failed!", Toast.LENGTH_SHORT).show();

				}

			}
		});
		infrac.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SystemUtility.isNetworkAvailable(MainActivity.this)) {
					// Route 4: content list, whose first entry's fields are copied into Details.
					getJsonData("419", 4, getString(R.string.menu_infrac));
				} else {
					Toast.makeText(MainActivity.this, "Internet connection failed!", Toast.LENGTH_SHORT).show();

				}
			}
		});
		addmission.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (SystemUtility.isNetworkAvailable(MainActivity.this)) {
					// Route 5: sub-menu list, then SubMenu_Activity with this title.
					getJsonData("390", 5, getString(R.string.menu_addmission));
				} else {
					Toast.makeText(MainActivity.this, "Internet connection failed!", Toast.LENGTH_SHORT).show();

				}
			}
		});

		photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (SystemUtility.isNetworkAvailable(MainActivity.this)) {
					// Route 6: content-file parser into AppData.GaleryFile, then the
					// ProductActivity_1 grid.
					getJsonData("396", 6, getString(R.string.menu_photo));
				} else {
					Toast.makeText(MainActivity.this, "Internet connection failed!", Toast.LENGTH_SHORT).show();

				}
			}
		});

		online.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (SystemUtility.isNetworkAvailable(MainActivity.this)) {

					// The static link is set before startActivity so it already holds the address
					// when Details_Link starts.
					Details_Link.link = "http://www.institute.example/";
					startActivity(new Intent(MainActivity.this,
							Details_Link.class));
				} else {
					Toast.makeText(MainActivity.this, "Internet connection failed!", Toast.LENGTH_SHORT).show();

				}
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	
	
	/**
	 * menuId is sent as the MenuId form field; pos selects both the service and the screen opened
	 * afterwards; page_t goes to screens that show a title. A pos outside 0 to 6 posts nothing and
	 * opens nothing, so the dialog just appears and is dismissed.
	 */
	public void getJsonData(String menuId, int pos, String page_t) {
		// Declared inside the method so its callbacks read menuId, pos and page_t directly; a new
		// instance is made per call because an AsyncTask can execute only once.
		class PerseJson extends AsyncTask<Void, Void, Void> {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				pDialog = new ProgressDialog(MainActivity.this);
				pDialog.setMessage("Loading. Please wait...");
				pDialog.setIndeterminate(false);
				// Cancelling only dismisses the dialog; the task keeps running, so onPostExecute
				// still runs and may open a screen.
				pDialog.setCancelable(true);
				pDialog.show();

			}

			@Override
			protected Void doInBackground(Void... params) {
				// A failed request or parse is only printed; the route's AppData field then keeps
				// the value it had before this call, and that is what onPostExecute checks.
				try {
					// Routes 0, 2 and 5 share the sub-menu service and differ only in the screen
					// opened afterwards.
					if (pos == 0 || pos == 5 || pos == 2) {
						String test = new JSONParser()
								.requestPost(
										"http://apps.example/mobsvc/SubMenu.php",
										"AppId=YOUR_APP_ID&MenuId=" + menuId);

						AppData.subMenuList = new ApplicationJsonParser()
								.getSubMenu(test);
						System.out.println("Size...."
								+ AppData.subMenuList.size());

					}
					else if (pos == 4 || pos == 3) {
						// Routes 3 and 4 share the content service; route 4 later reads just the
						// first entry.
						String test = new JSONParser().requestPost(
								"http://apps.example/mobsvc/Content.php",
								"AppId=YOUR_APP_ID&MenuId=" + menuId);

						System.out.println("WWWWWWWWW   " + test);
						AppData.contentList = new ApplicationJsonParser()
								.getContent(test);
					} else if (pos == 1) {
						// Routes 1 and 6 use the same service and parser but store into different
						// AppData fields, so a gallery load does not replace the list route 1
						// reads.
						String test = new JSONParser()
								.requestPost(
										"http://apps.example/mobsvc/ContentFile.php",
										"AppId=YOUR_APP_ID&MenuId=" + menuId);
						AppData.contentFile = new ApplicationJsonParser()
								.getContentFileList_1(test);
					} else if (pos == 6) {
						String test = new JSONParser()
								.requestPost(
										"http://apps.example/mobsvc/ContentFile.php",
										"AppId=YOUR_APP_ID&MenuId=" + menuId);
						AppData.GaleryFile = new ApplicationJsonParser()
								.getContentFileList_1(test);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void params) {
				// Dismissed first so the dialog closes whichever branch runs, including the
				// toast-only ones.
				pDialog.dismiss();
				// Each branch checks only the AppData field its route fills; a null field gives
				// the connectivity toast instead of a new screen.
				if (pos == 5) {
					if (AppData.subMenuList == null) {
						Toast.makeText(MainActivity.this,
								"Connectivity Problem. Please Check your internet connection.", Toast.LENGTH_LONG)
								.show();
					} else {

						SubMenu_Activity.title = page_t;
						startActivity(new Intent(MainActivity.this,
								SubMenu_Activity.class));
					}

				}
				else if (pos == 2) {
					if (AppData.subMenuList == null) {
						Toast.makeText(MainActivity.this,
								"Connectivity Problem. Please Check your internet connection.", Toast.LENGTH_LONG)
								.show();
					} else {

						EventSubMenu_Activity.title = page_t;
						startActivity(new Intent(MainActivity.this,
								EventSubMenu_Activity.class));
					}

				}  
				else if(pos == 0){
					if (AppData.subMenuList == null) {
						Toast.makeText(MainActivity.this,
								"Connectivity Problem. Please Check your internet connection.", Toast.LENGTH_LONG)
								.show();
					} else {

						AboutSubMenu_Activity.title = page_t;
						startActivity(new Intent(MainActivity.this,
								AboutSubMenu_Activity.class));}
				}
				else if (pos == 3) {

					if (AppData.contentList == null) {
						Toast.makeText(MainActivity.this,
								"Connectivity Problem. Please Check your internet connection.", Toast.LENGTH_LONG)
								.show();
					} else {
						// Route 3 tells an empty reply from a failed one: an empty list gives a
						// no-contact toast rather than opening ContactActivity.
						if (AppData.contentList.size() > 0) {
							startActivity(new Intent(MainActivity.this,
									ContactActivity.class));
						} else {
							Toast.makeText(MainActivity.this,
									"No contact found!", Toast.LENGTH_SHORT)
									.show();
						}
					}
				} 
				else if (pos == 2) {

					if (AppData.contentFile == null) {
						Toast.makeText(MainActivity.this,
								"Connectivity Problem. Please Check your internet connection.", Toast.LENGTH_LONG)
								.show();
					} else {
						ContentFile_List.title = page_t;
						startActivity(new Intent(MainActivity.this,
								ContentFile_List.class));
					}
				}

				else if (pos == 4) {

					// Empty counts as failure here because the next lines read element 0, and
					// get(0) on an empty list would throw.
					if (AppData.contentList == null || AppData.contentList.isEmpty()) {
						Toast.makeText(MainActivity.this,
								"Connectivity Problem. Please Check your internet connection.", Toast.LENGTH_LONG)
								.show();
					} else {
						// Copied into static slots on Details before it starts, so only the first
						// content entry is shown.
						Details.title = AppData.contentList.get(0).getTitle();
						Details.details = AppData.contentList.get(0)
								.getDetails();
						Details.phone = AppData.contentList.get(0).getPhone();
						Details.lat_Lng = AppData.contentList.get(0)
								.getLatLong();

						startActivity(new Intent(MainActivity.this,
								Details.class));
					}
				} 
				else if (pos == 6) {

					if (AppData.GaleryFile == null) {
						Toast.makeText(MainActivity.this,
								"Connectivity Problem. Please Check your internet connection.", Toast.LENGTH_LONG)
								.show();
					} else {
						startActivity(new Intent(MainActivity.this,
								ProductActivity_1.class));
					}

				} 

				else if (pos == 1) {

					// Same empty guard as route 4, since only the first file entry is used.
					if (AppData.contentFile == null || AppData.contentFile.isEmpty()) {
						Toast.makeText(MainActivity.this,
								"Connectivity Problem. Please Check your internet connection.", Toast.LENGTH_LONG)
								.show();
					} else {
						// Example: a file value of docs/a.pdf gives this prefix followed by
						// docs/a.pdf; the file URL is appended unchanged.
						String googleDocs = "https://docs.google.com/viewer?url=";
						String pdf_url = AppData.contentFile.get(0).getFile();
						Details_pdf.link = googleDocs + pdf_url;
						Details_pdf.title = AppData.contentFile.get(0)
								.getTitle();

						Intent intent0 = new Intent(getApplicationContext(),
								Details_pdf.class);
						startActivity(intent0);
					}

				}

			}
		}
		PerseJson p = new PerseJson();
		p.execute();
	}

	 /**
	  * Back starts the launcher home screen as a new task and then kills this app's process, so it
	  * never returns to an earlier screen; true marks the key handled. Other keys return false
	  * without calling the superclass.
	  */
	 @Override
public boolean onKeyDown(int keyCode, KeyEvent event) 
 {
	 boolean result = true;
 
	if (keyCode == KeyEvent.KEYCODE_BACK) { 
 

 Intent a = new Intent(Intent.ACTION_MAIN);

 a.addCategory(Intent.CATEGORY_HOME);

 a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

 startActivity(a);

  

 

 // This only requests a collection; the kill on the next line ends the process either way.
 System.gc();
 android.os.Process.killProcess(android.os.Process.myPid());

 

  

 return true;
 } else

 result = false;

 

 return result;

}

}
