/*
 * Reads and writes string values in one private preferences file named sharedData, which every
 * SharedHelper instance shares.
 */
package com.brivevo.uniquead.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Package : com.brivevo.uniquead.utils
 *
 * @Description : SharedHelper
 */

public class SharedHelper {
    private static final String sharedDBName = "sharedData";
    SharedPreferences sharedDB;

    public SharedHelper(Context context)
    {
        sharedDB = context.getSharedPreferences(sharedDBName, Context.MODE_PRIVATE);
    }

    public void putKey(String key, String value)
    {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getKey already sees the value.
        sharedDB.edit().putString(key, value).apply();
    }

    /**
     * A key never put gives "", not null.
     */
    public String getKey(String key)
    {
        return sharedDB.getString(key, "");
    }
}
