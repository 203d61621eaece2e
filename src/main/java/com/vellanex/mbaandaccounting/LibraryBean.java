/*
 * Holds one library's data: title, id, key, image names, a decoded splash bitmap and its root
 * channel list, exposed through plain getters and setters.
 */
package com.vellanex.mbaandaccounting;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class LibraryBean {
	
	/**
	 * Each of these is null until its setter is called.
	 */
	private String title,splashimage,libimg,librarykey;
	private int id;
	private Bitmap splashBitmap;
	private ArrayList<ChannelBean> rootchannelBeans;
	public String getLibrarykey() {
		return librarykey;
	}
	public void setLibrarykey(String librarykey) {
		this.librarykey = librarykey;
	}
	public String getLibimg() {
		return libimg;
	}
	public void setLibimg(String libimg) {
		this.libimg = libimg;
	}
	
	public Bitmap getSplashBitmap() {
		return splashBitmap;
	}
	public void setSplashBitmap(Bitmap splashBitmap) {
		this.splashBitmap = splashBitmap;
	}
	
	public String getSplashimage() {
		return splashimage;
	}
	public void setSplashimage(String splashimage) {
		this.splashimage = splashimage;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	@Override
	public String toString() {
		// Lets string conversions, such as list display, show the title; returns null if no title
		// was set.
		return title;
	}
	/**
	 * Stores the caller's list itself, so later changes to that list are seen through the getter.
	 */
	public void setRootchannelBeans(ArrayList<ChannelBean> rootchannelBeans) {
		this.rootchannelBeans = rootchannelBeans;
	}
	
	public ArrayList<ChannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}

}
