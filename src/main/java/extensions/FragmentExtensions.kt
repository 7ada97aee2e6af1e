package extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** Hands each value of [data] to [block] while the fragment's view exists. */
fun <T> Fragment.observe(data: LiveData<T>, block: (T) -> Unit) {
    data.observe(viewLifecycleOwner) { block(it) }
}

/** Hands each item of [source] to [block] on the main thread while the fragment's view exists. */
fun <T : Any> Fragment.observe(source: Observable<T>, block: (T) -> Unit) {
    val subscription = source.observeOn(AndroidSchedulers.mainThread()).subscribe { block(it) }
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = subscription.dispose()
    })
}

/** Shows [view] while [data] is true; hidden it is gone when [gone], else invisible (keeps its space). */
fun Fragment.observeVisibility(data: LiveData<Boolean>, view: View, gone: Boolean) {
    observe(data) { view.setVisible(it == true, gone) }
}

/** Enables [view] while [data] is true, and with [children] the views inside it too. */
fun Fragment.observeEnabled(data: LiveData<Boolean>, view: View, children: Boolean) {
    observe(data) { view.setEnabledTree(it == true, children) }
}

private fun View.setEnabledTree(enabled: Boolean, children: Boolean) {
    isEnabled = enabled
    if (children && this is ViewGroup) this.children.forEach { it.setEnabledTree(enabled, true) }
}

fun View.setVisible(visible: Boolean, gone: Boolean = true) {
    visibility = if (visible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
}

/** A value made on first use, on the main thread (a view model that needs an injected factory). */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** Tells [onFocusChange] each time the view gains (true) or loses (false) focus. */
fun View.bind(onFocusChange: (Boolean) -> Unit) {
    setOnFocusChangeListener { _, hasFocus -> onFocusChange(hasFocus) }
}

/** Removes the fragment added under [tag] from [manager], if there is one. */
fun removeFragmentByTag(manager: FragmentManager, tag: String) {
    manager.findFragmentByTag(tag)?.let { manager.beginTransaction().remove(it).commitAllowingStateLoss() }
}
