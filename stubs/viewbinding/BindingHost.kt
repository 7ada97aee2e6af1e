// Stand-in for Compose's AndroidViewBinding (androidx.compose.ui:ui-viewbinding), which the registry does not serve:
// it inflates a view binding in composition, with the inflater of the fragment that hosts the composition when there
// is one (so a FragmentContainerView in the layout adds its fragment as that fragment's child), and hands the binding
// to [update] on each composition. [factory] is the binding's inflate function (a function reference object).
package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import binding.ViewBinding

@Composable
fun BindingHost(
    factory: Any,
    modifier: Modifier?,
    update: (ViewBinding) -> Any?,
) {
    val hostView = LocalView.current
    val fragment = remember(hostView) {
        try {
            hostView.findFragment<Fragment>()
        } catch (exception: IllegalStateException) {
            null
        }
    }
    val inflated = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context ->
            val inflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
            @Suppress("UNCHECKED_CAST")
            val inflate = factory as (LayoutInflater, ViewGroup?, Boolean) -> Any?
            val binding = inflate(inflater, FrameLayout(context), false) as ViewBinding
            inflated[0] = binding
            binding.root
        },
        modifier = modifier ?: Modifier,
        update = { update(inflated[0]!!) },
    )
}
