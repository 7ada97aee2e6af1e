package extensions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes with [value] unless the continuation was already resumed or cancelled; a late location
 * update is dropped.
 */
fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive) resume(value)
}
