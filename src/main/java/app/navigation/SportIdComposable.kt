/*
 * Composable navigation destination that reads the long "sportId" argument from the back stack
 * entry and renders SportScreen for it, passing on the captured time-stamp function, the action
 * dispatcher and a modifier built from Modifier.
 */
package app.navigation

import androidx.compose.foundation.layout.Q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.pelladex.ui.TaggedFunction0
import app.compose.lambdas.SportScreen
import app.transition.ContentScope
import app.ui.callbacks2.ActionDispatcher

public class SportIdComposable(public val veldeRioTimeStamps: TaggedFunction0, public val actionDispatcher: ActionDispatcher) {
  @Composable
  public operator fun invoke(scope: ContentScope, backStackEntry: NavBackStackEntry) {
    // Throws if the entry carries no arguments bundle; a missing "sportId" key reads as 0.
    val sportId = backStackEntry.arguments!!.getLong("sportId")
    val modifier = Q_2.d(Modifier, 1.0f)
    SportScreen(sportId,
        veldeRioTimeStamps, actionDispatcher, modifier)
  }
}
