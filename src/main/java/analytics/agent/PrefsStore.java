/*
 * Thin wrapper over one private SharedPreferences file, keeping the single editor made at
 * construction; each put writes and commits at once.
 */
package analytics.agent;

import android.content.Context;
import android.content.SharedPreferences;

class PrefsStore {
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor editor = null;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("CobubRazor_SharedPref",
                Context.MODE_PRIVATE);
        // commit is synchronous, so each put blocks the calling thread until the write finishes;
        // its boolean result is ignored.
        editor = prefs.edit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Getters return defValue when the key is absent.
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
