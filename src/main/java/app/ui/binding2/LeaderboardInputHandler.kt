/*
 * Routes one argument to a bound receiver chosen by kind. It can set EditText text, emit a
 * HomeIntent on an RxJava Subject, toggle a LeaderboardPresenter's data, or pass a String option
 * to an OptionsViewModel. The caller supplies all metadata.
 */
package app.ui.binding2

import android.widget.EditText
import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter
import com.evdavio.feature.casino.ui.mvi.home.HomeIntent
import kotlin.jvm.internal.FunctionReferenceImpl
import options.OptionsViewModel
import io.reactivex.subjects.Subject as EventStream

// Bound function reference; [kind] selects which member of the receiver is invoked.
class LeaderboardInputHandler(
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
            0 -> {
                (receiver as EditText).setText(p1 as CharSequence)
            }
            // Only the argument cast to HomeIntent is checked at run time; the Subject's type
            // argument is not.
            1 -> {
                (receiver as EventStream<HomeIntent>).onNext(p1 as HomeIntent)
            }
            2 -> {
                // The view is read once; if it is null, neither toggle callback runs.
                val data = (receiver as LeaderboardPresenter).data
                // True calls onToggleOn and false calls onToggleOff; a null argument throws on the
                // Boolean cast.
                if (p1 as Boolean) {
                    data?.onToggleOn()
                } else {
                    data?.onToggleOff()
                }
            }

            else -> {
                (receiver as OptionsViewModel).onOptionSelected(p1 as String)
            }
        }
        // Every kind returns Unit, including the option-selection branch for kinds above 2.
        return Unit
    }
}
