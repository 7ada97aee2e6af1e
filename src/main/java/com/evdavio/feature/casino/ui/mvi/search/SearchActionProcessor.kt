package com.evdavio.feature.casino.ui.mvi.search

import io.reactivex.ObservableTransformer

/** The search screen's processors: a sent (or sent again) query, loading more, closing. */
class SearchActionProcessor(
    val submitProcessor: ObservableTransformer<Any, Any>,
    val loadProcessor: ObservableTransformer<Any, Any>,
    val closeProcessor: ObservableTransformer<Any, Any>,
)
