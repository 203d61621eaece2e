/*
 * Carries two lists from WindowXmlParse, one of Channel entries and one of App entries, through
 * plain getters and setters.
 */
package com.vellanex.mbaandaccounting;

import java.util.ArrayList;

public class MyObject
{
	ArrayList<WindowXmlParse.Channel> applist;

	public ArrayList<WindowXmlParse.Channel> getApplist()
	{
		return applist;
	}

	public void setApplist(ArrayList<WindowXmlParse.Channel> applist)
	{
		this.applist = applist;
	}

	/**
	 * Set and read independently of applist.
	 */
	ArrayList<WindowXmlParse.App> ob;

	public ArrayList<WindowXmlParse.App> getOb()
	{
		return ob;
	}

	public void setOb(ArrayList<WindowXmlParse.App> ob)
	{
		this.ob = ob;
	}

}
