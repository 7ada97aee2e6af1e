/*
 * Declares member-injection entry points for ObbeVikFragment and ObbeVikDialogFragment, one per
 * type.
 */
package app.obbevik

import app.ui.callbacks2.ObbeVikDialogFragment
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikFragment

interface ObbeVikInjector {
	fun injectObbeVikFragment(obbeVikFragment : ObbeVikFragment)
	fun injectObbeVikComponent(obbeVikDialogFragment : ObbeVikDialogFragment)
}
