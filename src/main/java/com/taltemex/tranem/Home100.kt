/*
 * Home screen activity. It builds an Ads_Q around the banner container and starts ad loading
 * directly, without the consent flow. The two navigation images and onon open Tranem through
 * showInterstitial, so navigation waits for an ad to close, or happens at once if no ad is ready.
 * The remaining handlers open the info and favorites screens, a store page, a share chooser and a
 * developer page. The back button shows a bottom sheet with three exit choices.
 */
package com.taltemex.tranem

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

class Home100 : Activity() {

    // --- إعلانات ---
    private lateinit var adsQ: Ads_Q

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home100)

        // --- إعداد الإعلانات ---
        val adFrameContainer = findViewById<FrameLayout>(R.id.ad_frame_container)
        // This callback is reached only through the consent flow; startLoadingAds does not call
        // it, so it is not invoked here.
        adsQ = Ads_Q(this, adFrameContainer, object : ConsentCallback {
            override fun onConsentFinished() {
                // انتهت عملية الإعلانات
            }
        })
        adsQ.startLoadingAds()

        // --- ضبط حواف النظام ---
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding the root by the system bar insets keeps content from sitting under the
            // status and navigation bars. Returning the insets unconsumed lets child views see
            // them too.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // --- أزرار الواجهة ---
        val imageQiem = findViewById<ImageView>(R.id.imageQiem) // زر التقييم
        imageQiem.setOnClickListener { rateApp() }

        val imageShier = findViewById<ImageView>(R.id.imageShier) // زر المشاركة
        imageShier.setOnClickListener { shareApp() }

        // زر الانتقال لـ Tranem
        val btnOn = findViewById<ImageView>(R.id.btn_on) 
        btnOn.setOnClickListener {
            // Navigation is passed as the close callback, so Tranem opens after the interstitial
            // closes, after it fails to show, or at once when none is loaded.
            adsQ.showInterstitial {
                navigateToTranem()
            }
        }

        val imageViewHom1 = findViewById<ImageView>(R.id.imageViewHom1)
        imageViewHom1.setOnClickListener {
            adsQ.showInterstitial {
                navigateToTranem()
            }
        }
    }

    // --- وظائف البرنامج ---

    private fun rateApp() {
        try {
            // The market scheme opens an installed store app; when no app handles it, the
            // exception falls through to the web URL below.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    private fun shareApp() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, "ترانيم مسيحية متنوعة")
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${packageName}")
        intent.type = "text/plain"
        // Wrapping the intent in a chooser shows the app picker on every share, with the given
        // title.
        startActivity(Intent.createChooser(intent, "شارك عبر"))
    }

    private fun navigateToTranem() {
        val intent = Intent(this, Tranem::class.java) 
        startActivity(intent)
    }

    // --- دوال الأزرار ---
    
    fun onon(view: View) {
        adsQ.showInterstitial { startActivity(Intent(this, Tranem::class.java)) }
    }

    fun m3(view: View) {
        val intent = Intent(this, Info100::class.java)
        startActivity(intent)
    }

    fun aayyf(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")
        // The resolveActivity check keeps startActivity from throwing when nothing can open the
        // URL; in that case the tap does nothing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    fun Favorite(view: View) {
        startActivity(Intent(this, FavoriteActivity::class.java))
    }

    /**
     * If inflating or showing the sheet throws, the catch falls back to the default back behavior.
     */
    override fun onBackPressed() {
        try {
            // استخدام القائمة المنبثقة الجميلة
            val bottomSheetDialog = BottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.dialog_exit_options, null)
            bottomSheetDialog.setContentView(view)

            // 1. متابعة الاستماع
            view.findViewById<TextView>(R.id.btn_continue_listening).setOnClickListener {
                bottomSheetDialog.dismiss()
                finish() // سنقوم بإنهاء الشاشة ولكن الصوت سيبقى يعمل لأننا لم نستدعي Release
            }

            // 2. إيقاف الاستماع والخروج من التطبيق
            view.findViewById<TextView>(R.id.btn_stop_listening).setOnClickListener {
                MusicPlayerManager.release() // إيقاف كل صوت
                bottomSheetDialog.dismiss()
                // Unlike the other two buttons, this one stops playback first and finishes every
                // activity beneath this one that shares its affinity.
                finishAffinity() // إغلاق كل التطبيق
            }

            // 3. الذهاب إلى الصفحة الرئيسية
            view.findViewById<TextView>(R.id.btn_go_home).setOnClickListener {
                bottomSheetDialog.dismiss()
                finish()
            }

            bottomSheetDialog.show()
        } catch (e: Exception) {
            super.onBackPressed()
        }
    }
}
