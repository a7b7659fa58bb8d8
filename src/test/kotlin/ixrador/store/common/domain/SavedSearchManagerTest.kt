/*
 * Checks the saved-search store backed by a Robolectric application's shared preferences and Gson:
 * twelve queries go in, one of them again, plus a blank one, and the stored texts are read back
 * newest first.
 */
package ixrador.store.common.domain

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedSearchManagerTest {

    @After
    fun stopApp() = stopKoin()

    private val manager = SavedSearchManager.Base(
        RuntimeEnvironment.getApplication().getSharedPreferences("searches", Context.MODE_PRIVATE),
        Gson()
    )

    @Test
    fun keepsTheTenNewestDistinctQueriesAndSkipsBlankOnes() {
        (1..12).forEach { manager.addSavedSearch("query $it"); Thread.sleep(2) }
        // Re-adding an existing query moves it to the front instead of storing a second copy.
        manager.addSavedSearch("query 5")
        manager.addSavedSearch("   ")

        val texts = manager.getSavedSearches().map { it.text }

        // Only ten survive: queries 1 and 2 are dropped, 5 leads, and the blank entry is absent.
        assertEquals(listOf("query 5", "query 12", "query 11", "query 10", "query 9", "query 8",
            "query 7", "query 6", "query 4", "query 3"), texts)
    }
}
