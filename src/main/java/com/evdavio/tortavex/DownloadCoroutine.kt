package com.evdavio.tortavex

import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/** Follows a report handed to the download manager: tells the customer which file it goes to. */
class DownloadCoroutine(
    private val file: File,
    private val viewModel: TortaVexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.downloadStarted(file)
}
