/*
 * Tests screens that are started directly by intent after the static lists in AppData, or the
 * static fields of Details_text, are filled with the data a parent screen would have fetched. Each
 * test sets the statics it relies on before starting the screen. It then reads rows, titles, map
 * text and web view loads through AppTest's helpers. Some tests tap rows to follow the navigation
 * onward or call a screen's public getJsonData directly.
 */
package com.ixronix.bksp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import dto.Content;
import dto.ContentFile;
import dto.SubMenu;
import dto.SubSubMenu;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens no other screen starts, reached with their AppData set, and their public calls. */
public class HostScreensTest extends AppTest {

	/**
	 * Starts the screen from an application-context intent, as if no other screen had opened it.
	 */
	private void start(Class<?> screen) throws Exception {
		host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	@Test
	public void contactListOpensTheMapForRowZeroAndDetailsForOthers() throws Exception {
		// Row 0 has coordinates and row 1 has none and HTML details; tapping is expected to open
		// the map for row 0 and the details screen for row 1.
		AppData.contentList = new ArrayList<Content>(Arrays.asList(
				new Content("Head Office", "Road 1", "+8801", "23.8,90.4", ""),
				new Content("Hostel", "<p>Road 2</p>", "+8802", "", "")));
		start(Contact_List.class);
		assertEquals(Arrays.asList("Head Office", "Hostel"), rows());
		host.tap(0);
		assertTrue(host.activity instanceof ContactActivity);
		String map = mapText();
		// The map view's text must report the camera moved to row 0's coordinates at zoom 18.
		assertTrue(map, map.contains("Camera: 23.8,90.4 zoom 18.0"));
		host.back();
		host.tap(1);
		assertTrue(host.activity instanceof Details);
		assertEquals("Hostel", text(R.id.page_title));
	}

	@Test
	public void contactScreenWithoutCoordinatesSaysNoContactFound() throws Exception {
		// The only entry has empty coordinates: the screen must toast, and its map shows a marker
		// line but no camera line.
		AppData.contentList = new ArrayList<Content>(Arrays.asList(new Content("Office", "Road 1", "+8801", "", "")));
		start(ContactActivity.class);
		assertEquals("No contact found!", ShadowToast.getTextOfLatestToast());
		String map = mapText();
		assertTrue(map, map.contains("Marker") && !map.contains("Camera"));
	}

	@Test
	public void contentFileListOpensTheTappedFileInTheEmbeddedViewer() throws Exception {
		AppData.contentFile = new ArrayList<ContentFile>(Arrays.asList(
				new ContentFile("1", "Notice", "", "http://files.example/a.pdf", ""),
				new ContentFile("2", "Routine", "", "http://files.example/b.pdf", "")));
		start(ContentFile_List.class);
		assertEquals(Arrays.asList("Notice", "Routine"), rows());
		host.tap(1);
		assertTrue(host.activity instanceof Details_pdf);
		assertEquals("Routine", text(R.id.page_title));
		// The tapped row's file address must be appended to the docs viewer's embedded gview
		// address, which is the URL the web view loads.
		assertEquals("https://docs.google.com/gview?embedded=true&url=http://files.example/b.pdf",
				web().getLastLoadedUrl());
	}

	@Test
	public void subSubMenuRowFetchesItsContent() throws Exception {
		// The row carries ids 390, 1551 and 1600; tapping it must fetch and store a single entry,
		// Hostel Seats, in AppData.contentList.
		AppData.subSubMenuList = new ArrayList<SubSubMenu>(Arrays.asList(new SubSubMenu("390", "1551", "1600", "Hostel")));
		start(SubSubMenu_Activity.class);
		assertEquals(Arrays.asList("Hostel"), rows());
		host.tap(0);
		assertEquals(1, AppData.contentList.size());
		assertEquals("Hostel Seats", AppData.contentList.get(0).getTitle());
	}

	@Test
	public void productGridShowsSubMenusAndOpensTheGallery() throws Exception {
		AppData.subMenuList = new ArrayList<SubMenu>(Arrays.asList(
				new SubMenu("392", "1540", "Sports", "http://apps.example/images/event1.png")));
		start(ProductActivity.class);
		assertEquals(Arrays.asList("Sports"), rows());
		ImageView image = (ImageView) ((GridView) host.activity.findViewById(R.id.productGridView))
				.getAdapter().getView(0, null, null).findViewById(R.id.productImageView);
		// imageShown waits until the grid cell's image view holds the 48 px bitmap served for this
		// image address.
		assertTrue(imageShown(image));
		((ProductActivity) host.activity).getJsonData("1", "2", 0);
		// follow runs after getJsonData so the fetch's result and the screen it starts are in
		// place before the checks.
		host.follow();
		assertTrue(host.activity instanceof ProductActivity_1);
		// ProdList.php must be among the logged requests, not necessarily the only one.
		assertTrue(host.server.requests.contains("ProdList.php"));
	}

	@Test
	public void detailsTextShowsHtmlImageAndDials() throws Exception {
		// Title and details are HTML, and the screen must show them as plain text with the tags
		// dropped and &nbsp; turned into a no-break space.
		Details_text.title = "<b>Sports day</b>";
		Details_text.details = "Races&nbsp;and <i>games</i>";
		// The phone has spaces at both ends; the dial intent must carry tel: followed by the
		// trimmed number.
		Details_text.phone = " +8801712345678 ";
		Details_text.lat_Lng = "23.8,90.4";
		Details_text.img = "http://apps.example/images/photo1.png";
		host.launch();
		host.click("events");
		start(Details_text.class);
		assertEquals("Sports day", text(R.id.textView1));
		assertEquals("Races\u00a0and games", text(R.id.textView2));
		assertEquals("Ad", text(R.id.ad));
		assertTrue(imageShown((ImageView) host.activity.findViewById(R.id.imageView5)));
		host.click("phn");
		assertEquals("tel:+8801712345678", host.outside.getDataString());
	}

	@Test
	public void detailsTextHidesPhoneAndMapRowsByTheirRules() throws Exception {
		Details_text.title = "T";
		Details_text.details = "D";
		Details_text.img = "";
		// Each case is a phone and lat_Lng pair; visible holds the expected visibility of
		// map_phone, phn and map, in that order.
		String[][] cases = { { "+8800", "" }, { "+8800", "1,2" }, { "+8801", "" }, { "+8801", "1,2" } };
		// From the table: +8800 with no coordinates hides the whole map_phone row, +8800 with
		// coordinates hides phn, +8801 without coordinates hides map, and +8801 with coordinates
		// shows all three.
		int[][] visible = { { View.GONE, View.VISIBLE, View.VISIBLE }, { View.VISIBLE, View.GONE, View.VISIBLE },
				{ View.VISIBLE, View.VISIBLE, View.GONE }, { View.VISIBLE, View.VISIBLE, View.VISIBLE } };
		for (int i = 0; i < cases.length; i++) {
			Details_text.phone = cases[i][0];
			Details_text.lat_Lng = cases[i][1];
			start(Details_text.class);
			// img is empty in every case, so the image view must be gone each time.
			assertEquals(View.GONE, host.activity.findViewById(R.id.imageView5).getVisibility());
			int[] ids = { R.id.map_phone, R.id.phn, R.id.map };
			for (int j = 0; j < ids.length; j++) {
				assertEquals(Arrays.toString(cases[i]), visible[i][j], host.activity.findViewById(ids[j]).getVisibility());
			}
		}
	}

	@Test
	public void listsGetJsonDataShowsTheEntryInDetailsTextOrToastsWhenEmpty() throws Exception {
		// Both lists are emptied so the screens start with no rows, and Details_text.img is
		// cleared of any image address left by an earlier test.
		AppData.contentList = new ArrayList<Content>();
		AppData.contentFile = new ArrayList<ContentFile>();
		Details_text.img = "";
		for (Class<?> screen : new Class<?>[] { Content_List.class, ContentFile_List.class, Contact_List.class }) {
			start(screen);
			// getJsonData is called by reflection with the same four String arguments on each
			// screen; content id 207 must open Details_text titled Fees.
			screen.getMethod("getJsonData", String.class, String.class, String.class, String.class)
					.invoke(host.activity, "390", "", "", "207");
			host.follow();
			assertTrue(host.activity instanceof Details_text);
			assertEquals("Fees", text(R.id.textView1));
			host.back();
			// Content id 999 gives no entries, so the same call must end in the connectivity toast
			// without leaving the list screen.
			assertConnectivityToast(() -> screen.getMethod("getJsonData", String.class, String.class, String.class,
					String.class).invoke(host.activity, "390", "", "", "999"));
		}
	}
}
