/*
 * Callback for per-song favorite and ringtone actions, keyed by song name.
 */
package com.taltemex.tranem

interface OnFavoriteClickListener {
    fun onFavoriteClicked(songName: String)
    fun onRingtoneClicked(songName: String)
}
