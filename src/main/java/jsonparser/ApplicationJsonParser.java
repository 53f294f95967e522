package jsonparser;

import dto.Content;
import dto.ContentFile;
import dto.SubMenu;

import java.util.ArrayList;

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
		try {
			JSONArray items = new JSONObject(json).getJSONArray("submenu");
			ArrayList<SubMenu> list = new ArrayList<SubMenu>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				list.add(new SubMenu(item.optString("MenuId"), item.optString("SubMenuId"),
						item.optString("SubMenuName"), item.optString("IMG")));
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** Content.php: {"content":[{Title, Details, Phone, LatLong, Img}, ...]} */
	public ArrayList<Content> getContent(String json) {
		try {
			JSONArray items = new JSONObject(json).getJSONArray("content");
			ArrayList<Content> list = new ArrayList<Content>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				list.add(new Content(item.optString("Title"), item.optString("Details"),
						item.optString("Phone"), item.optString("LatLong"), item.optString("Img")));
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** ContentDetails.php answers in Content.php's shape. */
	public ArrayList<Content> getContentS(String json) {
		return getContent(json);
	}

	/** ContentFile.php: {"contentfile":[{Id, Title, Details, File, Img}, ...]} */
	public ArrayList<ContentFile> getContentFileList_1(String json) {
		try {
			JSONArray items = new JSONObject(json).getJSONArray("contentfile");
			ArrayList<ContentFile> list = new ArrayList<ContentFile>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				list.add(new ContentFile(item.optString("Id"), item.optString("Title"),
						item.optString("Details"), item.optString("File"), item.optString("Img")));
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	/** ContentFileDetails.php answers in ContentFile.php's shape. */
	public ArrayList<ContentFile> getContentFile(String json) {
		return getContentFileList_1(json);
	}
}
