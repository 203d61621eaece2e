// Stand-in for the secure-preferences library (com.securepreferences), whose served build lacks the
// (Context, String) constructor the app calls. Here it is a plain SharedPreferences over the app's own
// private preferences file of the given name: every call goes to that file unchanged (no encryption).
package com.securepreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class SecurePreferences implements SharedPreferences {

	private final SharedPreferences prefs;

	public SecurePreferences(Context context, String sharedPrefFilename) {
		prefs = context.getSharedPreferences(sharedPrefFilename, Context.MODE_PRIVATE);
	}

	@Override public Map<String, ?> getAll() { return prefs.getAll(); }
	@Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
	@Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
	@Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
	@Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
	@Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
	@Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
	@Override public boolean contains(String key) { return prefs.contains(key); }
	@Override public Editor edit() { return prefs.edit(); }

	@Override
	public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		prefs.unregisterOnSharedPreferenceChangeListener(listener);
	}
}
