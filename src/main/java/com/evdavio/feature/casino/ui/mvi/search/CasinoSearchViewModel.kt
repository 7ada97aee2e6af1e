package com.evdavio.feature.casino.ui.mvi.search

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The casino search screen's view model; its actions are processed by [actionProcessorHolder]. */
class CasinoSearchViewModel(val actionProcessorHolder: CasinoSearchActionProcessorHolder) : ViewModel() {

    /** The recent search keywords, read from [keywordStore] when the app gives one. */
    val recentKeywords = MutableLiveData<MutableList<String>>(mutableListOf())

    var keywordStore: SharedPreferences? = null
        set(value) {
            field = value
            recentKeywords.value = value?.getString(RECENT_KEYWORDS, null)?.split('\n')?.filter { it.isNotEmpty() }?.toMutableList()
                ?: mutableListOf()
        }

    fun persistRecentKeywords() {
        keywordStore?.edit()?.putString(RECENT_KEYWORDS, recentKeywords.value.orEmpty().joinToString("\n"))?.apply()
    }

    /** Tells the observers of [recentKeywords] that its list changed in place. */
    fun notifyRecentKeywordsChanged() {
        recentKeywords.value = recentKeywords.value
    }

    private companion object {
        const val RECENT_KEYWORDS = "recent_keywords"
    }
}
