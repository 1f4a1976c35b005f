/*
 * Creates XAutoCompleteViewModel with the given HistoryRepository for ViewModelProvider. A
 * requested class that is neither XAutoCompleteViewModel nor one of its supertypes throws
 * IllegalArgumentException.
 */
package com.dradadex.projectx.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.room_database.repo.HistoryRepository

class AutoSuggestionPageViewModelFactory(private val repository: HistoryRepository)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(XAutoCompleteViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return XAutoCompleteViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
