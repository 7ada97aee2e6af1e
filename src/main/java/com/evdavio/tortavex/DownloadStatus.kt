package com.evdavio.tortavex

/** Where a history report stands; a ready one has the [link] it downloads from and its [fileName]. */
data class DownloadStatus(
    val state: State,
    val link: String? = null,
    val fileName: String? = null,
) {
    enum class State { NONE, GENERATING, READY }
}
