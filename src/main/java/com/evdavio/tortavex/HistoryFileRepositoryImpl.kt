package com.evdavio.tortavex

/** The history download's one file repository; KoinLazyProvider kind 1 hands it to Koin. */
class HistoryFileRepositoryImpl private constructor() {
    companion object {
        private val shared = HistoryFileRepositoryImpl()

        fun getInstance(): HistoryFileRepositoryImpl = shared
    }
}
