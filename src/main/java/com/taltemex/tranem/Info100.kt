/*
 * Shows a fixed information screen: credits, a legal disclaimer and a privacy text in one
 * TextView, plus a button that opens an email composer addressed to the developer. Back is
 * intercepted to show a bottom sheet of exit choices. One choice also releases the app-wide
 * MusicPlayerManager player and closes the whole task; the others only close this screen. If
 * building the sheet fails, the default Back handling runs.
 */
package com.taltemex.tranem

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

class Info100 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info100)

        // The root view, if present, is padded by the system bar insets so content is not drawn
        // under the status and navigation bars; returning the insets unchanged lets child views
        // still see them.
        findViewById<View>(R.id.main)?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }

        val privacyPolicyTextView = findViewById<TextView>(R.id.privacyPolicyText)
        val emailButton = findViewById<Button>(R.id.emailBtn)

        privacyPolicyTextView.text = "  \n" +
                " تطبيقات (البرامج المسيحية):\n" +
                ". dev_team\n" +
                " \n" +
                " بإشراف وبرمجة:\n" +
                " سامي فؤاد\n" +
                " \n" +
                " ------------------------------------------\n" +
                " إخلاء مسؤولية قانوني:\n" +
                " جميع الترانيم والمدائح والأعمال الروحية المتوفرة في هذا التطبيق هي ملكية فكرية وحقوق محفوظة لأصحابها الأصليين (المرنمين والكنائس والمنتجين). نحن لا ندعي ملكية أي من هذه الأعمال، وإنما قمنا بتجميعها لتسهيل الوصول إليها للأغراض الروحية والخدمية فقط.\n" +
                " \n" +
                " تنبيه للمتضررين:\n" +
                " في حال وجود أي محتوى ينتهك حقوق النشر أو يسبب ضرراً لصاحبه، يرجى من سيادتكم التواصل مع المبرمج فوراً عبر البريد الإلكتروني الموضح بالأسفل، وسنقوم بحذف العمل نهائياً من البرنامج بمجرد استلام الرسالة.\n" +
                " \n" +
                " ------------------------------------------\n" +
                " سياسة الخصوصية (Privacy Policy):\n" +
                " - التطبيق لا يجمع أي بيانات شخصية خاصة بالمستخدم.\n" +
                " - يتم عرض إعلانات Google AdMob لتحسين الخدمة وتطويرها.\n" +
                " - التطبيق يتطلب الوصول للإنترنت لتحميل المحتوى والإعلانات فقط.\n" +
                " - جميع حقوق البرنامج محفوظة للمبرمج (dev_team).\n" +
                " \n" +
                " نشكركم على ثقتكم الغالية.\n" +
                " صلوا لأجل الخدمة."

        emailButton.setOnClickListener {
            // ACTION_SENDTO with a bare mailto: URI limits matching apps to email clients, while
            // the recipient and subject travel as extras.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("developer@mail.example"))
                putExtra(Intent.EXTRA_SUBJECT, "بخصوص تطبيق الترانيم")
            }
            try {
                // The chooser asks which mail app to use each time instead of relying on a saved
                // default.
                startActivity(Intent.createChooser(emailIntent, "ارسال ايميل للمبرمج..."))
            } catch (ex: Exception) {
                // تجاهل الخطأ في حالة عدم وجود تطبيق إيميل
            }
        }
    }

    /**
     * Replaces the default Back action with a sheet of three options; dismissing the sheet without
     * choosing leaves the user on this screen.
     */
    override fun onBackPressed() {
        try {
            val bottomSheet = BottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.dialog_exit_options, null)
            bottomSheet.setContentView(view)
            // Continue and go-home behave the same: each closes only this screen, leaving playback
            // and the activities below it untouched.
            view.findViewById<TextView>(R.id.btn_continue_listening).setOnClickListener {
                bottomSheet.dismiss()
                finish()
            }
            view.findViewById<TextView>(R.id.btn_stop_listening).setOnClickListener {
                // The shared player and visualizer are freed first, and then finishAffinity closes
                // this activity and every activity below it in the task.
                MusicPlayerManager.release()
                bottomSheet.dismiss()
                finishAffinity()
            }
            view.findViewById<TextView>(R.id.btn_go_home).setOnClickListener {
                bottomSheet.dismiss()
                finish()
            }
            bottomSheet.show()
        } catch (e: Exception) {
            // Any failure while building or showing the sheet, such as a missing view id, falls
            // back to normal Back so the user is not stuck here.
            super.onBackPressed()
        }
    }
    }
