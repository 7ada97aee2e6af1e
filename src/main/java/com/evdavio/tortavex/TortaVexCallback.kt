package com.evdavio.tortavex

/** What runs once a TortaVex dialog has been dismissed. */
fun interface TortaVexCallback {
    fun invoke()
}
