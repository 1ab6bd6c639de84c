/*
 * Start screen: it pads for the system bars, starts an Ads_Q consent request and waits for a tap
 * that opens Home100 and closes itself. onConsentFinished arrives here through ConsentCallback and
 * only logs and sets a flag.
 */
package com.taltemex.tranem

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class MainActivity : AppCompatActivity(), ConsentCallback {

    private val TAG = "MainActivity"
    private var adsQ: Ads_Q? = null
    private var isConsentFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<View>(R.id.main)?.let { mainView ->
            ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }

        // إنشاء كائن مؤقت لمدير الإعلانات لتشغيل التحقق من الموافقة فقط
        val dummyLayout = FrameLayout(this)
        // The FrameLayout is never attached to any layout; it only fills the constructor argument,
        // and this activity serves as both the context and the ConsentCallback.
        adsQ = Ads_Q(this, dummyLayout, this)
        adsQ?.requestConsentOnly()

        val startButton: Button? = findViewById(R.id.button)
        startButton?.setOnClickListener {
            startHomeActivity()
        }
    }

    private fun startHomeActivity() {
        val intent = Intent(this, Home100::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back from Home100 does not return
        // here.
        finish()
    }

    /**
     * The public View parameter matches what an XML onClick attribute needs, and it takes the same
     * path as the button listener.
     */
    fun start(view: View) {
        startHomeActivity()
    }

    // هذه الدالة ستُستدعى فور الانتهاء من إعطاء الموافقة وتهيئة الإعلانات
    override fun onConsentFinished() {
        Log.d(TAG, "Consent process completed. AdMob initialized.")
        isConsentFinished = true
    }
}
