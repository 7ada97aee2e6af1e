/*
 * Binds a receiver as a one-argument function. Kind 0 sets TextView text, kind 1 moves an
 * AppCompatSpinner to a position, and any other kind sets AppCompatTextView text. The six-argument
 * constructor fixes kind at 2, and the two-argument one builds setSelection or setText metadata
 * from kind.
 */
package app.ui.binding2

import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference; [kind] selects which member of the receiver is invoked.
class SpinnerTextBinder private constructor(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Kind 2 means invoke casts the receiver to AppCompatTextView.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, receiver, owner, name, signature, flags, 2)

    /**
     * Only kind 1 is described as AppCompatSpinner.setSelection; every other kind gets
     * TextView.setText metadata.
     */
    constructor(receiver: Any?, kind: Int) : this(
        1,
        receiver,
        if (kind == 1) AppCompatSpinner::class.java else TextView::class.java,
        if (kind == 1) "setSelection" else "setText",
        if (kind == 1) "setSelection(I)V" else "setText(Ljava/lang/CharSequence;)V",
        0,
        kind,
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (receiver as TextView).text = p1 as CharSequence
            // The position must be a Number and is truncated to Int, e.g. 4.0 selects item 4.
            1 -> (receiver as AppCompatSpinner).setSelection((p1 as Number).toInt())
            else -> (receiver as AppCompatTextView).text = p1 as CharSequence
        }
        // Every kind returns Unit, so callers get no result from the setter.
        return Unit
    }
}
