/*
 * Wraps one XmlParserNew.ServerLink so it can be passed with a getter and setter.
 */
package com.vellanex.mbaandaccounting;

public class MyObjectSeverLink
{
	XmlParserNew.ServerLink serverlinkobj;

	public XmlParserNew.ServerLink getServerlinkobj()
	{
		return serverlinkobj;
	}

	public void setServerlinkobj(XmlParserNew.ServerLink serverlinkobj)
	{
		this.serverlinkobj = serverlinkobj;
	}
}
