/*
 * Adapts a bound receiver to a one-argument function, and kind decides what happens to the
 * argument. Kind 0 sets a background resource on a ConstraintLayout, and kind 1 sets text on an
 * AppCompatTextView. Any other kind routes an AppStoreUpdate to an AppUpdateController. The
 * two-argument constructor builds the reference metadata from kind, while the six-argument one
 * leaves kind at 0. Every path returns Unit.
 */
package app.ui.binding2

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import appupdate.AppStoreUpdate
import kotlin.jvm.internal.FunctionReferenceImpl
import logging.AppLogger
import splash.AppUpdateController

// Bound function reference; [kind] selects which member of the receiver is invoked.
class AppStoreUpdateHandler private constructor(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Kind stays 0 here, so invoke treats the receiver as a ConstraintLayout whatever owner or
     * name the caller passes.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, receiver, owner, name, signature, flags, 0)

    /**
     * Only kind 2 is described as AppUpdateController.onEvent; every other kind, including 0, gets
     * the setText metadata.
     */
    constructor(receiver: Any?, kind: Int) : this(
        1,
        receiver,
        if (kind == 2) AppUpdateController::class.java else AppCompatTextView::class.java,
        if (kind == 2) "onEvent" else "setText",
        if (kind == 2) {
            "onEvent\$ui_ukBvRelease(Lcom/evdavio/feature/splash/ui/util/AppStoreUpdate;)V"
        } else {
            "setText(Ljava/lang/CharSequence;)V"
        },
        0,
        kind,
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The argument must be a Number, and its Int value is used as the resource id; any
            // other type throws ClassCastException.
            0 -> {
                (receiver as ConstraintLayout).setBackgroundResource((p1 as Number).toInt())
            }
            1 -> {
                (receiver as AppCompatTextView).text = p1 as CharSequence
            }
            else -> {
                val state = p1 as AppStoreUpdate
                val view = receiver as AppUpdateController
                // Only the subtype name is logged here, and this happens for every state, Pending
                // included.
                AppLogger.d(state::class.simpleName)
                when (state) {
                    is AppStoreUpdate.Status -> {
                        // With no updater, a Status does nothing: it is neither logged in full nor
                        // started.
                        view.updater?.let { presenter ->
                            AppLogger.d(state.toString())
                            // A positive code, e.g. 3, starts the update with true; zero or a
                            // negative code passes false with the same state.
                            if (state.code > 0) {
                                presenter.startUpdate(state, true)
                            } else {
                                presenter.startUpdate(state, false)
                            }
                        }
                    }
                    is AppStoreUpdate.Pending -> {
                    }
                    is AppStoreUpdate.Closed,
                    is AppStoreUpdate.Completed -> {
                        // Closed and Completed both end in the optional dismiss callback, and
                        // nothing happens if it is null.
                        view.onDismiss?.invoke()
                    }
                }
            }
        }
        return Unit
    }
}
