/*
 * Follows each home tile from its click, through the server's fixed answers, to the screen it
 * opens. Screens are told apart by their activity class and the data by titles, row texts, web
 * view loads and the requests the server logged. Where an answer holds no entries, the expected
 * outcome is a toast and staying on the same screen.
 */
package com.ixronix.bksp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Each home tile, from the click to the screen it opens with the server's data. */
public class TilesTest extends AppTest {

	@Test
	public void aboutUsListsSubMenusAndOpensAnEntryOrTheDocument() throws Exception {
		host.launch();
		host.click("about_us");
		assertTrue(host.activity instanceof AboutSubMenu_Activity);
		assertEquals("About Us", text(R.id.page_title));
		// The About Us sub-menu rows must appear in the server's order.
		assertEquals(Arrays.asList("History", "Mission and Vision", "Prospectus"), rows());
		// Row 0 is an entry whose HTML details Details loads with loadDataWithBaseURL; row 2 is a
		// file that Details_pdf opens through the plain viewer address, without the embedded flag
		// that ContentFile_List uses.
		host.tap(0);
		assertTrue(host.activity instanceof Details);
		assertEquals("Our History", text(R.id.page_title));
		assertTrue(web().getLastLoadDataWithBaseURL().data.contains("founded in <b>1986</b>"));
		host.back();
		host.tap(2);
		assertTrue(host.activity instanceof Details_pdf);
		assertEquals("Prospectus 2027", text(R.id.page_title));
		assertEquals("https://docs.google.com/viewer?url=http://apps.example/files/prospectus-2027.pdf",
				web().getLastLoadedUrl());
		// Exactly three requests in this order: the sub-menu list, then the content for row 0,
		// then the file for row 2.
		assertEquals(Arrays.asList("SubMenu.php", "Content.php", "ContentFile.php"), host.server.requests);
	}

	@Test
	public void circularOpensTheFirstFileInTheViewer() throws Exception {
		host.launch();
		host.click("circuller");
		// The Circular tile skips any list and opens the first file straight in Details_pdf.
		assertTrue(host.activity instanceof Details_pdf);
		assertEquals("Admission test schedule", text(R.id.page_title));
		assertEquals("https://docs.google.com/viewer?url=http://apps.example/files/circular-admission.pdf",
				web().getLastLoadedUrl());
	}

	@Test
	public void eventsListWithImagesOpensTheEventOrToastsWhenEmpty() throws Exception {
		host.launch();
		host.click("events");
		assertTrue(host.activity instanceof EventSubMenu_Activity);
		assertEquals(Arrays.asList("Annual Sports", "Science Fair", "Cultural Week"), rows());
		// The third event has no entries, so tapping it toasts and stays; the second then opens
		// EventDetails_text.
		host.tap(2);
		assertEquals(CONNECTIVITY, ShadowToast.getTextOfLatestToast());
		assertTrue(host.activity instanceof EventSubMenu_Activity);
		host.tap(1);
		assertTrue(host.activity instanceof EventDetails_text);
		assertEquals("Science Fair 2026", text(R.id.textView1));
		// The details text is compared trimmed, so whitespace left around it by the HTML
		// conversion does not matter.
		assertEquals("Projects on sports science by the students.", text(R.id.textView2).trim());
		assertTrue(imageShown((ImageView) host.activity.findViewById(R.id.imageView5)));
		assertEquals(View.GONE, host.activity.findViewById(R.id.map_phone).getVisibility());
	}

	@Test
	public void contactShowsAddressMapAndDials() throws Exception {
		host.launch();
		host.click("contact");
		assertTrue(host.activity instanceof ContactActivity);
		assertEquals("Institute Campus, 1 Stadium Road", text(R.id.tvAddress));
		String map = mapText();
		// The map text must show the marker at the served coordinates with info window Campus, and
		// the camera on the same point at zoom 18.
		assertTrue(map, map.contains("Marker: 23.990639,90.251443\nInfo window: Campus"));
		assertTrue(map, map.contains("Camera: 23.990639,90.251443 zoom 18.0"));
		host.click("call");
		// The call button must place the call with ACTION_CALL, not just open the dialer, and the
		// intent must carry the served number.
		assertEquals(Intent.ACTION_CALL, host.outside.getAction());
		assertEquals("tel:+8801712345678", host.outside.getDataString());
	}

	@Test
	public void contactWithoutEntriesSaysNoContactFound() throws Exception {
		host.launch();
		((MainActivity) host.activity).getJsonData("999", 3, "Contact Us");
		// Menu id 999 gives the contact path, position 3, no entries, so the fetch must end in No
		// contact found! while staying on home.
		host.follow();
		assertEquals("No contact found!", ShadowToast.getTextOfLatestToast());
		assertTrue(host.activity instanceof MainActivity);
	}

	@Test
	public void emptyAnswersShowTheConnectivityToast() throws Exception {
		host.launch();
		// Home positions 1 and 4 with menu id 999 get no entries and must toast the connectivity
		// message without leaving home.
		for (int pos : new int[] { 1, 4 }) {
			assertConnectivityToast(() -> ((MainActivity) host.activity).getJsonData("999", pos, "Empty"));
		}
		host.click("about_us");
		// Both About Us fetch paths, for sub-menu ids 1531 and 1530, must handle an empty answer
		// the same way.
		for (String subMenuId : new String[] { "1531", "1530" }) {
			assertConnectivityToast(() -> ((AboutSubMenu_Activity) host.activity).getJsonData("999", subMenuId, "Empty"));
		}
		host.back();
		host.click("photo");
		// Back on home, the Photo Gallery grid's own fetch with id 999 is checked the same way.
		assertConnectivityToast(() -> ((ProductActivity_1) host.activity).getJsonData("999", "", 0));
	}

	@Test
	public void infrastructureShowsTheFirstEntry() throws Exception {
		host.launch();
		host.click("infracture");
		// Infrastructure opens the first entry's details directly, with no list in between.
		assertTrue(host.activity instanceof Details);
		assertEquals("Campus Facilities", text(R.id.page_title));
		assertTrue(web().getLastLoadDataWithBaseURL().data.contains("Indoor stadium"));
	}

	@Test
	public void admissionOpensOneEntryDirectlyAndSeveralAsAList() throws Exception {
		host.launch();
		host.click("admission");
		assertTrue(host.activity instanceof SubMenu_Activity);
		assertEquals(Arrays.asList("Eligibility", "Seats and Fees"), rows());
		// Eligibility has one entry and opens Details directly; Seats and Fees has several entries
		// and opens Content_List titled with the row's name.
		host.tap(0);
		assertTrue(host.activity instanceof Details);
		assertEquals("Who may apply", text(R.id.page_title));
		host.back();
		host.tap(1);
		assertTrue(host.activity instanceof Content_List);
		assertEquals("Seats and Fees", text(R.id.page_title));
		assertEquals(Arrays.asList("Seats", "Fees", "Hostel Seats"), rows());
		// Row 1 of that list is Fees, whose details must mention free tuition.
		host.tap(1);
		assertTrue(host.activity instanceof Details);
		assertEquals("Fees", text(R.id.page_title));
		assertTrue(web().getLastLoadDataWithBaseURL().data.contains("Tuition, board and lodging are free."));
	}

	@Test
	public void photoGridOpensTheTappedPhoto() throws Exception {
		host.launch();
		host.click("photo");
		assertTrue(host.activity instanceof ProductActivity_1);
		// The photo grid holds three items; tapping the second opens its detail screen with its
		// name and the served image.
		assertEquals(3, ((GridView) host.activity.findViewById(R.id.productGridView)).getCount());
		host.tap(1);
		assertTrue(host.activity instanceof ProductDetailActivity);
		assertEquals("Swimming gala", text(R.id.name));
		assertTrue(imageShown((ImageView) host.activity.findViewById(R.id.productImageView)));
	}

	@Test
	public void onlineOpensTheInstituteSite() throws Exception {
		host.launch();
		host.click("online");
		assertTrue(host.activity instanceof Details_Link);
		// Online opens no list: Details_Link loads the institute site's address directly.
		assertEquals("http://www.institute.example/", web().getLastLoadedUrl());
	}
}
