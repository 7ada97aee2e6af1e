package com.evdavio.tortavex

import kotlinx.coroutines.delay

/** Paces the checks on a report being generated: [tick] waits one interval. */
class DownloadClock(val intervalMs: Long = 5_000L) {
    suspend fun tick() = delay(intervalMs)
}
