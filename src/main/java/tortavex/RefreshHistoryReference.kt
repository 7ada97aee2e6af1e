package tortavex

import androidx.lifecycle.viewModelScope
import com.evdavio.tortavex.TortaVexViewModel
import com.evdavio.tortavex.RefreshCoroutine
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshHistoryReference(
    i: Int,
    owner: Any?,
    klass: Class<*>?,
    name: String?,
    signature: String?,
    flag: Int,
) : FunctionReferenceImpl(
    i,
    owner,
    klass,
    name,
    signature,
    flag,
), () -> Any? {

    override fun invoke(): Any? {
        // The receiver must be a TortaVexViewModel. A refresh runs only while the state is
        // GenerateRequest; in any other state this does nothing, and Unit is returned either way.
        return receiver
            .let { it as TortaVexViewModel }
            .let {
                if (it.state.value is TortaVexViewModel.HistoryState.GenerateRequest) {
                    it.events.value = TortaVexViewModel.HistoryEvent.Dismiss
                    it.viewModelScope.launch(block = RefreshCoroutine(it, null))
                }
            }
    }
}
