package jsonparser;

import dto.Content;
import dto.ContentFile;
import dto.SubMenu;

import java.util.ArrayList;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the content server's answers into lists for AppData. Each answer is an object holding one
 * array; text that is not such JSON (an "Error..." answer, say) gives null.
 */
public class ApplicationJsonParser {

	/** SubMenu.php: {"submenu":[{MenuId, SubMenuId, SubMenuName, IMG}, ...]} */
	public ArrayList<SubMenu> getSubMenu(String json) {
		return parse(json, "submenu", item -> new SubMenu(item.optString("MenuId"),
				item.optString("SubMenuId"), item.optString("SubMenuName"), item.optString("IMG")));
	}

	/** Content.php: {"content":[{Title, Details, Phone, LatLong, Img}, ...]} */
	public ArrayList<Content> getContent(String json) {
		return parse(json, "content", item -> new Content(item.optString("Title"),
				item.optString("Details"), item.optString("Phone"), item.optString("LatLong"),
				item.optString("Img")));
	}

	/** ContentDetails.php answers in Content.php's shape. */
	public ArrayList<Content> getContentS(String json) {
		return getContent(json);
	}

	/** ContentFile.php: {"contentfile":[{Id, Title, Details, File, Img}, ...]} */
	public ArrayList<ContentFile> getContentFileList_1(String json) {
		return parse(json, "contentfile", item -> new ContentFile(item.optString("Id"),
				item.optString("Title"), item.optString("Details"), item.optString("File"),
				item.optString("Img")));
	}

	/** ContentFileDetails.php answers in ContentFile.php's shape. */
	public ArrayList<ContentFile> getContentFile(String json) {
		return getContentFileList_1(json);
	}

	private static <T> ArrayList<T> parse(String json, String name, Function<JSONObject, T> entry) {
		try {
			JSONArray items = new JSONObject(json).getJSONArray(name);
			ArrayList<T> list = new ArrayList<T>();
			for (int i = 0; i < items.length(); i++) {
				list.add(entry.apply(items.getJSONObject(i)));
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}
}
