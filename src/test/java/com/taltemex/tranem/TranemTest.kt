package com.taltemex.tranem

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.SeekBar
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VisualizerRangeShadow::class])
class TranemTest {

    @Before
    fun everySongLastsAMinute() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    @After
    fun stopPlayback() = MusicPlayerManager.release()

    private fun open() = Robolectric.buildActivity(Tranem::class.java).setup().get()

    private fun Tranem.songs() = findViewById<ListView>(R.id.ListViewQaima1)

    private fun Tranem.row(position: Int): View = songs().adapter.getView(position, null, songs())

    private fun Tranem.tap(position: Int) = songs().performItemClick(row(position), position, position.toLong())

    private fun Tranem.playIcon() = shadowOf(findViewById<ImageView>(R.id.play).drawable).createdFromResId

    private fun Tranem.highlighted(position: Int) = (row(position).background as ColorDrawable).color == Color.parseColor("#FF8C00")

    private fun Tranem.song(rawId: Int) = DataSource.toDataSource("android.resource://$packageName/$rawId")

    private val names = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.mmm100).toList()

    @Test
    fun listShowsEverySongAndHighlightsThePlayingOne() {
        val tranem = open()
        val adapter = tranem.songs().adapter
        assertEquals(names, (0 until adapter.count).map { adapter.getItem(it) })
        tranem.tap(3)
        assertTrue(tranem.highlighted(3))
        assertFalse(tranem.highlighted(2))
    }

    @Test
    fun songsPlayPauseAndStepThroughTheListWrappingAtTheEnds() {
        val tranem = open()
        tranem.tap(0)
        val first = MusicPlayerManager.mediaPlayer!!
        assertTrue(first.isPlaying)
        assertEquals(names[0], MusicPlayerManager.currentSongName)
        assertEquals(R.drawable.pause_btn, tranem.playIcon())

        tranem.findViewById<View>(R.id.play).performClick()
        assertFalse(first.isPlaying)
        assertEquals(R.drawable.play_btn, tranem.playIcon())
        tranem.findViewById<View>(R.id.play).performClick()
        assertTrue(first.isPlaying)

        tranem.findViewById<View>(R.id.prev).performClick()
        assertEquals(names.last(), MusicPlayerManager.currentSongName)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        assertEquals(tranem.song(R.raw.tre_09), shadowOf(MusicPlayerManager.mediaPlayer).dataSource)
        tranem.findViewById<View>(R.id.next).performClick()
        assertEquals(names[0], MusicPlayerManager.currentSongName)
        assertEquals(tranem.song(R.raw.be_00), shadowOf(MusicPlayerManager.mediaPlayer).dataSource)
    }

    @Test
    fun seekBarFollowsAndSeeksAndVolumeBarSetsMusicVolume() {
        val tranem = open()
        tranem.tap(0)
        val seekBar = tranem.findViewById<SeekBar>(R.id.seekBar)
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 30_000, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30_000, MusicPlayerManager.mediaPlayer!!.currentPosition)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(60_000, seekBar.max)
        assertTrue(seekBar.progress >= 30_000)

        val volume = tranem.findViewById<SeekBar>(R.id.seekBarVol)
        shadowOf(volume).onSeekBarChangeListener.onProgressChanged(volume, 3, true)
        val audio = tranem.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun visualizerDrawsTheWaveformOnceRecordAudioIsGranted() {
        val tranem = open()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(tranem).lastRequestedPermission.requestedPermissions.single())
        tranem.tap(0)
        assertTrue(MusicPlayerManager.mediaPlayer!!.isPlaying)
        assertNull(MusicPlayerManager.visualizer)

        shadowOf(tranem.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tranem.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(MusicPlayerManager.visualizer).triggerDataCapture()
        var bars = 0
        tranem.findViewById<VisualizerView>(R.id.audioVisualizer).draw(object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                bars++
            }
        })
        assertEquals(32, bars)
    }

    @Test
    fun heartAddsThenRemovesTheSongFromFavourites() {
        val tranem = open()
        tranem.row(5).findViewById<View>(R.id.img_favorite).performClick()
        assertEquals(listOf(names[5]), FavoriteManager.getFavorites(tranem))
        assertEquals("تمت الإضافة إلى المفضلة", ShadowToast.getTextOfLatestToast())
        tranem.row(5).findViewById<View>(R.id.img_favorite).performClick()
        assertTrue(FavoriteManager.getFavorites(tranem).isEmpty())
        assertEquals("تم الحذف من المفضلة", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ringtoneIconAsksForWriteSettingsThenSetsTheSongAsDefaultRingtone() {
        val tranem = open()
        val appOps = tranem.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), tranem.packageName, AppOpsManager.MODE_ERRORED)
        tranem.row(48).findViewById<View>(R.id.img_ringtone).performClick()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(tranem).nextStartedActivity.action)

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), tranem.packageName, AppOpsManager.MODE_ALLOWED)
        val mediaStore = shadowOf(tranem.contentResolver)
        val inserted = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        val written = ByteArrayOutputStream()
        mediaStore.registerOutputStream(inserted, written)
        tranem.row(48).findViewById<View>(R.id.img_ringtone).performClick()
        assertArrayEquals(tranem.resources.openRawResource(R.raw.tre_09).readBytes(), written.toByteArray())
        assertEquals(names[48], mediaStore.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.TITLE))
        assertEquals(inserted, RingtoneManager.getActualDefaultRingtoneUri(tranem, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun ringtoneBelowAndroidQKeepsTheCopiedFileThatTheMediaEntryPointsAt() {
        val tranem = open()
        shadowOf(tranem.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), tranem.packageName, AppOpsManager.MODE_ALLOWED)
        val mediaStore = shadowOf(tranem.contentResolver)
        val inserted = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        val entryFile = { File(mediaStore.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DATA)) }
        mediaStore.registerOutputStreamSupplier(inserted) { FileOutputStream(entryFile()) }
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            tranem.row(48).findViewById<View>(R.id.img_ringtone).performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertArrayEquals(tranem.resources.openRawResource(R.raw.tre_09).readBytes(), entryFile().readBytes())
        assertEquals(inserted, RingtoneManager.getActualDefaultRingtoneUri(tranem, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun songKeepsPlayingAfterLeavingAndIsHighlightedOnReturn() {
        val first = Robolectric.buildActivity(Tranem::class.java).setup()
        first.get().tap(7)
        first.pause().stop().destroy()
        assertTrue(MusicPlayerManager.mediaPlayer!!.isPlaying)

        val again = open()
        assertTrue(again.highlighted(7))
        assertEquals(R.drawable.pause_btn, again.playIcon())
    }
}
