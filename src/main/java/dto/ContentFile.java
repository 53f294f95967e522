/*
 * Holds one file entry's five text fields, fixed by the constructor with no setters;
 * ContentFile_List_Adapter uses its title as the row text.
 */
package dto;

/**
 * One file entry: a document URL and an image.
 */
public class ContentFile {
	private String id, title, details, file, img;

	public ContentFile(String id, String title, String details, String file, String img) {
		this.id = id;
		this.title = title;
		this.details = details;
		this.file = file;
		this.img = img;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDetails() {
		return details;
	}

	public String getFile() {
		return file;
	}

	public String getImg() {
		return img;
	}
}
