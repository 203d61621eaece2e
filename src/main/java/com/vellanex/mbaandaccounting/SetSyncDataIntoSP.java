/*
 * Turns a saved server progress record into per-task done flags stored in an encrypted
 * SharedPreferences store. The constructor opens the store and one editor and gets the application
 * object. SetSyncDataIntoSPCall then starts one of two background tasks, chosen by the
 * application's submodule setting. Both tasks parse the JSON saved under ResultProgressString_
 * plus the user key into a map from task id to status, rebuild each chapter's task list from the
 * course tree in Global.winobj, sort it by order number using Task, and write one boolean flag per
 * sorted position. The flat task keys flags by module and position; the submodule task keys them
 * by module, submodule and position.
 */
package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance holds one preference store and one editor, and every background task it starts
 * reuses both. userKey, prograssvalue, result, subtitle and taskidlist are instance fields written
 * from the background thread by whichever task is running, so tasks started from the same instance
 * share them.
 */
public class SetSyncDataIntoSP {
    Context mContext;
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    GlobalApplicationClass gas;
    /**
     * Maps each task id to the Status value from the progress array and is rebuilt on every run. A
     * status of exactly 1 is the only value read as done. If a task id appears twice in the array,
     * the later entry overwrites the earlier one.
     */
    Map<Integer, Integer> prograssvalue;
    /**
     * subtitle and taskidlist are parallel lists rebuilt for each chapter. Index i holds the kind
     * name and task id of the i-th task after sorting by order number, and i+1 becomes the
     * position number in the preference key.
     */
    ArrayList<String> subtitle;
    ArrayList<Integer> taskidlist;
    /**
     * result holds the raw progress JSON text. userKey is read from the user_key preference at the
     * start of each run and ends every key written, so flags are stored per user.
     */
    String result, userKey;
    boolean tutorialflag = true;
    boolean quizflag = true;
    boolean videoflag1 = true;
    boolean videoflag2 = true;
    boolean flashcardflag = true;


    /**
     * The Context's application object must be a GlobalApplicationClass, or the cast below throws
     * ClassCastException. The store name is built from the package name, so every instance in the
     * same app opens the same store.
     */
    public SetSyncDataIntoSP(Context context) {
        super();
        this.mContext = context;
        sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_" + context.getPackageName());
        // A single editor is kept for the life of the instance. Both background tasks put values
        // into it and commit through it.
        editor = sharedPreferences.edit();
        gas = (GlobalApplicationClass) context.getApplicationContext();
    }

    /**
     * Starts the background sync and returns at once; the flags reach the preferences later, with
     * one commit per chapter. The submodule setting is read when this is called, and it decides
     * both the loop shape and the key format used.
     */
    public void SetSyncDataIntoSPCall() {
        if (gas.isSubmoduleyesornot()) {
            new SetSyncDataIntoSPAsynkwitsubmodule().execute();
        } else {
            new SetSyncDataIntoSPAsynk().execute();
        }

    }

    /**
     * Flat course layout: modules 1 to getTotalModule() map to chapters 0 to n-1 of the first
     * entry in Global.winobj.appobj. Flags are keyed by subject, module x and sorted position y.
     */
    private class SetSyncDataIntoSPAsynk extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The user key is read fresh on each run and is used both to look up the progress
                // string and as the suffix of every flag key.
                userKey = sharedPreferences.getString("user_key", "");
                Log.e("length","lenngth");
                // An absent or empty progress string ends the run without writing anything, so
                // flags stored earlier are left as they are.
                if (!sharedPreferences.getString("ResultProgressString_" + userKey, "").equalsIgnoreCase("")) {
                    prograssvalue = new HashMap<Integer, Integer>();
                    result = sharedPreferences.getString("ResultProgressString_" + userKey, "");
                    // A malformed string throws JSONException here. A missing percent or progress
                    // field makes the getters below throw too. In each case the outer catch ends
                    // the run before any flag is written.
                    JSONObject jsonobj = new JSONObject(result);
                    String percent = jsonobj.getString("percent");
                    Log.i("percent", "percent" + percent);
                    // A percent of NOT EXIST, in any letter case, also ends the run with no
                    // writes.
                    if (!percent.equalsIgnoreCase("NOT EXIST")) {
                        JSONArray useraaray = jsonobj.getJSONArray("progress");
                        // Example: progress [{Status:1,task_id:42},{Status:0,task_id:43}] gives
                        // {42=1, 43=0}. getInt throws if either field is absent or cannot be
                        // converted to an int, which aborts the whole run before any flag is
                        // written.
                        for (int i = 0; i < useraaray.length(); i++) {
                            JSONObject jsonobj1 = useraaray.getJSONObject(i);
                            int status = jsonobj1.getInt("Status");
                            int task_id = jsonobj1.getInt("task_id");
                            prograssvalue.put(task_id, status);
                        }
                        Log.e("prograssvalue", "prograssvalue" + prograssvalue);

                        // Each module gets its own pass ending in its own commit. If a later
                        // module throws, the outer catch stops the loop, and modules already
                        // committed keep their new flags.
                        for (int x = 1; x <= gas.getTotalModule(); x++) {

                            // sublength is only logged. The task list below is built from the
                            // course tree, not from this count.
                            int sublength = sharedPreferences.getInt("subchepterlength_" + gas.getSubjectkey() + "_" + x, 0);
                            Log.e("sublength", "sublength....." + sublength);
                            // The lists are rebuilt for each module, so positions restart at 1 in
                            // every module.
                            subtitle = new ArrayList<String>();
                            taskidlist = new ArrayList<Integer>();
                            ArrayList<Task> tasklist = new ArrayList<Task>();
                            // Each content kind is added only when its chapter flag is set; a kind
                            // whose flag is false adds nothing even if its list has items. get(x -
                            // 1) throws IndexOutOfBoundsException if the tree has fewer chapters
                            // than getTotalModule(), which ends the run.
                            if (Global.winobj.appobj.get(0).getChepterlist().get(x - 1).isVideobool()) {
                                for (int i1 = 0; i1 < Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getVideolist().size(); i1++) {
                                    int no = Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getVideolist().get(i1).getOrderno();
                                    int taskid = Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getVideolist().get(i1).getTaskid();
                                    Task taskobj = new Task();
                                    taskobj.setTaskname("Video");
                                    taskobj.setOrderno(no);
                                    taskobj.setTaskid(taskid);
                                    tasklist.add(taskobj);

                                }

                            }
                            // The quiz, tutorial, flashcard and know-the-standard blocks follow
                            // the same pattern. Each item is tagged with its kind name so the
                            // write loop below can choose the key prefix.
                            if (Global.winobj.appobj.get(0).getChepterlist().get(x - 1).isQuizbool()) {
                                for (int i1 = 0; i1 < Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getQuizlist().size(); i1++) {
                                    int no = Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getQuizlist().get(i1).getOrderno();
                                    int taskid = Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getQuizlist().get(i1).getTaksid();
                                    Task taskobj = new Task();
                                    taskobj.setTaskname("Quiz");
                                    taskobj.setOrderno(no);
                                    taskobj.setTaskid(taskid);
                                    tasklist.add(taskobj);
                                }
                            }
                            if (Global.winobj.appobj.get(0).getChepterlist().get(x - 1).isTutorialbool()) {
                                for (int i1 = 0; i1 < Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getTutoriallist().size(); i1++) {
                                    int no = Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getTutoriallist().get(i1).getOrderno();
                                    int taskid = Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getTutoriallist().get(i1).getTaksid();
                                    Task taskobj = new Task();
                                    taskobj.setTaskname("Tutorial");
                                    taskobj.setOrderno(no);
                                    taskobj.setTaskid(taskid);
                                    tasklist.add(taskobj);
                                }
                            }

                            if (Global.winobj.appobj.get(0).getChepterlist().get(x - 1).isCardbool()) {
                                for (int i1 = 0; i1 < Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getFlashcardlist().size(); i1++) {
                                    int no = Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getFlashcardlist().get(i1).getOrderno();
                                    int taskid = Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getFlashcardlist().get(i1).getTaksid();
                                    Task taskobj = new Task();
                                    taskobj.setTaskname("Flashcard");
                                    taskobj.setOrderno(no);
                                    taskobj.setTaskid(taskid);
                                    tasklist.add(taskobj);
                                }

                            }
                            if (Global.winobj.appobj.get(0).getChepterlist().get(x - 1).isKnowstatnderdbool()) {
                                for (int i1 = 0; i1 < Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getKnowthestandardlist().size(); i1++) {
                                    int no = Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getKnowthestandardlist().get(i1).getOrderno();
                                    int taskid = Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getKnowthestandardlist().get(i1).getTaksid();
                                    Task taskobj = new Task();
                                    // The name is stored as knowtheStandard but matched below with
                                    // equalsIgnoreCase against KnowtheStandard, so the difference
                                    // in letter case has no effect.
                                    taskobj.setTaskname("knowtheStandard");
                                    taskobj.setOrderno(no);
                                    taskobj.setTaskid(taskid);
                                    tasklist.add(taskobj);
                                }
                            }
                            // Sorts by order number, ascending, through Task.compareTo.
                            // Collections.sort is stable, so tasks with equal order numbers keep
                            // insertion order: Video, Quiz, Tutorial, Flashcard, knowtheStandard.
                            // Example: Video (order 2, id 42) and Quiz (order 1, id 43) become
                            // [Quiz 43, Video 42].
                            Collections.sort(tasklist);
                            // Splits the sorted tasks into the parallel subtitle and taskidlist
                            // lists, so index y-1 in both refers to the same task.
                            for (int i2 = 0; i2 < tasklist.size(); i2++) {
                                subtitle.add(tasklist.get(i2).getTaskname());
                                taskidlist.add(tasklist.get(i2).getTaskid());

                            }
                            // y is the 1-based position across all kinds, not a separate counter
                            // for each kind. Continuing the example with map {42=1, 43=0}, y=1
                            // sets InnerCircleQuizDoneOrNot_ subject_x_1_user to false, and y=2
                            // sets InnerCircleVideoDoneOrNot_ subject_x_2_user to true.
                            for (int y = 1; y <= subtitle.size(); y++) {

                                // Each stored name matches at most one of the five branches, so at
                                // most one flag is written for each position.
                                if (subtitle.get(y - 1).equalsIgnoreCase("Video")) {

                                    // The inner catch turns any error at this one position into a
                                    // false flag, and the loop goes on to the next position.
                                    try {
                                        int key = taskidlist.get(y - 1);
                                        // A task id that is not in the progress map writes
                                        // nothing, so a flag stored by an earlier run stays as it
                                        // was. Only a status of exactly 1 sets true; any other
                                        // status sets false.
                                        if (prograssvalue.containsKey(key)) {
                                            if (prograssvalue.get(key) == 1) {
                                                // Mark as done
                                                editor.putBoolean("InnerCircleVideoDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, true);
                                            } else {
                                                // Mark as not done
                                                editor.putBoolean("InnerCircleVideoDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false);
                                            }
                                        }

                                    } catch (Exception e) {

                                        // Mark as not done on any error
                                        editor.putBoolean("InnerCircleVideoDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false);

                                    }


                                }
                                // Same rule as the video branch, written under the quiz prefix
                                // with the same subject, module, position and user parts.
                                if (subtitle.get(y - 1).equalsIgnoreCase("Quiz")) {

                                    try {
                                        int key = taskidlist.get(y - 1);
                                        if (prograssvalue.containsKey(key)) {
                                            if (prograssvalue.get(key) == 1) {
                                                // Mark as done
                                                editor.putBoolean("InnerCircleQuizDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, true);
                                            } else {
                                                // Mark as not done
                                                editor.putBoolean("InnerCircleQuizDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false);

                                            }
                                        }

                                    } catch (Exception e) {

                                        // Mark as not done on any error
                                        editor.putBoolean("InnerCircleQuizDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false);

                                    }


                                }
                                // Same rule again, under the tutorial prefix.
                                if (subtitle.get(y - 1).equalsIgnoreCase("Tutorial")) {

                                    try {
                                        int key = taskidlist.get(y - 1);
                                        if (prograssvalue.containsKey(key)) {
                                            if (prograssvalue.get(key) == 1) {
                                                // Mark as done
                                                editor.putBoolean("InnerCircleTutorialDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, true);
                                            } else {
                                                // Mark as not done
                                                editor.putBoolean("InnerCircleTutorialDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false);

                                            }
                                        }

                                    } catch (Exception e) {

                                        // Mark as not done on any error
                                        editor.putBoolean("InnerCircleTutorialDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false);


                                    }


                                }
                                // Same rule again, under the flashcard prefix.
                                if (subtitle.get(y - 1).equalsIgnoreCase("Flashcard")) {

                                    try {
                                        int key = taskidlist.get(y - 1);
                                        if (prograssvalue.containsKey(key)) {
                                            if (prograssvalue.get(key) == 1) {
                                                // Mark as done
                                                editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, true);
                                            } else {
                                                // Mark as not done
                                                editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false);

                                            }
                                        }

                                    } catch (Exception e) {
                                        // Mark as not done on any error
                                        editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false);


                                    }

                                }
                                // The key prefix here is InnerCircleKnowtoStandardsDoneOrNot_,
                                // which is spelled differently from the task name. Code that reads
                                // these flags has to use this exact prefix.
                                if (subtitle.get(y - 1).equalsIgnoreCase("KnowtheStandard")) {

                                    try {
                                        int key = taskidlist.get(y - 1);
                                        if (prograssvalue.containsKey(key)) {
                                            if (prograssvalue.get(key) == 1) {
                                                // Mark as done
                                                editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, true);
                                            } else {
                                                // Mark as not done
                                                editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false);

                                            }
                                        }

                                    } catch (Exception e) {

                                        // Mark as not done on any error
                                        editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false);
                                    }

                                }
                            }
                            // commit writes synchronously and returns only after this module's
                            // flags are stored. Doing it in doInBackground keeps the write off the
                            // UI thread. Committing once per module means a failure in a later
                            // module does not undo this one.
                            editor.commit();

                        }
                    }
                }

            } catch (Exception e) {
                // A failure outside the per-position catches, such as bad JSON or a missing
                // chapter, only prints the stack trace. The task then returns normally, and the
                // caller is not told of the failure.
                e.printStackTrace();
            }
            // Returns null as the Void result that AsyncTask requires.
            return null;
        }


    }

    /**
     * Submodule layout: module x selects entry x-1 of Global.winobj.appobj, and submodule y
     * selects chapter y-1 within it. Flags therefore carry three indices: module, submodule and
     * sorted position z.
     */
    private class SetSyncDataIntoSPAsynkwitsubmodule extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                userKey = sharedPreferences.getString("user_key", "");
                Log.e("length","lenngth");
                // The user key, progress string, percent check and task map are read as in the
                // flat task. An empty progress string or a NOT EXIST percent ends the run with no
                // writes.
                if (!sharedPreferences.getString("ResultProgressString_" + userKey, "").equalsIgnoreCase("")) {
                    prograssvalue = new HashMap<Integer, Integer>();
                    result = sharedPreferences.getString("ResultProgressString_" + userKey, "");
                    JSONObject jsonobj = new JSONObject(result);
                    String percent = jsonobj.getString("percent");
                    Log.i("percent", "percent" + percent);
                    if (!percent.equalsIgnoreCase("NOT EXIST")) {
                        JSONArray useraaray = jsonobj.getJSONArray("progress");
                        for (int i = 0; i < useraaray.length(); i++) {
                            JSONObject jsonobj1 = useraaray.getJSONObject(i);
                            int status = jsonobj1.getInt("Status");
                            int task_id = jsonobj1.getInt("task_id");
                            prograssvalue.put(task_id, status);
                        }
                        Log.e("prograssvalue", "prograssvalue" + gas.getTotalModule());
                        // Modules run from 1 to getTotalModule() as in the flat task, but each
                        // module now has its own submodule loop, with one commit per submodule
                        // instead of per module.
                        for (int x = 1; x <= gas.getTotalModule(); x++) {

                            Log.e("sublength", "sublength....." + sharedPreferences.getInt("totalsubmodule_" + gas.getSubjectkey() + "_" + x+"_"+userKey+"_", 0));


                            // The submodule count comes from the totalsubmodule_ preference keyed
                            // by subject, module and user; the trailing underscore is part of the
                            // key. If the preference is absent, the default of 0 skips the module.
                            // The preference is read again at every loop test, so the bound is
                            // whatever is stored at that moment.
                            for (int y = 1; y <= sharedPreferences.getInt("totalsubmodule_" + gas.getSubjectkey() + "_" + x+"_"+userKey+"_", 0); y++) {
                                // The lists are rebuilt for each submodule, so z restarts at 1 in
                                // every submodule.
                                subtitle = new ArrayList<String>();
                                taskidlist = new ArrayList<Integer>();
                                ArrayList<Task> tasklist = new ArrayList<Task>();

                                // appobj.get(x - 1) or getChepterlist().get(y - 1) throws if the
                                // tree has fewer modules or chapters than the counts say. The
                                // outer catch then ends the run, and submodules already committed
                                // keep their flags.
                                if (Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).isVideobool()) {
                                    for (int i1 = 0; i1 < Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getVideolist().size(); i1++) {
                                        int no = Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getVideolist().get(i1).getOrderno();
                                        int taskid = Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getVideolist().get(i1).getTaskid();
                                        Task taskobj = new Task();
                                        taskobj.setTaskname("Video");
                                        taskobj.setOrderno(no);
                                        taskobj.setTaskid(taskid);
                                        tasklist.add(taskobj);

                                    }

                                }
                                if (Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).isQuizbool()) {
                                    for (int i1 = 0; i1 < Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getQuizlist().size(); i1++) {
                                        int no = Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getQuizlist().get(i1).getOrderno();
                                        int taskid = Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getQuizlist().get(i1).getTaksid();
                                        Task taskobj = new Task();
                                        taskobj.setTaskname("Quiz");
                                        taskobj.setOrderno(no);
                                        taskobj.setTaskid(taskid);
                                        tasklist.add(taskobj);
                                    }
                                }
                                if (Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).isTutorialbool()) {
                                    for (int i1 = 0; i1 < Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getTutoriallist().size(); i1++) {
                                        int no = Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getTutoriallist().get(i1).getOrderno();
                                        int taskid = Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getTutoriallist().get(i1).getTaksid();
                                        Task taskobj = new Task();
                                        taskobj.setTaskname("Tutorial");
                                        taskobj.setOrderno(no);
                                        taskobj.setTaskid(taskid);
                                        tasklist.add(taskobj);
                                    }
                                }

                                if (Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).isCardbool()) {
                                    for (int i1 = 0; i1 < Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getFlashcardlist().size(); i1++) {
                                        int no = Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getFlashcardlist().get(i1).getOrderno();
                                        int taskid = Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getFlashcardlist().get(i1).getTaksid();
                                        Task taskobj = new Task();
                                        taskobj.setTaskname("Flashcard");
                                        taskobj.setOrderno(no);
                                        taskobj.setTaskid(taskid);
                                        tasklist.add(taskobj);
                                    }

                                }
                                if (Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).isKnowstatnderdbool()) {
                                    for (int i1 = 0; i1 < Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getKnowthestandardlist().size(); i1++) {
                                        int no = Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getKnowthestandardlist().get(i1).getOrderno();
                                        int taskid = Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getKnowthestandardlist().get(i1).getTaksid();
                                        Task taskobj = new Task();
                                        taskobj.setTaskname("knowtheStandard");
                                        taskobj.setOrderno(no);
                                        taskobj.setTaskid(taskid);
                                        tasklist.add(taskobj);
                                    }
                                }
                                // The same stable ascending sort as in the flat task, so tasks
                                // with equal order numbers keep kind order.
                                Collections.sort(tasklist);
                                for (int i2 = 0; i2 < tasklist.size(); i2++) {
                                    subtitle.add(tasklist.get(i2).getTaskname());
                                    taskidlist.add(tasklist.get(i2).getTaskid());

                                }
                                // Example: with map {42=1}, sorted tasks [Quiz 43, Video 42],
                                // module 2 and submodule 3, z=1 writes nothing because 43 is not
                                // in the map. z=2 sets InnerCircleVideoDoneOrNot_
                                // subject_2_3_2_user to true.
                                for (int z = 1; z <= subtitle.size(); z++) {

                                    if (subtitle.get(z - 1).equalsIgnoreCase("Video")) {

                                        try {
                                            int key = taskidlist.get(z - 1);

                                            Log.e("taskid", "taskid" + key);
                                            // These keys have four parts between the prefix and
                                            // the user key (subject, x, y and z), one more than in
                                            // the flat layout, so code reading them must build the
                                            // same four-part form.
                                            if (prograssvalue.containsKey(key)) {
                                                if (prograssvalue.get(key) == 1) {
                                                    // Mark as done
                                                    editor.putBoolean("InnerCircleVideoDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_"+ z +"_" + userKey, true);
                                                } else {
                                                    // Mark as not done
                                                    editor.putBoolean("InnerCircleVideoDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z +"_"+ userKey, false);
                                                }
                                            }

                                        } catch (Exception e) {

                                            // Mark as not done on any error
                                            editor.putBoolean("InnerCircleVideoDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z +"_"  + userKey, false);

                                        }


                                    }
                                    if (subtitle.get(z - 1).equalsIgnoreCase("Quiz")) {

                                        try {
                                            int key = taskidlist.get(z - 1);

                                            Log.e("taskid", "taskid" + key);
                                            if (prograssvalue.containsKey(key)) {
                                                if (prograssvalue.get(key) == 1) {
                                                    // Mark as done
                                                    editor.putBoolean("InnerCircleQuizDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z +"_" + userKey, true);
                                                } else {
                                                    // Mark as not done
                                                    editor.putBoolean("InnerCircleQuizDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z +"_" +  userKey, false);

                                                }
                                            }

                                        } catch (Exception e) {
                                            // Mark as not done on any error
                                            editor.putBoolean("InnerCircleQuizDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z  +"_" + userKey, false);

                                        }


                                    }
                                    if (subtitle.get(z - 1).equalsIgnoreCase("Tutorial")) {

                                        try {
                                            int key = taskidlist.get(z - 1);
                                            if (prograssvalue.containsKey(key)) {
                                                if (prograssvalue.get(key) == 1) {
                                                    // Mark as done
                                                    editor.putBoolean("InnerCircleTutorialDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z+ "_" + userKey, true);
                                                } else {
                                                    // Mark as not done
                                                    editor.putBoolean("InnerCircleTutorialDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z +"_" +  userKey, false);

                                                }
                                            }

                                        } catch (Exception e) {

                                            // Mark as not done on any error
                                            editor.putBoolean("InnerCircleTutorialDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z + "_" + userKey, false);


                                        }


                                    }
                                    if (subtitle.get(z - 1).equalsIgnoreCase("Flashcard")) {

                                        try {
                                            int key = taskidlist.get(z - 1);
                                            if (prograssvalue.containsKey(key)) {
                                                if (prograssvalue.get(key) == 1) {
                                                    // Mark as done
                                                    editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z +"_" +  userKey, true);
                                                } else {
                                                    // Mark as not done
                                                    editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z +"_" +  userKey, false);

                                                }
                                            }

                                        } catch (Exception e) {

                                            // Mark as not done on any error
                                            editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z + "_" + userKey, false);


                                        }


                                    }
                                    if (subtitle.get(z - 1).equalsIgnoreCase("KnowtheStandard")) {

                                        try {
                                            int key = taskidlist.get(z - 1);
                                            if (prograssvalue.containsKey(key)) {
                                                if (prograssvalue.get(key) == 1) {
                                                    // Mark as done
                                                    editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z +"_" +  userKey, true);
                                                } else {
                                                    // Mark as not done
                                                    editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_" + z +"_" + userKey, false);

                                                }
                                            }

                                        } catch (Exception e) {

                                            // Mark as not done on any error
                                            editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y+ "_"  + z +"_"+  userKey, false);
                                        }

                                    }
                                }
                                // Commits once per submodule, after all of its positions. An
                                // exception in a later submodule leaves earlier submodules
                                // committed.
                                editor.commit();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // As in the flat task, an uncaught failure only prints the stack trace, and the
                // task returns normally.
                e.printStackTrace();
            }
            return null;
        }


    }

    /**
     * Holds one content item's kind name, task id and order number while a chapter's list is
     * built. Its natural ordering uses the order number only, so kind and id play no part in
     * sorting.
     */
    public class Task implements Comparable<Task> {


        /**
         * taskid is the key looked up in the progress map; orderno only decides the item's
         * position.
         */
        int taskid, orderno;
        String taskname;

        public int getTaskid() {
            return taskid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public int getOrderno() {
            return orderno;
        }

        public void setOrderno(int orderno) {
            this.orderno = orderno;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        /**
         * Returns this order number minus the other one, which sorts in ascending order. Example:
         * 1 compared with 3 gives -2, so order 1 comes first. Equal numbers give 0, so those tasks
         * compare equal whatever their kind, and the stable sort keeps their insertion order.
         */
        @Override
        public int compareTo(Task comparesubjectinfo) {


            int compareQuantity = comparesubjectinfo.getOrderno();


            //ascending order
            return this.orderno - compareQuantity;


        }

    }
}
