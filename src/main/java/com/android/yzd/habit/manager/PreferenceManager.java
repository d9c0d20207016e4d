/*
 * Stores and reads a single integer total budget in a private SharedPreferences file, and returns
 * 0 when nothing has been saved yet.
 */
package com.android.yzd.habit.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    private Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public SharedPreferences getPreferences() {
        // Every call opens the same private file, so the getter and setter always share one store.
        return context.getSharedPreferences("preference_name", Context.MODE_PRIVATE);
    }

    public int getTotalBudget() {
        return getPreferences().getInt("total_budget", 0);
    }

    public void setTotalBudget(int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("total_budget", value);
        // commit() writes synchronously on the calling thread before returning.
        editor.commit();
    }
}
