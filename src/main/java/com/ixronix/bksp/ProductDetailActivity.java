/*
 * Shows the title and image of the first item in AppData.contentFile. onCreate sets the layout,
 * builds display options, configures the shared ImageLoader and binds views, then starts the image
 * load, whose callbacks drive the progress bar. Views must be bound before the item is read and
 * shown.
 */
package com.ixronix.bksp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dto.ContentFile;

public class ProductDetailActivity extends CustomWindow {
	
	private TextView typeTextView;
	private Context context;
	ProgressBar pbar;
	DisplayImageOptions options;
	private Bundle bundle;
	private ImageView productImageView;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);

		// Shows the lazy placeholder while loading or after a failure, and ic_empty for a null or
		// empty URI. Images are cached in memory and on disk, rotated by their EXIF data, and
		// decoded as RGB_565 at 2 bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.lazy)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.lazy)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();

		// Uses the same settings as the list adapter, applied to the same ImageLoader singleton.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
	    .threadPriority(Thread.NORM_PRIORITY - 2)
	    .denyCacheImageMultipleSizesInMemory()
	    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
	    .diskCacheSize(50 * 1024 * 1024) // 50 Mb
	    .tasksProcessingOrder(QueueProcessingType.LIFO)
	    .writeDebugLogs()
	    .build();
		ImageLoader.getInstance().init(config);
		

		context = ProductDetailActivity.this;
		intiailizeViews();
		// Reads index 0, so the list must hold at least one item or get throws
		// IndexOutOfBoundsException.
		ContentFile product = AppData.contentFile.get(0);
		typeTextView.setText(product.getTitle());

		ImageLoader.getInstance().displayImage(product.getImg(), productImageView, options,
				new SimpleImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				pbar.setProgress(0);
				pbar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				pbar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				pbar.setVisibility(View.GONE);
			}
		}, new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String imageUri, View view, int current,
					int total) {

				// Computes the percentage with float division, so 300 of 1200 gives 25.
				pbar.setProgress(Math.round(100.0f*current/total));
			}
		});
	}
	
	/**
	 * Looks up the three views onCreate uses; it must run after setContentView, because
	 * findViewById returns null until the layout is set.
	 */
	private void intiailizeViews()
	{
		typeTextView = (TextView) this.findViewById(R.id.name);
		pbar = (ProgressBar)findViewById(R.id.productProgressBar);
		productImageView = (ImageView) this.findViewById(R.id.productImageView);
	}
}
