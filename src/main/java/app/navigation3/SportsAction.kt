package app.navigation3

import ou.l_2

/**
 * Each action turns its input into a stream of SportsChange values.
 */
abstract class SportsAction {
    abstract fun buildItems(): l_2<out SportsChange>
}
