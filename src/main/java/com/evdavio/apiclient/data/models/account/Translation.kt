package com.evdavio.apiclient.data.models.account

/**
 * One server text: its key code and the text shown for it.
 */
class Translation(
    val keycode: String? = null,
    val text: String? = null,
)

/**
 * The text of the first translation whose key code is [keyCode], or null when there is none.
 */
fun List<Translation>?.byKeyCode(keyCode: String): String? =
    this?.firstOrNull { it.keycode == keyCode }?.text
