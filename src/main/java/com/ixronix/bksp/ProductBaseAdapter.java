/*
 * Adapts a list of SubMenu entries into grid cells, each showing an image loaded by the Universal
 * Image Loader singleton and the entry's sub-menu name. The constructor sets up that singleton,
 * and getView reuses recycled cells through a tag-held view holder, asks the loader to display the
 * entry's image URL with the caller's options, and drives a per-cell progress bar from the
 * loader's callbacks.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dto.SubMenu;

import java.util.ArrayList;

public class ProductBaseAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<SubMenu> productsList;
	private LayoutInflater inflater;

	public ProductBaseAdapter(Context context, ArrayList<SubMenu> productsList, DisplayImageOptions option) {
		this.context = context;
		this.productsList = productsList;
		this.option = option;

		// Loader setup: slightly lowered thread priority, one cached size per image in memory,
		// MD5-named files in a 50 MB disk cache, newest requests served first, and five loader
		// threads. The singleton accepts only its first init, so later adapters keep whichever
		// configuration was applied first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.diskCacheSize(50 * 1024 * 1024) // 50 Mb
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.writeDebugLogs().threadPoolSize(5).build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
		

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// productsList must be non-null; its size is read directly.
		return productsList.size();
	}

	@Override
	public Object getItem(int position) {
		return productsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every cell reports id 0, so click callbacks should identify the entry by position.
		return 0;
	}
	DisplayImageOptions option;
	static class ViewHolderItem {
		ImageView productImageView;
		TextView productPriceTextView;
		ProgressBar productProgressBar;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolderItem item;
		// Only new cells are inflated and have their views looked up; recycled cells get their
		// holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.product_list_layout, null);
			item = new ViewHolderItem();
			item.productImageView = (ImageView) convertView
					.findViewById(R.id.productImageView);
			item.productPriceTextView = (TextView) convertView
					.findViewById(R.id.productPriceTextView);
			item.productProgressBar = (ProgressBar) convertView
					.findViewById(R.id.productProgressBar);
			convertView.setTag(item);
		} else {
			item = (ViewHolderItem) convertView.getTag();

		}

		ImageLoader.getInstance().displayImage(
				productsList.get(position).getIMG(), item.productImageView, option,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri,
							View view) {
						// Reset to 0 and shown at load start so a recycled cell does not show the
						// previous image's progress.
						item.productProgressBar.setProgress(0);
						item.productProgressBar
								.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri,
							View view, FailReason failReason) {
						item.productProgressBar.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri,
							View view, Bitmap loadedImage) {
						item.productProgressBar.setVisibility(View.GONE);
					}
				}, new ImageLoadingProgressListener() {
					public void onProgressUpdate(String imageUri,
							View view, int current, int total) {
						// Converts bytes loaded to a percentage: 512 of 2048 gives 100 × 512 /
						// 2048 = 25.
						item.productProgressBar
								.setProgress(Math.round(100.0f * current / total));
					}
				});
		item.productPriceTextView.setText(productsList.get(position)
				.getSubMenuName());
		return convertView;
	}

}
