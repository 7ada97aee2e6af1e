package com.evdavio

import android.app.Application
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import logging.AppLogger
import java.io.IOException
import java.net.SocketException

/**
 * Network errors that reach no subscriber (a request still running when its screen was closed)
 * are logged rather than crashing the app; any other undeliverable error still crashes it.
 */
object NetworkErrorHandler {

    fun init(application: Application) {
        RxJavaPlugins.setErrorHandler { error ->
            val cause = if (error is UndeliverableException) error.cause else error
            if (cause is IOException || cause is SocketException || cause is InterruptedException) {
                AppLogger.log(cause, "Undelivered network error")
            } else {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), cause ?: error)
            }
        }
    }
}
