/*
 * Binds a list of ContentFile items to rows that each show one image with a progress bar. The
 * constructor stores the list and display options, applies a loader configuration to the shared
 * ImageLoader singleton, and gets the inflater. getView then recycles rows through a
 * ViewHolderItem kept in each row's tag. It also starts an asynchronous image load whose callbacks
 * show, advance and hide that row's progress bar. The adapter keeps a reference to the caller's
 * list, so it reads whatever that list holds at call time.
 */
package com.ixronix.bksp;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dto.ContentFile;

import java.util.ArrayList;

public class ProductBaseAdapter_1 extends BaseAdapter {
	private Context context;
	private ArrayList<ContentFile> productsList;
	DisplayImageOptions option;

	private LayoutInflater inflater;

	public ProductBaseAdapter_1(Context context,
			ArrayList<ContentFile> productsList,
			DisplayImageOptions opt) {
		this.context = context;
		this.productsList = productsList;
		this.option = opt;

		// Configures the process-wide ImageLoader. Loader threads run at priority 3 (NORM_PRIORITY
		// 5 minus 2), and the disk cache holds up to 52,428,800 bytes under MD5-hashed file names.
		// LIFO order loads the most recently requested images first, so rows just scrolled into
		// view come ahead of older requests.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The row count follows the backing list, which must be non-null.
		return productsList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return productsList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolderItem viewHolder;

		// Only a freshly inflated row looks up its views; a recycled row reuses the holder stored
		// in its tag, which saves findViewById calls on each bind.
		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.product_list_layout_1,null);

			viewHolder = new ViewHolderItem();
			viewHolder.productImageView = (ImageView) convertView.findViewById(R.id.productImageView);
			viewHolder.productProgressBar = (ProgressBar) convertView.findViewById(R.id.productProgressBar);
			convertView.setTag(viewHolder);

		} else 
		{
			viewHolder = (ViewHolderItem) convertView.getTag();
		}

		// The holder is final so the listeners below can capture it, and they update the progress
		// bar of the row this call bound. The options passed to the constructor decide
		// placeholders and caching.
		ImageLoader.getInstance().displayImage(productsList.get(position).getImg(),viewHolder.productImageView, option,
				new SimpleImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
						viewHolder.productProgressBar.setProgress(0);
						viewHolder.productProgressBar.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						viewHolder.productProgressBar.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						viewHolder.productProgressBar.setVisibility(View.GONE);
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {

						// Float math keeps the fraction before rounding: 512 of 2048 bytes gives
						// 100*512/2048 = 25 percent.
						viewHolder.productProgressBar.setProgress(Math.round(100.0f* current / total));
					}
				});

		return convertView;
	}

	/**
	 * Holds a row's view references and is stored as the row's tag.
	 */
	static class ViewHolderItem {
		ImageView productImageView;
		ProgressBar productProgressBar;
	}
}
