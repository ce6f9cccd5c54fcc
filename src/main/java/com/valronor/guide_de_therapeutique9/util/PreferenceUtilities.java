/*
 * Reads and writes boolean flags in one private SharedPreferences file named by MyPREFERENCES,
 * through a singleton created when the class loads. Both methods open the same file, so a value
 * written by one can be read by the other.
 */
package com.valronor.guide_de_therapeutique9.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtilities {
    public final static String MyPREFERENCES = "Guide-Therapeutique";


    private static PreferenceUtilities ourInstance = new PreferenceUtilities();

    public static PreferenceUtilities getInstance() {
        return ourInstance;
    }

    private PreferenceUtilities() {
    }


    public void setBooleanInpreference(Context context, String key, boolean value){
        SharedPreferences shredPref = context.getSharedPreferences(
                PreferenceUtilities.MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shredPref.edit();
        editor.putBoolean(key, value);
        // commit() writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }


    public boolean getBooleanFromSharedPreference(Context context,String key, boolean defValue){
        SharedPreferences pref = context.getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);

        // Returns defValue when the key has never been written.
        return pref.getBoolean(key,
                defValue);
    }
}
