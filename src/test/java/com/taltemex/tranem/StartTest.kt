package com.taltemex.tranem

import android.app.Activity
import android.os.Looper
import android.widget.Button
import androidx.startup.InitializationProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.appopen.AppOpenAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appOpenAdIsFetchedThenShownWhenTheAppReturnsToTheForegroundAndReplacedIfItFailsToShow() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.appOpenManager.isAdAvailable)

        start.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        start.restart().resume()
        assertEquals("اغلاق بواسطة المستخدم", ShadowToast.getTextOfLatestToast())
        assertFalse(app.appOpenManager.isAdAvailable)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.appOpenManager.isAdAvailable)

        val failing = object : AppOpenAd() {
            override fun show(activity: Activity) =
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(AdError(0, "cannot show"))
        }
        ReflectionHelpers.setField(app.appOpenManager, "appOpenAd", failing)
        start.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        start.restart()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.appOpenManager.isAdAvailable)
        assertNotSame(failing, ReflectionHelpers.getField(app.appOpenManager, "appOpenAd"))
    }

    @Test
    fun startScreenFinishesConsentAndOpensHome() {
        val start = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { it.msg.startsWith("Consent process completed") })

        start.findViewById<Button>(R.id.button).performClick()
        assertEquals(Home100::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        assertTrue(start.isFinishing)
    }
}
