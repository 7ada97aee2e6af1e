/*
 * Lets one bound function reference serve as several single-argument callbacks, with kind choosing
 * in invoke what is done to the receiver. Kinds 0 to 2 act on views: kind 0 posts a scroll for a
 * holder, and kinds 1 and 2 set a text view's text. Any other kind copies a ProfitAndLossFilter
 * into the observable fields of a ProfitAndLossState.
 */
package app.velderio.rows

import android.os.Handler
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.pelladex.PellaDexScrollerViewHolder
import kotlin.jvm.internal.FunctionReferenceImpl
import app.profitandloss.Category
import app.profitandloss.Faq
import app.profitandloss.Filter
import app.profitandloss.ProfitAndLossState
import profitlossmodels.ProfitAndLossFilter

// Bound function reference; kind selects which receiver call is made
class DispatchingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * This shortcut builds a one-argument reference to TextView.setText with kind 2.
     */
    constructor(receiver: Any) :
            this(1, receiver, TextView::class.java, "setText", "setText(Ljava/lang/CharSequence;)V", 0, 2)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Posting through a Handler runs the scroll on a later pass of the current
                // thread's looper rather than inside this call.
                Handler().post(ScrollRunnable((p1 as Number).toInt(), 0, (receiver as PellaDexScrollerViewHolder)))
            }
            1 -> {
                (receiver as AppCompatTextView).text = (p1 as CharSequence)
            }
            2 -> {
                (receiver as TextView).text = (p1 as CharSequence)
            }
            else -> {
                (p1 as ProfitAndLossFilter).let {
                    (receiver as ProfitAndLossState).let {
                        val cats: List<Category> = p1.categories
                        it.faqs.value = p1.faqs.map { Faq(it.title, it.description) }
                        it.filters.value = p1.filters.map { Filter(it.id, it.name) }
                        it.categories.value = cats
                        // This reads the filters assigned just above. The selected tab is the
                        // index of the filter whose id matches selectedFilter, or -1 when none
                        // matches or the value is null.
                        it.tabSelection.onNext(it.filters.value?.indexOfFirst { t -> t.id == p1.selectedFilter.id } ?: -1)
                        it.chartTabSelection.onNext(0)
                        // This is true only for more than one category: one category gives false,
                        // and three give true.
                        it.isRefreshing.value = cats.size > 1
                    }
                }
            }
        }
    }
}
