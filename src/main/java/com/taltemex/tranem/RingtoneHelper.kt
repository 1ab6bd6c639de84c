package com.taltemex.tranem

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object RingtoneHelper {
    fun setRingtone(context: Context, songName: String, resourceId: Int) {
        try {
            // setActualDefaultRingtoneUri needs WRITE_SETTINGS. Without it the user is sent to the
            // system screen, and nothing is set until this is called again after granting.
            if (!Settings.System.canWrite(context)) {
                Toast.makeText(context, "يجب تفعيل إذن تعديل الإعدادات أولاً", Toast.LENGTH_LONG).show()
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data = Uri.parse("package:${context.packageName}")
                context.startActivity(intent)
                return
            }

            // 1. نسخ الملف من الموارد إلى مجلد رنات التطبيق
            val ringtoneDir = context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)
            // songName becomes the file name, so setting the same song again overwrites the
            // earlier copy.
            val destFile = File(ringtoneDir, "$songName.mp3")

            context.resources.openRawResource(resourceId).use { inputStream ->
                FileOutputStream(destFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // 2. تجهيز البيانات الوصفية للملف (Metadata)
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$songName.mp3")
                put(MediaStore.MediaColumns.TITLE, songName)
                put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                put(MediaStore.Audio.Media.IS_RINGTONE, true)
                // DATA is written only below Android Q. From Q on, the bytes reach MediaStore
                // through the returned Uri instead.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.DATA, destFile.absolutePath)
                }
            }

            // 3. حذف أي مدخل سابق بنفس العنوان ثم إدراج الملف في قاعدة بيانات الوسائط ليظهر في قائمة الرنات
            val contentResolver = context.contentResolver
            // Deleting by title first stops repeat calls from piling up entries. It matches every
            // audio entry with exactly this title.
            contentResolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title=?", arrayOf(songName))
            val uri: Uri? = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)

            // If insert returns null, no ringtone is set and no message is shown.
            uri?.let {
                // نسخ البيانات الفعلية للملف إلى الـ Uri المخصص في قاعدة البيانات
                // Below Q the entry's DATA is destFile itself, and opening it for writing would empty it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentResolver.openOutputStream(it).use { output ->
                        FileInputStream(destFile).use { input ->
                            input.copyTo(output!!)
                        }
                    }
                }
                // 4. تعيين الملف كنغمة رنين رسمية للجهاز
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, it)
                Toast.makeText(context, "تم تعيين '$songName' نغمة رنين ✅", Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "فشل: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
        }
    }
}
