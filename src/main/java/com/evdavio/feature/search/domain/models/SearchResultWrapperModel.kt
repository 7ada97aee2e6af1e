package com.evdavio.feature.search.domain.models

/** A search answer as the server wraps it: the [result] inside. */
class SearchResultWrapperModel(val result: Any?)
