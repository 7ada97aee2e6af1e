package com.evdavio.feature.sow.ui

/** A handler of the source-of-wealth form's events, as the keyboard-event consumer hands it each one. */
interface SowEventFunction : (Any?) -> Unit
