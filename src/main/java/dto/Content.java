/*
 * Holds one content entry's five text fields, set once by the constructor and read through getters
 * with no setters; Content_List_Adapter shows its title as the row text.
 */
package dto;

/**
 * One content entry: HTML details, a phone number and "lat,lng" coordinates.
 */
public class Content {
	private String title, details, phone, latLong, img;

	public Content(String title, String details, String phone, String latLong, String img) {
		this.title = title;
		this.details = details;
		this.phone = phone;
		this.latLong = latLong;
		this.img = img;
	}

	public String getTitle() {
		return title;
	}

	public String getDetails() {
		return details;
	}

	public String getPhone() {
		return phone;
	}

	public String getLatLong() {
		return latLong;
	}

	public String getImg() {
		return img;
	}
}
