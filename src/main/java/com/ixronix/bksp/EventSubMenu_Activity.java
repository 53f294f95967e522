/*
 * Lists the sub-menu entries in AppData.subMenuList and, when one is tapped, fetches its content
 * in the background. getJsonData posts the menu and sub-menu ids to a content service and parses
 * the reply into AppData.contentFile. Back on the UI thread it either shows a connectivity toast
 * or copies the first item into EventDetails_text's static fields and starts that screen. A
 * progress dialog covers the request.
 */
package com.ixronix.bksp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import jsonparser.ApplicationJsonParser;

import pelveto.xml.JSONParser;

public class EventSubMenu_Activity extends CustomWindow {
    ListView list;
    ProductBaseAdapter adapter;
    TextView titles;
    ProgressDialog pDialog;
    Context c;
    DisplayImageOptions options;
    public static String title = "";

    public void onCreate(Bundle savedInstanceState) {
        c = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.archeology);
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.lazy)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.lazy)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        titles = (TextView) findViewById(R.id.page_title);
        titles.setText(title);
        list = (ListView) findViewById(R.id.listView1);
        // The adapter and the click handler both index AppData.subMenuList by position. The list
        // must stay unchanged between display and tap, or pos can point at another entry or past
        // the end.
        adapter = new ProductBaseAdapter(EventSubMenu_Activity.this, AppData.subMenuList, options);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                getJsonData(AppData.subMenuList.get(pos).getMenuId(), AppData.subMenuList.get(pos).getSubMenuId(), AppData.subMenuList.get(pos).getSubMenuName());


            }
        });
    }

    // Returns the text after the last '(' up to, but not including, the final character.
    public String StringCutter1(String dat) {
        // For example, "Menu (12)" gives "12". With no '(' s1 stays 0 and only the last character
        // is dropped. An empty string makes s2 -1, and substring throws.
        int s1 = 0;
        int s2 = dat.length() - 1;
        for (int i = dat.length() - 1; i >= 0; i--) {
            if (dat.charAt(i) == '(') {

                s1 = i + 1;
                break;
            }
        }
        return dat.substring(s1, s2);
    }

    public void getJsonData(final String MenuId, final String SubMenuId, final String page_t) {
        // Every call builds and executes a new task, so each tap starts its own request.
        class PerseJson extends AsyncTask<Void, Void, Void> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pDialog = new ProgressDialog(EventSubMenu_Activity.this);
                pDialog.setMessage("Loading. Please wait...");
                pDialog.setIndeterminate(false);
                // Because the dialog is cancelable, back can dismiss it. The request still runs
                // and still starts the next screen when it finishes.
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            protected Void doInBackground(Void... params) {

                JSONParser jParser = new JSONParser();
                try {
                    // The body is form-encoded as AppId, MenuId and SubMenuId pairs joined by '&'.
                    String test = jParser.requestPost("http://apps.example/mobsvc/ContentFile.php",
                            "AppId=YOUR_APP_ID&MenuId=" + MenuId + "&SubMenuId=" + SubMenuId);

                    System.out.println("Lenght.....  " + test);
                    AppData.contentFile = new ApplicationJsonParser()
                            .getContentFileList_1(test);

                    System.out.println("Lenght.....  " + AppData.contentFile.size());

                } catch (Exception e) {
                    // A network or parsing failure is printed and swallowed. AppData.contentFile
                    // then keeps whatever value it had before, and onPostExecute checks that
                    // value.
                    e.printStackTrace();
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void params) {
                pDialog.dismiss();
                // A null or empty result is treated as a connection failure. Otherwise only the
                // first item is used.
                if (AppData.contentFile == null || AppData.contentFile.isEmpty()) {
                    Toast.makeText(EventSubMenu_Activity.this, "Connectivity Problem. Please Check your internet connection.", Toast.LENGTH_LONG).show();
                } else {
                    // The statics are set before startActivity because EventDetails_text reads
                    // them in its onCreate.
                    EventDetails_text.title = AppData.contentFile.get(0).getTitle();
                    EventDetails_text.details = AppData.contentFile.get(0).getDetails();
                    EventDetails_text.img = AppData.contentFile.get(0).getImg();
                    startActivity(new Intent(EventSubMenu_Activity.this, EventDetails_text.class));
                }


            }

        }
        PerseJson p = new PerseJson();
        p.execute();
    }

}
