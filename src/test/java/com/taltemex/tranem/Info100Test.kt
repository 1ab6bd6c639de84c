package com.taltemex.tranem

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class Info100Test {
    private val info = Robolectric.buildActivity(Info100::class.java).setup().get()

    @Test
    fun showsItsTextAndOffersToEmailTheDeveloper() {
        assertTrue(info.findViewById<TextView>(R.id.privacyPolicyText).text.contains("Privacy Policy"))

        info.findViewById<View>(R.id.emailBtn).performClick()
        val chooser = shadowOf(info).nextStartedActivity
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertArrayEquals(arrayOf("developer@mail.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("بخصوص تطبيق الترانيم", email.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun stopInTheExitSheetReleasesThePlayerAndClosesTheApp() {
        MusicPlayerManager.mediaPlayer = MediaPlayer()
        info.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.btn_stop_listening)!!.performClick()
        assertNull(MusicPlayerManager.mediaPlayer)
        assertTrue(info.isFinishing)
    }
}
