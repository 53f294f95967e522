/*
 * Checks the parsing and string helpers the screens depend on by calling them directly rather than
 * through the UI. It still extends AppTest so that the content server runs for the parseProfession
 * check.
 */
package com.ixronix.bksp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import jsonparser.ApplicationJsonParser;

import org.junit.Test;

import pelveto.xml.JSON;

/** The parsing and text rules the screens rest on. */
public class RulesTest extends AppTest {

	@Test
	public void parserGivesNullForTextThatIsNotItsJson() throws Exception {
		ApplicationJsonParser parser = new ApplicationJsonParser();
		// Three non-matching inputs are tried: plain error text, an object lacking the array, and
		// an object whose value is not an array. Every parser method must return null for each.
		for (String text : new String[] { "Error java.net.ConnectException", "{}", "{\"content\":{}}" }) {
			assertNull(parser.getSubMenu(text));
			assertNull(parser.getContent(text));
			assertNull(parser.getContentS(text));
			assertNull(parser.getContentFileList_1(text));
			assertNull(parser.getContentFile(text));
		}
	}

	@Test
	public void parseProfessionReadsContentOrGivesNullForAnErrorAnswer() throws Exception {
		String url = "http://apps.example/mobsvc/Content.php";
		assertEquals("Test", new JSON().parseProfession(url));
		// The call must reach the server exactly once, for Content.php.
		assertEquals(Arrays.asList("Content.php"), host.server.requests);
		host.server.stop();
		// Once the server is stopped, parseProfession must return null instead of text.
		assertNull(new JSON().parseProfession(url));
	}

	@Test
	public void stringCutter1KeepsTheTextAfterTheLastParenthesisLessTheLastCharacter() throws Exception {
		// StringCutter1 is public on each of these seven screens and must behave the same on all
		// of them.
		for (Class<?> screen : new Class<?>[] { SubMenu_Activity.class, AboutSubMenu_Activity.class,
				EventSubMenu_Activity.class, Content_List.class, ContentFile_List.class, Contact_List.class,
				SubSubMenu_Activity.class }) {
			Object activity = screen.getConstructor().newInstance();
			java.lang.reflect.Method cutter = screen.getMethod("StringCutter1", String.class);
			// The text after the last '(' is 'North)', and dropping its last character leaves
			// North; with no '(' the whole text is kept less its last character, so abcd gives
			// abc.
			assertEquals("North", cutter.invoke(activity, "Dhaka (South) (North)"));
			assertEquals("abc", cutter.invoke(activity, "abcd"));
			try {
				// Empty input must throw StringIndexOutOfBoundsException, which reflection wraps
				// in InvocationTargetException; reaching fail means nothing was thrown.
				cutter.invoke(activity, "");
				fail(screen.getSimpleName());
			} catch (InvocationTargetException e) {
				assertEquals(StringIndexOutOfBoundsException.class, e.getCause().getClass());
			}
		}
	}

	@Test
	public void encodeManuelTurnsBreaksIntoNewLinesAndDropsItalics() {
		// In the expected output the two <br> tags become newlines, the &nbsp; right after a break
		// vanishes while the one between c and d becomes a space, the <i> tags go but e stays, and
		// </br> and the closing <br /> leave nothing.
		String html = "a<br>&nbsp;b<br>c&nbsp;d<i>e</i></br>f<br />";
		assertEquals("a\nb\nc def", new Details_text().encodeManuel(html));
		// EventDetails_text must give exactly the same result as Details_text for the same input.
		assertEquals("a\nb\nc def", new EventDetails_text().encodeManuel(html));
	}
}
