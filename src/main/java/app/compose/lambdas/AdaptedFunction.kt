/*
 * Wraps one of three single-argument operations in a function reference object, picked by kind.
 * The first constructor passes its metadata straight to FunctionReferenceImpl and sets kind 0. The
 * second constructor sets the reference metadata from the kind it is given. invoke branches on
 * kind: 0 rewrites the tab list in a CompetitionViewModel's uiState with a retry loop, 1 calls the
 * suspend loadFavouriteGamesList on the receiver, and any other kind sets a TextView's text.
 */
package app.compose.lambdas

import android.widget.TextView
import app.helpers.StringHelpers
import app.tabs.CompetitionTab
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.feature.velderio.competition.ui.CompetitionViewModel
import java.util.ArrayList
import kotlin.coroutines.Continuation

class AdaptedFunction : kotlin.jvm.internal.FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Fixed at construction and read only by invoke: always 0 from the general constructor,
     * otherwise whatever value the second constructor was given.
     */
    val kind: Int

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        kind = 0
    }

    // Kind 2 refers to TextView.setText, any other kind to CasinoApiService.loadFavouriteGamesList.
    constructor(receiver: Any?, kind: Int) : super(
        1,
        receiver,
        if (kind == 2) TextView::class.java else CasinoApiService::class.java,
        if (kind == 2) "setText" else "loadFavouriteGamesList",
        if (kind == 2) "setText(Ljava/lang/CharSequence;)V"
        else "loadFavouriteGamesList(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ) {
        this.kind = kind
    }

    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                // tabIndex is compared with each tab's id, not with the tab's position in the
                // list.
                val tabIndex = (param as Number).toInt()
                val continuation = (receiver as CompetitionViewModel).uiState
                // Reads the current state, builds a new tab list from it and writes the result
                // only if compareAndSet succeeds; if it fails, the loop starts over from the newer
                // value.
                do {
                    val oldState = continuation.value
                    val state = oldState as CompetitionUiState
                    val currentTabs: Iterable<CompetitionTab> = state.tabs
                    // Presized to the tab count when tabs is a Collection; otherwise starts with
                    // room for 10.
                    val newTabs = ArrayList<CompetitionTab>(if (currentTabs is Collection<*>) currentTabs.size else 10)
                    for (tab in currentTabs) {
                        println(StringHelpers.concat("old tab title :", tab.title))
                        // Keeps title, url and id; the third argument is true only for the tab
                        // titled "Featured", and the last one only where id equals tabIndex, so
                        // ids 1, 2, 3 with tabIndex 2 mark only the second copy.
                        newTabs.add(CompetitionTab(tab.title, tab.url, tab.title == "Featured", tab.id,
                            tab.id == tabIndex))
                    }
                    if (continuation.compareAndSet(oldState, state.copy(tabs = newTabs))) {
                        return Unit
                    }
                } while (true)
            }
            // Returns whatever the suspend call returns, which can be the coroutine suspension
            // marker instead of a finished result.
            1 -> {
                // A suspend function takes its continuation as the last JVM argument.
                @Suppress("UNCHECKED_CAST")
                val load = CasinoApiService::loadFavouriteGamesList as (CasinoApiService, Continuation<Any?>) -> Any?
                return load(receiver as CasinoApiService, param as Continuation<Any?>)
            }
            else -> {
                (receiver as TextView).text = param as CharSequence
                return Unit
            }
        }
    }
}
