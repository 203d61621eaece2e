/*
 * Fills a grid of content tiles from a list of GridBean items and sends a tap on a tile to the
 * matching study screen, a sign-in prompt or a purchase screen. getView inflates or recycles a
 * row, writes the row's position into its view id, and binds the tile's bitmap, caption and tick
 * mark. The click listener attached at inflation reads that id back and uses it to pick an entry
 * from the application object's image-name list, so that list and the adapter data must share the
 * same indexing. Whether a tap opens content depends on the server-side switch, connectivity, the
 * guest flag, the module and sub-circle tags held on the application object, per-subject purchase
 * flags in the encrypted preferences, and the market setting. Each path that opens content or goes
 * to sign-in also finishes the activity held in HalfCircleOuterActivity.activity; the purchase
 * paths do not.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * Adapter whose rows are reused through the GridData holder; the click logic lives in a listener
 * created once per inflated row, not per bind, so at tap time it works only from the row id and
 * shared state.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {
	/**
	 * Must be an Activity: it is cast to get the layout inflater and to call
	 * startActivityForResult, and any other context fails those casts with ClassCastException.
	 */
	private Context context;
	int layoutResourceId;
	/**
	 * The initial empty list is replaced by the constructor argument, which is also handed to the
	 * superclass, so getView indexes the same list the adapter counts.
	 */
	ArrayList<GridBean> data = new ArrayList<GridBean>();
    /**
     * Holds the sign-in dialog most recently shown so its Cancel handler can dismiss it; each new
     * dialog overwrites it.
     */
    AlertDialog ob;
	/**
	 * Application object shared across screens; the click handler reads the guest, tablet and
	 * network state and the module and sub-circle tags from it, and writes the tapped tile index
	 * into it.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Encrypted preference store holding the login and per-subject purchase flags that the click
	 * gates read.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Single editor shared by every click and dialog handler; each write sequence ends with commit
	 * so the values are stored before a new screen starts.
	 */
	SharedPreferences.Editor editor;

	public CustomGridAdapter(Context context, int layoutResourceId,
			ArrayList<GridBean> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		gas = (GlobalApplicationClass) context.getApplicationContext();
		// The store name is built from the package, so for package p it is sharedPreferences_p;
		// opening it once here lets every row listener share one store and one editor.
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
		editor = sharedPreferences.edit();
	}

	/**
	 * Returns the row for one position; only a freshly inflated row gets a holder, a typeface and
	 * a click listener, while a recycled row only has its id and bindings updated.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		final GridData holder;

		if (row == null) {

			// Inflating with attachToRoot false lets the grid add the row itself while the
			// parent's layout params still apply.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new GridData();
			holder.imageItem = (ImageView) row.findViewById(R.id.grid_imageId);
			holder.txtTitle = (TextView) row.findViewById(R.id.grid_textId);
			holder.green_tick_image = (ImageView) row
					.findViewById(R.id.green_tick_image);
			// The typeface is read from assets once per inflated row; recycled rows keep it, so
			// binding does not repeat the asset read.
			holder.txtTitle.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/forumregular.ttf"));
			// The holder rides in the row tag so a recycled row can skip findViewById.
			row.setTag(holder);
			// The row id carries the position; the click handler reads it back as the index into
			// the image-name list, and the recycle branch rewrites it because a reused row may now
			// show another position.
			row.setId(position);
			row.setOnClickListener(new View.OnClickListener() {

				// Runs at tap time with v as this row, so v.getId() is the row's current position.
				// Example: a tap on position 2 stores 3 as the inner-circle tag and looks up image
				// name 2.
				@Override
				public void onClick(View v) {
					// When the purchase-done flag is set, the current subject's Inapp key is
					// written and committed before the gates below read that same key, so such a
					// subject passes them on this tap.
					if(sharedPreferences.getBoolean("InappDoneornot", false))
					{
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}


					// With the server-side switch off, all connectivity, login and purchase gating
					// is skipped and the tile opens directly in the else branch at the end.
					if(Global.serversideornot) {
						NetworkStatus n = new NetworkStatus();
						// The returned string is discarded; the test below reads
						// gas.getNetworkStatus() and treats only that exact text, in any case, as
						// offline.
						n.getConnectivityStatusString(context);
						if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

							// Stored 1-based: position 0 becomes tag 1.
							gas.setClickInnerCircleTagId(v.getId() + 1);

							Log.d("id", "id" + v.getId());
							// Chooses between two rule sets by the size of Global.winobj.appobj:
							// more than one entry uses the module and sub-circle rules below,
							// otherwise the simpler rules further down that ignore the module tag.
							if (Global.winobj.appobj.size() > 1) {
								// Guests reach content here only with module tag 0 and a
								// sub-circle tag below 3; every other case shows the sign-in
								// prompt.
								if ((sharedPreferences.getBoolean("GuestLogin", false))) {
									if (gas.getTagIdModule() == 0) {
										// This handler writes the inner-circle tag but only reads
										// the sub-circle and module tags.
										if (gas.getClickSubInnerCircleTagId() < 3) {
											if (gas.isTablet()) {
												// Dispatch repeated in every content path: the image
												// name at this position is compared, ignoring case,
												// with Video, Quiz, Tutorial and FlashCard; tablets
												// start the plain action, other devices the _slab
												// variant. A name such as quiz matches Quiz. A name
												// matching none of the four starts nothing, yet the
												// host activity is still finished afterwards.
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													// Only the tutorial branches write Global.type,
													// always to tutorial, and they do it before the
													// screen is started.
													Global.type = "tutorial";


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
												}
											} else {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
												}

											}
											// The host is finished after the content screen
											// starts, so going back from that screen does not
											// return to this grid.
											HalfCircleOuterActivity.activity.finish();
										} else {
											// Not cancelable, so the dialog closes only through
											// Sign In or Cancel, not through the back key or a
											// touch outside it.
											ob = new AlertDialog.Builder(context)
													.setMessage(
															"You need to login for further access!")
													.setCancelable(false)

													.setPositiveButton(
															"Sign In",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int id) {


																	// Signing in clears guest mode, the stored user key
																	// and the Google sign-in flag, and commits them
																	// before the account screen starts.
																	editor.putBoolean("GuestLogin", false);
																	editor.putString("user_key", "");
																	editor.putBoolean("GooglePlusLogin", false);
																	editor.commit();
																	gas.setStatemanage(1);
																	Global.flag=1;
																	// The account screen follows the same device rule as
																	// content: the plain action on tablets, the _slab
																	// action otherwise.
																	if (gas.isTablet())
																		context.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
																	else
																		context.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));


																	// As on the content paths, the host is finished once
																	// the next screen has started.
																	HalfCircleOuterActivity.activity.finish();

																}

															})
													.setNegativeButton("Cancel",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	// Cancel only dismisses the dialog; no preference or
																	// tag changes, so the user stays on the grid.
																	ob.cancel();
																}
															}).show();


										}
									} else {
										// Reached when a guest taps while the module tag is not 0;
										// same prompt and handlers as above.
										ob = new AlertDialog.Builder(context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)

												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {


																editor.putBoolean("GuestLogin", false);
																editor.putString("user_key", "");
																editor.putBoolean("GooglePlusLogin", false);
																editor.commit();
																gas.setStatemanage(1);
																Global.flag=1;
																if (gas.isTablet())
																	context.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
																else
																	context.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));


																HalfCircleOuterActivity.activity.finish();

															}

														})
												.setNegativeButton("Cancel",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																ob.cancel();
															}
														}).show();
									}
								} else {
									// Signed-in users: module tags below 2 open sub-circle tags
									// below 3 without checks; other sub-circles in those modules,
									// and all of the higher modules, need the subject's Inapp flag
									// or Global.mainsubject.
									if (gas.getTagIdModule() < 2) {
										if (gas.getClickSubInnerCircleTagId() < 3) {
											if (gas.isTablet()) {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
												}
											} else {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
												}

											}
											HalfCircleOuterActivity.activity.finish();
										} else {
											// Subject purchase flag, keyed as Inapp plus the
											// subject key; this key is also written by the
											// InappDoneornot step at the top of the handler.
											if (sharedPreferences.getBoolean("Inapp" + gas.getSubjectkey(), false)) {
												if (gas.isTablet()) {
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

														context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

														context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
													}
												} else {
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";

														context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
													}

												}
												HalfCircleOuterActivity.activity.finish();
											} else {
												// With Global.mainsubject set, content opens without
												// the purchase flag.
												if (Global.mainsubject) {
													if (gas.isTablet()) {
														if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

															context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
														} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

															context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
														} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
															Global.type = "tutorial";


															context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
														} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


															context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
														}
													} else {
														if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


															context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
														} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


															context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
														} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
															Global.type = "tutorial";

															context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
														} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


															context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
														}

													}
													HalfCircleOuterActivity.activity.finish();
												} else {
													// No access: the purchase screen starts for a result
													// with request code 1, which arrives in the host's
													// onActivityResult. On the kindle market the
													// explicit InAppActivity class is used, otherwise
													// the MasterInAppClass action. The host is not
													// finished, so it is still there to receive the
													// result. Example: signed-in, three appobj entries,
													// module tag 2, no Inapp flag, mainsubject false
													// leads here.
													if (Global.market.equalsIgnoreCase("kindle")) {
														Intent i = new Intent(context, InAppActivity.class);
														((Activity) context).startActivityForResult(i, 1);
													} else {
														Intent InAPP = new Intent("com.vellanex.mbaandaccounting.MasterInAppClass");
														((Activity) context).startActivityForResult(InAPP, 1);
													}
												}
											}

										}
									} else {
										// Module tags 2 and above have no free sub-circles, so
										// only the purchase flag or Global.mainsubject opens
										// content.
										if (sharedPreferences.getBoolean("Inapp" + gas.getSubjectkey(), false)) {
											if (gas.isTablet()) {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
												}
											} else {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
												}

											}
											HalfCircleOuterActivity.activity.finish();
										} else {
											// Same mainsubject fallback as in the lower modules.
											if (Global.mainsubject) {
												if (gas.isTablet()) {
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

														context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

														context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
													}
												} else {
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";

														context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
													}

												}
												HalfCircleOuterActivity.activity.finish();
											} else {
												// Same purchase-screen choice by market as above.
												if (Global.market.equalsIgnoreCase("kindle")) {
													Intent i = new Intent(context, InAppActivity.class);
													((Activity) context).startActivityForResult(i, 1);
												} else {
													Intent InAPP = new Intent("com.vellanex.mbaandaccounting.MasterInAppClass");
													((Activity) context).startActivityForResult(InAPP, 1);
												}
											}
										}


									}


								}



							} else {
								// With one or no appobj entry the module tag is ignored; a guest
								// may open only sub-circle tag 1 and gets the sign-in prompt
								// otherwise.
								if ((sharedPreferences.getBoolean("GuestLogin", false))) {
									if (gas.getClickSubInnerCircleTagId() == 1){
										if (gas.isTablet()) {
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";

												context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
											}
										} else {
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";

												context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
											}

										}
										HalfCircleOuterActivity.activity.finish();
									}

									else{
										// Same sign-in prompt and handlers as on the multi-entry
										// guest paths.
										ob = new AlertDialog.Builder(context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)

												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {

																editor.putBoolean("GuestLogin", false);
																editor.putString("user_key", "");
																editor.putBoolean("GooglePlusLogin", false);
																editor.commit();
																gas.setStatemanage(1);
																Global.flag=1;
																if (gas.isTablet())
																	context.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
																else
																	context.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));


																HalfCircleOuterActivity.activity.finish();

															}

														})
												.setNegativeButton("Cancel",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																ob.cancel();
															}
														}).show();
									}
								} else {
									// Signed-in users here follow the lower-module rule for every
									// module: sub-circle tags below 3 open directly, otherwise the
									// purchase flag, then Global.mainsubject, then the purchase
									// screen.
									if (gas.getClickSubInnerCircleTagId() < 3) {
										if (gas.isTablet()) {
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";

												context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
											}
										} else {
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";

												context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


												context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
											}

										}
										HalfCircleOuterActivity.activity.finish();
									} else {
										// Purchase flag check for the single-entry rule set, with
										// the same key as above.
										if (sharedPreferences.getBoolean("Inapp" + gas.getSubjectkey(), false)) {
											if (gas.isTablet()) {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
												}
											} else {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";

													context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


													context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
												}

											}
											HalfCircleOuterActivity.activity.finish();
										} else {
											// Global.mainsubject fallback for the single-entry
											// rule set.
											if (Global.mainsubject) {
												if (gas.isTablet()) {
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";

														context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
													}
												} else {
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";

														context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
													} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


														context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
													}

												}
												HalfCircleOuterActivity.activity.finish();
											} else {
												// Purchase screen for the single-entry rule set,
												// chosen by market as above.
												if (Global.market.equalsIgnoreCase("kindle")) {
													Intent i = new Intent(context, InAppActivity.class);
													((Activity) context).startActivityForResult(i, 1);
												} else {
													Intent InAPP = new Intent("com.vellanex.mbaandaccounting.MasterInAppClass");
													((Activity) context).startActivityForResult(InAPP, 1);
												}
											}
										}
									}
								}
							}
						}else
						{
							// Offline: only a toast is shown; the inner-circle tag is not updated
							// and no screen starts.
							Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						// With the server-side switch off, the tile index is still recorded and
						// the content dispatch runs with no login, network or purchase check.
						gas.setClickInnerCircleTagId(v.getId() + 1);

						Log.d("id", "id" + v.getId());
						if (gas.isTablet()) {
							if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


								context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

								context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";

								context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


								context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
							}
						} else {
							if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {


								context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {


								context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";

								context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {


								context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
							}

						}
						// Finished even when the image name matched none of the four screens.
						HalfCircleOuterActivity.activity.finish();
					}
				}
			});
		} else {
			// A recycled row keeps the holder and click listener from its first inflation; its id
			// takes the new position, and the bindings below are refreshed.
			holder = (GridData) row.getTag();
			row.setId(position);
		}

		// Binding runs for both new and recycled rows, so every view state is set both ways here;
		// a recycled row would otherwise keep the previous tile's tick.
		GridBean subInnerCircle = data.get(position);
		// Only a green flag of exactly 1 shows the tick; INVISIBLE rather than GONE keeps the tile
		// the same size whether or not the tick shows.
		if (subInnerCircle.getGreenflag() == 1) {
			holder.green_tick_image.setVisibility(View.VISIBLE);
		} else {
			holder.green_tick_image.setVisibility(View.INVISIBLE);
		}
		holder.imageItem.setImageBitmap(subInnerCircle.getImageId());
		holder.txtTitle.setText(subInnerCircle.getImageText());
		Log.d("111111111",""+subInnerCircle.getImageText());
		return row;
	}

	/**
	 * View holder kept in the row tag so recycled rows reuse these lookups; being static, it keeps
	 * no reference to the adapter.
	 */
	static class GridData {
		ImageView imageItem;
		ImageView green_tick_image;
		TextView txtTitle;
	}
}
