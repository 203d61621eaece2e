/*
 * Runs a search over the shared Global.GlobalSearchList and routes a tapped result to the screen
 * it points at. Either show method copies that list into the static searchList and binds it to a
 * ListView through a GlobalSearchAdapter; each text change then rebuilds searchList from the
 * titles that contain the typed text. A tapped row is handled according to Global.searchflag and
 * its target-intent text. Its '&'-separated id is parsed into indexes stored on the
 * GlobalApplicationClass or in Global. The code then starts an activity by action name and
 * finishes the host Activity, or builds a MakeApp. Task rows first pass guest and purchase checks,
 * then go through jumpToTaskLevel, which also needs a network connection.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchCode {
    /**
     * These three view fields are reassigned by whichever show method ran last; the second
     * overload also fills the layout field, which the dialog version leaves untouched.
     */
    ListView GlobalSearch_listView;
    LinearLayout globalsearch_listview_ll_parent;
    EditText editTextGS;
    private Context context;
    /**
     * Holds the rows currently displayed. Both click listeners and jumpToTaskLevel index it by
     * position, so it must be the same list object the current adapter was built from. Because it
     * is static, each call to a show method replaces it for every instance.
     */
    public static List<SearchBean> searchList;
    /**
     * The application object, which holds the navigation state set here (module, circle and task
     * indexes, html view name, subject key) and the tablet and network status read here.
     */
    GlobalApplicationClass gas;
    private Dialog dialog;
    /**
     * Store opened under "sharedPreferences_" plus the package name, so every instance reads the
     * same keys: InappDoneornot, GuestLogin and one "Inapp" plus subject key flag per subject.
     */
    private SharedPreferences sharedPreferences;
    private String userKey;
    /**
     * Shared by all listeners; each write is followed by commit(), which writes synchronously
     * before the navigation that follows.
     */
    SharedPreferences.Editor editor;
    private SharedPreferences sp;
    /**
     * The constructor context cast to Activity; it is finished after each activity start, so the
     * screen hosting the search drops off the back stack.
     */
    Activity ac;
    /**
     * The context must be an Activity whose application object is a GlobalApplicationClass;
     * otherwise either cast throws ClassCastException at construction.
     */
    public GlobalSearchCode(final Context context) {
        this.context = context;
        gas = (GlobalApplicationClass) context.getApplicationContext();

        sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
        userKey = sharedPreferences.getString("user_key", "");
        editor = sharedPreferences.edit();
        ac = (Activity) context;
    }
    /**
     * Builds and shows a full-screen dialog that hosts the search field and result list, then
     * attaches the filter watcher to its field.
     */
    public void showGlobalSearchDialog(){
        dialog = new Dialog(context);
        // The back key dismisses the dialog and returns true so no other handler acts on it; any
        // other key returns false and keeps its default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("On dismiss","On dismiss");
                    dialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Window features must be requested before setContentView; Android throws an
        // AndroidRuntimeException if they are requested afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.globalsearch_layout);
        editTextGS = (EditText)dialog.findViewById(R.id.editTextGS);
        GlobalSearch_listView = (ListView)dialog.findViewById(R.id.globalsearch_listView);
        dialog.setCanceledOnTouchOutside(false);

        // A transparent window background plus MATCH_PARENT in both directions lets the layout
        // fill the screen without the default dialog frame.
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        searchList = new ArrayList<>();
        // The clone is a shallow copy, so emptying and refilling searchList leaves
        // Global.GlobalSearchList intact while the SearchBean objects stay shared. The cast
        // requires GlobalSearchList to be an ArrayList at run time.
        searchList = (ArrayList<SearchBean>)((ArrayList<SearchBean>) Global.GlobalSearchList).clone();
        // The adapter is also published in Global.dataAdapter, which is replaced on every
        // keystroke below.
        Global.dataAdapter = new GlobalSearchAdapter(context, R.layout.globalsearch,searchList);
        GlobalSearch_listView.setAdapter(Global.dataAdapter);
        GlobalSearch_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, final int position, long rowId) {
                if (Global.searchflag==3) {

                    // The purchase flag is written for the subject key that is current before the
                    // click. When InappDoneornot is set, the non-guest checks below therefore
                    // always pass.
                    if(sharedPreferences.getBoolean("InappDoneornot", false)){
                        editor.putBoolean("Inapp"+gas.getSubjectkey(),true);
                        editor.commit();
                    }

                    // With more than one entry in appobj, ids begin with a one-based module
                    // number. With one entry, the module index is fixed at 0 and the id starts
                    // with the sub-inner index.
                    if(Global.winobj.appobj.size()>1){
                        // This test must stay ahead of the plain "halfCircleOuterActivity" test,
                        // because any target containing the longer name also contains the shorter
                        // one.
                        if (searchList.get(position).getTargetIntent().contains("halfCircleOuterActivityfirst")) {
                            String id = searchList.get(position).getId();
                            Log.i("", "id halfCircleOuterActivity" + id);
                            // Ids are one-based here: an id of "3" gives tagIdModule 2.
                            gas.setTagIdModule(Integer.parseInt(id) - 1);

                            if (gas.isTablet()) {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
                            } else {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
                            }
                            ac.finish();
                        } else if (searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity")) {
                            // Expects "module&subInner": "3&2" gives tagIdModule 2 and sub-inner
                            // circle index 2.
                            String s = searchList.get(position).getId();
                            String[] s1 = s.split("&");
                            String id = s1[0];
                            Log.i("", "id halfCircleInnerActivity" + id);
                            gas.setTagIdModule(Integer.parseInt(id)-1);
                            gas.setClickSubInnerCircleTagId(Integer.parseInt(s1[1]));

                            if (gas.isTablet()) {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
                            } else {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
                            }
                            ac.finish();
                        }else{
                            // Expects at least five segments. Example: "3&2&5&7&intro" gives
                            // module 2, sub-inner 2, inner 5, task 7 and html view name "intro".
                            // Fewer segments throw ArrayIndexOutOfBoundsException, and a
                            // non-numeric number segment throws NumberFormatException.
                            String s = searchList.get(position).getId();
                            String[] s1 = s.split("&");
                            Log.i("", "id else123 "+s1[2]);
                            gas.setTagIdModule(Integer.parseInt(s1[0])-1);
                            gas.setClickSubInnerCircleTagId(Integer.parseInt(s1[1]));
                            gas.setClickInnerCircleTagId(Integer.parseInt(s1[2]));
                            gas.setTaskid(Integer.parseInt(s1[3]));
                            gas.setHtmlviewname(s1[4]);

                            // searchclick is set before the access checks, so it stays true even
                            // when a toast is shown instead of navigating.
                            Global.searchclick=true;
                            // Guests may open only module 0 with a sub-inner index below 3. For
                            // example, "1&2&..." opens the task, while "1&3&..." shows the sign-in
                            // message.
                            if(sharedPreferences.getBoolean("GuestLogin",false)) {
                                if (gas.getTagIdModule() == 0 && gas.getClickSubInnerCircleTagId() < 3) {
                                    jumpToTaskLevel(position);
                                } else {
                                    Toast.makeText(context, "" + context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
                                }
                            }else {

                                // Non-guests get through with the "Inapp" flag for the current
                                // subject, or with module below 2 and sub-inner below 3, or when
                                // Global.mainsubject is true. Example: module 2, sub-inner 1, no
                                // flag and mainsubject false shows the purchase message.
                                if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false)) {
                                    jumpToTaskLevel(position);
                                } else {
                                    if (gas.getTagIdModule() < 2 && gas.getClickSubInnerCircleTagId() < 3) {
                                        jumpToTaskLevel(position);
                                    } else {
                                        if (Global.mainsubject) {
                                            jumpToTaskLevel(position);
                                        }else{
                                            Toast.makeText(context, "" + context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }
                            }
                        }
                    }else{
                        // In the single-module case there is no "first" variant. The whole id is
                        // the sub-inner index, taken without the minus one: "2" gives module 0 and
                        // sub-inner 2.
                        if (searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity")) {
                            String s = searchList.get(position).getId();
                            String id = s;
                            Log.i("", "id halfCircleOuterActivity" + id);
                            gas.setTagIdModule(0);
                            gas.setClickSubInnerCircleTagId(Integer.parseInt(id));

                            if (gas.isTablet()) {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
                            } else {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
                            }
                            ac.finish();
                        }else{
                            // Four segments without a module number: "1&4&9&intro" gives sub-inner
                            // 1, inner 4, task 9 and html view name "intro".
                            String s = searchList.get(position).getId();
                            String[] s1 = s.split("&");
                            Log.i("", "id else "+s1[0]);
                            gas.setTagIdModule(0);
                            gas.setClickSubInnerCircleTagId(Integer.parseInt(s1[0]));
                            gas.setClickInnerCircleTagId(Integer.parseInt(s1[1]));
                            gas.setTaskid(Integer.parseInt(s1[2]));
                            gas.setHtmlviewname(s1[3]);

                            Global.searchclick=true;
                            if(sharedPreferences.getBoolean("GuestLogin",false)) {
                                // Guests here may open only sub-inner index 1.
                                if (gas.getClickSubInnerCircleTagId() == 1) {
                                    jumpToTaskLevel(position);
                                } else {
                                    Toast.makeText(context, "" + context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
                                }
                            }else {

                                if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false)) {
                                    jumpToTaskLevel(position);
                                }else {
                                    // tagIdModule was just set to 0, so only the sub-inner index
                                    // below 3 decides this test.
                                    if (gas.getTagIdModule() < 2 && gas.getClickSubInnerCircleTagId() < 3) {
                                        jumpToTaskLevel(position);
                                    } else {
                                        if (Global.mainsubject) {
                                            jumpToTaskLevel(position);
                                        }else{
                                            Toast.makeText(context, "" + context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else if (Global.searchflag==2) {
                    // refreshmoule is set before the target is checked, so it turns true even when
                    // the row's target lacks "module" and nothing else happens.
                    Global.refreshmoule = true;
                    if (searchList.get(position).getTargetIntent().contains("module")) {
                        String id = searchList.get(position).getId();
                        // The id is the subject index inside the current Global.rootid and
                        // Global.channelid. Any out-of-range index makes the list lookup below
                        // throw IndexOutOfBoundsException.
                        Global.appid = Integer.parseInt(id);
                        gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid).getSubjectkey());
                        // The flag is written after setSubjectkey, so it marks the newly chosen
                        // subject, not the previous one as in the searchflag 3 branch.
                        if(sharedPreferences.getBoolean("InappDoneornot",false)){
                            editor.putBoolean("Inapp"+gas.getSubjectkey(),true);
                            editor.commit();
                        }
                        new MakeApp(context);
                    }
                } else if (Global.searchflag==1) {
                    Global.refreshmoule = true;
                    // Channel rows carry just the channel index; module rows carry "channel&app",
                    // for example "2&5" gives channelid 2 and appid 5.
                    if (searchList.get(position).getTargetIntent().contains("goSalesTrainActivity")) {
                        String id = searchList.get(position).getId();
                        Log.i("", "id halfCircleOuterActivity" + id);
                        Global.channelid=Integer.parseInt(id);
                        if (gas.isTablet()) {
                            context.startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
                        } else {
                            context.startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
                        }
                        ac.finish();
                    } else if (searchList.get(position).getTargetIntent().contains("module")) {
                        String s = searchList.get(position).getId();
                        String[] s1 = s.split("&");
                        String id = s1[0];
                        Log.i("", "id halfCircleInnerActivity" + id);

                        Global.channelid=Integer.parseInt(s1[0]);
                        Global.appid=Integer.parseInt(s1[1]);
                        gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid).getSubjectkey());
                        if(sharedPreferences.getBoolean("InappDoneornot",false)){
                            editor.putBoolean("Inapp"+gas.getSubjectkey(),true);
                            editor.commit();
                        }
                        new MakeApp(context);
                    }
                }
            }
        });
        // The dialog is shown before the watcher is attached; the watcher still works because it
        // is attached to a view already inside the dialog.
        dialog.show();
        // On each change, searchList is emptied and refilled in GlobalSearchList order with every
        // row whose title contains the text, compared after toLowerCase on both sides. Typing
        // "cash" keeps both "Cash flow" and "Petty cash". Empty text matches every title, because
        // contains("") is true, which brings back the full list.
        editTextGS.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


                Log.i("Size of before.before aaa ", "before " + s.toString().length() + " " + count);
                try {
                    Log.i("Size of Global.GlobalSearchList ",""+Global.GlobalSearchList.size()+" "+searchList.size());

                    try{
                        // Removing a list's own elements from itself empties it. Any exception is
                        // printed and the refill still runs.
                        searchList.removeAll(searchList);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    Log.i("Size of before.before ", "before .. " + s.toString());
                    for (int i = 0; i < Global.GlobalSearchList.size(); i++) {

                        if (Global.GlobalSearchList.get(i).getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                            searchList.add(Global.GlobalSearchList.get(i));
                        }

                    }


                    // A fresh adapter is built over the same list object, so click positions still
                    // index searchList correctly.
                    Global.dataAdapter = new GlobalSearchAdapter(context, R.layout.globalsearch, searchList);
                    GlobalSearch_listView.setAdapter(Global.dataAdapter);
                    Global.dataAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
        });
    }


    /**
     * Does the same work with views the caller already holds, without a dialog. The container ll
     * is shown while the field has text and hidden when it is empty. Click handling matches the
     * dialog version, except for an extra connection check when searchflag is 2.
     */
    public void showGlobalSearchDialog(EditText edt,ListView lv,LinearLayout ll){
        editTextGS = edt;
        GlobalSearch_listView = lv;
        globalsearch_listview_ll_parent = ll;
        searchList = new ArrayList<>();
        // Same shallow copy as in the dialog version; GlobalSearchList must be an ArrayList at run
        // time.
        searchList = (ArrayList<SearchBean>)((ArrayList<SearchBean>) Global.GlobalSearchList).clone();
        Global.dataAdapter = new GlobalSearchAdapter(context, R.layout.globalsearch,searchList);
        GlobalSearch_listView.setAdapter(Global.dataAdapter);
        GlobalSearch_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, final int position, long rowId) {
                if (Global.searchflag==3) {

                    if(sharedPreferences.getBoolean("InappDoneornot", false)){
                        editor.putBoolean("Inapp"+gas.getSubjectkey(),true);
                        editor.commit();
                    }

                    // The same id layouts and access rules as the dialog version apply below:
                    // one-based module first when appobj has more than one entry, otherwise module
                    // 0 and ids starting at the sub-inner index.
                    if(Global.winobj.appobj.size()>1){
                        // Must be tested before the shorter "halfCircleOuterActivity" name, which
                        // it contains.
                        if (searchList.get(position).getTargetIntent().contains("halfCircleOuterActivityfirst")) {
                            String id = searchList.get(position).getId();
                            Log.i("", "id halfCircleOuterActivity" + id);
                            gas.setTagIdModule(Integer.parseInt(id) - 1);

                            if (gas.isTablet()) {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
                            } else {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
                            }
                            ac.finish();

                        } else if (searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity")) {
                            String s = searchList.get(position).getId();
                            String[] s1 = s.split("&");
                            String id = s1[0];
                            Log.i("", "id halfCircleInnerActivity" + id);
                            gas.setTagIdModule(Integer.parseInt(id)-1);
                            gas.setClickSubInnerCircleTagId(Integer.parseInt(s1[1]));

                            if (gas.isTablet()) {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
                            } else {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
                            }
                            ac.finish();
                        }else{
                            // Five segments, for example "3&2&5&7&intro": module 2, sub-inner 2,
                            // inner 5, task 7, html view name "intro".
                            String s = searchList.get(position).getId();
                            String[] s1 = s.split("&");
                            Log.i("", "id else "+s1[0]);
                            gas.setTagIdModule(Integer.parseInt(s1[0])-1);
                            gas.setClickSubInnerCircleTagId(Integer.parseInt(s1[1]));
                            gas.setClickInnerCircleTagId(Integer.parseInt(s1[2]));
                            gas.setTaskid(Integer.parseInt(s1[3]));
                            gas.setHtmlviewname(s1[4]);

                            Global.searchclick=true;
                            if(sharedPreferences.getBoolean("GuestLogin",false)) {
                                if (gas.getTagIdModule() == 0 && gas.getClickSubInnerCircleTagId() < 3) {
                                    jumpToTaskLevel(position);
                                } else {
                                    Toast.makeText(context, "" + context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
                                }
                            }else {

                                if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false)) {
                                    jumpToTaskLevel(position);
                                } else {
                                    if (gas.getTagIdModule() < 2 && gas.getClickSubInnerCircleTagId() < 3) {
                                        jumpToTaskLevel(position);
                                    } else {
                                        if (Global.mainsubject) {
                                            jumpToTaskLevel(position);
                                        }else{

                                            Toast.makeText(context, "" + context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();

                                        }

                                    }
                                }
                            }
                        }
                    }else{

                        // In the single-module case, the whole id is the sub-inner index,
                        // unshifted.
                        if (searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity")) {
                            String s = searchList.get(position).getId();
                            String id = s;
                            Log.i("", "id halfCircleOuterActivity" + id);
                            gas.setTagIdModule(0);
                            gas.setClickSubInnerCircleTagId(Integer.parseInt(id));

                            if (gas.isTablet()) {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
                            } else {
                                context.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
                            }
                            ac.finish();
                        }else{


                            String s = searchList.get(position).getId();
                            String[] s1 = s.split("&");
                            Log.i("", "id else "+s1[0]);
                            gas.setTagIdModule(0);
                            gas.setClickSubInnerCircleTagId(Integer.parseInt(s1[0]));
                            gas.setClickInnerCircleTagId(Integer.parseInt(s1[1]));
                            gas.setTaskid(Integer.parseInt(s1[2]));
                            gas.setHtmlviewname(s1[3]);

                            Global.searchclick=true;
                            if(sharedPreferences.getBoolean("GuestLogin",false)) {
                                // Guests here may open only sub-inner index 1; the module is
                                // always 0.
                                if (gas.getClickSubInnerCircleTagId() == 1) {

                                    jumpToTaskLevel(position);
                                } else {
                                    Toast.makeText(context, "" + context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
                                }
                            }else {

                                if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false)) {
                                    jumpToTaskLevel(position);
                                }else {
                                    if (gas.getTagIdModule() < 2 && gas.getClickSubInnerCircleTagId() < 3) {
                                        jumpToTaskLevel(position);
                                    } else {
                                        if (Global.mainsubject) {
                                            jumpToTaskLevel(position);
                                        }else{
                                            Toast.makeText(context, "" + context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (Global.searchflag==2) {
                    // Unlike the dialog version, this branch checks the connection first. When
                    // offline it shows the network error and leaves refreshmoule and the subject
                    // key unchanged.
                    NetworkStatus networkStatus = new NetworkStatus();
                    networkStatus.getConnectivityStatusString(context);
                    if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

                        Global.refreshmoule = true;
                        if (searchList.get(position).getTargetIntent().contains("module")) {
                            String id = searchList.get(position).getId();
                            // The subject index is looked up under the current rootid and
                            // channelid; the purchase flag is then written for the new subject
                            // key.
                            Global.appid = Integer.parseInt(id);
                            gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid).getSubjectkey());
                            if(sharedPreferences.getBoolean("InappDoneornot",false)){
                                editor.putBoolean("Inapp"+gas.getSubjectkey(),true);
                                editor.commit();
                            }
                            new MakeApp(context);
                        }
                    }else {
                        Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                } else if (Global.searchflag==1) {
                    Global.refreshmoule = true;
                    // Channel rows carry one index; module rows carry "channel&app", for example
                    // "2&5" gives channelid 2 and appid 5.
                    if (searchList.get(position).getTargetIntent().contains("goSalesTrainActivity")) {
                        String id = searchList.get(position).getId();
                        Log.i("", "id halfCircleOuterActivity" + id);
                        Global.channelid=Integer.parseInt(id);
                        if (gas.isTablet()) {
                            context.startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
                        } else {
                            context.startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
                        }
                        ac.finish();
                    } else if (searchList.get(position).getTargetIntent().contains("module")) {
                        String s = searchList.get(position).getId();
                        String[] s1 = s.split("&");
                        String id = s1[0];
                        Log.i("", "id halfCircleInnerActivity" + id);
                        Global.channelid=Integer.parseInt(s1[0]);
                        Global.appid=Integer.parseInt(s1[1]);
                        gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid).getSubjectkey());
                        if(sharedPreferences.getBoolean("InappDoneornot",false)){
                            editor.putBoolean("Inapp"+gas.getSubjectkey(),true);
                            editor.commit();
                        }
                        new MakeApp(context);
                    }
                }
            }
        });
        editTextGS.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.i("Size of before.before bbb ", "before " + s.toString().length() + " " + count);
                try {
                    // Non-empty text shows ll. When the search came from "NewQuiz", typing sets
                    // flagForStopHandler to 1 and isGlobalSearchShowing to true. Clearing the text
                    // instead sets flagForStopHandlerLB to 1 and isGlobalSearchShowing to false.
                    if(s.toString().length()>0){
                        if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz"))
                        {
                            Global.flagForStopHandler=1;
                            Global.isGlobalSearchShowing=true;
                        }
                        if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity"))
                        {

                        }
                        ll.setVisibility(View.VISIBLE);

                    }else {
                        if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz"))
                        {
                            Global.flagForStopHandlerLB=1;
                            Global.isGlobalSearchShowing=false;
                        }
                        if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity"))
                        {

                        }
                        ll.setVisibility(View.GONE);

                    }
                    Log.i("Size of Global.GlobalSearchList ",""+Global.GlobalSearchList.size()+" "+searchList.size());

                    try{
                        // Empties searchList; the clone made above keeps GlobalSearchList
                        // untouched while it is refilled by the same case-insensitive substring
                        // match as the dialog version.
                        searchList.removeAll(searchList);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    Log.i("Size of before.before ", "before .. " + s.toString());
                    for (int i = 0; i < Global.GlobalSearchList.size(); i++) {

                        if (Global.GlobalSearchList.get(i).getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                            searchList.add(Global.GlobalSearchList.get(i));
                        }

                    }

                    Log.i("","searchList.size : "+searchList.size());

                    // With no matches, the quiz flags are reset just as for empty text, but ll
                    // stays visible because only the empty-text branch hides it.
                    if(searchList.size()==0){

                        if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz"))
                        {
                            Global.flagForStopHandlerLB=1;
                            Global.isGlobalSearchShowing=false;
                        }
                        if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity"))
                        {

                        }
                    }


                    Global.dataAdapter = new GlobalSearchAdapter(context, R.layout.globalsearch, searchList);
                    // Binds to the lv parameter directly rather than the field, so the list passed
                    // to this call is the one refreshed.
                    lv.setAdapter(Global.dataAdapter);
                    Global.dataAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
        });
    }

    /**
     * Opens the screen for the task row at position, which must index the current searchList. The
     * task indexes must already be stored on gas by the caller.
     */
    public void jumpToTaskLevel(int position){
        NetworkStatus networkStatus = new NetworkStatus();
        networkStatus.getConnectivityStatusString(context);
        // NetworkStatus is asked for the connection status first, and the value is then read back
        // from gas. Only the text "Not connected to Internet", compared without case, blocks
        // navigation and shows the network error.
        if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
            // The row's image field picks the screen: video, quiz, tutorial or flashcard, matched
            // without case. Tablets use the plain action name and other devices the "_slab" one.
            // Any other value starts nothing and shows no message.
            if(searchList.get(position).getImage().equalsIgnoreCase("video")) {
                if (gas.isTablet()) {
                    context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
                } else {
                    context.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
                }
                ac.finish();
            }else if(searchList.get(position).getImage().equalsIgnoreCase("quiz")){
                if (gas.isTablet()) {
                    context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
                } else {
                    context.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
                }
                ac.finish();
            }else if(searchList.get(position).getImage().equalsIgnoreCase("tutorial")){
                if (gas.isTablet()) {
                    context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
                } else {
                    context.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
                }
                ac.finish();
            }else if(searchList.get(position).getImage().equalsIgnoreCase("flashcard")){
                if (gas.isTablet()) {
                    context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
                } else {
                    context.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
                }
                ac.finish();
            }
        }else {
            Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
        }
    }
}
