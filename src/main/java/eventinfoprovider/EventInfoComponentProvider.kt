package eventinfoprovider

import appcomponent.AppComponent

/** A host that hands the event-info component its parent. */
interface EventInfoComponentProvider {
    val parentComponent: AppComponent
}
