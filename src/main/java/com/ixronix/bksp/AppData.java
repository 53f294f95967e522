/*
 * Holds the process-wide lists that screens share: background tasks assign new lists here and list
 * screens build adapters over them. Because assignment swaps the object, an adapter that already
 * exists keeps showing the list it was given.
 */
package com.ixronix.bksp;

import dto.Content;
import dto.ContentFile;
import dto.ContentList;
import dto.MainMenu;
import dto.SubMenu;
import dto.SubSubMenu;
import dto.SubSubSubMenu;

import java.util.ArrayList;

public class AppData {
	public static ArrayList<MainMenu> homeList = new ArrayList<MainMenu>();
	public static ArrayList<SubMenu> subMenuList = new ArrayList<SubMenu>();
	public static ArrayList<SubSubMenu> subSubMenuList = new ArrayList<SubSubMenu>();
	public static ArrayList<SubSubSubMenu> subSubSubMenuList = new ArrayList<SubSubSubMenu>();
	/**
	 * Filled from the Content.php reply in AboutSubMenu_Activity and read by Content_List,
	 * Contact_List and ContactActivity.
	 */
	public static ArrayList<Content> contentList = new ArrayList<Content>();
	public static ArrayList<ContentList> contentListList = new ArrayList<ContentList>();
	public static ArrayList<ContentFile> contentFile = new ArrayList<ContentFile>();
	public static ArrayList<ContentFile> GaleryFile = new ArrayList<ContentFile>();
	public static ArrayList<Content> content = new ArrayList<Content>();
}
