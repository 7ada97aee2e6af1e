package com.evdavio.feature.sow.ui

/** The market screen, which draws each content through its [renderer]. */
class SowScreen(val renderer: SowRenderer)

/** Draws a market screen's content; [callback] carries what the drawing needs besides it. */
fun interface SowRenderer {
    fun render(content: SowUiState.Content, callback: SowRenderCallback)
}

/** What a market screen's drawing is handed: its [content] and the [selections] to list, the main one last. */
class SowRenderCallback(val kind: Int, val content: SowUiState.Content, val selections: List<Any>?)
