package com.taltemex.tranem

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class Home100Test {
    private val home = Robolectric.buildActivity(Home100::class.java).setup().get()

    private fun opened() = shadowOf(home).nextStartedActivity

    private fun button(text: String): View {
        val found = ArrayList<View>()
        home.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }

    private fun handle(scheme: String) {
        val browser = ComponentName("com.example.browser", "$scheme.Viewer")
        shadowOf(home.packageManager).addActivityIfNotPresent(browser)
        shadowOf(home.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    @Test
    fun bannerLoadsAndEveryWayToTheHymnsOpensTranem() {
        home.findViewById<View>(R.id.btn_on).performClick()
        assertEquals(Tranem::class.java.name, opened().component?.className)

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.findViewById<FrameLayout>(R.id.ad_frame_container).getChildAt(0) is AdView)
        home.findViewById<View>(R.id.imageViewHom1).performClick()
        assertEquals(Tranem::class.java.name, opened().component?.className)
        button("الترانيم").performClick()
        assertEquals(Tranem::class.java.name, opened().component?.className)
        button("عن التطبيق").performClick()
        assertEquals(Info100::class.java.name, opened().component?.className)
        button("المفضلة").performClick()
        assertEquals(FavoriteActivity::class.java.name, opened().component?.className)
    }

    @Test
    fun rateShareAndDeveloperPageLinks() {
        home.findViewById<View>(R.id.imageShier).performClick()
        val chooser = opened()
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.taltemex.tranem"))

        button("المزيد من التطبيقات").performClick()
        assertNull(opened())
        handle("https")
        button("المزيد من التطبيقات").performClick()
        assertTrue(opened().dataString!!.contains("/store/apps/developer"))

        shadowOf(home.application).checkActivities(true)
        handle("http")
        home.findViewById<View>(R.id.imageQiem).performClick()
        assertEquals("http://play.google.com/store/apps/details?id=com.taltemex.tranem", opened().dataString)
        handle("market")
        home.findViewById<View>(R.id.imageQiem).performClick()
        assertEquals("market://details?id=com.taltemex.tranem", opened().dataString)
    }

    @Test
    fun backOpensTheExitSheetWhoseContinueFinishesTheScreen() {
        home.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.btn_continue_listening)!!.performClick()
        assertFalse(sheet.isShowing)
        assertTrue(home.isFinishing)
    }
}
