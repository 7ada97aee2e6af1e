/*
 * Passes each throwable to the Timber forest to log at error level.
 */
package app.handlers

import timber.log.Timber

class ErrorLoggerReference(private val receiver: Timber.Forest) : Function1<Throwable, Unit> {
  override fun invoke(p1: Throwable) {
    val e = p1
    this.receiver.e(e)
  }
}
