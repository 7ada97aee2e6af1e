package com.evdavio.feature.casino.ui.mvi.home

/** The casino home's current selection, which its category pages load their games for. */
fun interface SelectionStore {
    fun selectedIds(): List<String>
}
