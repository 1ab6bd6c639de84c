/*
 * Binds a list of song names to row views, showing each song's favorite state from FavoriteManager
 * and highlighting one selected row. Tapping a row's heart toggles the stored favorite, redraws
 * the list and then notifies the listener; tapping the ringtone icon only notifies the listener.
 * The highlight changes only through setSelectedPosition, which redraws every row.
 */
package com.taltemex.tranem

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

class SongAdapter(context: Context, private val items: List<String>, private val listener: OnFavoriteClickListener) :
    ArrayAdapter<String>(context, 0, items) {

    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called; any
     * out-of-range value has the same effect.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        // Rows are recycled, so both branches below set the background and tints explicitly
        // instead of relying on the inflated defaults.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.row_item, parent, false)
        val textView = view.findViewById<TextView>(R.id.textView_title)
        val favoriteImageView = view.findViewById<ImageView>(R.id.img_favorite)
        val ringtoneImageView = view.findViewById<ImageView>(R.id.img_ringtone)
        val hexColor = "#800000" // Text and icon tint color

        textView.text = item

        // Check if item is in favorites
        val isFavorite = FavoriteManager.getFavorites(context).contains(item)
        // Favorite status is read from FavoriteManager on every bind, so a row shows changes made
        // elsewhere after the next redraw.
        favoriteImageView.setImageResource(if (isFavorite) R.drawable.ic_heart_filled else R.drawable.ic_heart_unfilled)

        if (position == selectedPosition) {
            // Highlight the selected item
            view.setBackgroundColor(Color.parseColor("#FF8C00"))
            textView.setTextColor(Color.parseColor(hexColor))
            favoriteImageView.setColorFilter(Color.parseColor(hexColor))
            ringtoneImageView.setColorFilter(Color.parseColor(hexColor))

        } else {
            // Reset the background for non-selected items
            view.setBackgroundColor(Color.TRANSPARENT)
            textView.setTextColor(Color.parseColor(hexColor))
            favoriteImageView.setColorFilter(Color.parseColor(hexColor))
            ringtoneImageView.setColorFilter(Color.parseColor(hexColor))
        }

        // Handle favorite image click
        favoriteImageView.setOnClickListener {
            // isFavorite was captured when the row was bound; the toggle depends on the redraw
            // below rebinding this row with the new value.
            if (isFavorite) {
                FavoriteManager.removeFavorite(context, item)
            } else {
                FavoriteManager.addFavorite(context, item)
            }
            // Storage is updated before the redraw so the rebound rows read the new state; the
            // listener is called last.
            notifyDataSetChanged() // Refresh the list to update icons
            listener.onFavoriteClicked(item)
        }

        ringtoneImageView.setOnClickListener {
            listener.onRingtoneClicked(item) // Trigger ringtone action
        }
        return view
    }

    interface OnFavoriteClickListener {
        fun onFavoriteClicked(songName: String)
        fun onRingtoneClicked(songName: String)
    }
}
