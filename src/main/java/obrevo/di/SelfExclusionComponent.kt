/*
 * Declares separate injection methods for the self-exclusion fragment and its success dialog, each
 * taking the instance to fill.
 */
package obrevo.di

import com.evdavio.feature.obrevo.ui.views.dialog.SuccessSelfExclusionDialogFragment
import com.evdavio.feature.obrevo.ui.views.fragments.SelfExclusionFragment

/** Injects the self-exclusion screen and its success dialog. */
interface SelfExclusionComponent {
    fun injectSelfExclusion(selfExclusionFragment: SelfExclusionFragment)
    fun injectSelfExclusionSuccessDialog(successSelfExclusionDialogFragment: SuccessSelfExclusionDialogFragment)
}
