/*
 * Binds a receiver as a one-argument function chosen by kind. Kind 0 emits an Int on an RxJava
 * Subject, and kinds 1 and 2 set text on a TextView or AppCompatTextView. Any other kind handles
 * an InstallStatusEvent for an AppStoreUpdater, either completing the update or passing a Status
 * to its update handler. The six-argument constructor fixes kind at 3, and the two-argument one
 * derives the metadata from kind.
 */
package app.ui.binding2

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import appupdate.AppStoreUpdate
import appupdate.AppStoreUpdater
import install.InstallStatusEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import io.reactivex.subjects.Subject as EventStream

// Bound function reference; [kind] selects which member of the receiver is invoked.
class NotificationEventHandler private constructor(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Kind 3 sends every argument through the install-status branch.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, receiver, owner, name, signature, flags, 3)

    /**
     * Kinds 1 and 2 are described as setText on their text view class; every other kind, including
     * 3, is described as Subject.onNext.
     */
    constructor(receiver: Any?, kind: Int) : this(
        1,
        receiver,
        when (kind) {
            1 -> TextView::class.java
            2 -> AppCompatTextView::class.java
            else -> EventStream::class.java
        },
        if (kind == 1 || kind == 2) "setText" else "onNext",
        if (kind == 1 || kind == 2) "setText(Ljava/lang/CharSequence;)V" else "onNext(Ljava/lang/Object;)V",
        0,
        kind,
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The argument is cast to Int, so a null or non-Int value throws before onNext.
            0 -> {
                (receiver as EventStream<Int>).onNext(p1 as Int)
            }
            1 -> {
                (receiver as TextView).text = p1 as CharSequence
            }
            2 -> {
                (receiver as AppCompatTextView).text = p1 as CharSequence
            }
            else -> {
                val event = p1 as InstallStatusEvent
                val presenter = receiver as AppStoreUpdater
                // Status 11 completes the update; any other status is forwarded as an update state
                if (event.status == 11) {
                    // With no completer, status 11 does nothing.
                    presenter.completer?.complete()
                } else {
                    // The Status carries event.value and the event itself; with no updateHandler
                    // the event is dropped.
                    presenter.updateHandler?.invoke(AppStoreUpdate.Status(event.value, event))
                }
            }
        }
        return Unit
    }
}
