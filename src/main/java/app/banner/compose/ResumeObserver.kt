/*
 * Refreshes the offers view model each time the observed lifecycle reaches ON_RESUME and ignores
 * every other event. OffersEffectHandler adds it to the lifecycle and removes it on dispose.
 */
package app.banner.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import viewmodel.OffersViewModel

class ResumeObserver(val offersViewModel: OffersViewModel) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                offersViewModel.refresh()
            }

            else -> {}
        }
    }

}
