package com.ixronix.bksp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stub.Host;

/** Starts the host with the content server replacement for each test, and reads the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String CONNECTIVITY = "Connectivity Problem. Please Check your internet connection.";
	Host host;

	@Before
	public void startHost() throws Exception {
		host = new Host();
	}

	@After
	public void stopServer() {
		host.server.stop();
	}

	interface Fetch {
		void run() throws Exception;
	}

	/** Runs a fetch on the current screen; it must end in the connectivity toast on that screen. */
	void assertConnectivityToast(Fetch fetch) throws Exception {
		Activity screen = host.activity;
		ShadowToast.reset();
		fetch.run();
		host.follow();
		assertEquals(CONNECTIVITY, ShadowToast.getTextOfLatestToast());
		assertSame(screen, host.activity);
	}

	String text(int id) {
		return ((TextView) host.activity.findViewById(id)).getText().toString();
	}

	/** The text each row of the screen's list shows. */
	List<String> rows() {
		AdapterView<?> list = Host.find(host.activity.getWindow().getDecorView(), AdapterView.class);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(Host.find(list.getAdapter().getView(i, null, list), TextView.class).getText().toString());
		}
		return rows;
	}

	/** What the map stand-in shows: its marker, info window and camera target. */
	String mapText() {
		return Host.find(host.activity.findViewById(R.id.map), TextView.class).getText().toString();
	}

	ShadowWebView web() {
		return shadowOf((WebView) host.activity.findViewById(R.id.webView1));
	}

	/** Waits until the image view shows a served image (48 px wide) instead of a placeholder. */
	boolean imageShown(final ImageView view) throws InterruptedException {
		return host.await(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 48);
	}
}
