/*
 * Routes one argument to one of three branches picked by an integer id, using a target and two
 * extra values captured at construction. Branch 0 turns an OAuth sign-up result into a
 * registration state. Branch 1 reacts to a Compose focus change by setting three boolean states.
 * Any other id saves account components and returns an Observable of the use case's results. The
 * captured values are cast per branch, so they must match the id.
 */
package app.handlers

import com.evdavio.apiclient.data.models.account.authweb.ResultSignUpOauthModel
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.casino.domain.models.AccountComponents
import com.evdavio.feature.casino.domain.models.mapToDataModel
import com.evdavio.feature.casino.domain.models.result.GetComponentsUseCaseResult

import authstate.AccountDetails
import authstate.RegistrationState
import authstate.RegistrationStep
import dates.DateFormats
import app.casino.lobby.GetComponentsUseCase

/**
 * Function1 whose behaviour is chosen by [id]; each branch works on [target] together with
 * the captured [first] and [second] values.
 */
class ModelMapper(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?): Any? {
        return when (id) {
            0 -> {
                // Builds a SIGN_UP_OAUTH_CALLBACK_SUCCESS state from the OAuth identity and posts
                // it to registrationState.
                val vm = target as AuthenticationViewModel
                val e = arg1 as ResultSignUpOauthModel
                // first and second must be Strings; they fill the last two AccountDetails fields.
                val data = RegistrationState(
                    step = RegistrationStep.SIGN_UP_OAUTH_CALLBACK_SUCCESS,
                    accountDetails = AccountDetails(
                        e.identity.email,
                        e.identity.firstName,
                        e.identity.lastName,
                        DateFormats.standard.parseOrNull(e.identity.dateOfBirth)?.time ?: 0L,
                        e.identity.sex,
                        e.identity.countryIsoCode,
                        first as String,
                        second as String,
                    )
                )
                // The branch returns whatever setValue returns.
                vm.registrationState.setValue(data)
            }

            // On any focus event, sets the target state to true and the other two to false; the
            // FocusState is only cast, never read.
            1 -> {
                arg1 as androidx.compose.ui.focus.FocusState
                (target as androidx.compose.runtime.MutableState<Boolean>).value = true
                (first as androidx.compose.runtime.MutableState<Boolean>).value = false
                (second as androidx.compose.runtime.MutableState<Boolean>).value = false
                Unit
            }

            else -> {
                // Returns an Observable that first saves the components under the captured first
                // and second strings, then emits SyncingWithRemoteFinished followed by Success.
                val useCase = target as GetComponentsUseCase
                val components = arg1 as AccountComponents
                val section = second as String
                val saveComponents = useCase.repository.saveComponents(
                    first as String,
                    section,
                    components.components.mapToDataModel(section)
                )
                // The two results are emitted in this order, and only after the save completes.
                val resultObservable = io.reactivex.Observable.just<GetComponentsUseCaseResult>(
                    GetComponentsUseCaseResult.SyncingWithRemoteFinished,
                    GetComponentsUseCaseResult.Success(
                        components.components,
                        components.favouriteGames,
                    )
                )
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(resultObservable, "next is null")
                // The andThen operator subscribes to the result Observable only after
                // saveComponents completes; if the save fails, that error is emitted and neither
                // result is.
                io.reactivex.internal.operators.mixed.CompletableAndThenObservable<GetComponentsUseCaseResult>(saveComponents, resultObservable)
            }
        }
    }
}
