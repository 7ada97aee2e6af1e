/*
 * Contract a screen host fulfils: container and activity access, closing, playback callback
 * registration and hiding the loading indicator.
 */
package app.host

import android.app.Activity
import android.view.ViewGroup
import playerstate.PlaybackState

interface ScreenHost {

	val container: ViewGroup?

	val activity: Activity?

	fun closeScreen()

	fun setCallback(callback: PlaybackState)

	fun hideLoading()
}
