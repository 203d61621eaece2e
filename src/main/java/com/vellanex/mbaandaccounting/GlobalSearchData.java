/*
 * Builds the shared Global.GlobalSearchList from course data already loaded into static Global
 * fields, at one of three levels. The levels are: a module tree with submodules and their videos,
 * quizzes, tutorials and flashcards; the channels of the current root with their subjects; or the
 * subjects of the current channel. Each builder first writes its level into Global.searchflag,
 * then fills the list only if it is empty, so entries from an earlier build stay until the list is
 * emptied. Every entry is a SearchBean carrying a title, an image name, an "&"-joined id string
 * and a target intent name chosen by gas.isTablet().
 */
package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/**
 * Keeps no results itself; every builder writes into static fields of Global, so entries made
 * through any instance are seen everywhere.
 */
public class GlobalSearchData {

	Context mContext;
	/**
	 * Application object cast from the context; it supplies the module count, the subject key and
	 * the tablet check that picks each target intent name.
	 */
	private GlobalApplicationClass gas;
	/**
	 * SecurePreferences store, read here only for the user key and the per-module submodule
	 * counts.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Read once in the constructor and appended to each submodule-count key, so a user key saved
	 * later is not seen by this instance.
	 */
	private String userKey;

	/*
	 * Constructor for initialization
	 */
	public GlobalSearchData(Context context) {

		mContext = context;

		// The cast throws ClassCastException if the application object is not a
		// GlobalApplicationClass, and nothing here catches it.
		gas = (GlobalApplicationClass) mContext.getApplicationContext();
		// The store name is built from the package name; the submodule counts read below are found
		// only if they were written to this same store.
		sharedPreferences = new SecurePreferences(mContext,
				"sharedPreferences_" + mContext.getPackageName());
		editor = sharedPreferences.edit();
		// When no user key is stored, the default is used, and that value still becomes part of
		// every submodule-count key.
		userKey = sharedPreferences.getString("user_key", "");

	}

	/*
	 * Global search data for vellanex modules
	 */
	public void getDataForGlobalSearch(

	) {
		// Any exception in the walk ends the build in the empty catch. Examples are an index past
		// a chapter or appobj list, or a null video source passed to contains. Entries added
		// before the failure remain, and since the list is then non-empty, later calls do not
		// rebuild it.
		try {

			Log.d("SearchListTotalModule()",
					"SearchListTotalModule()" + gas.getTotalModule());
			// Level 3 is set before the empty check, so it is recorded even when an existing list
			// from another level is kept.
			Global.searchflag = 3;
			// A non-empty list is left untouched, whichever level built it.
			if (Global.GlobalSearchList.size() > 0) {
			} else {
				String title, image, chepterid, submoduleid;
				int videolist, quizlist, flashcardlist, tutorialtlist;
				Log.d("inar SearchListTotalModule()",
						"inar SearchListTotalModule()" + gas.getTotalModule());
				// With more than one app object, each app object is a module whose chapter list
				// holds its submodules. Otherwise the chapters of the single app object are walked
				// as modules. An empty appobj list takes the else branch, where get(0) throws and
				// nothing is added.
				if (Global.winobj.appobj.size() > 1) {

					// Module numbers run from 1, and module i reads appobj index i - 1, so
					// getTotalModule() must not exceed appobj.size(); a total of 3 reads indexes
					// 0, 1 and 2.
					for (int i = 1; i <= gas.getTotalModule(); i++) {
						SearchBean searchobj = new SearchBean();
						chepterid = String.valueOf(i);
						int total = i - 1;
						title = Global.winobj.appobj.get(total).getApptitle();
						image = Global.winobj.appobj.get(total).getAppimagename();
						searchobj.setTitle(title);
						searchobj.setImage(image);
						// A module id is its one-based number alone, e.g. "2" for the second
						// module.
						searchobj.setId(chepterid);
						// Tablets get the plain activity name; other devices get the same name
						// with "_slab" appended. Every entry below repeats this choice.
						if (gas.isTablet()) {
							searchobj
									.setTargetIntent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst");
						} else {
							searchobj
									.setTargetIntent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab");
						}

						// Entries go in depth first: a module, then each of its submodules, each
						// followed by that submodule's videos, quizzes, tutorials and flashcards.
						Global.GlobalSearchList.add(searchobj);

						// The logged count is read under a key built from Global.appid with
						// default 0. The loop bound below uses gas.getSubjectkey() with default 1,
						// so the two numbers can differ.
						Log.d("submodulelength",
								"submodulelength"
										+ sharedPreferences.getInt("totalsubmodule_"
												+ Global.appid + "_" + i + "_"
												+ userKey + "_", 0));
						// The submodule count comes from preferences, not from the chapter list. A
						// missing key gives 1, so one submodule is still read. A stored count
						// above the chapter list size throws at get(total) and ends the build.
						for (int j = 1; j <= sharedPreferences.getInt(
								"totalsubmodule_" + gas.getSubjectkey()
										+ "_" + i + "_" + userKey + "_", 1); j++) {

							SearchBean searchobj1 = new SearchBean();
							chepterid = String.valueOf(i);
							submoduleid = String.valueOf(j);

							total = j - 1;
							title = Global.winobj.appobj.get(i - 1)
									.getChepterlist().get(total)
									.getSubtitle();
							image = Global.winobj.appobj.get(i - 1)
									.getChepterlist().get(total)
									.getSubimageview();

							searchobj1.setTitle(title);
							searchobj1.setImage(image);
							// A submodule id joins module and submodule numbers; module 2,
							// submodule 3 gives "2&3".
							searchobj1.setId(chepterid + "&" + submoduleid);
							if (gas.isTablet()) {
								searchobj1
										.setTargetIntent("com.vellanex.mbaandaccounting.halfCircleOuterActivity");
							} else {
								searchobj1
										.setTargetIntent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab");
							}
							Global.GlobalSearchList.add(searchobj1);
							// Videos are added only when the submodule's video flag is set; a set
							// flag with an empty video list adds nothing.
							if (Global.winobj.appobj.get(i - 1)
									.getChepterlist().get(j - 1).isVideobool()) {
								videolist = Global.winobj.appobj.get(i - 1)
										.getChepterlist().get(j - 1)
										.getVideolist().size();
								for (int k = 0; k < videolist; k++) {
									int orderno, taskid;
									String path;
									orderno = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k).getOrderno();
									taskid = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k).getTaskid();
									// Every branch of the chain below overwrites this first value,
									// so the chain alone decides the path.
									path = Global.winobj.appobj
											.get(i - 1).getChepterlist()
											.get(j - 1).getVideolist().get(k)
											.getStreamingvideo();
									// prefer the first source whose name contains "hd"
									if (Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k)
											.getStreamingvideo().contains("hd")) {
										path = Global.winobj.appobj
														.get(i - 1)
														.getChepterlist()
														.get(j - 1)
														.getVideolist().get(k)
														.getStreamingvideo();

									} else if (Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k).getHdvideo()
											.contains("hd")) {
										path = Global.winobj.appobj
														.get(i - 1)
														.getChepterlist()
														.get(j - 1)
														.getVideolist().get(k)
														.getHdvideo();
									} else if (Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k).getSdvideo()
											.contains("hd")) {
										path = Global.winobj.appobj
														.get(i - 1)
														.getChepterlist()
														.get(j - 1)
														.getVideolist().get(k)
														.getSdvideo();
									} else if (Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k)
											.getMobilevideo().contains("hd")) {
										path = Global.winobj.appobj
														.get(i - 1)
														.getChepterlist()
														.get(j - 1)
														.getVideolist().get(k)
														.getMobilevideo();

									} else if (Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k)
											.getHttpvideo().contains("hd")) {
										path = Global.winobj.appobj
														.get(i - 1)
														.getChepterlist()
														.get(j - 1)
														.getVideolist().get(k)
														.getHttpvideo();

									} else {

										// No source contains "hd", so the SD source is used
										// anyway. Example: streaming and HD values without "hd"
										// but an SD value with it would already have been picked
										// at the third test. Each contains call throws on a null
										// source.
										path = Global.winobj.appobj
														.get(i - 1)
														.getChepterlist()
														.get(j - 1)
														.getVideolist().get(k)
														.getSdvideo();

									}

									SearchBean searchobj2 = new SearchBean();
									chepterid = String.valueOf(i);
									submoduleid = String.valueOf(j);
									// Content entries reuse their submodule's title, so items
									// under one submodule share a title and differ only in type
									// word and id.
									title = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getSubtitle();
									// The image field holds a fixed type word, not an image name.
									// Quizzes, tutorials and flashcards use "quiz", "tutorial" and
									// "flashcard" the same way.
									image = "video";
									searchobj2.setTitle(title);
									searchobj2.setImage(image);
									if (gas.isTablet()) {
										searchobj2
												.setTargetIntent("com.vellanex.mbaandaccounting.videoViewActivity");
									} else {
										searchobj2
												.setTargetIntent("com.vellanex.mbaandaccounting.videoViewActivity_slab");
									}
									// The content id has five parts: module, submodule, order
									// number, task id and path. For example, 2, 3, 5 and 17 give
									// "2&3&5&17&" followed by the chosen path.
									searchobj2.setId(chepterid + "&"
											+ submoduleid + "&" + orderno + "&"
											+ taskid + "&" + path);
									Global.GlobalSearchList.add(searchobj2);

								}
							}
							// Quizzes follow all videos of the submodule; the quiz HTML view is
							// the path and the id layout matches videos.
							if (Global.winobj.appobj.get(i - 1)
									.getChepterlist().get(j - 1).isQuizbool()) {
								quizlist = Global.winobj.appobj.get(i - 1)
										.getChepterlist().get(j - 1)
										.getQuizlist().size();
								for (int k = 0; k < quizlist; k++) {
									int orderno, taskid;
									String path;
									orderno = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getQuizlist().get(k).getOrderno();
									taskid = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getQuizlist().get(k).getTaksid();
									path = Global.winobj.appobj
											.get(i - 1).getChepterlist()
											.get(j - 1).getQuizlist().get(k)
											.getQuizhtmlview();
									SearchBean searchobj2 = new SearchBean();
									chepterid = String.valueOf(i);
									submoduleid = String.valueOf(j);
									title = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getSubtitle();
									image = "quiz";
									searchobj2.setTitle(title);
									searchobj2.setImage(image);
									if (gas.isTablet()) {
										searchobj2
												.setTargetIntent("com.vellanex.mbaandaccounting.newQuiz");
									} else {
										searchobj2
												.setTargetIntent("com.vellanex.mbaandaccounting.newQuiz_slab");
									}
									searchobj2.setId(chepterid + "&"
											+ submoduleid + "&" + orderno + "&"
											+ taskid + "&" + path);
									Global.GlobalSearchList.add(searchobj2);
								}
							}

							// Tutorials come third, with the tutorial HTML view as path and the
							// same five-part id.
							if (Global.winobj.appobj.get(i - 1)
									.getChepterlist().get(j - 1)
									.isTutorialbool()) {
								tutorialtlist = Global.winobj.appobj.get(i - 1)
										.getChepterlist().get(j - 1)
										.getTutoriallist().size();
								for (int k = 0; k < tutorialtlist; k++) {

									int orderno, taskid;
									String path;

									orderno = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getTutoriallist().get(k)
											.getOrderno();

									taskid = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getTutoriallist().get(k)
											.getTaksid();

									path = Global.winobj.appobj
											.get(i - 1).getChepterlist()
											.get(j - 1).getTutoriallist().get(k)
											.getTutorialhtmlview();

									SearchBean searchobj2 = new SearchBean();
									chepterid = String.valueOf(i);
									submoduleid = String.valueOf(j);
									title = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getSubtitle();
									image = "tutorial";
									searchobj2.setTitle(title);
									searchobj2.setImage(image);
									if (gas.isTablet()) {
										searchobj2
												.setTargetIntent("com.vellanex.mbaandaccounting.tutorialActivity");
									} else {

										searchobj2
												.setTargetIntent("com.vellanex.mbaandaccounting.tutorialActivity_slab");
									}

									searchobj2.setId(chepterid + "&"
											+ submoduleid + "&" + orderno + "&"
											+ taskid + "&" + path);
									Global.GlobalSearchList.add(searchobj2);

								}

							}

							// Flashcards come last, with the flashcard HTML view as path and the
							// same five-part id.
							if (Global.winobj.appobj.get(i - 1)
									.getChepterlist().get(j - 1).isCardbool()) {
								flashcardlist = Global.winobj.appobj.get(i - 1)
										.getChepterlist().get(j - 1)
										.getFlashcardlist().size();
								for (int k = 0; k < flashcardlist; k++) {
									int orderno, taskid;
									String path;
									orderno = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getFlashcardlist().get(k)
											.getOrderno();
									taskid = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getFlashcardlist().get(k)
											.getTaksid();
									path = Global.winobj.appobj
											.get(i - 1).getChepterlist()
											.get(j - 1).getFlashcardlist().get(k)
											.getFlashcardhtmlview();
									SearchBean searchobj2 = new SearchBean();
									chepterid = String.valueOf(i);
									submoduleid = String.valueOf(j);
									title = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getSubtitle();
									image = "flashcard";
									searchobj2.setTitle(title);
									searchobj2.setImage(image);
									if (gas.isTablet()) {
										searchobj2
												.setTargetIntent("com.vellanex.mbaandaccounting.flashcard");
									} else {
										searchobj2
												.setTargetIntent("com.vellanex.mbaandaccounting.flashcard_slab");
									}
									searchobj2.setId(chepterid + "&"
											+ submoduleid + "&" + orderno + "&"
											+ taskid + "&" + path);
									Global.GlobalSearchList.add(searchobj2);
								}

							}
						}
					}

				} else {

					// In the single-app layout, i indexes chapters of appobj 0 directly, so
					// getTotalModule() must not exceed that chapter list's size. There is no
					// submodule level and no stored count here.
					for (int i = 1; i <= gas.getTotalModule(); i++) {
						SearchBean searchobj = new SearchBean();
						chepterid = String.valueOf(i);

						title = Global.winobj.appobj.get(0).getChepterlist()
								.get(i - 1).getSubtitle();
						image = Global.winobj.appobj.get(0).getChepterlist()
								.get(i - 1).getSubimageview();

						searchobj.setTitle(title);
						searchobj.setImage(image);
						searchobj.setId(chepterid);
						if (gas.isTablet()) {
							// Chapter entries here use the same target names as submodules in the
							// multi-app branch, not the "first" names used for modules there.
							searchobj
									.setTargetIntent("com.vellanex.mbaandaccounting.halfCircleOuterActivity");
						} else {
							searchobj
									.setTargetIntent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab");
						}
						Global.GlobalSearchList.add(searchobj);
						// The logged count is only logged; no loop in this branch uses it.
						Log.d("submodulelength",
								"submodulelength"
										+ sharedPreferences.getInt("totalsubmodule_"
												+ Global.appid + "_" + i + "_"
												+ userKey + "_", 0));

						// Content of each chapter follows it in the same order as the other
						// branch: videos, quizzes, tutorials, flashcards.
						if (Global.winobj.appobj.get(0).getChepterlist()
								.get(i - 1).isVideobool()) {
							videolist = Global.winobj.appobj.get(0)
									.getChepterlist().get(i - 1)
									.getVideolist().size();
							for (int k = 0; k < videolist; k++) {
								int orderno, taskid;
								String path;
								orderno = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(k).getOrderno();
								taskid = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(k).getTaskid();
								// prefer the first source whose name contains "hd"
								if (Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(k)
										.getStreamingvideo().contains("hd")) {
									path = Global.winobj.appobj
											.get(0).getChepterlist().get(i - 1)
											.getVideolist().get(k)
											.getStreamingvideo();

								} else if (Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(k).getHdvideo()
										.contains("hd")) {
									path = Global.winobj.appobj
											.get(0).getChepterlist().get(i - 1)
											.getVideolist().get(k).getHdvideo();
								} else if (Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(k).getSdvideo()
										.contains("hd")) {
									path = Global.winobj.appobj
											.get(0).getChepterlist().get(i - 1)
											.getVideolist().get(k).getSdvideo();
								} else if (Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(k).getMobilevideo()
										.contains("hd")) {
									path = Global.winobj.appobj
													.get(0).getChepterlist()
													.get(i - 1).getVideolist()
													.get(k).getMobilevideo();

								} else if (Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(k).getHttpvideo()
										.contains("hd")) {
									path = Global.winobj.appobj
											.get(0).getChepterlist().get(i - 1)
											.getVideolist().get(k)
											.getHttpvideo();

								} else {

									// Same fallback as the multi-app branch: the SD source when no
									// source contains "hd".
									path = Global.winobj.appobj
											.get(0).getChepterlist().get(i - 1)
											.getVideolist().get(k).getSdvideo();

								}

								SearchBean searchobj2 = new SearchBean();
								chepterid = String.valueOf(i);

								title = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getSubtitle();

								image = "video";
								searchobj2.setTitle(title);
								searchobj2.setImage(image);
								if (gas.isTablet()) {
									searchobj2
											.setTargetIntent("com.vellanex.mbaandaccounting.videoViewActivity");
								} else {
									searchobj2
											.setTargetIntent("com.vellanex.mbaandaccounting.videoViewActivity_slab");
								}
								// Ids here have four parts with no submodule number. Chapter 4,
								// order 1, task 9 gives "4&1&9&" plus the path. Both branches set
								// searchflag 3, so the flag alone does not tell which layout an id
								// has.
								searchobj2.setId(chepterid + "&" + orderno + "&"
										+ taskid + "&" + path);
								Global.GlobalSearchList.add(searchobj2);

							}
						}

						// Quizzes of the chapter, with the quiz HTML view as path and the
						// four-part id.
						if (Global.winobj.appobj.get(0).getChepterlist()
								.get(i - 1).isQuizbool()) {
							quizlist = Global.winobj.appobj.get(0)
									.getChepterlist().get(i - 1).getQuizlist()
									.size();
							for (int k = 0; k < quizlist; k++) {
								int orderno, taskid;
								String path;
								orderno = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getQuizlist().get(k).getOrderno();
								taskid = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getQuizlist().get(k).getTaksid();
								path = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getQuizlist().get(k).getQuizhtmlview();
								SearchBean searchobj2 = new SearchBean();
								chepterid = String.valueOf(i);

								title = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getSubtitle();
								image = "quiz";
								searchobj2.setTitle(title);
								searchobj2.setImage(image);
								if (gas.isTablet()) {
									searchobj2
											.setTargetIntent("com.vellanex.mbaandaccounting.newQuiz");
								} else {
									searchobj2
											.setTargetIntent("com.vellanex.mbaandaccounting.newQuiz_slab");
								}
								searchobj2.setId(chepterid + "&" + orderno + "&"
										+ taskid + "&" + path);
								Global.GlobalSearchList.add(searchobj2);
							}
						}
						// Tutorials of the chapter, with the tutorial HTML view as path and the
						// four-part id.
						if (Global.winobj.appobj.get(0).getChepterlist()
								.get(i - 1).isTutorialbool()) {
							tutorialtlist = Global.winobj.appobj.get(0)
									.getChepterlist().get(i - 1)
									.getTutoriallist().size();
							for (int k = 0; k < tutorialtlist; k++) {
								int orderno, taskid;
								String path;
								orderno = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getTutoriallist().get(k).getOrderno();
								taskid = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getTutoriallist().get(k).getTaksid();
								path = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getTutoriallist().get(k)
										.getTutorialhtmlview();
								SearchBean searchobj2 = new SearchBean();
								chepterid = String.valueOf(i);

								title = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getSubtitle();
								image = "tutorial";
								searchobj2.setTitle(title);
								searchobj2.setImage(image);
								if (gas.isTablet()) {
									searchobj2
											.setTargetIntent("com.vellanex.mbaandaccounting.tutorialActivity");
								} else {
									searchobj2
											.setTargetIntent("com.vellanex.mbaandaccounting.tutorialActivity_slab");
								}

								searchobj2.setId(chepterid + "&" + orderno + "&"
										+ taskid + "&" + path);
								Global.GlobalSearchList.add(searchobj2);
							}
						}

						// Flashcards of the chapter come last, with the flashcard HTML view as
						// path and the four-part id.
						if (Global.winobj.appobj.get(0).getChepterlist()
								.get(i - 1).isCardbool()) {
							flashcardlist = Global.winobj.appobj.get(0)
									.getChepterlist().get(i - 1)
									.getFlashcardlist().size();
							for (int k = 0; k < flashcardlist; k++) {

								int orderno, taskid;
								String path;
								orderno = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getFlashcardlist().get(k).getOrderno();
								taskid = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getFlashcardlist().get(k).getTaksid();
								path = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getFlashcardlist().get(k)
										.getFlashcardhtmlview();

								SearchBean searchobj2 = new SearchBean();
								chepterid = String.valueOf(i);

								title = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getSubtitle();
								image = "flashcard";
								searchobj2.setTitle(title);
								searchobj2.setImage(image);
								if (gas.isTablet()) {
									searchobj2
											.setTargetIntent("com.vellanex.mbaandaccounting.flashcard");
								} else {
									searchobj2
											.setTargetIntent("com.vellanex.mbaandaccounting.flashcard_slab");
								}

								searchobj2.setId(chepterid + "&" + orderno + "&"
										+ taskid + "&" + path);
								Global.GlobalSearchList.add(searchobj2);
							}

						}
					}

				}

			}

		} catch (Exception e) {

		}
	}

	/*
	 * Global search data for channels and their subjects
	 */
	void getDataForGlobalSearchchannel() {
		// Builds the channel level: every channel of the current root followed directly by its
		// subjects. Ids here count from 0, unlike the one-based module ids.
		try {
			{

				// Level 1 is set before the empty check, as in the other builders.
				Global.searchflag = 1;

				if (Global.GlobalSearchList.size() > 0) {
				} else {
					Log.d("channela size",
							"channelsize"
									+ Global.rootarray.get(Global.rootid)
											.getRootchannelBeans().size());
					// Global.rootid must be a valid index into rootarray; otherwise get throws
					// into the empty catch before anything is added.
					for (int i = 0; i < Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().size(); i++) {
						SearchBean searchobj = new SearchBean();
						searchobj
								.setTitle(Global.rootarray
										.get(Global.rootid)
										.getRootchannelBeans().get(i)
										.getChannelTitle());
						searchobj.setImage(Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(i).getChannelimage());
						// A channel id is its zero-based list position, e.g. "0" for the first
						// channel.
						searchobj.setId(String.valueOf(i));
						if (gas.isTablet()) {
							searchobj.setTargetIntent("com.vellanex.mbaandaccounting.goSalesTrainActivity");
						} else {
							searchobj
									.setTargetIntent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab");
							}

						// The channel entry is added before its subjects, so each channel is
						// followed by its own subjects in list order.
						Global.GlobalSearchList.add(searchobj);


						for (int j = 0; j < Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(i).getSubjectlist()
								.size(); j++) {
							SearchBean searchobj1 = new SearchBean();

							searchobj1
									.setTitle(Global.rootarray
											.get(Global.rootid)
											.getRootchannelBeans().get(i)
											.getSubjectlist().get(j)
											.getSubjectname());
							searchobj1.setImage(Global.rootarray.get(
									Global.rootid).getRootchannelBeans().get(i)
									.getSubjectlist().get(j).getImagename());
							// A subject id joins channel and subject positions, both counting from
							// 0, so the second subject of the first channel is "0&1".
							searchobj1.setId(i + "&" + j);
							if (gas.isTablet()) {
								// Subjects open the module target here and in the subject builder
								// below.
								searchobj1.setTargetIntent("com.vellanex.mbaandaccounting.module");
							} else {
								searchobj1
										.setTargetIntent("com.vellanex.mbaandaccounting.module_slab");
							}
							Global.GlobalSearchList.add(searchobj1);
						}

					}

				}
			}
		} catch (Exception e) {
		}
	}

	/*
	 * Global search data for the subjects of the selected channel
	 */
	void getDataForGlobalSearchSubject() {
		// Builds the subject level for the one channel picked by Global.rootid and
		// Global.channelid; no channel entry is added. A bad index on either id throws into the
		// empty catch.
		try {
			{
				// Level 2 is set before the empty check, so a kept list from another level still
				// gets this flag.
				Global.searchflag = 2;

				if (Global.GlobalSearchList.size() > 0) {
				} else {

					for (int j = 0; j < Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(Global.channelid)
							.getSubjectlist().size(); j++) {
						SearchBean searchobj1 = new SearchBean();
						Log.d("loop",
								"loop"
										+ Global.rootarray.get(Global.rootid)
												.getRootchannelBeans()
												.get(Global.channelid)
												.getSubjectlist().get(j)
												.getSubjectname());

						searchobj1
								.setTitle(Global.rootarray.get(Global.rootid)
										.getRootchannelBeans()
										.get(Global.channelid).getSubjectlist()
										.get(j).getSubjectname());
						searchobj1.setImage(Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(Global.channelid)
								.getSubjectlist().get(j).getImagename());
						// A subject id here is only its zero-based position, without the channel
						// part the channel builder adds, e.g. "1" rather than "0&1".
						searchobj1.setId(String.valueOf(j));
						if (gas.isTablet()) {
							searchobj1.setTargetIntent("com.vellanex.mbaandaccounting.module");
						} else {
							searchobj1.setTargetIntent("com.vellanex.mbaandaccounting.module_slab");
						}

						Global.GlobalSearchList.add(searchobj1);

					}
					// The list was empty on entry, so the logged size counts only the subjects
					// just added.
					Log.d("list size", "list size"
							+ Global.GlobalSearchList.size());

				}
			}
		} catch (Exception e) {
		}
	}

}
