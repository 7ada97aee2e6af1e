package app.di9

import com.evdavio.bettingapp.presentation.views.activities.MainActivity

/** Fills a [MainActivity]'s injected members; the component that does it hands back its parent untyped. */
interface MainActivityInjector {

    fun injectMainActivity(instance: MainActivity)

    fun getParentComponent(): Any
}
