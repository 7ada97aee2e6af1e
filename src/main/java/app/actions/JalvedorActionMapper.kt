package app.actions

import jalvedor.action.JalvedorAction
import jalvedor.JalvedorSubmitAction
import jalvedor.JalvedorDismissAction
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import app.push.AirshipStartupCallback
import app.banner.compose.MiscMapperLambda
import mapping.ResultMapper
import casinogames.CallbackAdapter
import reactive.Observable

/**
 * Mapping functions for jalvedor action streams, selected by [type].
 */
class JalvedorActionMapper(
    val presenter: JalvedorPresenter,
    val type: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        // The value must be a JalvedorAction for every type, so any other value throws before a
        // branch is chosen.
        val action = value as JalvedorAction
        return when (type) {
            0 -> {
                val submitAction = action as JalvedorSubmitAction
                // hideLoading is chained after both mappings, so loading ends when this stream
                // terminates.
                Observable.just(submitAction)
                    .map(AirshipStartupCallback(JalvedorPlaceBetFunction(presenter, 0), 2))
                    .map(MiscMapperLambda(ResultMapper(2), 3))
                    .doOnTerminate { presenter.hideLoading() }
            }
            else -> {
                // Every type other than 0 expects a dismiss action, and any other action throws
                // ClassCastException.
                val dismissAction = action as JalvedorDismissAction
                Observable.just(dismissAction)
                    .map(CallbackAdapter(JalvedorDismissFunction(presenter, 0), 2))
            }
        }
    }
}
