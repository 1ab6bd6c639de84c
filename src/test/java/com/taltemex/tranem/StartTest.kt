package com.taltemex.tranem

import android.os.Looper
import android.widget.Button
import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appOpenAdIsFetchedThenShownWhenTheAppReturnsToTheForeground() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.appOpenManager.isAdAvailable)

        start.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        start.start()
        assertEquals("اغلاق بواسطة المستخدم", ShadowToast.getTextOfLatestToast())
        assertFalse(app.appOpenManager.isAdAvailable)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.appOpenManager.isAdAvailable)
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
