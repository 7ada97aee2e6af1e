/*
 * Adapts one of three targets to a one-argument function, picked by kind. Kind 0 passes a Uri to
 * AuthenticationViewModel.handleUri, and kind 1 sets a TextView's text. Any other kind renders a
 * CasinoSearchViewState onto a CasinoSearchFragment. The secondary constructor always builds kind
 * 1 for TextView.setText, and invoke returns Unit in every case.
 */
package app.registration

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.evdavio.core.view.shimmer.views.BVShimmer as ShimmerView
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewState
import com.evdavio.feature.casino.ui.mvi.views.CasinoChildFragmentShimmerView
import kotlin.jvm.internal.FunctionReferenceImpl
import viewutils.ViewVisibility

class ViewFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    constructor(target: Any?) : this(
        1,
        target,
        TextView::class.java,
        "setText",
        "setText(Ljava/lang/CharSequence;)V",
        0,
        1
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = (this.receiver as AuthenticationViewModel)
                receiver.handleUri(p1 as Uri)
            }
            1 -> {
                (this.receiver as TextView).text = p1 as CharSequence?
            }
            else -> {
                val state = (p1 as CasinoSearchViewState)
                val fragment = (receiver as CasinoSearchFragment)
                with(fragment) {
                    // errorMessage
                    val errorMessage = state.errorMessage
                    // A non-null error shows its message; otherwise the empty-state view is hidden
                    // if one exists.
                    if (errorMessage != null) {
                        errorViewController.showMessage(errorMessage)
                    } else {
                        errorViewController.emptyState.view?.let { ViewVisibility.gone(it) }
                    }

                    // clearResults
                    val clear = state.clearResults

                    // shownItems
                    state.items?.let { items ->
                        if (clear) {
                            resultsHolder.cache?.clear()
                        }

                        showResults(state.filters, items, state.query, state.page)
                    }

                    if (clear) {
                        onReinitTranslation()
                    }

                    // The shimmer is visible only while isLoading is true.
                    val shimmerView: ShimmerView = shimmerLazy.value as CasinoChildFragmentShimmerView
                    shimmerView.visibility = if (state.isLoading) View.VISIBLE else View.GONE

                    // The load-more spinner is shown or faded out according to loadingMoreVisible.
                    ViewVisibility.showOrFadeOut(
                        loadingMoreHolder.loadingMore as ProgressBar,
                        state.loadingMoreVisible,
                        false
                    )

                    // The list is hidden while loading or while an error is present; for example,
                    // isLoading false with an error message still gives GONE.
                    recyclerView.visibility = if (state.isLoading || state.errorMessage != null) View.GONE else View.VISIBLE
                }
            }
        }
        return Unit
    }

}
