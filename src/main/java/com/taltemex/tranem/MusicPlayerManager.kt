/*
 * One process-wide holder for the current player, its visualizer and the song name; release frees
 * both objects and resets all three fields.
 */
package com.taltemex.tranem

import android.media.MediaPlayer
import android.media.audiofx.Visualizer

object MusicPlayerManager {
    var mediaPlayer: MediaPlayer? = null
    var visualizer: Visualizer? = null
    var currentSongName: String = ""

    fun release() {
        visualizer?.release()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        visualizer = null
        mediaPlayer = null
        currentSongName = ""
    }
}
