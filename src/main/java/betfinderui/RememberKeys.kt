package betfinderui

import androidx.lifecycle.ViewModel

/**
 * The outcome ids picked on the race finder's race pages, kept for the activity so that a page made again
 * shows them picked and a runner goes to the betslip once.
 */
class RememberKeys : ViewModel() {
    val picked: MutableSet<Long> = linkedSetOf()
}
