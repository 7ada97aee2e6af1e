/*
 * Wraps a bound receiver as a one-argument function whose kind picks the action. Kinds 0 to 2 set
 * text on a Button, TextView or AppCompatTextView, and kind 3 maps BreachedLimitsContent through
 * BreachedLimitsMapper.toEntity. For kinds 0 to 3 the owner class and member name given to the
 * superclass come from kind the same way, so the metadata matches the call made.
 */
package app.ui.binding2

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.evdavio.apiclient.data.models.account.BreachedLimitsContent
import kotlin.jvm.internal.FunctionReferenceImpl
import mappers.BreachedLimitsMapper

// Bound function reference; [kind] selects which member of the receiver is invoked.
class ButtonTextBinder(receiver: Any?, val kind: Int) : FunctionReferenceImpl(
    1,
    receiver,
    when (kind) {
        1 -> TextView::class.java
        2 -> AppCompatTextView::class.java
        3 -> BreachedLimitsMapper::class.java
        else -> Button::class.java
    },
    if (kind == 3) "toEntity" else "setText",
    if (kind == 3) {
        "toEntity(Lcom/evdavio/apiclient/data/models/account/BreachedLimitsContent;)Lcom/evdavio/fearure/dratetra/domain/entity/BreachedLimits;"
    } else {
        "setText(Ljava/lang/CharSequence;)V"
    },
    0,
), (Any?) -> Any? {

    // The mapper branch returns the mapped entity directly; only the setter kinds fall through to
    // Unit.
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (receiver as Button).text = p1 as CharSequence
            1 -> (receiver as TextView).text = p1 as CharSequence
            2 -> (receiver as AppCompatTextView).text = p1 as CharSequence
            else -> return (receiver as BreachedLimitsMapper).toEntity(p1 as BreachedLimitsContent)
        }
        return Unit
    }
}
