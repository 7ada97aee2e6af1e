/*
 * Binds a receiver as a one-argument function. Kind 0 pushes an Int into an RxJava Subject, kind 1
 * sets TextView text, and any other kind passes a String to HowDoesItWorkView.setContent. The
 * six-argument constructor fixes kind at 2, and the two-argument one derives the setText or onNext
 * metadata from kind.
 */
package app.ui.binding2

import android.widget.TextView
import com.evdavio.commons.presentation.views.custom.HowDoesItWorkView
import kotlin.jvm.internal.FunctionReferenceImpl
import io.reactivex.subjects.Subject as EventStream

// Bound function reference; [kind] selects which member of the receiver is invoked.
class HowItWorksBinder private constructor(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Kind 2 means invoke casts the receiver to HowDoesItWorkView.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, receiver, owner, name, signature, flags, 2)

    /**
     * Every kind except 1, including 2, is described as Subject.onNext.
     */
    constructor(receiver: Any?, kind: Int) : this(
        1,
        receiver,
        if (kind == 1) TextView::class.java else EventStream::class.java,
        if (kind == 1) "setText" else "onNext",
        if (kind == 1) "setText(Ljava/lang/CharSequence;)V" else "onNext(Ljava/lang/Object;)V",
        0,
        kind,
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The argument is cast to Int, so a null or non-Int value throws before onNext is
            // reached.
            0 -> {
                (receiver as EventStream<Int>).onNext(p1 as Int)
            }
            1 -> {
                (receiver as TextView).text = p1 as CharSequence
            }
            else -> {
                (receiver as HowDoesItWorkView).setContent(p1 as String)
            }
        }
        return Unit
    }
}
