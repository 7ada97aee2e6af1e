/*
 * Base for actions that each produce a stream of SportsChange values.
 */
package app.navigation3

import io.reactivex.Observable

abstract class SportsAction {
    abstract fun buildItems(): Observable<out SportsChange>
}
