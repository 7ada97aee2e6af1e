package liveentry

import live.LiveViewModel

/** The Live screens' view models as the app component builds them. */
interface LiveEntryPoint {
    fun liveViewModelFactory(): LiveViewModel.Factory
}
