package com.taltemex.tranem

import android.view.View
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest {

    @Test
    fun listsStoredFavouritesAndDeletesOneAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(0, Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
            .findViewById<ListView>(R.id.ListViewFavorite).adapter.count)
        FavoriteManager.addFavorite(app, "ترنيمة 1")
        FavoriteManager.addFavorite(app, "ترنيمة 2")

        val list = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
            .findViewById<ListView>(R.id.ListViewFavorite)
        assertEquals(setOf("ترنيمة 1", "ترنيمة 2"), (0 until list.adapter.count).map { list.adapter.getItem(it) }.toSet())
        list.adapter.getView(0, null, list).findViewById<View>(R.id.img_favorite).performClick()
        assertEquals(1, list.adapter.count)
        assertEquals(FavoriteManager.getFavorites(app), listOf(list.adapter.getItem(0)))
    }
}
