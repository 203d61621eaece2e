/*
 * Computes course progress from per-user completion flags kept in encrypted shared preferences and
 * writes the results back to the same store. calculation picks one of two walks: modules and their
 * subchapters, or modules, submodules and tasks. Each walk turns finished items into per-module
 * percentages and a running total, marks fully finished units as done, and then calls
 * allModuleCalculation for the subject-wide figures. overallvalue and
 * totalmodulepercentagewithalltask are instance fields that only ever grow, so the subject figures
 * reflect every earlier calculation on the same instance. createSynkXML separately mirrors the
 * boolean done flags as 0/1 integers plus per-container flags.
 */
package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

public class PercentageCalculation {
    Context context;
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Per-unit counters of finished items by type; they are reset at the start of each module or
     * submodule before counting.
     */
    private int videoDone1, videoDone2, quizDone, tutorialDone, flashcardDone;
    /**
     * Percentage of the current module, reset to 0 for each module in calculationwithoutsubmodule.
     */
    private double currentModulePercentage;
    private float totalModulePercentage;
    private GlobalApplicationClass gas;
    private String userKey;
    /**
     * Running sum of stored module percentages; it starts at 0 for each new instance and is
     * averaged over the module count in allModuleCalculation.
     */
    private double totalmodulepercentagewithalltask;

    public PercentageCalculation(Context context) {
        this.context = context;
        // The preferences file name depends on the package, so every instance in the same app
        // reads and writes the same store.
        sharedPreferences = new SecurePreferences(this.context, "sharedPreferences_" + context.getPackageName());
        editor = sharedPreferences.edit();
        // The cast throws ClassCastException unless the application object is a
        // GlobalApplicationClass.
        gas = (GlobalApplicationClass) context.getApplicationContext();
        // The user key is read once here, so a user key stored after construction is not used by
        // this instance.
        userKey = sharedPreferences.getString("user_key", "");
    }
    /**
     * Counts finished items whose type is mandatory, across all modules and across calls. It is a
     * float so the division in allModuleCalculation is not integer division.
     */
    float overallvalue=0;
    /**
     * Only createSynkXML sets and advances this id.
     */
    int containerTagId;

    public void calculation() {
        // The flag from the application object decides which key layout and counting rules apply.
        if (gas.isSubmoduleyesornot())
            submodulecalculation();
        else
            calculationwithoutsubmodule();
    }

    public void calculationwithoutsubmodule() {
        // Module indices are 1-based in the preference keys, so lists are read with x - 1.
        for (int x = 1; x <= gas.getTotalModule(); x++) {
            currentModulePercentage = 0;
            videoDone1 = 0;
            videoDone2 = 0;
            quizDone = 0;
            tutorialDone = 0;
            flashcardDone = 0;
            knowtostandardDone = 0;
            Log.i("subchepterlength_key", "subchepterlength_keysubchepterlength_"
                    + sharedPreferences.getInt("subchepterlength_" + gas.getSubjectkey() + "_" + x + "_" + userKey + "_", 0));
            // The subchapter count is read from preferences on every loop test; an absent count of
            // 0 skips the loop.
            for (int y = 1; y <= sharedPreferences.getInt("subchepterlength_" + gas.getSubjectkey() + "_" + x + "_" + userKey + "_", 0); y++) {
                // The else-if chain counts each subchapter at most once, under the first type
                // found done, in the order video, quiz, tutorial, know-the-standards, flashcard.
                if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false)) {
                    // Mandatory status comes from the first video of chapter x - 1 in the first
                    // app entry, not from subchapter y, so every video subchapter of that chapter
                    // is weighed the same. That list must be non-empty, or get(0) throws.
                    if (Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getVideolist().get(0).isIsmandatory()) {
                        Log.d("video done", "video done..." + overallvalue);
                        overallvalue = overallvalue + 1;
                    }
                    videoDone1++;
                } else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false)) {
                    if (Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getQuizlist().get(0).isIsmandatory()) {
                        Log.d("Quiz done", "Quiz done..." + overallvalue);
                        overallvalue = overallvalue + 1;
                    }
                    // This is incremented, so each finished quiz subchapter adds 1 to the sum.
                    // Tutorial, know-the-standards and flashcard work the same way, as does video.
                    quizDone++;
                } else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false)) {
                    if (Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getTutoriallist().get(0).isIsmandatory()) {
                        Log.d("Tutorial done", "Tutorial done..." + overallvalue);
                        overallvalue = overallvalue + 1;
                    }
                    tutorialDone++;
                } else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false)) {
                    if (Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getKnowthestandardlist().get(0).isIsmandatory()) {
                        Log.d("know done", "know done..." + overallvalue);
                        overallvalue = overallvalue + 1;
                    }
                    knowtostandardDone++;
                } else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, false)) {
                    if (Global.winobj.appobj.get(0).getChepterlist().get(x - 1).getFlashcardlist().get(0).isIsmandatory()) {
                        Log.d("Flashcard done", "Flashcard done..." + overallvalue);
                        overallvalue = overallvalue + 1;
                    }
                    flashcardDone++;
                }

            }
            int sum = videoDone1 + quizDone + tutorialDone + flashcardDone + knowtostandardDone;
            // A module is marked done only when the sum equals the subchapter length. This
            // code only ever writes true and never clears the flag.
            if (sum == sharedPreferences.getInt("subchepterlength_" + gas.getSubjectkey() + "_" + x + "_" + userKey + "_", 0)) {
                editor.putBoolean("SubchepterDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + userKey, true);
                editor.commit();
            }
            float value = (videoDone1 + quizDone + tutorialDone + flashcardDone + knowtostandardDone);
            float divideVar = sharedPreferences.getInt("subchepterlength_" + gas.getSubjectkey() + "_" + x + "_" + userKey + "_", 0);
            if (sharedPreferences.getInt("subchepterlength_" + gas.getSubjectkey() + "_" + x + "_" + userKey + "_", 0) != 0) {
                // For example, 3 finished subchapters out of 4 give 100 * 3 / 4 = 75.0, stored as
                // a float.
                currentModulePercentage = 100.0F * value / divideVar;
                editor.putFloat("modulePercentage_" + gas.getSubjectkey() + "_" + x + "_" + userKey, (float) currentModulePercentage);
                editor.commit();
                // Modules skipped by the zero-length guard add nothing here but are still counted
                // in the divisor in allModuleCalculation.
                totalmodulepercentagewithalltask = totalmodulepercentagewithalltask + currentModulePercentage;
            }

        }
        allModuleCalculation();
    }

    public void submodulecalculation() {
        Log.e("", "currentModule_ calculation " + sharedPreferences.getInt("currentModule_" + userKey, 0));
        Log.i("gas.getTotalModule()", "gas.getTotalModule()" + gas.getTotalModule());
        // Here x selects the app entry and y the chapter within it when reading mandatory flags,
        // unlike the subchapter walk, which always reads app entry 0.
        for (int x = 1; x <= gas.getTotalModule(); x++) {
            currentModulePercentage = 0;
            // Accumulates finished tasks across all submodules of module x; it is reset only per
            // module.
            int totalsubtaskdoneornot = 0;
            for (int y = 1; y <= sharedPreferences.getInt("totalsubmodule_" + gas.getSubjectkey() + "_" + x + "_" + userKey + "_", 0); y++) {
                // Counters are reset per submodule because each submodule's sum is compared with
                // its own task length.
                videoDone1 = 0;
                videoDone2 = 0;
                quizDone = 0;
                tutorialDone = 0;
                flashcardDone = 0;
                knowtostandardDone = 0;

                for (int z = 1; z <= sharedPreferences
                        .getInt("tasklength_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey + "_", 0); z++) {
                    // These are separate ifs, not else-if, so a task with two done flags set adds
                    // 2 to the sum.
                    if (sharedPreferences.getBoolean(
                            "InnerCircleVideoDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + z + "_" + userKey, false)) {
                        if (Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getVideolist().get(0).isIsmandatory())
                            overallvalue = overallvalue + 1;
                        videoDone1++;
                    }
                    if (sharedPreferences.getBoolean(
                            "InnerCircleQuizDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + z + "_" + userKey, false)) {
                        if (Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getQuizlist().get(0).isIsmandatory())
                            overallvalue = overallvalue + 1;
                        quizDone++;
                    }
                    if (sharedPreferences.getBoolean(
                            "InnerCircleTutorialDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + z + "_" + userKey, false)) {
                        if (Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getTutoriallist().get(0).isIsmandatory())
                            overallvalue = overallvalue + 1;
                        tutorialDone++;
                    }
                    if (sharedPreferences.getBoolean(
                            "InnerCircleKnowtoStandardsDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + z + "_" + userKey,
                            false)) {
                        // Know-the-standards is counted in the sum below but left out of
                        // overallvalue.
                        knowtostandardDone++;
                    }
                    if (sharedPreferences.getBoolean(
                            "InnerCircleFlashcardDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + z + "_" + userKey, false)) {
                        if (Global.winobj.appobj.get(x - 1).getChepterlist().get(y - 1).getFlashcardlist().get(0).isIsmandatory())
                            overallvalue = overallvalue + 1;
                        flashcardDone++;
                    }
                }
                // Every finished task counts 1, whatever its type.
                int sum = videoDone1 + quizDone + tutorialDone + flashcardDone + knowtostandardDone;
                // The module total is added up before the submodule-done check, so partly finished
                // submodules still count toward the module percentage.
                totalsubtaskdoneornot = totalsubtaskdoneornot + sum;
                // A submodule with no tasks has sum 0 and length 0, so it is marked done.
                if (sum == sharedPreferences.getInt("tasklength_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey + "_", 0)) {
                    editor.putBoolean("SubmoduleDoneOrNot_" + gas.getSubjectkey() + "_" + x + "_" + y + "_" + userKey, true);
                    editor.commit();
                }
            }
            // The divisor comes from its own totaltasklength key, not from adding up the
            // per-submodule tasklength values.
            int tasklength = sharedPreferences.getInt("totaltasklength_" + gas.getSubjectkey() + "_" + x + "_" + userKey + "_", 0);
            // The float cast makes this a float division. For example, 6 done of 8 tasks gives
            // 75.0. A zero or absent totaltasklength skips the division, so that module stores
            // no percentage and adds nothing to the total.
            if (tasklength != 0) {
                float modulepercent =(float) (totalsubtaskdoneornot * 100) / tasklength;

                editor.putFloat("modulePercentage_" + gas.getSubjectkey() + "_" + x + "_" + userKey, modulepercent);
                editor.commit();
                totalmodulepercentagewithalltask = totalmodulepercentagewithalltask + modulepercent;
            }

        }
        allModuleCalculation();
    }

    public void allModuleCalculation() {
        // The count of mandatory items is read from the totalquiz key. The default of 1 applies
        // only when that key is absent.
        int totalmodule = sharedPreferences.getInt("totalquiz_" + gas.getSubjectkey() + "_" + userKey + "_", 1);
        // For example, overallvalue 3 over a stored count of 4 gives 75.0, which Math.round turns
        // into 75.
        totalModulePercentage = (overallvalue * 100) / totalmodule;
        editor.putInt("toatalModulePercentage_" + gas.getSubjectkey() + "_" + userKey, Math.round(totalModulePercentage));
        editor.commit();

        int totalnumbermodul = gas.getTotalModule();
        // Averages module percentages over every module. For example, modules at 75 and 50 give
        // 125 / 2 = 62.5, which rounds to 63. A module with no length counts as 0, so 80 and a
        // skipped module give 40.
        double value = totalmodulepercentagewithalltask / totalnumbermodul;

        Log.e("totalmodulepercentagewithalltask", "totalmodulepercentagewithalltask " + value);
        editor.putInt("totalmodulepercentagewithalltask_" + gas.getSubjectkey() + "_" + userKey, (int) Math.round(value));
        editor.commit();
    }

    /**
     * Counter for finished know-the-standards items, used by both walks alongside the counters
     * above.
     */
    private int knowtostandardDone;

    public void createSynkXML() {
        // Ids start at 80 and rise by one per subchapter across all modules, so they never repeat
        // within one run. For example, module 1 with 3 subchapters uses 80 to 82, and module 2
        // starts at 83.
        containerTagId = 80;
        int x = 1, y = 1;
        for (x = 1; x <= gas.getTotalModule(); x++) {
            // These keys use Global.appid instead of the subject key, and the length key carries
            // no user key, so this walk reads a different key layout from the calculation methods.
            for (y = 1; y <= sharedPreferences.getInt("subchepterlength_" + Global.appid + "_" + x, 0); y++) {
                // Each boolean done flag is mirrored as 1 or 0. Any done type also sets the
                // container flag for this subchapter, and this method never sets it back to false.
                if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_1_" + Global.appid + "_" + x + "_" + y + "_" + userKey,
                        false)) {
                    editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 1);
                    editor.putBoolean("ContainerIdDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey + "_" + containerTagId,
                            true);
                } else {
                    editor.putInt("InnerCircleVideoDoneOrNotNumeric_1_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
                }
                if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_2_" + Global.appid + "_" + x + "_" + y + "_" + userKey,
                        false)) {
                    editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 1);
                    editor.putBoolean("ContainerIdDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey + "_" + containerTagId,
                            true);
                } else {
                    editor.putInt("InnerCircleVideoDoneOrNotNumeric_2_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
                }
                if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey,
                        false)) {
                    editor.putInt("InnerCircleQuizDoneOrNotNumeric_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 1);
                    editor.putBoolean("ContainerIdDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey + "_" + containerTagId, true);
                } else {
                    editor.putInt("InnerCircleQuizDoneOrNotNumeric_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
                }
                if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey,
                        false)) {
                    editor.putInt("InnerCircleTutorialDoneOrNotNumeric_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 1);
                    editor.putBoolean("ContainerIdDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey + "_" + containerTagId, true);
                } else {
                    editor.putInt("InnerCircleTutorialDoneOrNotNumeric_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
                }
                if (sharedPreferences.getBoolean(
                        "InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey, false)) {
                    editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 1);
                    editor.putBoolean("ContainerIdDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey + "_" + containerTagId, true);
                } else {
                    editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
                }
                // One commit per subchapter writes all of its numeric flags together before the
                // next container id is used.
                editor.commit();
                containerTagId++;
            }
        }
    }
}
