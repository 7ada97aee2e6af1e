/*
 * Builds two pieces of navigation UI: the item list for a referral launch page, and the
 * destinations of the signup graph. rafLaunchItems adds items in a fixed order: the header, then
 * each optional section only when its launch field is non-null, then a footer that holds the list
 * state. signupDestinations registers five routes, and the picker routes report choices through
 * onEvent and leave by popping the shared navController's back stack.
 */
package app.referral.ui

import addressfinder.AddressFinderRoute
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.evdavio.raf.v2.data.model.RafLaunch
import app.signup.ui.SignupFormContent
import countrycodes.CountryCodesRoute
import countryselector.CountrySelectorRoute
import signupflow.SignupFormScreen
import stateselector.StateSelectorRoute

fun LazyListScope.rafLaunchItems(
    launch: RafLaunch,
    onClose: () -> Unit,
    onViewReferrals: () -> Unit,
    listState: LazyListState,
) {
    item { RafLaunchHeader(launch, onClose) }

    // Each optional field is read into a local first so the null check lets it be passed on as
    // non-null. A null field simply leaves out its item.
    val trackActivity = launch.trackActivity
    if (trackActivity != null) {
        item { TrackActivitySection(trackActivity) }
    }
    val trackReferrals = launch.trackReferrals
    if (trackReferrals != null) {
        item { TrackReferralsSection(trackReferrals, onViewReferrals) }
    }
    val howToRefer = launch.howToRefer
    if (howToRefer != null) {
        item { HowToReferSection(howToRefer) }
    }
    val faq = launch.faq
    if (faq != null) {
        item { FaqSection(faq) }
    }
    val termsAndConditions = launch.termsAndConditions
    if (termsAndConditions != null) {
        item { TermsAndConditionsSection(termsAndConditions) }
    }

    item { RafLaunchFooter(listState) }
}

fun NavGraphBuilder.signupDestinations(
    viewModelFactory: ViewModelProvider.Factory,
    onEvent: (Any?) -> Unit,
    form: SignupFormContent,
    navController: NavHostController,
) {
    composable("form") {
        SignupFormScreen(navController, form, onEvent)
    }
    // The callback order differs between routes. This one and the state selector take the event
    // callback first, while the country selector and country codes take the back callback first,
    // so swapping them would wire taps to the wrong action.
    composable("address-finder/{registrationId}/{countryIso}") {
        AddressFinderRoute(
            viewModelFactory,
            { onEvent(it) },
            { navController.popBackStack() },
        )
    }
    composable("country-selector/{countryIso}") {
        CountrySelectorRoute(
            viewModelFactory,
            { navController.popBackStack() },
            { onEvent(it) },
        )
    }
    composable("state-selector/{countryIso}") {
        StateSelectorRoute(
            viewModelFactory,
            { onEvent(it) },
            { navController.popBackStack() },
        )
    }
    composable("country-codes") {
        CountryCodesRoute(
            { navController.popBackStack() },
            { onEvent(it) },
        )
    }
}
