/*
 * Dispatches one of eleven unrelated callbacks through a single Function1, picked by the integer
 * kind. Each branch casts the captured payload, and the argument where it uses one, to the types
 * that branch expects. Case 0 pushes a widget list into the CtcComponentsFragment held by a
 * featured-widget binding, which WidgetListComposable uses as the binding's update block. The
 * other branches show a saved dialog, refresh a bonus fund view, fill password hints, update
 * registration UI state, toggle casino search progress or set a bet button title. Kinds 6 and 7
 * return a new object and the others return Unit. A kind that does not match the runtime types
 * fails with ClassCastException, and every kind outside 0–9 reaches the else branch.
 */
package ctc.components

import android.view.View
import androidx.core.view.isVisible
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.apiclient.data.models.account.stepwizard.RegistrationDataModel
import com.evdavio.apiclient.data.models.widget.WidgetModel
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.data.models.MultipleBet
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.components_legacy.databinding.FeaturedWidgetFragmentBinding
import com.evdavio.feature.renbelor.zone.ui.components.CtcComponentsFragment
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikFragment
import com.evdavio.feature.oddconverter.domain.OddConverter
import com.evdavio.feature.sow.ui.AdditionalItems
import com.evdavio.feature.sow.ui.SowBody
import viewutils.gone
import kotlinx.coroutines.flow.update
import myaccount.MyAccountTranslations
import registration.form.PasswordViewHolder
import account.registration.BaseRowModel
import registrationwizard.RegistrationViewModel
import screens.BindingHost
import searchbinding.CasinoSearchBinding
import java.util.Locale

/** Shared callback whose behaviour is selected by [kind]; [payload] is the captured value of that callback. */
class ActionInvoker(private val payload: Any?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Branches that act only through side effects return Unit, because the declared return type is
     * the non-null Any.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // The payload is the components list and p1 is the inflated binding. If the container
            // holds no fragment yet, the safe call skips setComponents.
            0 -> {
                (p1 as FeaturedWidgetFragmentBinding).featuredWidgetFragmentContainer.getFragment<CtcComponentsFragment>()?.setComponents(payload as List<WidgetModel>)
                return Unit
            }

            1 -> {
                // Runs the captured zero-argument action and ignores both p1 and the action's
                // result.
                val lambda = payload as Function0<*>;
                lambda.invoke();
                return Unit
            }

            2 -> {
                var addedFunds = p1 as String;
                val fragment = payload as ObbeVikFragment
                // An empty message from the caller is replaced by the default saved text, so the
                // dialog body is never blank.
                if (addedFunds.isEmpty()) {
                    addedFunds = fragment.getString(R.string.obbe_vik_saved_default)
                }
                val type = DefaultNotificationDialog.DialogType.SUCCESS
                // The confirmation dialog reports back through the fragment's dialogListener and
                // is shown on the parent fragment manager under the fixed tag TAG_IS_SAVED_DIALOG.
                val title = fragment.getString(R.string.obbe_vik_saved_title)
                (DefaultNotificationDialog.newConfirmationInstance(addedFunds, title, type, true) as DefaultNotificationDialog)
                    .setListener(fragment.dialogListener)
                    .show(fragment.parentFragmentManager, "TAG_IS_SAVED_DIALOG")
                return Unit
            }

            3 -> {
                val p1 = p1 as View;
                val s: MiniJalvedorFragment = payload as MiniJalvedorFragment
                val miniJalvedorPresenter: JalvedorPresenter = s.getPresenter()
                val view = miniJalvedorPresenter.view
                // Nothing happens while the presenter has no view. Otherwise the stored
                // bonusFundChecked flag from the settings is mapped and pushed to the view.
                if (view != null) {
                    val bonusFundChecked = miniJalvedorPresenter.jalvedorSettings.bonusFundChecked
                    view.updateBonusFund(miniJalvedorPresenter.bonusFundMapper.map(bonusFundChecked))
                }
                return Unit
            }

            4 -> {
                // Each translation is applied only when its key resolves to a non-null string, so
                // a missing key leaves the current hint or rule text as it was.
                val m = p1 as RegistrationTranslationsModel
                val pr = payload as PasswordViewHolder
                m.getTranslationForKeyCodeOrNull("account_form.password")
                    ?.let { pr.passwordInput.inputLayout.setHint(it) }
                m.getTranslationForKeyCodeOrNull("javascript.account_form.errors.password.min_special_char")
                    ?.let { pr.rulesBinding.registrationPasswordValidationHasSpecialCharText.setText(it) }
                // The %{min_length} placeholder is replaced with the row's
                // passwordRules.minLength, so a minLength of 8 turns "at least %{min_length}" into
                // "at least 8". A null from getTranslationForKeyCode is still skipped by the
                // chained safe calls.
                m.getTranslationForKeyCode("javascript.account_form.errors.minimum_characters")
                    ?.replace(
                        "%{min_length}",
                        (pr.row as BaseRowModel).passwordRules.minLength
                            .toString()
                    )?.let { pr.rulesBinding.registrationPasswordValidationMinCharactersText.setText(it) }
                m.getTranslationForKeyCodeOrNull("javascript.account_form.errors.password.min_number_char")
                    ?.let { pr.rulesBinding.registrationPasswordValidationHasNumberText.setText(it) }
                m.getTranslationForKeyCodeOrNull("javascript.account_form.errors.password.min_uppercase_char")
                    ?.let { pr.rulesBinding.registrationPasswordValidationHasUppercaseText.setText(it) }
                m.getTranslationForKeyCodeOrNull("javascript.account_form.errors.password.min_lowercase_char")
                    ?.let { pr.rulesBinding.registrationPasswordValidationHasLowercaseText.setText(it) }
                m.getTranslationForKeyCodeOrNull("javascript.account_form.errors.password.min_letter_char")
                    ?.let { pr.rulesBinding.registrationPasswordValidationMinLettersText.setText(it) }
                return Unit
            }

            5 -> {
                val arg = p1 as RegistrationDataModel;
                val p2 = payload as RegistrationViewModel;
                // update reapplies the copy to the latest state until its compare-and-set
                // succeeds. Only the terms version and the loading and error flags change; every
                // other field keeps its value.
                val uiState = p2.uiState;
                uiState.update {
                    it.copy(
                        termsConditionsVersion = arg.termsConditionsVersion,
                        isLoading = false,
                        hasError = false,
                    )
                }
                return Unit
            }

            6 -> {
                // Returns a new MyAccountTranslations built from the helper's view and ignores p1.
                return MyAccountTranslations((payload as CasinoUrlHelper).view)
            }

            7 -> {
                val p1 = p1 as SowBody.SowContent
                val al = payload as AdditionalItems
                // Returns a data-class copy with additionalItems replaced by the captured items,
                // leaving the incoming content object unchanged.
                val contentItems = p1.copy(additionalItems = al)
                return contentItems
            }

            8 -> {
                val p1 = p1 as Boolean
                // Forwards the Boolean argument to the captured callback as it is.
                val fun1 = payload as Function1<Boolean, Unit>
                fun1.invoke(p1)
                return Unit
            }

            9 -> {
                val p1 = p1 as Boolean
                val fragment = payload as BindingHost<*>

                // Showing the progress bar also hides the no-results and try-searching views.
                // Hiding the bar does not bring those views back.
                fun ShowProgressBar(shouldShow: Boolean, binding: CasinoSearchBinding) {
                    binding.searchProgressBar.isVisible = shouldShow

                    if (shouldShow) {
                        binding.emptyState.noResults.gone()
                        binding.trySearchingText.gone()
                    }
                }
                // The host's binding must be a CasinoSearchBinding, or this cast throws.
                ShowProgressBar(p1, fragment.binding as CasinoSearchBinding)
                return Unit
            }

            else -> {
                // This branch handles every other kind: p1 must be a map entry whose value is a
                // MultipleBet.
                val entry = p1 as Map.Entry<*, *>
                val jalvedorDataProvider = payload as JalvedorDataProvider

                val multipleBet = entry.value as MultipleBet
                val finalOdd = OddConverter.formatOdds(multipleBet.odds, multipleBet.oddsFormatted);

                // Formatted odds of "-1" or "0" leave the button title untouched. Otherwise the
                // title is the bet title and the odds joined by a space, so "Treble" with "4.50"
                // gives "Treble 4.50".
                if (finalOdd != "-1" && finalOdd != "0"){
                    val buttonTitle = String.format(
                        Locale.getDefault(), "%s %s",
                        multipleBet.title,
                        finalOdd
                    )
                    jalvedorDataProvider.buttonTitleListener.onTitleChanged(buttonTitle)
                }
                return Unit
            }
        }
    }
}
