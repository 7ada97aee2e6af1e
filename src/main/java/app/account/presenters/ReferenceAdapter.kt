/*
 * Routes a one-argument call to one of four targets chosen by the kind code, casting the bound
 * receiver and the argument to the types that branch expects. The casts are unchecked, so pairing
 * a kind with the wrong receiver or argument fails at runtime with a ClassCastException.
 */
package app.account.presenters

import app.errors.ErrorKind
import logging.AppLogger
import events.EventSink
import com.evdavio.feature.casino.ui.mvi.category.CategoryEvent
import com.evdavio.feature.casino.ui.mvi.search.SearchEvent
import com.evdavio.feature.obrevo.ui.viewmodels.ObreVoViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference whose target is selected by [kind]. */
class ReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // 0 handles an error on a ReferencePresenter, 1 forwards a CategoryEvent, 2 sets a
        // selection flag, and any other value forwards a SearchEvent.
        when (kind) {
            0 -> {
                val e = arg as Exception
                val presenter = receiver as ReferencePresenter
                // The selected option key is cleared before logging, so it is reset even when no
                // view is attached.
                presenter.selectedOptionKey = null
                AppLogger.e(e)
                val state = presenter.actionView
                // If actionView is null, the error is only logged and nothing is shown.
                state?.let {
                    it.showError(ErrorKind.Generic)
                    it.hideConfirmation()
                }
            }
            1 -> (receiver as EventSink<CategoryEvent>).onNext(arg as CategoryEvent)
            2 -> {
                val selected = arg as Boolean
                val viewModel = receiver as ObreVoViewModel
                // If portalState holds no value, only selectionState receives the new flag.
                viewModel.portalState.value?.isSelected = selected
                viewModel.selectionState.value = selected
            }
            else -> (receiver as EventSink<SearchEvent>).onNext(arg as SearchEvent)
        }
    }
}
