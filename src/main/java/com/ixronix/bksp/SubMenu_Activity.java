/*
 * Lists AppData.subMenuList entries under a title placed in the static field title before launch.
 * A tap posts that entry's menu ids to a content service on a background task. The parsed result
 * is stored in AppData.contentList, and the post step reads it to choose what comes next: an error
 * toast, the Details screen, or Content_List. Static fields carry data to the next activity
 * instead of intent extras.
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

public class SubMenu_Activity extends CustomWindow {

	Context c;
	public static String title = "";
	TextView titles;
	SubMenu_Adapter adapter;
	ListView list;
	ProgressDialog pDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		c = SubMenu_Activity.this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.archeology);	
		titles = (TextView) findViewById(R.id.page_title);
		titles.setText(title);
		
		list = (ListView) findViewById(R.id.listView1);
		adapter = new SubMenu_Adapter(this, AppData.subMenuList);
		list.setAdapter(adapter);
		
		// The tapped position indexes the same list the adapter shows, so that list must not
		// change between display and tap.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

								getJsonData(AppData.subMenuList.get(pos).getMenuId(), 
								AppData.subMenuList.get(pos).getSubMenuId(), 
								AppData.subMenuList.get(pos).getSubMenuName());

			}

		});
	}
	
	/**
	 * Returns the text after the last '(' up to, but not including, the last character. For
	 * example, "ab(cd)" gives point1 3 and point2 5, so "cd". Without a '(' it drops only the last
	 * character, and an empty string or one ending in '(' makes substring throw.
	 */
	public String StringCutter1(String dat)
	{
		int point1=0;
		int point2=dat.length()-1;
		for(int i=dat.length()-1; i>=0; i--)
		{
			if(dat.charAt(i) == '(')
			{
				point1=i+1;
				break;
			}
		}
			
		return dat.substring(point1,point2);
	}

	public void getJsonData(final String MenuId, final String SubMenuId, final String page_t)
	{

		class PerseJson extends AsyncTask<Void, Void, Void>
		{

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				// Because the dialog is cancelable, the user can dismiss it, but the task keeps
				// running and onPostExecute still fires.
				pDialog = new ProgressDialog(SubMenu_Activity.this);
				pDialog.setMessage("Loading. Please wait...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Any exception is printed and swallowed, so onPostExecute still runs and
				// AppData.contentList keeps whatever it held before this call.
				try {
					String test1 = "AppId=YOUR_APP_ID&MenuId="+MenuId+"&SubMenuId="+SubMenuId;
					String test=new JSONParser().requestPost("http://content-host.example/mobsvc/Content.php", test1);
					 
					System.out.println("Lenght.....  "+test);
					
					AppData.contentList = new ApplicationJsonParser().getContent(test);
					System.out.println("Lenght.....  "+AppData.contentList.size());

				} catch (Exception e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void params) {
				
				
				pDialog.dismiss();
				// A null list shows the toast, a size of exactly one opens Details directly, and
				// any other size, zero included, goes to Content_List.
				if(AppData.contentList==null)
				{
					Toast.makeText(SubMenu_Activity.this,
					"Connectivity Problem. Please Check your internet connection.",
					Toast.LENGTH_LONG).show();
				}
				else if(AppData.contentList.size() == 1)
				{
					// Details reads these static fields, so they are set before the intent starts.
					Details.title = AppData.contentList.get(0).getTitle();
					Details.details = AppData.contentList.get(0).getDetails();
					Details.phone = AppData.contentList.get(0).getPhone();
					Details.lat_Lng = AppData.contentList.get(0).getLatLong();
					Details.img = AppData.contentList.get(0).getImg();
					
					Intent intent = new Intent(SubMenu_Activity.this, Details.class);
					startActivity(intent);
				}
				else
				{
					Content_List.title = page_t;
					Intent intent = new Intent(SubMenu_Activity.this, Content_List.class);
					startActivity(intent);	
				}
				

			}

		}

		PerseJson p = new PerseJson();
		p.execute();

	}	

}
