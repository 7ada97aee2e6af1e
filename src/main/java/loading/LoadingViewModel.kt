package loading

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's loading state: whether it loads now, and whether the last load failed. */
open class LoadingViewModel : ViewModel() {
    val isLoading = MutableStateFlow(false)
    val hasError = MutableStateFlow(false)
}
