/*
 * Lists AppData.subSubMenuList entries and, on a tap, posts the entry's menu, submenu and
 * subsubmenu ids to the content service on a background task. The parsed result is stored in
 * AppData.contentList. The flow matches the sub-menu screen one level deeper, with an extra
 * SubSubMenuId pair in the request body, and the post step reacts only when the list is null.
 */
package com.ixronix.bksp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import jsonparser.ApplicationJsonParser;

import pelveto.xml.JSONParser;

public class SubSubMenu_Activity extends CustomWindow {

	Context c;
	SubSubMenu_Adapter adapter;
	ListView list;
	ProgressDialog pDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		c = SubSubMenu_Activity.this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.archeology);
		
		list = (ListView) findViewById(R.id.listView1);
		adapter = new SubSubMenu_Adapter(this, AppData.subSubMenuList);
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

								// All three ids come from the tapped entry.
								getJsonData(AppData.subSubMenuList.get(pos).getMenuId(), 
								AppData.subSubMenuList.get(pos).getSubMenuId(), 
								AppData.subSubMenuList.get(pos).getSubSubMenuId());

			}

		});
	}
	
	/**
	 * Works like StringCutter1 in SubMenu_Activity, returning the text after the last '(' minus
	 * the final character, so "x(yz)" gives point1 2 and point2 4, which yields "yz".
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

	
	public void getJsonData(final String MenuId, final String SubMenuId, final String SubSubMenuId)
	{

		class PerseJson extends AsyncTask<Void, Void, Void>
		{

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				pDialog = new ProgressDialog(SubSubMenu_Activity.this);
				pDialog.setMessage("Loading. Please wait...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// Builds a form body with four key-value pairs, with the ids concatenated as
					// given.
					String test1 = "AppId=YOUR_APP_ID&MenuId="+MenuId+"&SubMenuId="+SubMenuId+"&SubSubMenuId="+SubSubMenuId;
					String test=new JSONParser().requestPost("http://content-host.example/mobsvc/Content.php", test1);
					 
					System.out.println("Lenght.....  "+test);
					
					AppData.contentList = new ApplicationJsonParser().getContent(test);
					System.out.println("Lenght.....  "+AppData.contentList.size());

				} catch (Exception e) {
					// A swallowed exception leaves AppData.contentList at its previous value.
					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void params) {
				
				
				pDialog.dismiss();
				// Only a null list gets a response here, a long toast, and any other result leaves
				// this screen as it is.
				if(AppData.contentList==null)
				{
					Toast.makeText(SubSubMenu_Activity.this,
					"Connectivity Problem. Please Check your internet connection.",
					Toast.LENGTH_LONG).show();
				}

			}

		}

		PerseJson p = new PerseJson();
		p.execute();

	}

}
