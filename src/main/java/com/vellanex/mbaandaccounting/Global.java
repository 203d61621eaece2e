/*
 * Static fields that act as process-wide state: screens and adapters read and assign them directly
 * instead of passing values, and the values last until the process ends. GlobalSearchAdapter reads
 * searchflag and the first entry of serverlink or serverlinkfirstsubject to build image addresses.
 * HowToUseActivity reads senddata, comboornot, emailid and the two auth strings, and it writes
 * videologin, senddata and emailid. Fields without an initializer start as null, 0 or false.
 */
package com.vellanex.mbaandaccounting;

import android.os.Handler;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class Global {

	public static Handler channelxmlBtnHandle;
	public static int channelxml=0;
	protected static boolean refreshmoule=false;
	public static Handler	layoutrefereshBtnHandle;
	public static GlobalSearchAdapter dataAdapter;
	public static boolean mainsubject;
	public static boolean myuniversity = false;
	public static int		goalid 				 = 0;
	public static ArrayList<WindowXmlParse> windowobjlist;
	public static ArrayList<WindowXmlParse.Channel> applist;
	/**
	 * GlobalSearchAdapter builds image addresses from get(0) of this list and of
	 * serverlinkfirstsubject. Each list needs at least one entry before search rows are drawn;
	 * otherwise the lookup throws and the row is left without an image.
	 */
	public static ArrayList<XmlParserNew.ServerLink> serverlink					= new ArrayList<XmlParserNew.ServerLink>();
	public static ArrayList<XmlParserNew.ServerLink> serverlinkfirstsubject		= new ArrayList<XmlParserNew.ServerLink>();
	public static int	 		    rootid	  			 = 0;
	protected static int  			    channelid  			 = 0;
	public static int    		    appid  					 = 0;
    public static int    		    flag;
    public static short    		    flagForStopHandler  	 = 0;
    public static short    		    flagForStopHandlerLB  	 = 0;
    /**
     * HowToUseActivity runs its sync steps when this equals 1 and then sets it back to 0, so each
     * request is handled once.
     */
    public static int    		    senddata  				 = 0;
    public static int    		    time  				 	 = 0;
    public static boolean    	AWS = true;
    public static String		accesskeyid;
    public static String 		secretaccesskey;
    
    
    /**
     * A value of 3 makes GlobalSearchAdapter use bundled drawables and the tiles path; any other
     * value uses the channel image host.
     */
    public static int 			searchflag				 = 0;
    protected static EditText 	edittext;
    public static List<SearchBean> GlobalSearchList		 = new ArrayList<SearchBean>();
    public static short 		isLeaderboardShowing	 = 0;
    public static boolean 		isGlobalSearchShowing	 = false;// for global search
	
    
    public static String AuthUserName;
	public static String AuthPassword;
	    
	public static WindowXmlParse winobj=null;
	
	public static int 			howtousevideo			 = 0;
	public static String		user_peer_id			 =	null;
	
	/**
	 * The string "Singout" means no user is signed in. HowToUseActivity sends a logout request
	 * only for other values and then restores this one.
	 */
	public static String		emailid					= "Singout";
	protected static int 	resetall = 0;
	
	public static String		TutorialName;
	
	public static boolean		updatexml				 = false;
	public static boolean   	gaustloginprograss		=false;
	protected static boolean 		university=false;
	public static String		userAnswer;
	public static String		amount="29.99";
	public static String		validityday = "-1";
	public static String		palatfrom = "Android Google";
	public static String		payment_provider="Google_play";
	public static String		transectionid;
	public static boolean  		serversideornot= true;
	public static boolean       serversidecomboornot= false;

	public static boolean 		comboornot= true;
	public static boolean       inappcomboornot= false;
	
	
	public static boolean		videologin					= true;
	
	public static boolean 		inapp1= false;
	public static boolean       inapp2= false;
	public static boolean       inapp3= false;
	public static boolean       inapp4= false;
	public static boolean       inapp5= false;

	public static String 		market="google";
	
	
	public static String 		facebookid="YOUR_FACEBOOK_APP_ID";
	public static ArrayList<String> totaltask				= new ArrayList<String>();
	
	
	
	public static boolean 		locally						= false;
	public static boolean 		subscriptionDoneornot		= false;
	public static boolean 		updatechannalxml			= false;
	
	protected static String 		type;
	public static boolean 		searchclick					= false;
	public static ArrayList<GoalsBean> goalsList			= new ArrayList<GoalsBean>();
	public static ArrayList<TaskBean> taskList				= new ArrayList<TaskBean>();
	public static ArrayList<LibraryBean> rootarray			= new ArrayList<LibraryBean>();
	public static CustomGridAdapter adapter;
	
	protected static ArrayList<SubjectBean> myuniversitylist= new ArrayList<SubjectBean>();
	
	
}
