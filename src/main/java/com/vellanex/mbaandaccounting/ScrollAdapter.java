/*
 * Builds the rows of a scrollable list of sub-task items for the currently selected module. Each
 * row gets a layout chosen by device type, screen size and item count, a label, and an icon
 * cropped to a circle. The icon's outline colour shows whether stored progress flags for that item
 * are set. Tapping a row checks connectivity, records the tapped item in the shared
 * GlobalApplicationClass object and then opens a content screen, a congratulation screen or a
 * subscription screen before finishing the host activity. Progress, module percentages and
 * subscription state come from two preference stores opened once in the constructor.
 */
package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Also implements the item-selected and item-click listener interfaces, but those bodies are
 * empty; all tap handling is attached to each row view inside getView.
 */
public class ScrollAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    private static final String TAG = ScrollAdapter.class.getSimpleName();
    /**
     * Backs only getCount and getItem; the rows themselves are filled from the label and
     * image-name lists of the application object, not from these beans.
     */
    private List<MyBean> scrollViews;
	int imageId;
	int s=1001;
	Context cont;
	private GlobalApplicationClass gas;
	/**
	 * Label and drawable-name lists are captured once in the constructor and indexed both by row
	 * position and by a tapped view's id, so each must hold at least as many entries as the
	 * module's item count.
	 */
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	private ArrayList<String> imagenamelocal;
	SharedPreferences.Editor subscriptionEditor;
	SharedPreferences.Editor editor;
	private SharedPreferences sharedPreferences;
	private String userKey;
	/**
	 * Static so the static bitmap helper can choose its stroke width; every constructor call
	 * overwrites it, so the adapter constructed most recently decides it.
	 */
	private static boolean istablet;
	private SharedPreferences sp;

	/**
	 * Reads device type, labels, image names and the user key up front, so later changes to the
	 * application object's lists or the stored user key are not seen by an existing adapter.
	 */
	public ScrollAdapter(final List<MyBean> scrollViews, Context ctx) {
       this.scrollViews = scrollViews;
       cont=ctx;
		// The application context must be a GlobalApplicationClass, otherwise this cast throws
		// ClassCastException.
		gas=((GlobalApplicationClass)cont.getApplicationContext());
		istablet=gas.isTablet();
		Log.e("Tag..","gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews "+gas.getInnerlengthOfTextArrayforOuterHalfCircle()+" "+this.scrollViews.size());
		TextArrayforOuterHalfCircleLocal=gas.getInnerTextArrayforOuterHalfCircle();
		imagenamelocal=gas.getImagename();

		// SecurePreferences store named after the package; it holds per-user completion flags and
		// module percentages, and the user key read here (empty string when absent) becomes the
		// suffix of every progress key built later.
		sharedPreferences=new SecurePreferences(cont, "sharedPreferences_"+ cont.getPackageName());
		editor=sharedPreferences.edit();
		userKey=sharedPreferences.getString("user_key","");
		// Separate private "subscription" store; its boolean flag decides on tap whether a paid
		// item opens or the purchase screen is shown.
		sp=cont.getSharedPreferences("subscription", Context.MODE_PRIVATE);
		subscriptionEditor = sp.edit();

	 }

	@Override
	public int getCount() {
		return scrollViews.size();
	}

	@Override
	public MyBean getItem(int position) {
		return scrollViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay meaningful only while the list order is
		// unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyView currentView;
	   	LayoutInflater inflater = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Tablets under 9 inches use the _smalltab layouts, larger tablets the plain ones and
		// other devices the _slab ones; counts of 3 and 2 have dedicated layouts, as does 1 on
		// non-tablets, and every other count falls back to the general layout. For example, a
		// phone with one item gets customforone_slab.
		if(gas.isTablet()) {
			if (gas.getScreenInches() < 9.0) {
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
					currentView = (MyView) inflater.inflate(R.layout.custom_smalltab, parent, false).findViewById(R.id.myv);
				} else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
					currentView = (MyView) inflater.inflate(R.layout.customforthree_smalltab, parent, false).findViewById(R.id.myv3);
				} else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
					currentView = (MyView) inflater.inflate(R.layout.customfortwo_smalltab, parent, false).findViewById(R.id.myv2);
				} else {
					currentView = (MyView) inflater.inflate(R.layout.custom_smalltab, parent, false).findViewById(R.id.myv);
				}
			} else {
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
					currentView = (MyView) inflater.inflate(R.layout.custom, parent, false).findViewById(R.id.myv);
				} else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
					currentView = (MyView) inflater.inflate(R.layout.customforthree, parent, false).findViewById(R.id.myv3);
				} else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
					currentView = (MyView) inflater.inflate(R.layout.customfortwo, parent, false).findViewById(R.id.myv2);
				} else {
					currentView = (MyView) inflater.inflate(R.layout.custom, parent, false).findViewById(R.id.myv);
				}
			}
		}else{
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
				currentView = (MyView) inflater.inflate(R.layout.custom_slab, parent, false).findViewById(R.id.myv);
			} else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
				currentView = (MyView) inflater.inflate(R.layout.customforthree_slab, parent, false).findViewById(R.id.myv3);
			} else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
				currentView = (MyView) inflater.inflate(R.layout.customfortwo_slab, parent, false).findViewById(R.id.myv2);
			} else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1) {
				currentView = (MyView)inflater.inflate(R.layout.customforone_slab,parent, false).findViewById(R.id.myv2);
			}else {
				currentView = (MyView)inflater.inflate(R.layout.custom_slab,parent, false).findViewById(R.id.myv);
			}
		}
		Log.e("faraz","userKey "+userKey);
		// The tapped view's id is the row position assigned further down with setId, so all tap
		// logic treats v.getId() as the item index.
		currentView.setOnClickListener(new View.OnClickListener() {
        @Override         
			public void onClick(final View v) {
        	NetworkStatus ns=new NetworkStatus();
        	ns.getConnectivityStatusString(cont);
        	// Any status other than this exact message, compared case-insensitively, counts as
        	// connected; otherwise only a network-error toast is shown.
        	if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				// Stores the 1-based index of the tapped item in the application object.
				gas.setClickInnerCircleTagId(v.getId()+1);

				Log.e("gas.getTagIdModule() ", "currentView " + gas.getTagIdModule() + " " + v.getId() + " " + gas.getInnerlengthOfTextArrayforOuterHalfCircle() + " " + sharedPreferences.getBoolean("ModuleDone_" + (gas.getTagIdModule() + 1) + "_" + v.getId() + "_" + userKey, false) + "Per " + sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0));
				// Sums the stored item counts of modules 0 through the current module inclusive,
				// then adds the tapped index. For example, at module index 2 with stored counts 4,
				// 3 and 5 and tapped id 1, the result is 13; the value is only written to the log.
				int currentTagId = 0;
				if (gas.getTagIdModule() != 0) {
					for (int x = 0; x <= gas.getTagIdModule(); x++) {
						Log.e("", "Each module has : " + sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0));
						currentTagId += sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0);
					}
					currentTagId = currentTagId + v.getId();
					Log.e("", "currentTagId has : " + currentTagId);
				} else {
					Log.e("", "v.getId() : " + v.getId());
				}
				// The first item of the first module opens without consulting the subscription
				// store; every other item goes through the subscription check in the else branch.
				if (v.getId() == 0 && gas.getTagIdModule() == 0) {
					if (v.getId() != 0) {
						if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
							Log.e("", "if");
							if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0) >= 99) {
								openCongratulation();
							} else {
								Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
							}
						} else {
							Log.e("", "else ");
							if (v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
								if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0) >= 99) {
									openCongratulation();
								}
							} else {
								HandleTagFunctionality(v);
							}
						}
					} else {
						if (gas.isTablet()) {
							// The video case is matched on the image-name list, while the other
							// cases are matched on the label list; the first match wins, and the
							// non-tablet branch starts the _slab variant of each action.
							if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
								cont.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
								cont.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
								// Global.type is assigned before the start call, so it already
								// holds the mode when the tutorial activity is launched.
								Global.type = "tutorial";
								cont.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
								cont.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
								Global.type = "knowstanderd";
								cont.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
							}
						}else{
							if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
								cont.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
								cont.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
								Global.type = "turorial";
								cont.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
								cont.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
								Global.type = "knowstanderd";
								cont.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
							}
						}
						// Finishes the host through its static reference, which must be non-null
						// at this point.
						HalfCircleOuterActivity.activity.finish();
					}
				} else {
					sp.getString("status", "");
					// With a subscription, an id one past the last item (for example 5 when the
					// module has 4 items) acts as the completion entry. It opens the
					// congratulation screen only when the module percentage is at least 99 and
					// otherwise shows a toast; a single-item module treats id 1 the same way.
					if (sp.getBoolean("goslaes_subcription", false)) {
						if (v.getId() != 0) {
							if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
								Log.e("", "if");
								if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0) >= 99) {
									openCongratulation();
								} else {
									Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
								}
							} else {
								Log.e("", "else ");
								if (v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
									if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0) >= 99) {
										Log.e("", "else 99");
										openCongratulation();
									} else {
										Log.e("", "else else");
										Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
									}
								} else {
									Log.e("", "else else else");
									HandleTagFunctionality(v);
								}
							}
						} else {
							HandleTagFunctionality(v);
						}
					} else {
						// Without a subscription, the origin is recorded so the purchase flow
						// knows where it was called from; then MasterInAppClass starts and the
						// host finishes.
						gas.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
						cont.startActivity(new Intent(cont, MasterInAppClass.class));
						HalfCircleOuterActivity.activity.finish();
					}
				}
			}else{
				Toast.makeText(cont, cont.getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
        }
    });
		Log.e("Tag", position + " " + gas.getTagIdModule() + "  " + TextArrayforOuterHalfCircleLocal + " " + sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + userKey, false));

		// Only positions below the module's item count get a label, id and icon; any other row
		// keeps its layout defaults.
		if(gas.isTablet()) {
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
				if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(position);
					// The drawable is looked up by a built name: position 0 in module index 2
					// gives sub_task_1_3.
					int imageId = cont.getResources().getIdentifier("sub_task_" + (position + 1) + "_" + (gas.getTagIdModule() + 1), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);

					// On a single-item tablet row, the completion colour needs both the video and
					// quiz flags. These keys omit Global.appid, unlike the keys used for every
					// other row.
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
						} else {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
						}
					} else {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}
					currentView.setBt(icon);
				}
			} else {
				if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(TextArrayforOuterHalfCircleLocal.get(position));
					currentView.setId(position);
					imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					// Keys combine appid, 1-based module, 1-based position and user key, so
					// position 2 of module index 0 reads
					// InnerCircleVideoDoneOrNot_<appid>_1_3_<userKey>. Any one of the five flags
					// being set selects the completion colour.
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}
					currentView.setBt(icon);
				}
			}
		}else{
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
				if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(position);
					// Unlike the tablet single-item case, the icon here comes from the image-name
					// list, while the label still comes from the string resource.
					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}
					currentView.setBt(icon);
				}
			} else {
			if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
				currentView.setText(TextArrayforOuterHalfCircleLocal.get(position));
				currentView.setId(position);
				int imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
				Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
				if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
				} else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
				} else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
				} else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
				} else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
				} else {
					icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
				}
				currentView.setBt(icon);

			}
		}
		}
       	return currentView;
	}
	
	/**
	 * Returns a new bitmap 8 px larger in each dimension: the source is clipped to a circle of
	 * radius half its smaller side, then outlined in the given colour. For example, 100x80 gives a
	 * 108x88 output with radius 40 centred at (54,44).
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int radius = Math.min(h/2,w/2);
        // 4px margin on each side leaves room for the outline stroke
        Bitmap output = Bitmap.createBitmap(w+8,h+8, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true); 
        Canvas c = new Canvas(output);
        // Fills the canvas with fully transparent pixels so everything outside the circle stays
        // see-through.
        c.drawARGB(0, 0, 0, 0);
        p.setStyle(Paint.Style.FILL);
        c.drawCircle((w/2)+4, (h/2)+4, radius, p);
        // SRC_IN keeps source pixels only where the circle already made the destination opaque,
        // which crops the image drawn at the 4 px offset to the circle.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(bitmap, 4,4, p);
        // Resets the transfer mode so the outline is painted normally over the cropped image
        // instead of being clipped.
        p.setXfermode(null);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);
        // The stroke is centred on the circle's edge, so half its width (1.5 or 3 px) extends
        // outward into the margin.
        if(istablet){
        	p.setStrokeWidth(3);
		}else {
			p.setStrokeWidth(6);
		}
        c.drawCircle((w/2)+4, (h/2)+4, radius, p);
        
        return output;
    }

	/**
	 * Picks the tablet or _slab congratulation action, then finishes the host activity.
	 */
	private void openCongratulation() {
		if (gas.isTablet()) {
			cont.startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation"));
		} else {
			cont.startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation_slab"));
		}
		HalfCircleOuterActivity.activity.finish();
	}

	/**
	 * Matches the tapped index against the same lists as the inline launch code. If no label
	 * matches, no activity starts, but the host activity is still finished.
	 */
	private void HandleTagFunctionality(View v) {
		if (gas.isTablet()) {
			if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
				cont.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
			} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
				cont.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
			} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
				Global.type = "tutorial";
				cont.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
			} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
				cont.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
			} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
				Global.type = "knowstanderd";
				cont.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
			}
		}else{
			if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
				cont.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
			} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
				cont.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
			} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
				Global.type = "tutorial";
				cont.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
			} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
				cont.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
			} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
				Global.type = "knowstanderd";
				cont.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
			}
		}
		HalfCircleOuterActivity.activity.finish();
	}

	/**
	 * Empty handlers that satisfy the listener interfaces; selection and clicks have no effect
	 * through these methods.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
