/*
 * Pulls one text value out of a SOAP response. It parses the XML, takes the first soap:Body and
 * its first element child, and returns the text of a child of that element whose name matches
 * elementName, ignoring case. Any parse error or missing node gives null.
 */
package com.vellanex.mbaandaccounting;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlParser { 

	public String getResult(String xml, String elementName){

		String ret = null;

		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// refuse DOCTYPE declarations where the parser supports it
			try {
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException ignored) {
			}
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			StringReader sr = new StringReader(xml);
			InputSource is = new InputSource(sr);
			Document doc = db.parse(is);
			// Matches the literal qualified name, so a Body with another prefix is not found.
			NodeList nodes = doc.getElementsByTagName("soap:Body");
			Node subelement = nodes.item(0);

			// Assumes the first element child is the result wrapper. Text nodes before it,
			// such as whitespace, are skipped.
			Node childnode = subelement.getFirstChild();
			while (childnode != null && childnode.getNodeType() != Node.ELEMENT_NODE) {
				childnode = childnode.getNextSibling();
			}
			NodeList property = childnode.getChildNodes();
			for (int i = 0; i < property.getLength(); i++) {
				Node subchildnode = property.item(i);
				String elemName = subchildnode.getNodeName();
				// There is no break, so if several children match, the text of the last one is
				// returned.
				if(elemName.equalsIgnoreCase(elementName)){
					// Only the value of the first child node is taken, so text split around nested
					// markup is cut short.
					ret = subchildnode.getFirstChild().getNodeValue().toString();
				}
			}

		}catch (Exception e) {
		}
		return ret;

	}

}
