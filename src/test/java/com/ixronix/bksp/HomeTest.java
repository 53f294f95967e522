/*
 * Robolectric tests that drive MainActivity through the Host that AppTest sets up. Each test
 * launches the home screen, then clicks views by id name, taps list rows or presses back. It
 * checks the resulting toast, the current activity or the intent read from host.outside.
 * host.server.requests lists the page names the content server received, which lets a test prove a
 * fetch did or did not happen.
 */
package com.ixronix.bksp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixronix.setting.AboutMCC;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stub.Host;

/** The home screen, its title bar, and what happens without network or server. */
public class HomeTest extends AppTest {

	@Test
	public void homeShowsTitleBarAndEightLabelledTiles() throws Exception {
		host.launch();
		assertTrue(host.activity instanceof MainActivity);
		// The share, about and header views of the title bar must be shown, not just present in
		// the layout.
		for (int id : new int[] { R.id.share, R.id.about, R.id.header }) {
			assertTrue(host.activity.findViewById(id).isShown());
		}
		// labels and tiles are parallel arrays: label i must be the text of the first TextView
		// inside tile i, so index 3 pairs Contact Us with R.id.contact.
		List<String> labels = Arrays.asList("About Us", "Circular", "Events", "Contact Us",
				"Infrastructure", "Admission", "Photo Gallery", "Online");
		int[] tiles = { R.id.about_us, R.id.circuller, R.id.events, R.id.contact, R.id.infracture,
				R.id.admission, R.id.photo, R.id.online };
		for (int i = 0; i < tiles.length; i++) {
			assertEquals(labels.get(i),
					Host.find(host.activity.findViewById(tiles[i]), TextView.class).getText().toString());
		}
	}

	@Test
	public void withoutNetworkTilesAndAboutRowsToastAndFetchNothing() throws Exception {
		host.launch();
		host.click("about_us");
		// Opening About Us fetched its sub-menus while online, so the request log is cleared
		// before going offline; the final check then counts only requests made without network.
		host.server.requests.clear();
		host.offline();
		// Tapping the first About Us row offline must toast instead of fetching.
		host.tap(0);
		assertEquals("Internet connection failed!", ShadowToast.getTextOfLatestToast());
		host.back();
		for (String tile : new String[] { "about_us", "circuller", "events", "contact", "infracture",
				"admission", "photo", "online" }) {
			ShadowToast.reset();
			host.click(tile);
			// The tile name is the assertion message, so a failure names the tile that did not
			// toast.
			assertEquals(tile, "Internet connection failed!", ShadowToast.getTextOfLatestToast());
			assertTrue(host.activity instanceof MainActivity);
		}
		// No tile or row may reach the server while offline: the request log must still be empty.
		assertEquals(Arrays.asList(), host.server.requests);
	}

	@Test
	public void serverDownShowsConnectivityToast() throws Exception {
		host.launch();
		// The network is not switched off here, only the server, so each fetch fails at the
		// request and must end in the connectivity toast rather than the offline one; the online
		// tile is not in this list.
		host.server.stop();
		for (String tile : new String[] { "about_us", "circuller", "events", "contact", "infracture",
				"admission", "photo" }) {
			ShadowToast.reset();
			host.click(tile);
			assertEquals(tile, CONNECTIVITY, ShadowToast.getTextOfLatestToast());
			assertTrue(host.activity instanceof MainActivity);
		}
	}

	@Test
	public void backKeyOnHomeGoesToLauncherHomeAndEndsProcess() throws Exception {
		host.launch();
		host.back();
		// Back on home must start the launcher's home screen and also kill the app's own process.
		assertEquals(Intent.ACTION_MAIN, host.outside.getAction());
		assertTrue(host.outside.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void shareOffersTheStoreLinkWithTheAppNameAsSubject() throws Exception {
		host.launch();
		host.click("share");
		assertEquals(Intent.ACTION_CHOOSER, host.outside.getAction());
		// The chooser carries the actual send intent as its EXTRA_INTENT extra, which holds the
		// subject and text.
		Intent send = host.outside.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(host.activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the end of the text is fixed, so any lead-in before the store link passes.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.ixronix.bksp"));
	}

	@Test
	public void aboutOpensAboutScreenAndLogoGoesHome() throws Exception {
		host.launch();
		// About is opened from another screen so that the header tap has screens to clear on its
		// way back home.
		host.click("circuller");
		host.click("about");
		assertTrue(host.activity instanceof AboutMCC);
		host.click("header");
		assertTrue(host.activity instanceof MainActivity);
		// FLAG_ACTIVITY_CLEAR_TOP must be set so the screens stacked above home are dropped
		// instead of a second home being opened.
		assertTrue((host.activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void helpScreenAndOptionsMenusInflate() throws Exception {
		host.launch();
		assertTrue(host.activity.onCreateOptionsMenu(new RoboMenu(host.activity)));
		// Both MainActivity and Help_Me must inflate an options menu, and Help_Me's content must
		// show the help_text string.
		host.start(new Intent(host.activity, Help_Me.class));
		assertTrue(host.activity.onCreateOptionsMenu(new RoboMenu(host.activity)));
		assertEquals(host.activity.getString(R.string.help_text),
				Host.find(host.activity.findViewById(android.R.id.content), TextView.class).getText().toString());
	}
}
