/*
 * Reads course and channel XML into nested holder objects with the DOM parser. The XML comes from
 * a file path when Global.serversideornot is true and from the app's assets otherwise. ParseXML
 * turns item elements into App objects whose chapters carry tutorial, quiz, flash card, standard
 * and video entries, and appends them to appobj. ParseXMLInfoChannal turns channel elements into
 * Channel objects with SubjectInfo lists, sorts the first channel's subjects, saves the list as
 * JSON through saveObject under a key built from Global.appid, and publishes it in Global.applist;
 * getObject reads it back with that key. Errors are caught and printed, and whatever was built
 * before them is kept.
 */
package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parse results and working lists are instance fields, so two parses running at once on one
 * instance would share the same lists. The holder types below are inner classes, so creating one
 * needs an enclosing WindowXmlParse instance.
 */
public class WindowXmlParse {
	Context ctx;
	GlobalApplicationClass gas;
	/**
	 * Collects every App built by ParseXML. Nothing here clears it, so calling ParseXML twice on
	 * the same instance appends the second file's items after the first file's.
	 */
	public ArrayList<App> appobj=new ArrayList<WindowXmlParse.App>();
	/**
	 * Channels built by ParseXMLInfoChannal accumulate here across calls. The same list object is
	 * handed to myobject and to Global.applist, so a change made through any of them is seen by
	 * all three.
	 */
	ArrayList<Channel> applist=new ArrayList<WindowXmlParse.Channel>();
	/**
	 * Wrapper that ParseXMLInfoChannal fills with applist before each call to saveObject.
	 */
	MyObject myobject=new MyObject();
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Working lists for the current item and subitem. ParseXML replaces them at the start of each
	 * item or subitem, so after a parse they hold only the last one's entries, while the finished
	 * lists live on in the App and Chepter objects.
	 */
	ArrayList<Chepter> chepterlist;
	ArrayList<Tutorial> arraytutoriallist;
	ArrayList<Quiz> arrayquizlist;
	ArrayList<FlashCard> arrayflashcardlist;
	ArrayList<KnowtheStandard> arrayknowthestandardlist;
	ArrayList<VideoList> arrayVideolist;
	/**
	 * Receives every tutorial, quiz, flash card, standard and video entry of the current subitem
	 * in document order, mixing the kinds that the five typed lists keep apart.
	 */
	List<Object> myList ;

	/**
	 * Opens a SecurePreferences store whose name includes the package name and keeps one editor
	 * for saveObject. ctx must belong to an app whose application object is a
	 * GlobalApplicationClass, or the cast throws ClassCastException.
	 */
	public WindowXmlParse(Context ctx) {

		this.ctx = ctx;
		gas=(GlobalApplicationClass)ctx.getApplicationContext();
		sharedPreferences = new SecurePreferences(ctx, "sharedPreferences_"+ctx.getPackageName());
		editor = sharedPreferences.edit();	
		Log.d("windoxml", "windowxml");
	}

	/**
	 * Builds one App per item element and appends them to appobj in document order. Child elements
	 * are matched by name ignoring case, and whitespace text nodes are named #text, so they match
	 * no branch. For example, an item with id 4, a title and two subitem children gives an App
	 * with id 4 and a chapter list of two Chepter objects. An uncaught failure jumps to the single
	 * catch at the end, so items already added stay in appobj while the failing item and all later
	 * ones are dropped.
	 */
	public void ParseXML(String xmlname)
	{
		AssetManager assetManager = ctx.getAssets();  
		try{
			InputStream stream;
			Document dom;
			// xmlname is used as given: a file path when server side, or a path inside the assets
			// folder otherwise. No extension is added, unlike in ParseXMLInfo.
			String filename = xmlname;
			// read from a file path when server side, otherwise from the bundled assets
			if(Global.serversideornot){
				stream = new FileInputStream(filename);
				// A default DocumentBuilderFactory is not namespace aware, so getNodeName returns
				// names as written, including any prefix, and a prefixed tag would match none of
				// the branches below.
				DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				dom = builder.parse(stream); 
			}else{
				stream = assetManager.open(filename);
				DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				dom = builder.parse(stream); 
			}
			Element root = dom.getDocumentElement();
			// getElementsByTagName searches all descendants, so item elements nested at any depth
			// are included, not only direct children of the root.
			NodeList items = root.getElementsByTagName("item");
			for (int i=0;i<items.getLength();i++) 
			{
				App appob=new App();
				// A fresh list per item, so each App gets its own chapters instead of sharing one
				// list with the other items.
				chepterlist=new ArrayList<WindowXmlParse.Chepter>();
				Node item = items.item(i);
				NodeList properties = item.getChildNodes();
				for (int j = 0; j < properties.getLength(); j++)
				{
					Node property = properties.item(j);
					String name = property.getNodeName();


					if (name.equalsIgnoreCase("id"))
					{
						// No fallback here: an empty id element makes getFirstChild return null,
						// and non-numeric text makes parseInt throw. Either one ends the whole
						// parse through the outer catch.
						int id = Integer.parseInt(property.getFirstChild().getNodeValue());
						appob.setId(id);
					}

					if (name.equalsIgnoreCase("title"))
					{
						String title;
						// An empty title element has no text child, so the null dereference is
						// caught and the title becomes a single space instead of null.
						try {

							title = property.getFirstChild().getNodeValue();
							appob.setApptitle(title);
						} catch (Exception e) {
							title = " ";
							appob.setApptitle(title);
						}

					}
					if (name.equalsIgnoreCase("view"))
					{
						String imageView;
						try {

							imageView = property.getFirstChild().getNodeValue().toString();
							appob.setAppimagename(imageView);
						} catch (Exception e) {
							imageView = " ";
							appob.setAppimagename(imageView);
						}

					}

					// Each subitem becomes one Chepter. The five typed lists and myList are
					// recreated first, so entries of one subitem never leak into the next.
					if (name.equalsIgnoreCase("subitem"))
					{
						Chepter subchepterobj=new Chepter();
						arraytutoriallist=new ArrayList<WindowXmlParse.Tutorial>();
						arrayquizlist=new ArrayList<WindowXmlParse.Quiz>();
						arrayflashcardlist=new ArrayList<WindowXmlParse.FlashCard>();
						arrayknowthestandardlist=new ArrayList<WindowXmlParse.KnowtheStandard>();
						arrayVideolist = new ArrayList<WindowXmlParse.VideoList>();
						myList=new ArrayList<Object>();
						NodeList subitemlist=property.getChildNodes();

						for (int n = 0; n < subitemlist.getLength(); n++)
						{
							Node sublist1 = subitemlist.item(n);
							String subcheptername = sublist1.getNodeName();

							if (subcheptername.equalsIgnoreCase("subid"))
							{
								// Failures on the chapter's own fields are swallowed, leaving the
								// field at its Java default: 0 for ints, null for strings, false
								// for booleans.
								try {

									int subid=Integer.parseInt(sublist1.getFirstChild().getNodeValue());
									subchepterobj.setSubid(subid);
								} catch (Exception e) {

								}
							}
							if (subcheptername.equalsIgnoreCase("subtitle"))
							{
								try {
									String subtitle ;
									subtitle=sublist1.getFirstChild().getNodeValue().toString();
									subchepterobj.setSubtitle(subtitle);
								} catch (Exception e) {
								}
							}

							if (subcheptername.equalsIgnoreCase("subimageview"))
							{
								try {
									String subimagview ;
									subimagview=sublist1.getFirstChild().getNodeValue().toString();

									subchepterobj.setSubimageview(subimagview);
								} catch (Exception e) {
								}
							}

							// A tutorial, quiz, flashcard or knowthestandard child may appear many
							// times. Each occurrence becomes one entry, appended to its typed list
							// and to myList in the order met.
							if (subcheptername.equalsIgnoreCase("tutorial"))
							{
								Tutorial tutotialobj=new Tutorial();
								NodeList tutoriallist=sublist1.getChildNodes();
								for (int t = 0; t < tutoriallist.getLength(); t++)
								{
									Node tutotial = tutoriallist.item(t);
									String tutorialname = tutotial.getNodeName();


									// Unlike the chapter fields, tutorial values have no try
									// block. An empty element, or a non-numeric taskid, orderno or
									// itemid, throws and aborts the rest of the file, not just
									// this tutorial.
									if (tutorialname.equalsIgnoreCase("tutorialtitle"))
									{
										String tutorialtitle=tutotial.getFirstChild().getNodeValue().toString();
										tutotialobj.setTutoriltitle(tutorialtitle);

									}
									if (tutorialname.equalsIgnoreCase("tutorialview"))
									{
										String tutorialhtmlview=tutotial.getFirstChild().getNodeValue().toString();
										tutotialobj.setTutorialhtmlview(tutorialhtmlview);

									}
									if (tutorialname.equalsIgnoreCase("taskid"))
									{
										int taskid=Integer.parseInt(tutotial.getFirstChild().getNodeValue());
										tutotialobj.setTaksid(taskid);

									}
									if (tutorialname.equalsIgnoreCase("orderno"))
									{
										int orderno=Integer.parseInt(tutotial.getFirstChild().getNodeValue());
										tutotialobj.setOrderno(orderno);

									}
									if (tutorialname.equalsIgnoreCase("ismandatory"))
									{
										// parseBoolean yields true only for the text true in any
										// letter case. Text such as yes or 1, or true with
										// surrounding spaces, gives false.
										boolean ismandatory=Boolean.parseBoolean(tutotial.getFirstChild().getNodeValue());
										tutotialobj.setIsmandatory(ismandatory);

									}
									if (tutorialname.equalsIgnoreCase("itemid"))
									{
										int itemid=Integer.parseInt(tutotial.getFirstChild().getNodeValue());
										tutotialobj.setItemid(itemid);

									}
									if (tutorialname.equalsIgnoreCase("elementtitle"))
									{
										String elementtitle=tutotial.getFirstChild().getNodeValue().toString();
										tutotialobj.setElementtitle(elementtitle);

									}
								}
								
								// The entry is added even when some of its child elements were
								// absent; those fields stay at their defaults.
								arraytutoriallist.add(tutotialobj);
								myList.add(tutotialobj);
								
							}
							// Quiz entries read the same shared fields as tutorials, plus
							// quizcount, again with no fallback for any field.
							if (subcheptername.equalsIgnoreCase("quiz"))
							{
								Quiz quizobj=new Quiz();
								NodeList quizlist=sublist1.getChildNodes();
								for (int q = 0; q < quizlist.getLength(); q++)
								{
									Node quiz = quizlist.item(q);
									String quizname = quiz.getNodeName();


									if (quizname.equalsIgnoreCase("quiztitle"))
									{
										String quiztitle=quiz.getFirstChild().getNodeValue().toString();
										quizobj.setQuiztitle(quiztitle);

									}
									if (quizname.equalsIgnoreCase("quizview"))
									{
										String quizhtmlview=quiz.getFirstChild().getNodeValue().toString();
										quizobj.setQuizhtmlview(quizhtmlview);

									}
									if (quizname.equalsIgnoreCase("taskid"))
									{
										int taskid=Integer.parseInt(quiz.getFirstChild().getNodeValue());
										quizobj.setTaksid(taskid);

									}
									if (quizname.equalsIgnoreCase("orderno"))
									{
										int orderno=Integer.parseInt(quiz.getFirstChild().getNodeValue());
										quizobj.setOrderno(orderno);
									}
									if (quizname.equalsIgnoreCase("ismandatory"))
									{
										boolean ismandatory=Boolean.parseBoolean(quiz.getFirstChild().getNodeValue());
										quizobj.setIsmandatory(ismandatory);

									}
									if (quizname.equalsIgnoreCase("itemid"))
									{
										int itemid=Integer.parseInt(quiz.getFirstChild().getNodeValue());
										quizobj.setItemid(itemid);

									}
									// quizcount is stored for each quiz entry as given; nothing
									// here checks it against the chapter's totalquizcount.
									if (quizname.equalsIgnoreCase("quizcount"))
									{
										int quizcount=Integer.parseInt(quiz.getFirstChild().getNodeValue());
										quizobj.setQuizcount(quizcount);

									}
									if (quizname.equalsIgnoreCase("elementtitle"))
									{
										String elementtitle=quiz.getFirstChild().getNodeValue().toString();
										quizobj.setElementtitle(elementtitle);

									}
								}
								arrayquizlist.add(quizobj);
								myList.add(quizobj);
								
							}
							if (subcheptername.equalsIgnoreCase("flashcard"))
							{
								// Flash card entries also carry flashcardxmlfilename, and their
								// count comes from an element named flashcount, not
								// flashcardcount.
								FlashCard flashcardobj=new FlashCard();
								NodeList flashcardlist=sublist1.getChildNodes();
								for (int f = 0; f < flashcardlist.getLength(); f++)
								{
									Node flashcard = flashcardlist.item(f);
									String flashcardname = flashcard.getNodeName();


									if (flashcardname.equalsIgnoreCase("flashcardtitle"))
									{
										String flashcardtitle=flashcard.getFirstChild().getNodeValue().toString();
										flashcardobj.setFlashcardtitle(flashcardtitle);

									}
									if (flashcardname.equalsIgnoreCase("flashcardview"))
									{
										String flashcardhtmlview=flashcard.getFirstChild().getNodeValue().toString();
										flashcardobj.setFlashcardhtmlview(flashcardhtmlview);

									}
									if (flashcardname.equalsIgnoreCase("flashcardxmlfilename"))
									{
										String flashcardxmlfilename=flashcard.getFirstChild().getNodeValue().toString();
										flashcardobj.setFlashcardxmlfilename(flashcardxmlfilename);

									}

									if (flashcardname.equalsIgnoreCase("taskid"))
									{
										int taskid=Integer.parseInt(flashcard.getFirstChild().getNodeValue());
										flashcardobj.setTaksid(taskid);

									}
									if (flashcardname.equalsIgnoreCase("orderno"))
									{
										int orderno=Integer.parseInt(flashcard.getFirstChild().getNodeValue());
										flashcardobj.setOrderno(orderno);

									}
									if (flashcardname.equalsIgnoreCase("ismandatory"))
									{
										boolean ismandatory=Boolean.parseBoolean(flashcard.getFirstChild().getNodeValue());
										flashcardobj.setIsmandatory(ismandatory);

									}
									if (flashcardname.equalsIgnoreCase("itemid"))
									{
										int itemid=Integer.parseInt(flashcard.getFirstChild().getNodeValue());
										flashcardobj.setItemid(itemid);

									}
									if (flashcardname.equalsIgnoreCase("flashcount"))
									{
										int cardcount=Integer.parseInt(flashcard.getFirstChild().getNodeValue());
										flashcardobj.setFlashcardcount(cardcount);

									}
									if (flashcardname.equalsIgnoreCase("elementtitle"))
									{
										String elementtitle=flashcard.getFirstChild().getNodeValue().toString();
										flashcardobj.setElementtitle(elementtitle);

									}
								}
								
								arrayflashcardlist.add(flashcardobj);
								myList.add(flashcardobj);
								
							}
							// Standard entries read only title, view, taskid, itemid and
							// elementtitle. Their orderno and ismandatory keep the defaults 0 and
							// false whatever the XML holds.
							if (subcheptername.equalsIgnoreCase("knowthestandard"))
							{
								KnowtheStandard knowthestandardobj=new KnowtheStandard();
								NodeList knowthestandardlist=sublist1.getChildNodes();
								for (int kn = 0; kn < knowthestandardlist.getLength(); kn++)
								{
									Node knowthestandard = knowthestandardlist.item(kn);
									String knowthestandardname = knowthestandard.getNodeName();


									if (knowthestandardname.equalsIgnoreCase("knowtitle"))
									{
										String knowthestandardtitle=knowthestandard.getFirstChild().getNodeValue().toString();
										knowthestandardobj.setKnowthestandardtitle(knowthestandardtitle);

									}
									if (knowthestandardname.equalsIgnoreCase("knowview"))
									{
										String knowthestandardhtmlview=knowthestandard.getFirstChild().getNodeValue().toString();
										knowthestandardobj.setKnowthestandardhtmlview(knowthestandardhtmlview);

									}
									if (knowthestandardname.equalsIgnoreCase("taskid"))
									{
										int taskid=Integer.parseInt(knowthestandard.getFirstChild().getNodeValue());
										knowthestandardobj.setTaksid(taskid);

									}
									if (knowthestandardname.equalsIgnoreCase("itemid"))
									{
										int itemid=Integer.parseInt(knowthestandard.getFirstChild().getNodeValue());
										knowthestandardobj.setItemid(itemid);

									}
									if (knowthestandardname.equalsIgnoreCase("elementtitle"))
									{
										String elementtitle=knowthestandard.getFirstChild().getNodeValue().toString();
										knowthestandardobj.setElementtitle(elementtitle);

									}
								}
								
								arrayknowthestandardlist.add(knowthestandardobj);
								myList.add(knowthestandardobj);
								
							}
							// Matched ignoring case, so Video and video both qualify. Every video
							// field has its own fallback, so a malformed video element still
							// yields an entry instead of ending the parse.
							if (subcheptername.equalsIgnoreCase("Video"))
							{
								String streamvideo = null, videoFlag = null;
								NodeList videosublist=sublist1.getChildNodes();
								VideoList videooblj=new VideoList();
								for (int l = 0; l < videosublist.getLength(); l++)
								{
									Node videosublist1 = videosublist.item(l);
									String videosubname = videosublist1.getNodeName();


									if (videosubname.equalsIgnoreCase("videoid"))
									{
										int videoid;
										try {
											// A missing or non-numeric videoid falls back to 0, so
											// a stored 0 does not tell a real id from a bad one.
											videoid=Integer.parseInt(videosublist1.getFirstChild().getNodeValue());
											videooblj.setVideoid(videoid);

										} catch (Exception e) {
											videoid = 0;
											videooblj.setVideoid(videoid);
										}

									}
									if (videosubname.equalsIgnoreCase("streamingvideo"))
									{

										try {
											streamvideo=videosublist1.getFirstChild().getNodeValue().toString();
											videooblj.setStreamingvideo(streamvideo);

										} catch (Exception e) {
											// String video fields fall back to a single space
											// rather than null, so code that tests for null will
											// treat these fields as present.
											streamvideo = " ";
											videooblj.setStreamingvideo(streamvideo);
										}
									}

									if (videosubname.equalsIgnoreCase("hdvideo"))
									{
										String hdvideo;
										try {

											hdvideo=videosublist1.getFirstChild().getNodeValue().toString();
											videooblj.setHdvideo(hdvideo);

										} catch (Exception e) {
											hdvideo = " ";
											videooblj.setHdvideo(hdvideo);

										}
									}
									if (videosubname.equalsIgnoreCase("sdvideo"))
									{

										try {
											videoFlag=videosublist1.getFirstChild().getNodeValue().toString();
											videooblj.setSdvideo(videoFlag);
											Log.e("videoFlag....", "videoFlag....."+streamvideo);

										} catch (Exception e) {
											videoFlag = " ";
											videooblj.setSdvideo(videoFlag);
										}
									}

									if (videosubname.equalsIgnoreCase("mobilevideo"))
									{
										String mobilevideo;
										try {

											mobilevideo=videosublist1.getFirstChild().getNodeValue().toString();
											videooblj.setMobilevideo(mobilevideo);

										} catch (Exception e) {
											mobilevideo = " ";
											videooblj.setMobilevideo(mobilevideo);

										}
									}
									// The hlsvideolink element is stored in the httpvideo field.
									if (videosubname.equalsIgnoreCase("hlsvideolink"))
									{
										String httpvideo;
										try {

											httpvideo=videosublist1.getFirstChild().getNodeValue().toString();
											videooblj.setHttpvideo(httpvideo);

										} catch (Exception e) {
											httpvideo = " ";
											videooblj.setHttpvideo(httpvideo);

										}
									}

									if (videosubname.equalsIgnoreCase("taskid"))
									{
										try {
											int taskid=Integer.parseInt(videosublist1.getFirstChild().getNodeValue());
											videooblj.setTaskid(taskid);

										} catch (Exception e) {
											int taskid = 0;
											videooblj.setTaskid(taskid);

										}
									}


									if (videosubname.equalsIgnoreCase("orderno"))
									{
										try {
											int orderno=Integer.parseInt(videosublist1.getFirstChild().getNodeValue());
											videooblj.setOrderno(orderno);

										} catch (Exception e) {

											int orderno = 0;
											videooblj.setOrderno(orderno);
										}
									}

									if (videosubname.equalsIgnoreCase("ismandatory"))
									{
										try {
											// An empty ismandatory element lands here as false,
											// the same result parseBoolean gives for any text
											// other than true.
											boolean ismandatory=Boolean.parseBoolean(videosublist1.getFirstChild().getNodeValue());
											videooblj.setIsmandatory(ismandatory);

										} catch (Exception e) {
											boolean ismandatory = false;
											videooblj.setIsmandatory(ismandatory);
										}
									}

									if (videosubname.equalsIgnoreCase("itemid"))
									{
										try {
											int itemid=Integer.parseInt(videosublist1.getFirstChild().getNodeValue());
											videooblj.setItemid(itemid);

										} catch (Exception e) {
											int itemid = 0;
											videooblj.setItemid(itemid);
										}
									}

									if (videosubname.equalsIgnoreCase("videotype"))
									{
										String videotype;
										try {

											videotype=videosublist1.getFirstChild().getNodeValue().toString();
											videooblj.setVideotype(videotype);

										} catch (Exception e) {
											videotype = " ";
											videooblj.setVideotype(videotype);

										}
									}
									if (videosubname.equalsIgnoreCase("elementtitle"))
									{
										String elementtitle;
										try {

											elementtitle=videosublist1.getFirstChild().getNodeValue().toString();
											videooblj.setElementtitle(elementtitle);

										} catch (Exception e) {
											elementtitle = " ";
											videooblj.setElementtitle(elementtitle);

										}
									}
								}
								arrayVideolist.add(videooblj);
								myList.add(videooblj);
								
							}
							
							
							// These flags and totals come from the subitem's own elements, not
							// from counting the parsed entries, so they can differ from the sizes
							// of the lists.
							if (subcheptername.equalsIgnoreCase("tutorialbool"))
							{
								try {

									boolean tutorialBool = Boolean.parseBoolean(sublist1.getFirstChild().getNodeValue());
									subchepterobj.setTutorialbool(tutorialBool);
								} catch (Exception e) {

								}
							}

							if (subcheptername.equalsIgnoreCase("quizbool"))
							{
								try {

									boolean quizBool = Boolean.parseBoolean(sublist1.getFirstChild().getNodeValue());
									subchepterobj.setQuizbool(quizBool);
								} catch (Exception e) {

								}
							}

							if (subcheptername.equalsIgnoreCase("cardbool"))
							{
								try {

									boolean cardBool = Boolean.parseBoolean(sublist1.getFirstChild().getNodeValue());
									subchepterobj.setCardbool(cardBool);
								} catch (Exception e) {

								}
							}

							if (subcheptername.equalsIgnoreCase("videobool"))
							{
								try {

									boolean videobool = Boolean.parseBoolean(sublist1.getFirstChild().getNodeValue());
									subchepterobj.setVideobool(videobool);
								} catch (Exception e) {

								}
							}

							if (subcheptername.equalsIgnoreCase("knowstatnderdbool"))
							{
								try {

									boolean knowStatnderdbool = Boolean.parseBoolean(sublist1.getFirstChild().getNodeValue());
									subchepterobj.setKnowstatnderdbool(knowStatnderdbool);
								} catch (Exception e) {

								}
							}

							if (subcheptername.equalsIgnoreCase("containerid"))
							{
								try {

									int containerid = Integer.parseInt(sublist1.getFirstChild().getNodeValue());
									subchepterobj.setContainerid(containerid);
								} catch (Exception e) {

								}
							}


							if (subcheptername.equalsIgnoreCase("totalquizcount"))
							{
								try {
									int totalquizcount = Integer.parseInt(sublist1.getFirstChild().getNodeValue());
									subchepterobj.setTotalquizcount(totalquizcount);

								} catch (Exception e) {

								}
							}

							if (subcheptername.equalsIgnoreCase("totalcardcount"))
							{
								try {

									int totalcardcount = Integer.parseInt(sublist1.getFirstChild().getNodeValue());
									subchepterobj.setTotalcardcount(totalcardcount);
								} catch (Exception e) {

								}
							}

							if (subcheptername.equalsIgnoreCase("totalvideocount"))
							{
								try {

									int totalvideocount = Integer.parseInt(sublist1.getFirstChild().getNodeValue());
									subchepterobj.setTotalvideocount(totalvideocount);
								} catch (Exception e) {

								}
							}

						}
						// The working lists are handed over without copying. This Chepter keeps
						// its references after the fields are pointed at new lists for the next
						// subitem.
						subchepterobj.setTutoriallist(arraytutoriallist);
						subchepterobj.setQuizlist(arrayquizlist);
						subchepterobj.setFlashcardlist(arrayflashcardlist);
						subchepterobj.setKnowthestandardlist(arrayknowthestandardlist);
						subchepterobj.setVideolist(arrayVideolist);
						chepterlist.add(subchepterobj);

					}


				}				
				// chepterlist is set even when the item had no subitem, which gives the App an
				// empty list rather than null.
				appob.setChepterlist(chepterlist);         		
				appobj.add(appob);
			}
		}catch (Exception e) {
			// printStackTrace is the only report of failure. The method returns normally, so
			// callers can tell how much was parsed only by what is in appobj.
			e.printStackTrace();
		}
	}




/**
 * Top-level entry from one item element: its id, its title, its image name and its chapters in
 * document order.
 */
public class App{
	int id;
	String apptitle;
	String appimagename;
	ArrayList<Chepter>chepterlist;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getApptitle() {
		return apptitle;
	}
	public void setApptitle(String apptitle) {
		this.apptitle = apptitle;
	}
	public String getAppimagename() {
		return appimagename;
	}
	public void setAppimagename(String appimagename) {
		this.appimagename = appimagename;
	}
	public ArrayList<Chepter> getChepterlist() {
		return chepterlist;
	}
	public void setChepterlist(ArrayList<Chepter> chepterlist) {
		this.chepterlist = chepterlist;
	}
	
}


/**
 * One subitem: its header fields, the availability flags and totals read straight from the XML,
 * and one list per entry kind.
 */
public class Chepter{

	public int subid;
	public String subtitle;
	public String subimageview;
	public ArrayList<Tutorial>tutoriallist;
	public ArrayList<Quiz>quizlist;
	public ArrayList<FlashCard>flashcardlist;
	public ArrayList<KnowtheStandard>knowthestandardlist;
	public ArrayList<VideoList>videolist;
	/**
	 * Flags from tutorialbool, quizbool, cardbool, videobool and knowstatnderdbool. A missing or
	 * unparsable flag stays false.
	 */
	public boolean tutorialbool;
	public boolean quizbool;
	public boolean cardbool;
	public boolean videobool;
	public boolean knowstatnderdbool;

	/**
	 * Totals from totalquizcount, totalcardcount and totalvideocount. A missing or non-numeric
	 * total stays 0.
	 */
	public int totalquizcount;
	public int totalcardcount;
	public int totalvideocount;
	int containerid;
	public List<Object>myList;
	
	
	
	public List<Object> getMyList() {
		return myList;
	}
	public void setMyList(List<Object> myList) {
		this.myList = myList;
	}
	public int getContainerid() {
		return containerid;
	}
	public void setContainerid(int containerid) {
		this.containerid = containerid;
	}
	public int getTotalquizcount() {
		return totalquizcount;
	}
	public void setTotalquizcount(int totalquizcount) {
		this.totalquizcount = totalquizcount;
	}
	public int getTotalcardcount() {
		return totalcardcount;
	}
	public void setTotalcardcount(int totalcardcount) {
		this.totalcardcount = totalcardcount;
	}
	public int getTotalvideocount() {
		return totalvideocount;
	}
	public void setTotalvideocount(int totalvideocount) {
		this.totalvideocount = totalvideocount;
	}
	public int getSubid() {
		return subid;
	}
	public void setSubid(int subid) {
		this.subid = subid;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getSubimageview() {
		return subimageview;
	}
	public void setSubimageview(String subimageview) {
		this.subimageview = subimageview;
	}
	public ArrayList<Tutorial> getTutoriallist() {
		return tutoriallist;
	}
	public void setTutoriallist(ArrayList<Tutorial> tutoriallist) {
		this.tutoriallist = tutoriallist;
	}
	public ArrayList<Quiz> getQuizlist() {
		return quizlist;
	}
	public void setQuizlist(ArrayList<Quiz> quizlist) {
		this.quizlist = quizlist;
	}
	public ArrayList<FlashCard> getFlashcardlist() {
		return flashcardlist;
	}
	public void setFlashcardlist(ArrayList<FlashCard> flashcardlist) {
		this.flashcardlist = flashcardlist;
	}
	public ArrayList<KnowtheStandard> getKnowthestandardlist() {
		return knowthestandardlist;
	}
	public void setKnowthestandardlist(
			ArrayList<KnowtheStandard> knowthestandardlist) {
		this.knowthestandardlist = knowthestandardlist;
	}
	public ArrayList<VideoList> getVideolist() {
		return videolist;
	}
	public void setVideolist(ArrayList<VideoList> videolist) {
		this.videolist = videolist;
	}
	public boolean isTutorialbool() {
		return tutorialbool;
	}
	public void setTutorialbool(boolean tutorialbool) {
		this.tutorialbool = tutorialbool;
	}
	public boolean isQuizbool() {
		return quizbool;
	}
	public void setQuizbool(boolean quizbool) {
		this.quizbool = quizbool;
	}
	public boolean isCardbool() {
		return cardbool;
	}
	public void setCardbool(boolean cardbool) {
		this.cardbool = cardbool;
	}
	public boolean isVideobool() {
		return videobool;
	}
	public void setVideobool(boolean videobool) {
		this.videobool = videobool;
	}
	public boolean isKnowstatnderdbool() {
		return knowstatnderdbool;
	}
	public void setKnowstatnderdbool(boolean knowstatnderdbool) {
		this.knowstatnderdbool = knowstatnderdbool;
	}


}

/**
 * Fields match the tutorial child elements of a subitem. taksid holds the value of the taskid
 * element.
 */
public class Tutorial{
	public int taksid;
	public int itemid;
	public String tutoriltitle;
	public  String tutorialhtmlview;
	public String elementtitle;
	public int orderno;
	public boolean ismandatory;

	public String getElementtitle() {
		return elementtitle;
	}
	public void setElementtitle(String elementtitle) {
		this.elementtitle = elementtitle;
	}
	public int getOrderno() {
		return orderno;
	}
	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}
	public boolean isIsmandatory() {
		return ismandatory;
	}
	public void setIsmandatory(boolean ismandatory) {
		this.ismandatory = ismandatory;
	}
	public int getTaksid() {
		return taksid;
	}
	public void setTaksid(int taksid) {
		this.taksid = taksid;
	}
	public int getItemid() {
		return itemid;
	}
	public void setItemid(int itemid) {
		this.itemid = itemid;
	}
	public String getTutoriltitle() {
		return tutoriltitle;
	}
	public void setTutoriltitle(String tutoriltitle) {
		this.tutoriltitle = tutoriltitle;
	}
	public String getTutorialhtmlview() {
		return tutorialhtmlview;
	}
	public void setTutorialhtmlview(String tutorialhtmlview) {
		this.tutorialhtmlview = tutorialhtmlview;
	}
}
/**
 * Fields match the quiz child elements. quizcount is the per-quiz count read from the quizcount
 * element.
 */
public class Quiz{
	public int taksid;
	public int itemid;
	public String quiztitle;
	public  String quizhtmlview;
	public int quizcount;
	public String elementtitle;
	public int orderno;
	public boolean ismandatory;
	public String getElementtitle() {
		return elementtitle;
	}
	public void setElementtitle(String elementtitle) {
		this.elementtitle = elementtitle;
	}
	public int getOrderno() {
		return orderno;
	}
	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}
	public boolean isIsmandatory() {
		return ismandatory;
	}
	public void setIsmandatory(boolean ismandatory) {
		this.ismandatory = ismandatory;
	}
	public int getTaksid() {
		return taksid;
	}
	public void setTaksid(int taksid) {
		this.taksid = taksid;
	}
	public int getItemid() {
		return itemid;
	}
	public void setItemid(int itemid) {
		this.itemid = itemid;
	}
	
	public int getQuizcount() {
		return quizcount;
	}
	public void setQuizcount(int quizcount) {
		this.quizcount = quizcount;
	}
	public String getQuiztitle() {
		return quiztitle;
	}
	public void setQuiztitle(String quiztitle) {
		this.quiztitle = quiztitle;
	}
	public String getQuizhtmlview() {
		return quizhtmlview;
	}
	public void setQuizhtmlview(String quizhtmlview) {
		this.quizhtmlview = quizhtmlview;
	}

}
/**
 * Fields match the flashcard child elements. flashcardcount holds the value of the flashcount
 * element.
 */
public class FlashCard{
	public int taksid;
	public int itemid;
	public String flashcardtitle;
	public  String flashcardhtmlview;
	public int flashcardcount;
	public String elementtitle;
	public int orderno;
	public boolean ismandatory;
	public String flashcardxmlfilename;
	public String getFlashcardxmlfilename() {
		return flashcardxmlfilename;
	}
	public void setFlashcardxmlfilename(String flashcardxmlfilename) {
		this.flashcardxmlfilename = flashcardxmlfilename;
	}
	public String getElementtitle() {
		return elementtitle;
	}
	public void setElementtitle(String elementtitle) {
		this.elementtitle = elementtitle;
	}
	public int getOrderno() {
		return orderno;
	}
	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}
	public boolean isIsmandatory() {
		return ismandatory;
	}
	public void setIsmandatory(boolean ismandatory) {
		this.ismandatory = ismandatory;
	}
	public int getTaksid() {
		return taksid;
	}
	public void setTaksid(int taksid) {
		this.taksid = taksid;
	}
	public int getItemid() {
		return itemid;
	}
	public void setItemid(int itemid) {
		this.itemid = itemid;
	}
	public int getFlashcardcount() {
		return flashcardcount;
	}
	public void setFlashcardcount(int flashcardcount) {
		this.flashcardcount = flashcardcount;
	}
	public String getFlashcardtitle() {
		return flashcardtitle;
	}
	public void setFlashcardtitle(String flashcardtitle) {
		this.flashcardtitle = flashcardtitle;
	}
	public String getFlashcardhtmlview() {
		return flashcardhtmlview;
	}
	public void setFlashcardhtmlview(String flashcardhtmlview) {
		this.flashcardhtmlview = flashcardhtmlview;
	}
}
/**
 * Fields match the knowthestandard child elements; title and view come from knowtitle and
 * knowview.
 */
public class KnowtheStandard{
	public int taksid;
	public int itemid;
	public String knowthestandardtitle;
	public  String knowthestandardhtmlview;
	public String elementtitle;
	public int orderno;
	public boolean ismandatory;
	public String getElementtitle() {
		return elementtitle;
	}
	public void setElementtitle(String elementtitle) {
		this.elementtitle = elementtitle;
	}
	public int getOrderno() {
		return orderno;
	}
	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}
	public boolean isIsmandatory() {
		return ismandatory;
	}
	public void setIsmandatory(boolean ismandatory) {
		this.ismandatory = ismandatory;
	}
	public int getTaksid() {
		return taksid;
	}
	public void setTaksid(int taksid) {
		this.taksid = taksid;
	}
	public int getItemid() {
		return itemid;
	}
	public void setItemid(int itemid) {
		this.itemid = itemid;
	}
	public String getKnowthestandardtitle() {
		return knowthestandardtitle;
	}
	public void setKnowthestandardtitle(String knowthestandardtitle) {
		this.knowthestandardtitle = knowthestandardtitle;
	}
	public String getKnowthestandardhtmlview() {
		return knowthestandardhtmlview;
	}
	public void setKnowthestandardhtmlview(String knowthestandardhtmlview) {
		this.knowthestandardhtmlview = knowthestandardhtmlview;
	}

}
/**
 * Video entry. Most fields are package-private, while elementtitle, orderno and ismandatory are
 * public. httpvideo holds the hlsvideolink element, and unreadable strings hold a single space.
 */
public class VideoList{
	int videoid;
	String hdvideo;
	String streamingvideo;
	String mobilevideo;
	String httpvideo;
	int taskid;
	int itemid;
	String videotype;
	public String elementtitle;
	String sdvideo;
	public String getSdvideo() {
		return sdvideo;
	}
	public void setSdvideo(String sdvideo) {
		this.sdvideo = sdvideo;
	}
	public int orderno;
	public boolean ismandatory;
	public String getElementtitle() {
		return elementtitle;
	}
	public void setElementtitle(String elementtitle) {
		this.elementtitle = elementtitle;
	}
	public int getOrderno() {
		return orderno;
	}
	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}
	public boolean isIsmandatory() {
		return ismandatory;
	}
	public void setIsmandatory(boolean ismandatory) {
		this.ismandatory = ismandatory;
	}
	public String getVideotype() {
		return videotype;
	}
	public void setVideotype(String videotype) {
		this.videotype = videotype;
	}
	public int getTaskid() {
		return taskid;
	}
	public void setTaskid(int taskid) {
		this.taskid = taskid;
	}
	public int getItemid() {
		return itemid;
	}
	public void setItemid(int itemid) {
		this.itemid = itemid;
	}
	public int getVideoid() {
		return videoid;
	}
	public void setVideoid(int videoid) {
		this.videoid = videoid;
	}
	public String getHdvideo() {
		return hdvideo;
	}
	public void setHdvideo(String hdvideo) {
		this.hdvideo = hdvideo;
	}
	public String getStreamingvideo() {
		return streamingvideo;
	}
	public void setStreamingvideo(String streamingvideo) {
		this.streamingvideo = streamingvideo;
	}
	public String getMobilevideo() {
		return mobilevideo;
	}
	public void setMobilevideo(String mobilevideo) {
		this.mobilevideo = mobilevideo;
	}
	public String getHttpvideo() {
		return httpvideo;
	}
	public void setHttpvideo(String httpvideo) {
		this.httpvideo = httpvideo;
	}

}

/**
 * Serialises the whole wrapper, with every channel and subject, to JSON and stores it under
 * MyObject followed by Global.appid, so each app id keeps its own copy. commit writes
 * synchronously on the calling thread and its boolean result is not checked. If serialisation
 * throws, putString is never reached, the error is printed and the stored value stays as it was.
 */
public void saveObject(MyObject myobject) {
	try {
		Log.e("save appid", "save appid" + Global.appid);

		Gson gson = new Gson();
		String json = gson.toJson(myobject);

		editor.putString("MyObject"+Global.appid, json);

		editor.commit();     
		Log.e("save objet", "save objet" + myobject.toString());
	} catch (Exception e) {
		e.printStackTrace();
	}
}


/**
 * Reads back what saveObject stored. The key is rebuilt from Global.appid at each call, so
 * Global.appid must hold the same value as when saving. Nothing here catches errors, so a stored
 * string Gson cannot read makes fromJson throw to the caller.
 */
public MyObject getObject() {
	Log.e("get appid", "get appid" + Global.appid);
	Gson gson = new Gson(); 
	String json = sharedPreferences.getString("MyObject"+Global.appid, ""); 
	MyObject obj = gson.fromJson(json, MyObject.class);
	return obj;
}


/**
 * Always reads from assets, adding .xml to the given name. Builds an AppTotal for each item
 * element below the root, taking id, AppId, subjectId, AppVersion, title and ImageView. Integer
 * and float values have no fallback, so one bad value ends the loop through the outer catch; title
 * and ImageView fall back to a single space.
 */
public void ParseXMLInfo(String nameofxml)
{
	AssetManager assetManager = ctx.getAssets();  
	try
	{
		String filename = nameofxml+".xml";
		InputStream stream = assetManager.open(filename);
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		Document dom = builder.parse(stream);
		Element root = dom.getDocumentElement();
		NodeList items = root.getElementsByTagName("item");
		for (int i=0;i<items.getLength();i++) 
		{
			AppTotal obj = new AppTotal();
			Node item = items.item(i);
			NodeList properties = item.getChildNodes();
			for (int j = 0; j < properties.getLength(); j++)
			{
				Log.e("j ", "+j "+j);
				Node property = properties.item(j);
				String name = property.getNodeName();

				if (name.equalsIgnoreCase("id"))
				{
					int id = Integer.parseInt(property.getFirstChild().getNodeValue());
					obj.setId(id);
					Log.e("id", "id......."+id);
				}
				if (name.equalsIgnoreCase("AppId"))
				{
					int appid = Integer.parseInt(property.getFirstChild().getNodeValue());
					obj.setAppid(appid);
					Log.e("appid", "appid......."+appid);
				}
				if (name.equalsIgnoreCase("subjectId"))
				{
					int subjectid = Integer.parseInt(property.getFirstChild().getNodeValue());
					obj.setSubjectid(subjectid);
					Log.e("id", "id......."+subjectid);
				}
				if (name.equalsIgnoreCase("AppVersion"))
				{
					// Parsed as a float, so text such as 1.10 is stored as 1.1, and a value with
					// two dots, such as 1.2.3, throws NumberFormatException.
					float appversion = Float.parseFloat(property.getFirstChild().getNodeValue());
					obj.setAppversion(appversion);
					Log.e("appversion", "appversion......."+appversion);
				}
				if (name.equalsIgnoreCase("title"))
				{
					String title;
					try {
						title = property.getFirstChild().getNodeValue();
						obj.setTitle(title);
						Log.e("Title", "Title......."+title);
					} catch (Exception e) {
						title = " ";
						obj.setTitle(title);
					}
				}
				if (name.equalsIgnoreCase("ImageView"))
				{
					String imageView;
					try {

						imageView = property.getFirstChild().getNodeValue().toString();
						obj.setImageview(imageView);
						Log.e("imageView", "imageView......."+imageView);
					} catch (Exception e) {
						imageView = " ";
						obj.setImageview(imageView);
					}
				}

			}
		}
	}catch (Exception e) 
	{
		e.printStackTrace();
	}
}

/**
 * Builds one Channel per element named root below the document element and collects its
 * subjectinfo children as SubjectInfo entries. After each channel it sorts, saves and publishes
 * the channel list. Child names match ignoring case. As in ParseXML, the file comes from a path or
 * from assets depending on Global.serversideornot, and any uncaught failure stops the parse in the
 * catch at the end.
 */
public void ParseXMLInfoChannal(String nameofxml)
{
	AssetManager assetManager = ctx.getAssets(); 
	try{
		// Global.applist is emptied first. If the parse fails before the first channel is
		// finished, other code sees an empty list rather than the previous one.
		Global.applist=new ArrayList<Channel>();
		InputStream stream;
		Document dom;
		String filename = nameofxml;
		Log.e("filename", "filename"+filename);
		// read from a file path when server side, otherwise from the bundled assets
		if(Global.serversideornot){
			stream = new FileInputStream(filename);
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			dom = builder.parse(stream);

		}else{
			stream = assetManager.open(filename);
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			dom = builder.parse(stream); 
		}
		Element root = dom.getDocumentElement();
		// getElementsByTagName on an element searches only its descendants. The document element
		// itself is never matched, even when it is named root, so channel nodes must be nested
		// inside it.
		NodeList items = root.getElementsByTagName("root");
		for (int i=0;i<items.getLength();i++)
		{
			Channel channelobj=new Channel();
			// A new subject list per channel, so channels never share subjects.
			ArrayList<SubjectInfo>subjectlist=new ArrayList<WindowXmlParse.SubjectInfo>();
			Node item = items.item(i);
			NodeList properties = item.getChildNodes();
			for (int j = 0; j < properties.getLength(); j++)
			{
				Node property = properties.item(j);
				String name = property.getNodeName();
				if (name.equalsIgnoreCase("channeltitle"))
				{
					String title = property.getFirstChild().getNodeValue();
					channelobj.setTitle(title);
					Log.e("title", "title......."+title);
				}

				if (name.equalsIgnoreCase("version"))
				{
					// The version is parsed as a float with no fallback, so an empty or
					// non-numeric version ends the parse.
					float xmlvesrion = Float.parseFloat(property.getFirstChild().getNodeValue());
					channelobj.setXmlvesrion(xmlvesrion);
					Log.e("xmlvesrion", "xmlvesrion......."+xmlvesrion);
				}

				// background and showpattern have no fallback, so an empty element ends the parse.
				// The showpattern text is stored as backgroundcolor.
				if (name.equalsIgnoreCase("background"))
				{
					String backgroundimage = property.getFirstChild().getNodeValue().toString();
					channelobj.setBackgroundimage(backgroundimage);
				}

				if (name.equalsIgnoreCase("showpattern"))
				{
					String backgroundcolor = property.getFirstChild().getNodeValue().toString();
					channelobj.setBackgroundcolor(backgroundcolor);
				}

				// libraryname and channelxml are optional: a missing or bad value is skipped and
				// the field keeps null or 0. The libraryname text goes into listshowview, and
				// channelxml must be an integer to become channelkey.
				if (name.equalsIgnoreCase("libraryname"))
				{
					try {

						String listshowview = property.getFirstChild().getNodeValue().toString();
						channelobj.setListshowview(listshowview);
					} catch (Exception e) {
					}
				}

				if (name.equalsIgnoreCase("channelxml"))
				{
					try {
						int channelkey = Integer.parseInt(property.getFirstChild().getNodeValue().toString());
						channelobj.setChannelkey(channelkey);
					} catch (Exception e) {
					}
				}

				if (name.equalsIgnoreCase("subjectinfo"))
				{
					// Each subjectinfo element becomes one SubjectInfo. None of its fields has a
					// fallback, so an empty child element or a non-numeric id, uniquefolderid or
					// orderno aborts the parse.
					SubjectInfo subjectinfoobj=new SubjectInfo();
					NodeList subchild = property.getChildNodes();
					for (int k = 0; k < subchild.getLength(); k++)
					{
						Node child = subchild.item(k);
						String subname = child.getNodeName();
						if (subname.equalsIgnoreCase("id"))
						{
							int id = Integer.parseInt(child.getFirstChild().getNodeValue());
							subjectinfoobj.setId1(id);
						}

						if (subname.equalsIgnoreCase("subjectkey"))
						{
							String subjectkey = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setSubjectkey(subjectkey);
						}
						if (subname.equalsIgnoreCase("uniquefolderid"))
						{
							int uniquefolderid = Integer.parseInt(child.getFirstChild().getNodeValue());
							subjectinfoobj.setUniquefolderid(uniquefolderid);
						}

						if (subname.equalsIgnoreCase("subjectName"))
						{
							String subjectName = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setSubjectName(subjectName);
						}

						if (subname.equalsIgnoreCase("chanalname"))
						{
							String chanalname = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setChanalname(chanalname);
						}

						if (subname.equalsIgnoreCase("libraryname"))
						{
							String libraryname = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setLibraryname(libraryname);
						}

						if (subname.equalsIgnoreCase("organizationname"))
						{
							String organizationname = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setOrganizationname(organizationname);
						}

						if (subname.equalsIgnoreCase("subjectxml"))
						{
							String subjectxml = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setSubjectxml(subjectxml);
						}

						if (subname.equalsIgnoreCase("imageview"))
						{
							String imageview = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setImageview(imageview);
						}

						if (subname.equalsIgnoreCase("isactive"))
						{
							// isactive is kept as text, not parsed as a boolean, so callers
							// compare the string themselves.
							String isactive = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setIsactive(isactive);
						}

						if (subname.equalsIgnoreCase("orderno"))
						{
							int orderno = Integer.parseInt(child.getFirstChild().getNodeValue());
							subjectinfoobj.setOrderno(orderno);
						}
						if (subname.equalsIgnoreCase("trainername"))
						{
							String trainername = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setTrainername(trainername);
						}
						if (subname.equalsIgnoreCase("founder"))
						{
							String founder = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setFounder(founder);
						}

						if (subname.equalsIgnoreCase("splashview"))
						{
							String splashview = child.getFirstChild().getNodeValue().toString();
							subjectinfoobj.setSplashview(splashview);
						}
					}
					subjectlist.add(subjectinfoobj);
				}
			}    
			// The channel is appended even when its optional fields were absent; those keep their
			// defaults.
			channelobj.setShbjectlist(subjectlist);
			applist.add(channelobj);

			// Runs once per channel and sorts the first channel's subjects by ascending orderno
			// through SubjectInfo.compareTo. For ordernos 3, 1, 2 the order becomes 1, 2, 3. Equal
			// ordernos keep their document order because Collections.sort is stable.
			Collections.sort(applist.get(0).getShbjectlist());
			myobject.setApplist(applist);
			// Saving happens after every channel, so when a later channel fails, the earlier
			// channels are already stored and published.
			this.saveObject(myobject);
			Global.applist=applist;
			// Set to 1 only after at least one channel is complete. If no root element exists, it
			// keeps its earlier value.
			Global.channelxml=1;
		}

	}catch (Exception e) 
	{
		e.printStackTrace();
	}
}
/**
 * One channel from the channel XML: title, version, display settings, key and its subjects.
 */
public class Channel
{
	public float getXmlvesrion() {
		return xmlvesrion;
	}
	public void setXmlvesrion(float xmlvesrion) {
		this.xmlvesrion = xmlvesrion;
	}
	public int getChannelkey() {
		return channelkey;
	}
	public void setChannelkey(int channelkey) {
		this.channelkey = channelkey;
	}
	int subjectid;
	String title;
	String backgroundimage;
	String backgroundcolor;
	int channelkey;
	float xmlvesrion;
	public int getSubjectid() {
		return subjectid;
	}
	public void setSubjectid(int subjectid) {
		this.subjectid = subjectid;
	}
	String listshowview;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getBackgroundimage() {
		return backgroundimage;
	}
	public void setBackgroundimage(String backgroundimage) {
		this.backgroundimage = backgroundimage;
	}
	public String getBackgroundcolor() {
		return backgroundcolor;
	}
	public void setBackgroundcolor(String backgroundcolor) {
		this.backgroundcolor = backgroundcolor;
	}
	public String getListshowview() {
		return listshowview;
	}
	public void setListshowview(String listshowview) {
		this.listshowview = listshowview;
	}
	ArrayList<SubjectInfo>shbjectlist;
	public ArrayList<SubjectInfo> getShbjectlist() {
		return shbjectlist;
	}
	public void setShbjectlist(ArrayList<SubjectInfo> shbjectlist) {
		this.shbjectlist = shbjectlist;
	}
}


/**
 * One subject from a subjectinfo element: its identifiers, names, the XML and image names it
 * refers to, and its position given by orderno.
 */
public class SubjectInfo implements Comparable<SubjectInfo>
{
	int id1;
	String subjectkey;
	String founder;
	String trainername;
	String splashview;
	String subjectName;
	String chanalname;
	String libraryname;
	public String getFounder() {
		return founder;
	}
	public void setFounder(String founder) {
		this.founder = founder;
	}
	public String getTrainername() {
		return trainername;
	}
	public void setTrainername(String trainername) {
		this.trainername = trainername;
	}
	public String getSplashview() {
		return splashview;
	}
	public void setSplashview(String splashview) {
		this.splashview = splashview;
	}
	public int getOrderno() {
		return orderno;
	}
	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}

	String organizationname;
	String subjectxml;
	String imageview;
	String isactive;
	int uniquefolderid;
	int orderno;
	public int getId1() {
		return id1;
	}
	public void setId1(int id1) {
		this.id1 = id1;
	}
	public String getSubjectkey() {
		return subjectkey;
	}
	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}
	public int getUniquefolderid() {
		return uniquefolderid;
	}
	public void setUniquefolderid(int uniquefolderid) {
		this.uniquefolderid = uniquefolderid;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public String getChanalname() {
		return chanalname;
	}
	public void setChanalname(String chanalname) {
		this.chanalname = chanalname;
	}
	public String getLibraryname() {
		return libraryname;
	}
	public void setLibraryname(String libraryname) {
		this.libraryname = libraryname;
	}
	public String getOrganizationname() {
		return organizationname;
	}
	public void setOrganizationname(String organizationname) {
		this.organizationname = organizationname;
	}
	public String getSubjectxml() {
		return subjectxml;
	}
	public void setSubjectxml(String subjectxml) {
		this.subjectxml = subjectxml;
	}
	public String getImageview() {
		return imageview;
	}
	public void setImageview(String imageview) {
		this.imageview = imageview;
	}
	public String getIsactive() {
		return isactive;
	}
	public void setIsactive(String isactive) {
		this.isactive = isactive;
	}
	/**
	 * Returns this orderno minus the other's, so 2 against 5 gives -3 and puts 2 first. The
	 * subtraction stays correct only while the two values differ by no more than
	 * Integer.MAX_VALUE.
	 */
	@Override
	public int compareTo(SubjectInfo comparesubjectinfo) {
		int compareQuantity=comparesubjectinfo.getOrderno();  
		return this.orderno-compareQuantity;
	}
}

/**
 * Holds what ParseXMLInfo reads from one item: id, AppId, subjectId, the app version as a float,
 * title and image name.
 */
class AppTotal{
	public int id;
	public String title;
	public int appid;
	public int subjectid;
	public String imageview;
	public float appversion;
	public int getAppid() {
		return appid;
	}
	public void setAppid(int appid) {
		this.appid = appid;
	}
	public float getAppversion() {
		return appversion;
	}
	public void setAppversion(float appversion) {
		this.appversion = appversion;
	}
	public int getSubjectid() {
		return subjectid;
	}
	public void setSubjectid(int subjectid) {
		this.subjectid = subjectid;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImageview() {
		return imageview;
	}
	public void setImageview(String imageview) {
		this.imageview = imageview;
	}  
}
}
