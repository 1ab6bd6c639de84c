/*
 * Keeps per-song favorite flags in one private SharedPreferences file, using the song name itself
 * as the key.
 */
package com.taltemex.tranem

import android.content.Context

object PreferenceHelper {
    private const val PREFS_NAME = "tranem_prefs"

    fun setFavorite(context: Context, songName: String, isFav: Boolean) {
        val sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // apply() updates memory at once and writes to disk asynchronously.
        sharedPrefs.edit().putBoolean(songName, isFav).apply()
    }

    fun isFavorite(context: Context, songName: String): Boolean {
        val sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Songs never marked read as false.
        return sharedPrefs.getBoolean(songName, false)
    }
}
