/*
 * Maps one input to a result chosen by kind, casting the input to the type each branch expects.
 * Depending on kind, it reads fields, builds slide transitions, logs an unknown HomeAction and
 * wraps it in an error Observable, or fills in a keyframes spec. Kind 0 only checks that the input
 * is a String.
 */
package app.competitions.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import com.evdavio.apiclient.data.models.casino.GameCategoriesModel
import com.evdavio.core.accountmanager.AccountApp
import com.evdavio.feature.casino.ui.mvi.home.HomeAction
import com.evdavio.pgate.data.models.PushGatewayHistoryModel
import selection.SelectableItem
import timber.log.Timber

class SelectorLambda(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? =
      when (kind) {
        0 -> {
          value as String
          Unit
        }
        1 -> (value as GameCategoriesModel).result.bannersLocation
        2 -> (value as PushGatewayHistoryModel).link
        // Enter and exit both slide downward over 700 ms, so new content comes in from above while
        // the old content leaves below.
        3 -> {
          val scope = value as AnimatedContentTransitionScope<*>
          val enterSpec = tween<IntOffset>(durationMillis = 700)
          val transition = scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Down, enterSpec)
          val exitSpec = tween<IntOffset>(durationMillis = 700)
          val transition1 = scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, exitSpec)
          ContentTransform(transition, transition1)
        }
        4 -> (value as SelectableItem).key
        // The error is logged through Timber and returned as a failing Observable instead of being
        // thrown.
        5 -> {
          val action = value as HomeAction
          val e = IllegalArgumentException("Unknown Action type: $action")
          Timber.e(e)
          io.reactivex.Observable.error<Any>(e)
        }
        6 -> (value as AccountApp).source.get()
        else -> {
          // Any kind above 6 sets 2400 ms keyframes: the value goes from 0 to 1 over the first 200
          // ms, holds at 1 until 2200 ms, and returns to 0 at 2400 ms.
          val config = value as KeyframesSpec.KeyframesSpecConfig<Float>
          config.durationMillis = 2400
          with(config) {
            0f at 0
            1f at 200
            1f at 2200
            0f at 2400
          }
          Unit
        }
      }
}
