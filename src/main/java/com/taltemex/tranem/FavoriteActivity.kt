package com.taltemex.tranem

import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

class FavoriteActivity : AppCompatActivity() {

    private lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)
        listView = findViewById(R.id.ListViewFavorite)
        showFavorites()
    }

    private fun showFavorites() {
        val songs = FavoriteManager.getFavorites(this).toTypedArray()
        listView.adapter = FavoriteAdapter(this, R.layout.row_item, songs,
            { songName ->
                FavoriteManager.removeFavorite(this, songName)
                showFavorites()
            },
            { songName -> RingtoneHelper.setRingtone(this, songName, Tranem.rawIdOf(this, songName)) }
        )
    }
}
