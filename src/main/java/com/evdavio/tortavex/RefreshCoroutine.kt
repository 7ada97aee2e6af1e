package com.evdavio.tortavex

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the view model's report status again, following it while the report is generated. */
class RefreshCoroutine(
    private val viewModel: TortaVexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
