/*
 * Stores favorite song names as a string set in a private SharedPreferences file. Each change
 * reads the set, copies it, edits the copy and writes it back with apply(). Duplicates therefore
 * collapse.
 */
package com.taltemex.tranem

import android.content.Context

object FavoriteManager {

    private const val PREF_NAME = "FavoritesPrefs"
    private const val FAV_KEY = "favorite_songs"

    fun addFavorite(context: Context, songName: String) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Copying is required because the set returned by getStringSet must not be modified in
        // place.
        val favorites = prefs.getStringSet(FAV_KEY, emptySet())?.toMutableSet() ?: mutableSetOf()
        favorites.add(songName)
        prefs.edit().putStringSet(FAV_KEY, favorites).apply()
    }

    fun getFavorites(context: Context): List<String> {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The list follows the set's iteration order, not the order in which songs were added.
        return prefs.getStringSet(FAV_KEY, emptySet())?.toList() ?: emptyList()
    }

    fun removeFavorite(context: Context, songName: String) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val favorites = prefs.getStringSet(FAV_KEY, emptySet())?.toMutableSet() ?: mutableSetOf()
        favorites.remove(songName)
        prefs.edit().putStringSet(FAV_KEY, favorites).apply()
    }
}
