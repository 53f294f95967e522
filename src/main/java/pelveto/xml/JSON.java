package pelveto.xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSON {

	 public String parseProfession(String Url)
	 {
		 String jsonstr = new JSONParser().requestPost(Url, "AppId=8&MenuId=38");

		try
		{
			// A response starting with "Error" skips parsing and the method returns null.
			if (jsonstr.startsWith("Error")){

			}
			else
			{
				JSONObject jObj = new JSONObject(jsonstr);
				JSONArray contacts=  jObj.getJSONArray("content");
				System.out.println("URL..........  "+contacts.length());
				for (int i = 0; i < contacts.length(); i++) 
				{
				}
				return "Test";
			}
		
		} catch(JSONException ex) {
			ex.printStackTrace();
			// Malformed JSON or a missing "content" array returns null, as an "Error" answer does.
			return null;
			
		}
		return null;
	}
}
