package app.referral.ui

import androidx.lifecycle.viewmodel.CreationExtras
import com.evdavio.raf.v2.ui.RafViewModel
import di.ReferralComponent
import kotlin.coroutines.CoroutineContext

/**
 * start() is called once, right after creation, before the instance is returned.
 */
val rafViewModelInitializer: ReferralComponent.(CreationExtras) -> RafViewModel = {
    rafViewModel().also { it.start() }
}

// Folds a coroutine context, becoming true once an element of the looked-for type is seen.
val hasMatchingElement: (Boolean, CoroutineContext.Element) -> Boolean = { result, element ->
    result || element is kotlinx.coroutines.CopyableThreadContextElement<*>
}
