/*
 * Turns server replies into app data: XML login, status, credential, subscription and link
 * responses are read with a DOM parser; a JSON link list is read with org.json; library, channel
 * and subject catalogues are read with a streaming pull parser. Results come back as inner bean
 * objects or go into static fields of Global (credentials, serverlink, serverlinkfirstsubject,
 * rootarray). The Context constructor sets up a SecurePreferences store and one editor.
 * saveObject, getObject, the photo download and urlAsynk all need that store. The pull parsers
 * share the instance fields text, root, channel_root, subjectBean and the lists that collect them,
 * so a parse that is under way owns that state until it returns.
 */
package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Instance fields keep the outcome of the most recent parse, and the next call replaces it. For
 * example, a second getResult call replaces resultbean, and a second catalogue parse replaces root
 * and channelrootonj.
 */
public class XmlParserNew {

	/**
	 * This is set only by the Context constructor and stays null with the no-argument constructor.
	 * saveObject, getObject and getBitmapFromURL read it, so they need an instance built with a
	 * Context.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor is made in the constructor and reused by every write in this class, and each
	 * write is followed by commit so the value is persisted before the method returns.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Holds the text of the latest TEXT event from a pull parser. The END_TAG branch that follows
	 * assigns it to the matching bean field, so it always reflects the text read just before the
	 * closing tag.
	 */
	private String text;
	/**
	 * Each call to getResultSuccessOrFail or getResult replaces this with a new bean.
	 * urlAsynk.onPostExecute writes the photo string into it, so one of those calls must have set
	 * it before that task finishes.
	 */
	public ResultBean resultbean;
	/**
	 * These five lists are reassigned for every <item> in getResult, so each Chepter receives its
	 * own lists and not a shared one.
	 */
	ArrayList<subchepter> tutorialsublist;
	ArrayList<subchepter> quizsublist;
	ArrayList<subchepter> videosublist;
	ArrayList<subchepter> flashcardsublist;
	ArrayList<subchepter> knowthestandardlist;
	/**
	 * This holds the bean for the SubscriptionInfo element currently being read. getInappResult
	 * adds it to inappresultarray once all of the element's children are read.
	 */
	public ResultBeanInapp resultbeaninapp;
	ArrayList<ResultBeanInapp> inappresultarray;
	/**
	 * This holds the ServerLink being filled for the current subjectInfo element in getServerLink.
	 * The finished entry is appended to Global.serverlink.
	 */
	public ServerLink serverlink;
	/**
	 * The application object is cast to GlobalApplicationClass, so the constructor throws
	 * ClassCastException if the app's Application class is of another type.
	 */
	GlobalApplicationClass gas;
	Context ctx;
	/**
	 * Leaves ctx, gas and the preference fields null. Use it only for calls that touch none of
	 * them, such as getAuthKeys, getInappResult, getServerLinkjson and the pull-parser methods.
	 */
	public XmlParserNew() {

	}

	public XmlParserNew(Context ctx1) {
		ctx = ctx1;
		gas = (GlobalApplicationClass) ctx.getApplicationContext();
		// The store is named after the app's package, so every XmlParserNew built with any Context
		// in the same app reads and writes the same preference file.
		sharedPreferences = new SecurePreferences(ctx, "sharedPreferences_" + ctx.getPackageName());
		editor = sharedPreferences.edit();
	}

	// parsing the response and check success or fail
	public ResultBean getResultSuccessOrFail(String gDate) {

		// Parses the whole string as XML and copies the text of the first <response> element into
		// a new ResultBean. Any failure is caught. If parsing fails, the method returns whatever
		// resultbean held before, which is null on first use. If <response> is missing, item(0) is
		// null and the returned bean has a null response.
		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Log.e("response ", "in ");

			StringReader sr = new StringReader(gDate);
			InputSource is = new InputSource(sr);
			Document XMLResponse = db.parse(is);

			resultbean = new ResultBean();

			NodeList items = XMLResponse.getElementsByTagName("response");
			Node n = items.item(0);
			resultbean.setResponse(n.getTextContent());
			Log.e("response ", "getResultSuccessOrFail.. " + n.getTextContent());

			// Clears the application's login flag if it is set. This happens whatever the response
			// text says, as long as a <response> element was found.
			if (gas.isLogin())
				gas.setLogin(false);
			Log.e("response ", "getResultSuccessOrFail " + n.getTextContent());

		} catch (Exception e) {

			e.printStackTrace();

		}

		return resultbean;
	}

	// parsing login result with user details and chapter progress
	public ResultBean getResult(String gDate) {

		// Reads the profile fields and every <item> into a new ResultBean. Each profile field has
		// its own try/catch, so a missing tag (item(0) returns null) or an unparsable value falls
		// back to a default instead of ending the parse.
		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();

			StringReader sr = new StringReader(gDate);
			InputSource is = new InputSource(sr);
			Document XMLResponse = db.parse(is);

			resultbean = new ResultBean();

			// firstname
			NodeList items = XMLResponse.getElementsByTagName("FirstName");
			// When FirstName is absent, n is null and getTextContent throws; the catch below then
			// supplies the default name.
			Node n = items.item(0);
			String firstname;
			try {
				firstname = n.getTextContent();
			} catch (Exception e) {
				firstname = "User";

			}
			resultbean.setFirstname(firstname);

			// The ternary keeps logging from dereferencing a null node when the tag is missing.
			Log.e("First name", "Firstname" + (n != null ? n.getTextContent() : null));

			// lastname
			items = XMLResponse.getElementsByTagName("LastName");
			n = items.item(0);
			String lastname;
			try {
				lastname = n.getTextContent();
			} catch (Exception e) {
				lastname = "user";

			}

			resultbean.setLastname(lastname);
			Log.e("LastName", "LastName" + (n != null ? n.getTextContent() : null));

			// emailid
			items = XMLResponse.getElementsByTagName("EmailId");
			n = items.item(0);
			String emailid;
			try {
				emailid = n.getTextContent();
			} catch (Exception e) {
				emailid = "user@gmail.com";
			}
			resultbean.setEmailid(emailid);

			Log.e("LastName", "EmailId" + (n != null ? n.getTextContent() : null));

			// photostring
			items = XMLResponse.getElementsByTagName("PhotoString");
			n = items.item(0);
			String emailstring;
			try {
				// PhotoString is treated as an image URL. getBitmapFromURL downloads it
				// synchronously and returns Base64 text, so getResult does network I/O and must
				// run off the Android main thread. The fallback applies only when an exception
				// escapes getBitmapFromURL, such as a null URL after a MalformedURLException. I/O
				// errors are caught inside it and yield an empty string instead.
				emailstring = getBitmapFromURL(n.getTextContent());
			} catch (Exception e) {
				emailstring = "http://photos.example/UserPhotos/Logo.png";
			}
			resultbean.setPhotostring(emailstring);
			Log.e("", "node4.getTextContent() " + (n != null ? n.getTextContent() : null));

			// percentage
			items = XMLResponse.getElementsByTagName("Percentage");
			n = items.item(0);
			int percentage;
			try {
				// Integer.parseInt accepts only a plain decimal integer. "85" becomes 85, while
				// "85%", a blank value or a missing tag gives 0.
				percentage = Integer.parseInt(n.getTextContent());
			} catch (Exception e) {
				percentage = 0;
			}
			resultbean.setPercentage(percentage);

			Log.e("LastName", "Percentage" + (n != null ? n.getTextContent() : null));

			// <item>
			items = XMLResponse.getElementsByTagName("item");
			Log.e("LastName", "LastName" + items.getLength());

			ArrayList<Chepter> listofchepter = new ArrayList<XmlParserNew.Chepter>();

			// Each <item> becomes one Chepter. Its id, containerId and subid default to 0 when
			// their tags are absent, and the five activity lists stay empty when no matching child
			// exists.
			for (int i = 0; i < items.getLength(); i++) {
				int iid = 0;
				int containerid = 0;
				int subid = 0;
				Chepter chepterobj = new Chepter();

				Node child = items.item(i);

				tutorialsublist = new ArrayList<XmlParserNew.subchepter>();
				quizsublist = new ArrayList<XmlParserNew.subchepter>();
				videosublist = new ArrayList<XmlParserNew.subchepter>();
				flashcardsublist = new ArrayList<XmlParserNew.subchepter>();
				knowthestandardlist = new ArrayList<XmlParserNew.subchepter>();
				// getChildNodes also returns whitespace text nodes named "#text". They match none
				// of the names tested below and are skipped.
				NodeList property = child.getChildNodes();
				Log.e("child size", "child size" + property.getLength());
				for (int j = 0; j < property.getLength(); j++) {
					Node subchild = property.item(j);

					String name = subchild.getNodeName();
					// id

					if (name.equalsIgnoreCase("id")) {
						Log.e("name", "id " + subchild.getFirstChild().getNodeValue().toString());
						try {
							// An id that is present but not numeric becomes 1, while a missing id
							// stays 0. containerId and subid fall back to 0 in both cases.
							iid = Integer.parseInt(subchild.getFirstChild().getNodeValue());
						} catch (Exception e) {
							iid = 1;

						}
					}
					// containerid
					if (name.equalsIgnoreCase("containerId")) {
						Log.e("name", "containerId " + subchild.getFirstChild().getNodeValue().toString());
						try {
							containerid = Integer.parseInt(subchild.getFirstChild().getNodeValue());
						} catch (Exception e) {
							containerid = 0;

						}
					}
					// subid
					if (name.equalsIgnoreCase("subid")) {
						Log.e("name", "subid " + subchild.getFirstChild().getNodeValue().toString());
						try {
							subid = Integer.parseInt(subchild.getFirstChild().getNodeValue());
						} catch (Exception e) {
							subid = 0;

						}
					}

					// tutorial
					subchepter ob;
					// ob and id are declared anew for every child node, so nothing carries over
					// from one tutorial, quiz, video, flashcard or knowthestandard element to the
					// next.
					int id;
					// Each <tutorial> child makes one subchepter, so an item with three tutorial
					// elements yields a three-entry list. Its Itemid and Status children are
					// matched by name in any order. A missing Itemid leaves the int default 0,
					// while an unparsable one gives 1. Status gives 0 when it is unparsable or
					// missing.
					if (name.equalsIgnoreCase("tutorial")) {
						ob = new subchepter();
						NodeList subtutiralchild = subchild.getChildNodes();
						for (int t = 0; t < subtutiralchild.getLength(); t++) {

							Node tutoiralchild = subtutiralchild.item(t);
							String tutiralsubname = tutoiralchild.getNodeName();

							if (tutiralsubname.equalsIgnoreCase("Itemid")) {

								try {
									// Example: <Itemid>12</Itemid> gives id 12; <Itemid>x</Itemid>
									// gives 1.
									id = Integer.parseInt(tutoiralchild.getFirstChild().getNodeValue());
								} catch (Exception e) {
									id = 1;

								}

								ob.setId(id);

								Log.e("turtorial id", "turtorial id " + id);
							}
							if (tutiralsubname.equalsIgnoreCase("Status")) {
								int status;
								try {
									status = Integer.parseInt(tutoiralchild.getFirstChild().getNodeValue());
								} catch (Exception e) {
									status = 0;

								}

								ob.setStatus(status);

								Log.e("turtorial status", "turtorial status " + status);
							}
						}
						tutorialsublist.add(ob);
					}
					// QUIZ
					if (name.equalsIgnoreCase("Quiz")) {
						ob = new subchepter();
						NodeList quizchildsub = subchild.getChildNodes();
						for (int t = 0; t < quizchildsub.getLength(); t++) {

							Node quiz = quizchildsub.item(t);
							String quizsub = quiz.getNodeName();

							if (quizsub.equalsIgnoreCase("Itemid")) {
								try {
									id = Integer.parseInt(quiz.getFirstChild().getNodeValue());
								} catch (Exception e) {
									id = 1;

								}

								ob.setId(id);

								Log.e("Quiz id", "Quiz id " + id);
							}
							if (quizsub.equalsIgnoreCase("Status")) {
								int status;
								try {
									status = Integer.parseInt(quiz.getFirstChild().getNodeValue());
								} catch (Exception e) {
									status = 0;

								}

								ob.setStatus(status);

								Log.e("Quiz status", "Quiz status " + status);
							}
						}
						quizsublist.add(ob);
					}
					// video
					if (name.equalsIgnoreCase("video")) {
						ob = new subchepter();
						NodeList videosubchilfd = subchild.getChildNodes();
						for (int t = 0; t < videosubchilfd.getLength(); t++) {

							Node video = videosubchilfd.item(t);
							String videosubname = video.getNodeName();

							if (videosubname.equalsIgnoreCase("Itemid")) {
								try {
									id = Integer.parseInt(video.getFirstChild().getNodeValue());
								} catch (Exception e) {
									id = 1;

								}

								ob.setId(id);

								Log.e("video id", "video id " + id + " t is " + t);
							}
							if (videosubname.equalsIgnoreCase("Status")) {
								int status;
								try {
									status = Integer.parseInt(video.getFirstChild().getNodeValue());
								} catch (Exception e) {
									status = 0;
								}

								ob.setStatus(status);

								Log.e("video status", "video status " + status + " t is " + t);
							}
						}
						videosublist.add(ob);
					}
					// flashcard
					if (name.equalsIgnoreCase("flashcard")) {
						ob = new subchepter();
						NodeList flashcardchild = subchild.getChildNodes();
						for (int t = 0; t < flashcardchild.getLength(); t++) {

							Node flash = flashcardchild.item(t);
							String flashsub = flash.getNodeName();

							if (flashsub.equalsIgnoreCase("Itemid")) {
								try {
									id = Integer.parseInt(flash.getFirstChild().getNodeValue());
								} catch (Exception e) {
									id = 1;

								}

								ob.setId(id);

								Log.e("flashcard id", "flashcard id " + id);
							}
							if (flashsub.equalsIgnoreCase("Status")) {
								int status;
								try {
									status = Integer.parseInt(flash.getFirstChild().getNodeValue());
								} catch (Exception e) {
									status = 0;

								}

								ob.setStatus(status);

								Log.e("flashcard status", "flashcard status " + status);
							}
						}
						flashcardsublist.add(ob);
					}

					// knowthestandard
					if (name.equalsIgnoreCase("knowthestandard")) {
						ob = new subchepter();
						NodeList knowthesubchild = subchild.getChildNodes();
						for (int t = 0; t < knowthesubchild.getLength(); t++) {

							Node knows = knowthesubchild.item(t);
							String knowsub = knows.getNodeName();

							if (knowsub.equalsIgnoreCase("Itemid")) {
								try {
									id = Integer.parseInt(knows.getFirstChild().getNodeValue());
								} catch (Exception e) {
									id = 1;

								}

								ob.setId(id);

								Log.e("knowthestandard id", "knowthestandard id " + id);
							}
							if (knowsub.equalsIgnoreCase("Status")) {
								int status;
								try {
									status = Integer.parseInt(knows.getFirstChild().getNodeValue());
								} catch (Exception e) {
									status = 0;

								}

								ob.setStatus(status);

								Log.e("knowthestandard status", "knowthestandard status " + status);
							}
						}
						knowthestandardlist.add(ob);
					}
				}

				// The chapter is assembled only after all its child nodes are scanned, so the
				// order of id, containerId, subid and activity elements inside an <item> does not
				// matter.
				chepterobj.setId(iid);
				chepterobj.setContainerid(containerid);
				chepterobj.setSubid(subid);

				chepterobj.setTutorial(tutorialsublist);
				chepterobj.setQuiz(quizsublist);
				chepterobj.setVideo(videosublist);
				chepterobj.setFlashcard(flashcardsublist);
				chepterobj.setKnowthestandard(knowthestandardlist);
				listofchepter.add(chepterobj);
			}
			// The list is attached only after every item is parsed. An exception that escapes the
			// per-field catches leaves listofchepter null on the returned bean.
			resultbean.setListofchepter(listofchepter);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultbean;

	}

	// parsing auth keys
	public void getAuthKeys(String gDate) {

		// Stores the values of every ServerUserName and ServerPassword element under <credential>
		// into static Global fields, and returns nothing. If the reply has several credential
		// blocks, the last matching element wins. A parse error leaves the previous Global values
		// as they were.
		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();

			StringReader sr = new StringReader(gDate);
			InputSource is = new InputSource(sr);
			Document XMLResponse = db.parse(is);

			// <credential>
			NodeList items = XMLResponse.getElementsByTagName("credential");
			Log.e("credential", "credential" + items.getLength());

			for (int i = 0; i < items.getLength(); i++) {

				Node child = items.item(i);

				NodeList property = child.getChildNodes();
				Log.e("child size", "child size" + property.getLength());
				for (int j = 0; j < property.getLength(); j++) {
					Node subchild = property.item(j);

					String name = subchild.getNodeName();
					// AuthUsername
					if (name.equalsIgnoreCase("ServerUserName")) {
						Log.e("ServerUserName ", "ServerUserName " + subchild.getFirstChild().getNodeValue().toString());
						Global.AuthUserName = subchild.getFirstChild().getNodeValue().toString();
					}
					// AuthPassword
					if (name.equalsIgnoreCase("ServerPassword")) {

						Log.e("ServerPassword", "ServerPassword received");
						// Only the fact that a password arrived is logged; its value goes straight
						// into Global.AuthPassword.
						Global.AuthPassword = subchild.getFirstChild().getNodeValue().toString();

					}
				}
			}
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	// parsing Inapp
	public ArrayList<ResultBeanInapp> getInappResult(String gDate) {

		// Builds one ResultBeanInapp per SubscriptionInfo element, copying PackageId, AppId and
		// PrimaryEmailId. A field that is absent stays null, or 0 for appid. If parsing fails
		// before the list is created, the previous list is returned, which is null on first use.
		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();

			StringReader sr = new StringReader(gDate);
			InputSource is = new InputSource(sr);
			Document XMLResponse = db.parse(is);

			// subscriptioninfo
			NodeList items = XMLResponse.getElementsByTagName("SubscriptionInfo");

			Log.e("LastName", "LastName" + items.getLength());

			inappresultarray = new ArrayList<XmlParserNew.ResultBeanInapp>();

			for (int i = 0; i < items.getLength(); i++) {

				Node child = items.item(i);

				resultbeaninapp = new ResultBeanInapp();

				NodeList property = child.getChildNodes();
				Log.e("child size", "child size" + property.getLength());
				for (int j = 0; j < property.getLength(); j++) {
					Node subchild = property.item(j);

					String name = subchild.getNodeName();
					// packageId
					if (name.equalsIgnoreCase("PackageId")) {
						Log.e("PackageId", "PackageId " + subchild.getFirstChild().getNodeValue().toString());
						String output = subchild.getFirstChild().getNodeValue().toString();
						resultbeaninapp.setSku(output);
					}
					// AppId
					if (name.equalsIgnoreCase("AppId")) {
						Log.e("AppId", "AppId " + subchild.getFirstChild().getNodeValue().toString());
						// A non-numeric AppId throws NumberFormatException to the outer catch. The
						// method then returns the list with only the entries completed before that
						// element.
						int output = Integer.parseInt(subchild.getFirstChild().getNodeValue());

						resultbeaninapp.setAppid(output);

					}
					// primaryemailid
					if (name.equalsIgnoreCase("PrimaryEmailId")) {

						Log.e("primaryemailid", "primaryemailid " + subchild.getFirstChild().getNodeValue().toString());
						String output = subchild.getFirstChild().getNodeValue().toString();
						resultbeaninapp.setPrimaryemailid(output);

					}

				}
				inappresultarray.add(resultbeaninapp);
			}
		} catch (Exception e) {

			e.printStackTrace();

		}
		return inappresultarray;
	}

	public void getServerLink(String gDate) {

		// Global.serverlink is replaced by a new empty list before the document is scanned. Each
		// subjectInfo element then adds one ServerLink built from its path children, so the list
		// ends with as many entries as there are subjectInfo elements read successfully.
		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();

			StringReader sr = new StringReader(gDate);
			InputSource is = new InputSource(sr);
			Document XMLResponse = db.parse(is);

			Global.serverlink = new ArrayList<>();
			NodeList items = XMLResponse.getElementsByTagName("subjectInfo");
			for (int i = 0; i < items.getLength(); i++) {

				Node child = items.item(i);

				serverlink = new ServerLink();

				NodeList property = child.getChildNodes();
				Log.e("child size", "child size" + property.getLength());
				for (int j = 0; j < property.getLength(); j++) {
					Node subchild = property.item(j);

					String name = subchild.getNodeName();
					if (name.equalsIgnoreCase("AppPath")) {
						String apppath = subchild.getFirstChild().getNodeValue().toString();
						serverlink.setApppath(apppath);
					}
					if (name.equalsIgnoreCase("FlashcardPath")) {
						String flashcardpath = subchild.getFirstChild().getNodeValue().toString();
						serverlink.setFlashcardpath(flashcardpath);
					}
					if (name.equalsIgnoreCase("QuizPath")) {
						String quizpath = subchild.getFirstChild().getNodeValue().toString();
						serverlink.setQuizpath(quizpath);

					}
					if (name.equalsIgnoreCase("TutorialPath")) {
						String tutorialpath = subchild.getFirstChild().getNodeValue().toString();
						serverlink.setTutorialpath(tutorialpath);

					}
					if (name.equalsIgnoreCase("TilePath")) {
						String tilespath = subchild.getFirstChild().getNodeValue().toString();
						serverlink.setTilespath(tilespath);
					}

					if (name.equalsIgnoreCase("XmlPath")) {
						String xmlpath = subchild.getFirstChild().getNodeValue().toString();
						serverlink.setXmlpath(xmlpath);
					}

					if (name.equalsIgnoreCase("UpdateXml")) {
						Boolean.parseBoolean(subchild.getFirstChild().getNodeValue());
					}

				}
				Global.serverlink.add(serverlink);
			}
		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	public void getServerLinkjson(String json) {

		// Expects an object whose "awskey" array holds objects with "path" and "header_name". All
		// entries are merged into one ServerLink, one field per recognised header, and a later
		// entry with the same header overwrites an earlier one. getString throws if either key is
		// missing, which ends the method through the catch.
		try {

			JSONObject jsonobj = new JSONObject(json);

			JSONArray useraaray = jsonobj.getJSONArray("awskey");

			ServerLink serverlinkobj = new ServerLink();
			for (int i = 0; i < useraaray.length(); i++) {
				JSONObject jsonobj1 = useraaray.getJSONObject(i);

				String path = jsonobj1.getString("path");
				String header_name = jsonobj1.getString("header_name");

				if (header_name.equalsIgnoreCase("Flashcard")) {
					// One trailing slash is removed: "a/b/" becomes "a/b", while "a/b//" becomes
					// "a/b/". An empty path makes charAt(-1) throw, and the catch then leaves both
					// Global lists untouched.
					char psn = path.charAt(path.length() - 1);
					if (psn == '/') {
						path = path.substring(0, path.length() - 1);
					}
					serverlinkobj.setFlashcardpath(path);
				}
				// The entry with header "HTML" is stored as the tutorial path.
				if (header_name.equalsIgnoreCase("HTML")) {
					char psn = path.charAt(path.length() - 1);
					if (psn == '/') {
						path = path.substring(0, path.length() - 1);
					}
					serverlinkobj.setTutorialpath(path);
				}
				if (header_name.equalsIgnoreCase("Quiz")) {
					char psn = path.charAt(path.length() - 1);
					if (psn == '/') {
						path = path.substring(0, path.length() - 1);
					}
					serverlinkobj.setQuizpath(path);
				}
				if (header_name.equalsIgnoreCase("Tile")) {
					char psn = path.charAt(path.length() - 1);
					if (psn == '/') {
						path = path.substring(0, path.length() - 1);
					}
					serverlinkobj.setTilespath(path);
				}

				if (header_name.equalsIgnoreCase("Xml")) {
					char psn = path.charAt(path.length() - 1);
					if (psn == '/') {
						path = path.substring(0, path.length() - 1);
					}
					serverlinkobj.setXmlpath(path);
				}
				// The same trailing-slash trim is applied to Version, even though it is stored as
				// a version and not as a path.
				if (header_name.equalsIgnoreCase("Version")) {
					char psn = path.charAt(path.length() - 1);
					if (psn == '/') {
						path = path.substring(0, path.length() - 1);
					}
					serverlinkobj.setVersion(path);
				}
				if (header_name.equalsIgnoreCase("channelimage")) {
					char psn = path.charAt(path.length() - 1);
					if (psn == '/') {
						path = path.substring(0, path.length() - 1);
					}
					serverlinkobj.setChannelimage(path);
				}

				if (header_name.equalsIgnoreCase("channelxml")) {
					char psn = path.charAt(path.length() - 1);
					if (psn == '/') {
						path = path.substring(0, path.length() - 1);
					}
					Log.e("html path", "html path" + path);
					serverlinkobj.setChannelxml(path);
				}
			}

			// The merged link goes to serverlinkfirstsubject when Global.howtousevideo is 1, and
			// to serverlink otherwise. Clearing first means the chosen list holds exactly this one
			// entry. The other list is not touched, and neither changes if the loop threw.
			if (Global.howtousevideo == 1) {
				Global.serverlinkfirstsubject.clear();
				Global.serverlinkfirstsubject.add(serverlinkobj);

			} else {
				Global.serverlink.clear();
				Global.serverlink.add(serverlinkobj);
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	public void saveObject(MyObjectSeverLink obj) {

		// Serialises obj to JSON with Gson and stores it under "MyObjectSeverLink" plus
		// Global.appid, so each app id keeps its own copy and saving again for the same id
		// overwrites it. commit writes synchronously.
		try {
			Log.e("save appid", "save appid" + Global.appid);

			Gson gson = new Gson();

			String json = gson.toJson(obj);

			editor.putString("MyObjectSeverLink" + Global.appid, json);

			editor.commit();

			Log.e("save MyObjectSeverLink", "save MyObjectSeverLink" + obj.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public MyObjectSeverLink getObject() {

		Log.e("get MyObjectSeverLink appid", "get MyObjectSeverLink appid" + Global.appid);
		Gson gson = new Gson();

		// The key must be built from the same Global.appid that was current when saveObject ran,
		// or a different entry (or none) is read.
		String json = sharedPreferences.getString("MyObjectSeverLink" + Global.appid, "");

		// When no entry exists, the empty default string makes Gson return null, so callers must
		// handle a null object.
		MyObjectSeverLink obj = gson.fromJson(json, MyObjectSeverLink.class);

		return obj;
	}

	// downloads the image, scales it to 75x75 and stores it Base64-encoded
	public String getBitmapFromURL(final String urldisplay) {

		// Returns the 75x75 JPEG as Base64 text. On an I/O failure during connect or read, it
		// returns the initial empty string instead. Either way the result is written to
		// preferences before returning, replacing any earlier image.
		String myBitmapStr = "";
		URL myFileUrl = null;

		try {
			myFileUrl = new URL(urldisplay);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();

			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			int nRead;
			// The body is copied in 16384-byte chunks into an in-memory buffer, because
			// decodeByteArray needs the whole image as one array.
			byte[] data = new byte[16384];

			while ((nRead = is.read(data, 0, data.length)) != -1) {
				buffer.write(data, 0, nRead);
			}

			buffer.flush();
			Bitmap raw_image = BitmapFactory.decodeByteArray(buffer.toByteArray(), 0, buffer.size());
			Bitmap x = null;

			// Scaling forces exactly 75x75 regardless of aspect ratio: a 150x100 photo is halved
			// horizontally and shrunk by a quarter vertically. Passing true enables filtering for
			// smoother output.
			x = Bitmap.createScaledBitmap(raw_image, 75, 75, true);

			try {

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				x.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] b = baos.toByteArray();

				// Base64.DEFAULT inserts line breaks in the output, so the stored text spans
				// several lines.
				myBitmapStr = Base64.encodeToString(b, Base64.DEFAULT);

				x = null;
				// x is cleared and System.gc() is requested to free bitmap memory early; the JVM
				// may ignore the request.
				System.gc();

			} catch (OutOfMemoryError e) {

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				x.compress(Bitmap.CompressFormat.JPEG, 50, baos);
				byte[] b = baos.toByteArray();

				Base64.encode(b, Base64.DEFAULT);
				Log.e("getBitmapFromURL", "Out of memory error catched");

			} catch (Exception e) {

				Log.e("getBitmapFromURL", "Exception");

			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		// The image is stored under "image_data_" plus the stored user_key, so each user key has
		// one image slot. The write happens even when the download failed.
		editor.putString("image_data_" + sharedPreferences.getString("user_key", ""), myBitmapStr);
		editor.commit();
		return myBitmapStr;
	}

	/**
	 * Performs the same download-scale-encode steps as getBitmapFromURL on a background thread,
	 * taking the URL as its first parameter. onPostExecute then stores the result on the main
	 * thread. It needs an instance built with a Context and a non-null resultbean.
	 */
	public class urlAsynk extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {

			String urldisplay = params[0];

			String myBitmapStr = "";

			URL myFileUrl = null;

			try {
				myFileUrl = new URL(urldisplay);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				// A malformed URL returns the empty string at once, and onPostExecute still stores
				// it.
				return myBitmapStr;
			}

			try {
				HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
				conn.setDoInput(true);
				conn.connect();
				InputStream is = conn.getInputStream();

				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				int nRead;
				byte[] data = new byte[16384];

				while ((nRead = is.read(data, 0, data.length)) != -1) {
					buffer.write(data, 0, nRead);
				}

				buffer.flush();
				Bitmap raw_image = BitmapFactory.decodeByteArray(buffer.toByteArray(), 0, buffer.size());
				// decodeByteArray returns null for data that is not a decodable image, such as an
				// HTML error page. The task then returns the empty string instead of scaling.
				if (raw_image == null) {
					return myBitmapStr;
				}
				Bitmap x = null;

				x = Bitmap.createScaledBitmap(raw_image, 75, 75, true);

				try {

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					x.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					byte[] b = baos.toByteArray();

					myBitmapStr = Base64.encodeToString(b, Base64.DEFAULT);

					x = null;
					System.gc();

				} catch (OutOfMemoryError e) {

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					x.compress(Bitmap.CompressFormat.JPEG, 50, baos);
					byte[] b = baos.toByteArray();

					Base64.encode(b, Base64.DEFAULT);
					Log.e("getBitmapFromURL", "Out of memory error catched");

				} catch (Exception e) {

					Log.e("getBitmapFromURL", "Exception");

				}

			} catch (IOException e) {
				e.printStackTrace();
			}

			return myBitmapStr;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			Log.e("onPostExecute", "result " + result);

			// This overwrites the photo string of whichever ResultBean is current when the task
			// completes, which may be a later one than the bean current at start.
			resultbean.setPhotostring(result);
			editor.putString("image_data_" + sharedPreferences.getString("user_key", ""), result);
			editor.commit();
		}

	}

	/**
	 * Results bean: getResultSuccessOrFail fills only response, while getResult fills the profile
	 * fields, percentage and listofchepter. Like every inner class here it is non-static, so code
	 * outside this class must create it through an instance, as in parser.new ResultBean().
	 */
	public class ResultBean {

		public String response;
		public String firstname, lastname, emailid, photostring;

		public int id, percentage;
		public ArrayList<Chepter> listofchepter;

		public String getResponse() {
			return response;
		}

		public void setResponse(String response) {
			this.response = response;
		}

		public String getFirstname() {
			return firstname;
		}

		public void setFirstname(String firstname) {
			this.firstname = firstname;
		}

		public String getLastname() {
			return lastname;
		}

		public void setLastname(String lastname) {
			this.lastname = lastname;
		}

		public String getEmailid() {
			return emailid;
		}

		public void setEmailid(String emailid) {
			this.emailid = emailid;
		}

		public String getPhotostring() {
			return photostring;
		}

		public void setPhotostring(String photostring) {
			this.photostring = photostring;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getPercentage() {
			return percentage;
		}

		public void setPercentage(int percentage) {
			this.percentage = percentage;
		}

		public ArrayList<Chepter> getListofchepter() {
			return listofchepter;
		}

		public void setListofchepter(ArrayList<Chepter> listofchepter) {
			this.listofchepter = listofchepter;
		}

	}

	/**
	 * One <item> from the login reply. id, containerid and subid come from its direct children,
	 * and each list holds one subchepter per matching activity element, in document order.
	 */
	public class Chepter {

		public int id, containerid, subid;
		public ArrayList<subchepter> tutorial, quiz, video, flashcard , knowthestandard;

		public ArrayList<subchepter> getKnowthestandard() {
			return knowthestandard;
		}

		public void setKnowthestandard(ArrayList<subchepter> knowthestandard) {
			this.knowthestandard = knowthestandard;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getContainerid() {
			return containerid;
		}

		public void setContainerid(int containerid) {
			this.containerid = containerid;
		}

		public int getSubid() {
			return subid;
		}

		public void setSubid(int subid) {
			this.subid = subid;
		}

		public ArrayList<subchepter> getTutorial() {
			return tutorial;
		}

		public void setTutorial(ArrayList<subchepter> tutorial) {
			this.tutorial = tutorial;
		}

		public ArrayList<subchepter> getQuiz() {
			return quiz;
		}

		public void setQuiz(ArrayList<subchepter> quiz) {
			this.quiz = quiz;
		}

		public ArrayList<subchepter> getVideo() {
			return video;
		}

		public void setVideo(ArrayList<subchepter> video) {
			this.video = video;
		}

		public ArrayList<subchepter> getFlashcard() {
			return flashcard;
		}

		public void setFlashcard(ArrayList<subchepter> flashcard) {
			this.flashcard = flashcard;
		}

	}

	/**
	 * One activity entry. id is 1 when Itemid is present but unparsable and 0 when absent; status
	 * is 0 when Status is unparsable or absent.
	 */
	public class subchepter {

		public int id, status;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

	}

	/**
	 * One subscription entry from getInappResult: sku comes from PackageId, appid from AppId and
	 * primaryemailid from PrimaryEmailId.
	 */
	public class ResultBeanInapp {

		public String sku;
		public int appid;
		public String primaryemailid;

		public String getSku() {
			return sku;
		}

		public void setSku(String sku) {
			this.sku = sku;
		}

		public int getAppid() {
			return appid;
		}

		public void setAppid(int appid) {
			this.appid = appid;
		}

		public String getPrimaryemailid() {
			return primaryemailid;
		}

		public void setPrimaryemailid(String primaryemailid) {
			this.primaryemailid = primaryemailid;
		}

	}

	/**
	 * Link set for content. getServerLink fills apppath through xmlpath from XML, while
	 * getServerLinkjson fills every field except apppath, including version and the two channel
	 * fields.
	 */
	public class ServerLink {

		/**
		 * These fields are package-private, so code in the same package can read them directly as
		 * well as through the getters.
		 */
		String apppath, tutorialpath, quizpath, flashcardpath, tilespath, xmlpath, version, channelimage, channelxml;

		public String getChannelxml() {
			return channelxml;
		}

		public void setChannelxml(String channelxml) {
			this.channelxml = channelxml;
		}

		public String getChannelimage() {
			return channelimage;
		}

		public void setChannelimage(String channelimage) {
			this.channelimage = channelimage;
		}

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public String getApppath() {
			return apppath;
		}

		public void setApppath(String apppath) {
			this.apppath = apppath;
		}

		public String getTutorialpath() {
			return tutorialpath;
		}

		public void setTutorialpath(String tutorialpath) {
			this.tutorialpath = tutorialpath;
		}

		public String getQuizpath() {
			return quizpath;
		}

		public void setQuizpath(String quizpath) {
			this.quizpath = quizpath;
		}

		public String getFlashcardpath() {
			return flashcardpath;
		}

		public void setFlashcardpath(String flashcardpath) {
			this.flashcardpath = flashcardpath;
		}

		public String getTilespath() {
			return tilespath;
		}

		public void setTilespath(String tilespath) {
			this.tilespath = tilespath;
		}

		public String getXmlpath() {
			return xmlpath;
		}

		public void setXmlpath(String xmlpath) {
			this.xmlpath = xmlpath;
		}

	}

	/**
	 * State shared by the three pull-parser methods: each START_TAG creates a new bean here and
	 * the matching END_TAG files it into its parent list, so nesting in the XML decides which
	 * parent receives which child.
	 */
	public ChannelBean channel_root;
	ArrayList<ChannelBean> channelrootonj;
	public SubjectBean subjectBean;
	ArrayList<SubjectBean> subjectlist;
	public LibraryBean root;
	MyObjectSeverLink myobjectserverlink = new MyObjectSeverLink();

	/**
	 * Clears Global.rootarray, then streams the document. On </root>, the library built from that
	 * <root> element and its channels is appended. The channel flag decides whether a closing
	 * title goes to the current channel or to the library. Example:
	 * <root><title>A</title><channelinfo><title>B</title></channelinfo></root> gives a library
	 * titled A with one channel titled B.
	 */
	void parseRootLibrary(InputStream input) {
		boolean channel = false;
		Global.rootarray.clear();
		try {
			XmlPullParserFactory pullParserFactory;
			pullParserFactory = XmlPullParserFactory.newInstance();

			pullParserFactory.setNamespaceAware(true);
			XmlPullParser parser = pullParserFactory.newPullParser();

			// A null encoding lets the parser detect the encoding from the XML declaration or the
			// byte stream.
			parser.setInput(input, null);

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName is null for TEXT and document events, but it is dereferenced only in the
				// START_TAG and END_TAG branches, where it is set.
				String tagname = parser.getName();

				switch (eventType) {

				case XmlPullParser.START_TAG:
					if (tagname.equalsIgnoreCase("root")) {
						channelrootonj = new ArrayList<>();
						root = new LibraryBean();
					}

					if (tagname.equalsIgnoreCase("channelinfo")) {
						channel_root = new ChannelBean();
						// While channel is true, closing title, channelkey, channelxml and
						// channelimage tags update channel_root instead of root.
						channel = true;
					}

					break;
				case XmlPullParser.TEXT:
					// Whitespace between tags also arrives as TEXT, so the value used at an end
					// tag is the text directly before it.
					text = parser.getText();
					break;
				case XmlPullParser.END_TAG:
					if (tagname.equalsIgnoreCase("root")) {
						root.setRootchannelBeans(channelrootonj);
						Global.rootarray.add(root);
						channel = false;
					}
					// The flag is reset on </channelinfo>, so later title tags in the same root go
					// back to the library bean.
					if (tagname.equalsIgnoreCase("channelinfo")) {
						channelrootonj.add(channel_root);
						channel = false;
					}
					if (channel) {

						if (tagname.equalsIgnoreCase("title")) {
							channel_root.setChannelTitle(text);
						} else if (tagname.equalsIgnoreCase("channelkey"))// id of Channelinfo
						{
							channel_root.setchannelid(text);
						} else if (tagname.equalsIgnoreCase("channelxml")) {
							channel_root.setchannelxml(text);
						} else if (tagname.equalsIgnoreCase("channelimage")) {
							channel_root.setChannelimage(text);
						}

					} else {
						if (tagname.equalsIgnoreCase("title")) {
							root.setTitle(text);
						}

						else if (tagname.equalsIgnoreCase("id")) // id of root
						{
							// A non-numeric library id throws NumberFormatException, which neither
							// catch below handles, so it propagates to the caller.
							root.setId(Integer.parseInt(text));
						}

						else if (tagname.equalsIgnoreCase("splash")) {
							root.setSplashimage(text);
						} else if (tagname.equalsIgnoreCase("libimg")) {
							root.setLibimg(text);
						} else if (tagname.equalsIgnoreCase("librarykey")) {
							root.setLibrarykey(text);
						}

					}

				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Streams a channel document and turns each subjectinfo element into a SubjectBean. Its name,
	 * image, key, xml, trainer and founder come from the text before each closing tag, and the
	 * bean is added to a local list on </subjectinfo>. Global state is not changed.
	 */
	void parseChannalxml(InputStream inputStream){
		
		
		ArrayList<SubjectBean> subjectlist = new ArrayList<>();
		try {
			XmlPullParserFactory pullParserFactory;
			pullParserFactory = XmlPullParserFactory.newInstance();

			pullParserFactory.setNamespaceAware(true);
			XmlPullParser parser = pullParserFactory.newPullParser();

			parser.setInput(inputStream, null);

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagname = parser.getName();

				switch (eventType) {

				case XmlPullParser.START_TAG:
					
					if (tagname.equalsIgnoreCase("subjectinfo")) {
						subjectBean = new SubjectBean();
					}

					break;
				case XmlPullParser.TEXT:
					text = parser.getText();
					break;
				case XmlPullParser.END_TAG:
					if (tagname.equalsIgnoreCase("subjectinfo")) {
						subjectlist.add(subjectBean);
						
					}
					 // Field tags are checked even after </subjectinfo>. They apply to the current
					 // subjectBean, so a field tag appearing before any subjectinfo start tag
					 // would find it null or stale.
					 if (tagname.equalsIgnoreCase("subjectname")) {
						 subjectBean.setSubjectname(text);
					}
					 else if (tagname.equalsIgnoreCase("imageview")) {
						 subjectBean.setImagename(text);
					} 
					 else if (tagname.equalsIgnoreCase("subjectkey")) {
						 subjectBean.setSubjectkey(text);
					} 
					 else if (tagname.equalsIgnoreCase("subjectxml")) {
						 subjectBean.setSubjectxml(text);
					}
					 else if (tagname.equalsIgnoreCase("trainername")) {
						 subjectBean.setTrainername(text);
					}
					 else if (tagname.equalsIgnoreCase("founder")) {
						 subjectBean.setFounder(text);
					}
				}
				
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Streams a three-level document: libraryinfo holds channelinfo elements, which hold
	 * subjectinfo elements. Each closing tag files the finished child into its parent. Unlike
	 * parseRootLibrary it does not clear Global.rootarray, so each call appends one library per
	 * libraryinfo.
	 */
	void parserootandchannelxml(InputStream input) {

		try {
			XmlPullParserFactory pullParserFactory;

			pullParserFactory = XmlPullParserFactory.newInstance();

			pullParserFactory.setNamespaceAware(true);
			XmlPullParser parser = pullParserFactory.newPullParser();

			parser.setInput(input, null);

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagname = parser.getName();

				switch (eventType) {

				case XmlPullParser.START_TAG:

					if (tagname.equalsIgnoreCase("libraryinfo")) {
						channelrootonj = new ArrayList<>();
						root = new LibraryBean();
					}

					if (tagname.equalsIgnoreCase("channelinfo")) {
						channel_root = new ChannelBean();
						// A new subject list starts for each channel, so subjects attach only to
						// the channel that encloses them.
						subjectlist = new ArrayList<>();
					}

					if (tagname.equalsIgnoreCase("subjectinfo")) {
						subjectBean = new SubjectBean();

					}

					break;
				case XmlPullParser.TEXT:
					text = parser.getText();
					break;
				case XmlPullParser.END_TAG:
					// Order matters: a channel's subjects are set before the channel is added, and
					// a library's channels are set when it closes. Beans stay shared with these
					// lists, so their later changes show through.
					if (tagname.equalsIgnoreCase("libraryinfo")) {
						root.setRootchannelBeans(channelrootonj);
						Global.rootarray.add(root);
					}
					if (tagname.equalsIgnoreCase("channelinfo")) {
						channel_root.setSubjectlist(subjectlist);
						channelrootonj.add(channel_root);
					}

					if (tagname.equalsIgnoreCase("subjectinfo")) {
						subjectlist.add(subjectBean);

					}

					// The tag names here differ by level (libtitle, libraryid, channeltitle,
					// subkey), so no flag is needed to route text. Library and channel tags share
					// one else-if chain, and subject tags use a second, separate chain.
					if (tagname.equalsIgnoreCase("libtitle")) {
						root.setTitle(text);
					}

					else if (tagname.equalsIgnoreCase("libraryid")) // id of root
					{
						// Like the other parser, a non-numeric libraryid throws
						// NumberFormatException past both catches.
						root.setId(Integer.parseInt(text));
					}

					else if (tagname.equalsIgnoreCase("splash")) {
						root.setSplashimage(text);
					} else if (tagname.equalsIgnoreCase("libimg")) {
						root.setLibimg(text);
					} else if (tagname.equalsIgnoreCase("librarykey")) {
						root.setLibrarykey(text);
					}

					else if (tagname.equalsIgnoreCase("channeltitle")) {
						channel_root.setChannelTitle(text);
					} else if (tagname.equalsIgnoreCase("channelkey"))// id of Channelinfo
					{
						channel_root.setchannelid(text);
					} else if (tagname.equalsIgnoreCase("channelimage")) {
						channel_root.setChannelimage(text);
					}

					if (tagname.equalsIgnoreCase("subjectname")) {
						subjectBean.setSubjectname(text);
					}

					else if (tagname.equalsIgnoreCase("imageview")) {
						subjectBean.setImagename(text);
					}

					else if (tagname.equalsIgnoreCase("subkey")) {
						// Here the subject key tag is subkey, while parseChannalxml reads
						// subjectkey for the same setter.
						subjectBean.setSubjectkey(text);
					} else if (tagname.equalsIgnoreCase("subjectxml")) {
						subjectBean.setSubjectxml(text);
					} else if (tagname.equalsIgnoreCase("trainername")) {
						subjectBean.setTrainername(text);
					} else if (tagname.equalsIgnoreCase("founder")) {
						subjectBean.setFounder(text);
					}

					break;

				default:
					break;

				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
