/*
 * Dispatches one argument by kind. Kind 1 treats it as an option position on a FormViewModel, and
 * kind 0 and any kind above 1 set text on a TextView or AppCompatTextView. All reference metadata
 * comes from the caller and is not checked against kind.
 */
package app.ui.binding2

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.evdavio.rdl.FormViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference; [kind] selects which member of the receiver is invoked.
class FormSelectionTextBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (receiver as TextView).text = p1 as CharSequence
            1 -> {
                // A non-Number argument throws here, and a fractional value is truncated, e.g. 2.9
                // becomes 2.
                val position = (p1 as Number).toInt()
                val binding = receiver as FormViewModel
                val modifiers = binding.modifiers
                if (modifiers != null) {
                    // A negative or out-of-range position, or null modifiers, leaves the form
                    // untouched. For example, position 1 among three options selects the second
                    // one.
                    val data = modifiers.options.getOrNull(position)
                    data?.let {
                        // Index and value are set before validateForm, so validation sees both new
                        // values.
                        binding.selectedIndex.setValue(position)
                        binding.selectedValue.setValue(data.value)
                        binding.validateForm()
                    }
                }
            }
            else -> (receiver as AppCompatTextView).text = p1 as CharSequence
        }
        return Unit
    }
}
