/*
 * Keeps a recent-search history as one JSON list of SavedSearch entries in SharedPreferences under
 * a single key. Reads decode the list and sort it newest first. Adds rewrite the whole list.
 * Clearing stores null, so later reads see an empty history.
 */
package ixrador.store.common.domain

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixrador.store.common.model.SavedSearch

interface SavedSearchManager {

    fun getSavedSearches(): List<SavedSearch>

    fun addSavedSearch(query: String)

    fun clearSavedSearches()

    class Base(
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson
    ) : SavedSearchManager {

        companion object {
            private const val SAVED_SEARCH_KEY = "saved_search_key"
        }

        override fun getSavedSearches(): List<SavedSearch> {
            val savedSearchesJson = sharedPreferences.getString(SAVED_SEARCH_KEY, null)
            // A missing or empty string returns an empty list before Gson is used.
            if (savedSearchesJson.isNullOrEmpty()) {
                return emptyList()
            }
            val savedSearches: List<SavedSearch> =
                gson.fromJson(savedSearchesJson, object : TypeToken<List<SavedSearch>>() {}.type)
            return savedSearches.sortedByDescending { it.dateModified }
        }

        override fun addSavedSearch(query: String) {
            if (query.isBlank())
                return
            val savedSearchesJson = sharedPreferences.getString(SAVED_SEARCH_KEY, null)
            // Gson returns null when nothing is stored, so the first add takes the else branch.
            val storedSearches: List<SavedSearch>? =
                gson.fromJson(savedSearchesJson, object : TypeToken<List<SavedSearch>>() {}.type)
            val savedSearchesList = if (storedSearches != null) {
                val mutableSearches = storedSearches.toMutableList()
                // Dropping entries with the same text keeps each query once, so repeating a search
                // just moves it to the top with a new timestamp.
                mutableSearches.removeIf { it.text == query }
                mutableSearches.add(SavedSearch(query, System.currentTimeMillis()))
                // keep only the 10 most recent searches
                mutableSearches.sortedByDescending { it.dateModified }.take(10)
            } else {
                listOf(SavedSearch(query, System.currentTimeMillis()))
            }
            with (sharedPreferences.edit()) {
                putString(SAVED_SEARCH_KEY, gson.toJson(savedSearchesList))
                apply()
            }
        }

        override fun clearSavedSearches() {
            with (sharedPreferences.edit()) {
                // A null value removes the key, which getSavedSearches treats as no history.
                putString(SAVED_SEARCH_KEY, null)
                apply()
            }
        }

    }
}
