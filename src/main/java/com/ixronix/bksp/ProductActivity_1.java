/*
 * Shows the gallery entries in AppData.GaleryFile as an image grid and opens a detail screen for a
 * tapped entry. A tap sends that entry's id as ContentId in a background POST behind a progress
 * dialog, parses the reply into AppData.contentFile, and then starts ProductDetailActivity when
 * the result is non-empty, or shows a connectivity toast otherwise.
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
import android.widget.GridView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import jsonparser.ApplicationJsonParser;

import pelveto.xml.JSONParser;

public class ProductActivity_1 extends CustomWindow {
	private Context context;
	private GridView productGridView;
	ProductBaseAdapter_1 productBaseAdapter;
	ProgressDialog pDialog;
	DisplayImageOptions options;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_1);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.lazy)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.lazy).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		context = this;
		intiailizeViews();
		// GaleryFile must already be loaded, as the home screen's gallery route does before
		// starting this screen.
		productBaseAdapter = new ProductBaseAdapter_1(context,
				AppData.GaleryFile, options);
		productGridView.setAdapter(productBaseAdapter);

		productGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Only the tapped entry's id reaches the request; the grid position indexes
				// GaleryFile directly, so the grid's order must match that list.
				getJsonData(AppData.GaleryFile.get(position).getId(), "",
						position);

			}
		});
	}

	private void intiailizeViews() {
		productGridView = (GridView) findViewById(R.id.productGridView);

	}

	public void getJsonData(String contentId, String category, final int pos) {
		class PerseJson extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				pDialog = new ProgressDialog(ProductActivity_1.this);
				pDialog.setMessage("Loading. Please wait...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();

			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					String test = new JSONParser().requestPost(
							"http://apps.example/mobsvc/ContentFileDetails.php",
							"AppId=YOUR_APP_ID&ContentId=" + contentId);

					// This overwrites the same AppData.contentFile that the home screen's circular
					// route fills; if the request throws, the earlier value stays and is what
					// onPostExecute checks.
					AppData.contentFile = new ApplicationJsonParser()
							.getContentFile(test);

				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void params) {
				pDialog.dismiss();
				// Null and empty both count as failure, so ProductDetailActivity only starts with
				// at least one entry.
				if (AppData.contentFile == null || AppData.contentFile.isEmpty()) {
					Toast.makeText(ProductActivity_1.this,
							"Connectivity Problem. Please Check your internet connection.",
							Toast.LENGTH_LONG).show();
				} else {

					startActivity(new Intent(ProductActivity_1.this,
							ProductDetailActivity.class));

				}
			}
		}
		PerseJson p = new PerseJson();
		p.execute();
	}

}
