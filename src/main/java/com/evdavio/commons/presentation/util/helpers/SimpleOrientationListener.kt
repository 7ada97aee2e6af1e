package com.evdavio.commons.presentation.util.helpers

import android.content.Context
import android.content.res.Configuration
import android.view.OrientationEventListener

/**
 * Turns the sensor's rotation in degrees into the screen orientation it stands for
 * (Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE) and reports each reading; an
 * unknown rotation (the device lying flat) is not reported.
 */
abstract class SimpleOrientationListener(context: Context) : OrientationEventListener(context) {

    abstract fun onScreenOrientationChanged(orientation: Int)

    override fun onOrientationChanged(degrees: Int) {
        if (degrees == ORIENTATION_UNKNOWN) return
        val landscape = degrees in 60..120 || degrees in 240..300
        onScreenOrientationChanged(if (landscape) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT)
    }
}
