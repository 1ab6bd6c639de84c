/*
 * Binds an array of song names to list rows inflated from the given layout resource. Each row has
 * a title plus two icons that pass that row's song name to the delete and ringtone lambdas. Rows
 * are recycled through a ViewHolder kept in the view's tag, so findViewById runs only when a row
 * is first inflated.
 */
package com.taltemex.tranem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

class FavoriteAdapter(
    context: Context,
    private val resource: Int,
    private val songs: Array<String>,
    private val onDeleteClick: (String) -> Unit,
    private val onRingtoneClick: (String) -> Unit
) : ArrayAdapter<String>(context, resource, songs) {

    // الكلاس الداخلي لتخزين مراجع الواجهة
    private class ViewHolder {
        lateinit var songTitle: TextView
        lateinit var deleteIcon: ImageView
        lateinit var ringtoneIcon: ImageView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            // 1. في حالة الإنشاء لأول مرة
            val inflater = LayoutInflater.from(context)
            // Passing parent supplies layout params, while false leaves attaching the row to the
            // list itself.
            view = inflater.inflate(resource, parent, false)
            
            holder = ViewHolder()
            // 2. نستخدم الـ Lateinit هنا لإعطاء القيم بعد الإنشاء بدلاً من الإنشاء معه
            holder.songTitle = view.findViewById(R.id.textView_title)
            holder.ringtoneIcon = view.findViewById(R.id.img_ringtone)
            holder.deleteIcon = view.findViewById(R.id.img_favorite)
            
            view.tag = holder
        } else {
            // 3. في حالة إعادة الاستخدام
            view = convertView
            // The cast depends on every recycled row having come from the inflate branch above,
            // which stores a ViewHolder as its tag.
            holder = convertView.tag as ViewHolder
        }

        // The listeners below capture this name and are reassigned on every bind, so a recycled
        // row reports its current song, not the one it showed before.
        val songName = songs[position]
        holder.songTitle.text = songName

        // ربط الأحداث
        holder.deleteIcon.setOnClickListener {
            onDeleteClick(songName)
        }

        holder.ringtoneIcon.setOnClickListener {
            onRingtoneClick(songName)
        }

        return view
    }
}
