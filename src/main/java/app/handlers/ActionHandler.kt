/*
 * Holds one of two dispatch functions that each route a single argument to a branch picked by an
 * integer id. Each branch casts the captured target and the argument to the types that branch
 * expects, so the id must match both, or a ClassCastException is thrown. Some branches update
 * views or view-model state directly and return Unit or false/true. Others build and return an
 * RxJava Observable that does nothing until a caller subscribes to it.
 */
package app.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TableRow
import android.widget.TextView

import com.evdavio.bettingapp.R
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.KYCOccupationSalaryFragment
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryAction
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder
import com.evdavio.feature.casino.ui.mvi.category.CategoryResult as CasinoCategoryResult
import com.evdavio.feature.obrevo.ui.viewmodels.LimitsTable
import com.evdavio.feature.obrevo.ui.viewmodels.StakeAndObbeVikViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikTableFragment
import com.evdavio.feature.sow.ui.ErrorMessageMapper
import com.evdavio.feature.sow.ui.QuestionDetails as SowQuestion
import com.google.android.material.chip.Chip

import authbinding.PinBlockBinding
import authstate.PreLoginState
import authstate.PreLoginStatus
import jalvedor.action.JalvedorAction
import jalvedor.action.PlaceBetDelay
import app.dispatch2.JalvedorTarget
import app.ui.state.SwitchLambda
import searchbinding.CasinoSearchBinding
import app.adapters.RxFunctionAdapter as FunctionAdapter
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import app.velderio.di2.ModuleLambda as CategoryResultMapper
import app.search.listeners.ChipClickListener
import app.search.listeners.ChipCloseListener as CloseIconClickListener
import logging.AppLogger
import rxcallbacks.TerminateAction
import app.adapters.RxFunctionAdapter as FunctionBridge
import bindingutils.ViewBindings
import sgportalbinding.StakeAndObbeVikTableBinding

/**
 * Function1 whose behaviour is chosen by [id]; each branch works on [target] and the argument.
 */
class ActionHandler(
    @JvmField val target: Any?,
    @JvmField val id: Int,
) : Function1<Any?, Any?> {

    /**
     * The unchecked casts of the argument to generic collections are not checked at runtime, so a
     * wrong element type shows up later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?): Any? {
        // The result of the chosen branch is the return value; an id above 9 falls to the last
        // branch.
        return when (id) {
            // Logs the network failure and moves the pre-login state to LOGIN_ERROR with two empty
            // strings, which observers of preLoginState receive.
            0 -> {
                val vm = target as AuthenticationViewModel
                val e = arg1 as NetworkConnectionException
                AppLogger.logger.e(e)
                vm.preLoginState.setValue(PreLoginState(PreLoginStatus.LOGIN_ERROR, "", ""))
            }

            // Hands the argument, cast to a map of string keys to nullable strings, to the
            // target's applyParameters.
            1 -> {
                (target as JalvedorTarget).applyParameters(arg1 as HashMap<String, String?>)
                // Unit is returned explicitly so this branch yields the same value as the other
                // side-effect branches.
                Unit
            }

            // Moves the registration wizard to stepIndex and returns true, or returns false
            // without moving when the index is outside 0..lastStepIndex.
            2 -> {
                val fragment = target as RegistrationFragment
                val stepIndex = arg1 as Int
                // Negative indexes are rejected first; the upper bound lastStepIndex is inclusive.
                val inRange = if (stepIndex < 0) false else stepIndex <= fragment.lastStepIndex
                // This return leaves invoke itself, so false is the result of the whole call.
                if (!inRange) return false
                // Only forward moves are validated; moving back or staying on the current step
                // goes straight to goToStep in the else branch.
                if (stepIndex > fragment.currentStepIndex()) {
                    val last = fragment.currentStepIndex()
                    // Saves the current step's input before validating, so the validator sees what
                    // the user just entered.
                    fragment.saveStepInput()
                    // If the current step is invalid, its errors are shown, navigation is updated
                    // with false, and the wizard stays where it is.
                    if (!fragment.validator().isValid(fragment.currentStepFields, fragment.accountCreationModel)) {
                        fragment.showErrors()
                        fragment.updateNavigation(false)
                    } else {
                        // When stepWizard is null or returns no steps, nothing moves, but the
                        // branch still returns true.
                        val steps = fragment.stepWizard?.getRegistrationSteps(
                            "registration",
                            fragment.wizardFlow()
                        )
                        if (steps != null) {
                            // Index of the first skipped step whose fields do not validate, or -1.
                            val newVisited = steps.subList(last, stepIndex)
                                .indexOfFirst { step ->
                                    val fields = step.fields ?: emptyList()
                                    val accountModel = fragment.accountCreationModel
                                    val clientInfo = fragment.clientInfo()
                                    // Each skipped step is checked with fields built from the
                                    // client info and the account model, not from what is on
                                    // screen.
                                    val stepClientInfo = fragment.buildStepFields(
                                        clientInfo,
                                        accountModel,
                                        fields
                                    )
                                    !fragment.validator().isValid(stepClientInfo, accountModel)
                                }
                            // For last = 1 and stepIndex = 4, steps 1, 2 and 3 are checked; if
                            // step 3 fails first, newVisited is 2 and the wizard goes to step 3. A
                            // result of -1 or 0 takes the else path.
                            if (newVisited > 0) {
                                // Stops at the first failing skipped step instead of the requested
                                // one, then saves and validates that step and updates navigation
                                // with false.
                                fragment.goToStep(last + newVisited)
                                fragment.saveStepInput()
                                fragment.validator().isValid(fragment.currentStepFields, fragment.accountCreationModel)
                                fragment.updateNavigation(false)
                            } else {
                                fragment.validator().isValid(fragment.currentStepFields, fragment.accountCreationModel)
                                // All checked steps passed, so the wizard moves to the requested
                                // index.
                                fragment.goToStep(stepIndex)
                            }
                        }
                    }
                } else {
                    fragment.goToStep(stepIndex)
                }
                true
            }

            3 -> {
                val fragment = target as PinBlockFragment
                // Loads a resource animation by its numeric id and plays it on the PIN field; the
                // argument is not used.
                val animationShake = AnimationUtils.loadAnimation(fragment.requireContext(), 2130772050)
                val binding = fragment.binding as PinBlockBinding
                binding.pinField.startAnimation(animationShake)
            }

            // Rebuilds the limits table from LimitsTable.Content: one header row, then one row for
            // each entry in limits.rows.
            4 -> {
                val fragment = target as StakeAndObbeVikTableFragment
                val limits = arg1 as LimitsTable.Content
                val layoutInflater = LayoutInflater.from(
                    (fragment.getBinding() as StakeAndObbeVikTableBinding).tableLayout.context
                )
                (fragment.getBinding() as StakeAndObbeVikTableBinding).tableLayout.removeAllViews()
                // Rows are inflated with no parent and attachToRoot false, and are added to the
                // table by hand afterwards.
                val headerRow = layoutInflater.inflate(
                    R.layout.stake_limits_header_row,
                    null,
                    false
                )
                headerRow as TableRow
                // Each required TextView is looked up by id; if one is missing, a
                // NullPointerException naming the resource id is thrown and the table is left
                // partly built.
                val headerRowBinding = ViewBindings.findChildView(R.id.limit, headerRow) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(headerRow.resources.getResourceName(R.id.limit)))
                val headerRowBinding2 = ViewBindings.findChildView(R.id.period, headerRow) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(headerRow.resources.getResourceName(R.id.period)))
                val headerRowBinding3 = ViewBindings.findChildView(R.id.remaining, headerRow) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(headerRow.resources.getResourceName(R.id.remaining)))
                val headerRowBinding4 = ViewBindings.findChildView(R.id.used, headerRow) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(headerRow.resources.getResourceName(R.id.used)))

                headerRowBinding2.text = limits.header.period
                headerRowBinding.text = limits.header.limit
                headerRowBinding4.text = limits.header.used
                headerRowBinding3.text = limits.header.remaining

                (fragment.binding as StakeAndObbeVikTableBinding).tableLayout.addView(headerRow)
                // Rows are added in the order of limits.rows; an empty list leaves only the
                // header.
                for (it in limits.rows) {
                    val viewBinding = layoutInflater.inflate(
                        R.layout.stake_limits_row,
                        null,
                        false
                    )
                    viewBinding as TableRow
                    val viewBinding2 = ViewBindings.findChildView(R.id.limit, viewBinding) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(viewBinding.resources.getResourceName(R.id.limit)))
                    val viewBinding3 = ViewBindings.findChildView(R.id.period, viewBinding) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(viewBinding.resources.getResourceName(R.id.period)))
                    val viewBinding4 = ViewBindings.findChildView(R.id.remaining, viewBinding) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(viewBinding.resources.getResourceName(R.id.remaining)))
                    val viewBinding5 = ViewBindings.findChildView(R.id.used, viewBinding) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(viewBinding.resources.getResourceName(R.id.used)))

                    viewBinding3.text = it.period
                    viewBinding2.text = it.limit
                    viewBinding5.text = it.used
                    viewBinding4.text = it.remaining

                    (fragment.binding as StakeAndObbeVikTableBinding).tableLayout.addView(viewBinding)
                }
                Unit
            }

            // Returns a one-item Observable that maps the action through a SwitchLambda adapter
            // and runs a TerminateAction on the presenter when the stream completes or fails.
            5 -> {
                val presenter = target as JalvedorPresenter
                val placeBet = arg1 as JalvedorAction
                // A JalvedorAction other than PlaceBetDelay fails this cast.
                io.reactivex.Observable.just(placeBet as PlaceBetDelay)
                    .map(FunctionBridge(SwitchLambda(1, presenter, placeBet), 1))
                    .doOnTerminate(TerminateAction(presenter))
            }

            6 -> {
                // Passes the typed text to the fragment's static salary handler and returns its
                // result.
                KYCOccupationSalaryFragment.onSalaryChanged(
                    target as KYCOccupationSalaryFragment,
                    arg1 as CharSequence
                )
            }

            // Returns an Observable that switches a game's favourite flag, maps the use case
            // result through a mapper adapter, and casts it to the category result type.
            7 -> {
                val vm = target as CasinoCategoryActionProcessorHolder
                val action = arg1 as CasinoCategoryAction.SwitchFavourite
                vm.switchFavouriteGameUseCase.invoke(SwitchFavouriteGameData(action.gameId, action.favourite))
                    .toObservable()
                    .map(FunctionAdapter(CategoryResultMapper(3), 3))
                    .cast(CasinoCategoryResult::class.java)
                    .subscribeOn(vm.schedulerProvider.io())
                    .observeOn(vm.schedulerProvider.main())
            }

            // On error, logs the throwable, sends a Unit close event, and shows a message from a
            // string resource through the tracker.
            8 -> {
                val vm = target as StakeAndObbeVikViewModel
                val e = arg1 as Throwable
                AppLogger.logger.e(e)
                vm.closeEvents.value = Unit
                vm.tracker.show(2132083392)
                Unit
            }

            // Returns the mapper's error text for the captured question option; here the mapper is
            // the argument, not the target.
            9 -> {
                val mapper = arg1 as ErrorMessageMapper
                mapper.errorForQuestionOption(target as SowQuestion.QuestionOption)
            }

            else -> {
                // Rebuilds the recent-search chips from the list of strings, in list order; an
                // empty list just clears them.
                val host = target as CasinoSearchFragment
                (host.binding as CasinoSearchBinding).recentSearches.recentChips.removeAllViews()
                for (category in arg1 as List<String>) {
                    // Passing the chip group as parent with attachToRoot false gives the chip the
                    // group's layout params without adding it, so the addView below adds each chip
                    // exactly once.
                    val chip = host.layoutInflater.inflate(
                        R.layout.search_chip,
                        (host.binding as CasinoSearchBinding).recentSearches.recentChips,
                        false
                    ) as Chip
                    // A generated id keeps the chips distinct inside the group.
                    chip.id = View.generateViewId()
                    chip.text = category
                    chip.isCheckable = false
                    // The close-icon and click listeners each capture the host and this chip's
                    // string.
                    chip.setOnCloseIconClickListener(CloseIconClickListener(3, host, category))
                    chip.setOnClickListener(ChipClickListener(2, host, category))
                    (host.binding as CasinoSearchBinding).recentSearches.recentChips.addView(chip)
                }
                Unit
            }
        }
    }
}
