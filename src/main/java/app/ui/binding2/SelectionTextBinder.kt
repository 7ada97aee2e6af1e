/*
 * Binds a receiver as a one-argument function. Kind 0 sets TextView text, kind 1 passes a position
 * to FormViewModel.select, and any other kind sets AppCompatTextView text. The single-argument
 * constructor covers the TextView case.
 */
package app.ui.binding2

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.FunctionReferenceImpl
import com.evdavio.rdl.FormViewModel

// Bound function reference; [kind] selects which member of the receiver is invoked.
class SelectionTextBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Fixes kind 0 with TextView.setText metadata, so the receiver must be a TextView.
     */
    constructor(receiver: Any?) :
        this(1, receiver, TextView::class.java, "setText", "setText(Ljava/lang/CharSequence;)V", 0, 0)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (receiver as TextView).text = p1 as CharSequence
            // A non-Number argument throws ClassCastException, and a fractional one is truncated
            // by toInt, e.g. 2.7 selects 2.
            1 -> (receiver as FormViewModel).select((p1 as Number).toInt())
            else -> (receiver as AppCompatTextView).text = p1 as CharSequence
        }
        return Unit
    }
}
