/*
 * Uses the same target-plus-caseId pattern, with sixteen numbered cases and a default branch. The
 * cases set a registration error, dismiss dialogs, log events, build a navigation item and
 * reconfigure the registration address form after a country is chosen. One case works as an OkHttp
 * interceptor that adds a token query parameter. Another builds a casino category components
 * stream. The default records a floating video player preference.
 */
package app.handlers

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.evdavio.apiclient.data.models.inplay.overview.PeriodResultModelWithStatus
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.view.input.CustomTextInputView
import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.KYCOccupationSalaryFragment
import com.evdavio.feature.auth.domain.data.models.CountrySelectionModel
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.auth.ui.views.recyclerview.rows.registration.RegistrationAddressFinderRow
import com.evdavio.feature.banners.ui.composable.PictureSliderView
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.domain.models.GetComponentsUseCaseInput
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryAction
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryResult
import com.evdavio.feature.floatingvideoplayer.ui.services.PlayerServiceConnector
import com.evdavio.feature.velderio.domain.models.overview.OverviewFullSportModel
import com.evdavio.feature.velderio.ui.presenters.widgets.RacesWidgetPresenter
import okhttp3.Interceptor
import app.casino.lobby.GetCategoriesUseCase
import app.mappers.FunctionMapper
import app.navigation3.AddSportsAction
import app.dispatch2.JalvedorTarget
import registration.form.AddressFormPresenter
import authstate.RegistrationState
import authstate.RegistrationStep
import timber.log.Timber
import debug.DebugLogger
import logging.CouponLogger
import matching.PatternMatcher
import selection.IndexSelector
import viewutils.ViewVisibility
import widgets.HideableWidget

// Several callbacks share this class; caseId selects the body that runs against target.
class MultiActionFunction2(val target: Any, val caseId: Int) : Function1<Any?, Any?> {
    /**
     * The argument is cast per case, and a type that does not match the chosen caseId throws
     * ClassCastException.
     */
    override fun invoke(List: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Case 0 logs the possibly-null API error and moves registration into the
                // SIGN_UP_ERROR step.
                Timber.e(List as BvApiException?); (target as AuthenticationViewModel).registrationState.value = RegistrationState(RegistrationStep.SIGN_UP_ERROR)
                Unit
            }
            // Case 1 hands the argument map to the target; an argument that is not a HashMap
            // throws.
            1 -> {
                (target as JalvedorTarget).applyMap(List as HashMap<*, *>)
                Unit
            }
            2 -> {
                // Case 2 requires a non-null Disposable, because the !! throws
                // NullPointerException on null before anything is logged with the use case's tag.
                CouponLogger.log(List!! as io.reactivex.disposables.Disposable, (target as GetCategoriesUseCase).tag)
                Unit
            }
            // Case 3 calls onDone only when the hosting activity implements
            // PinBlockFragment.Listener; requireActivity throws if the fragment is not attached.
            3 -> {
                (((target as PinBlockFragment).requireActivity()) as? PinBlockFragment.Listener)?.onDone()
                Unit
            }
            // Case 4 returns the item the action's factory builds from its type and the given
            // navigation item.
            4 -> (target as AddSportsAction).navigationFactory.createItem((target as AddSportsAction).type, List as NavigationItem)
            5 -> {
                // The jalvedor is marked as not showing a dialog before the dialog is dismissed.
                val dialog = List as DialogFragment
                (target as FullJalvedorFragment).setJalvedorDialogShown(false)
                dialog.dismiss()
                Unit
            }
            // Case 6 rebuilds the registration address form from the selected country's model.
            6 -> {
                val model = List as CountrySelectionModel
                val form = target as AddressFormPresenter
                val config = form.addressFinderConfig
                val country = model.country
                val binding = form.binding
                // Only when both the finder config and the country are non-null are support and
                // the finder's country updated; otherwise addressFinderSupported keeps its earlier
                // value, which still feeds the show decision below.
                if (config != null && country != null) {
                    form.addressFinderSupported = config.supportedCountryIds.contains(country.id)
                    val presenter = binding.addressFinder.presenter
                    presenter.countryId = country.id
                    presenter.countryIsoCode = country.isoCode
                }
                // The finder is shown when the key is present, or when the country is supported and no address value is filled in yet.
                form.showAddressFinder(
                    (form.row as RegistrationAddressFinderRow).settings.containsKey("javascript.account_form.auto_address_finder") ||
                        (form.addressFinderSupported &&
                            ((form.row as RegistrationAddressFinderRow).addressModel as RegistrationAddressFinderRow.AddressModel)
                                .fieldValues.all { it.value.text.isEmpty() })
                )
                // The new field list is stored on the form before the views are rebuilt from it.
                form.fields = model.fields
                // Keeps the fields whose key the matcher accepts against the address1 to address4
                // and postcode pattern, in the model's order.
                val addressFields = model.fields.filter {
                    PatternMatcher.matches("address1|address2|address3|address4|postcode", it.key)
                }
                // Each CustomTextInputView child is paired with the address field at the same
                // position; children beyond the filtered list get a null item, so they are hidden,
                // untagged and lose their hint.
                binding.accountCreationAddressManual.children
                    .filterIsInstance<CustomTextInputView>()
                    .forEachIndexed { index, view ->
                        val item = addressFields.getOrNull(index)
                        val key = item?.key ?: ""
                        // A view is visible only when its field's properties say visible is true;
                        // missing properties hide it.
                        ViewVisibility.setVisible(view, item?.properties?.visible == true, false)
                        view.tag = item?.key
                        view.inputLayout.hint = item?.properties?.hint
                        view.setText(
                            ((form.row as RegistrationAddressFinderRow).addressModel as RegistrationAddressFinderRow.AddressModel)
                                .fieldValues[key]?.text ?: ""
                        )
                    }
                // The same selector computes the selected position for both spinners, and its
                // result is cast to Number before conversion to Int.
                val indexSelector = IndexSelector(1)
                val countyProperties = model.fields.firstOrNull { it.key == "countyId" }?.properties
                val stateProperties = model.fields.firstOrNull { it.key == "stateId" }?.properties
                val stateSpinner = binding.stateSpinner
                stateSpinner.tag = "stateId"
                stateSpinner.setTitle(stateProperties?.hint)
                // The state spinner shows only when a stateId field exists and is marked visible;
                // its title is that field's hint and may be null.
                ViewVisibility.setVisible(stateSpinner, stateProperties != null && stateProperties.visible, false)
                // States with id -1 are dropped before the adapter is built, and the selected
                // index is computed on this filtered list.
                val states = model.states.filter { it.id != -1 }
                val stateAdapter = ArrayAdapter(form.context, 2131624838, states)
                stateAdapter.setDropDownViewResource(2131624837)
                stateSpinner.setAdapter(stateAdapter)
                stateSpinner.setSelection(
                    (indexSelector.invoke(
                        states,
                        ((form.row as RegistrationAddressFinderRow).addressModel as RegistrationAddressFinderRow.AddressModel).state
                    ) as Number).toInt()
                )
                val countySpinner = binding.countySpinner
                countySpinner.tag = "countyId"
                countySpinner.setTitle(countyProperties?.hint)
                ViewVisibility.setVisible(countySpinner, countyProperties != null && countyProperties.visible, false)
                // Counties go to the adapter unfiltered, unlike states.
                val countyAdapter = ArrayAdapter(form.context, 2131624838, model.counties)
                countyAdapter.setDropDownViewResource(2131624837)
                countySpinner.setAdapter(countyAdapter)
                countySpinner.setSelection(
                    (indexSelector.invoke(
                        model.counties,
                        ((form.row as RegistrationAddressFinderRow).addressModel as RegistrationAddressFinderRow.AddressModel).county
                    ) as Number).toInt()
                )
                // The row's address model is rebuilt from the form, and the row is rebound only
                // when it already has an account creation model.
                val row = form.row as RegistrationAddressFinderRow
                row.addressModel = form.buildAddressModel()
                row.accountCreationModel?.let { row.bind(it) }
                Unit
            }
            // Case 7 logs a fixed bonusFundChanged event through the presenter's logger.
            7 -> {
                (target as JalvedorPresenter).eventLogger.log("bonusFundChanged")
                Unit
            }
            // Case 8 writes the string into the Compose MutableState, and readers of that state
            // then recompose with the new value.
            8 -> {
                val ticker = List as String
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<String>
                state.value = ticker
                Unit
            }
            // Case 9 logs an API error to the debug log and Timber, the same way the network error
            // case does, but takes no UI action.
            9 -> {
                val error = List as BvApiException?
                DebugLogger.log("topnavigation ApiError", Exception(error?.message))
                Timber.e(error)
                if (error != null) {
                    DebugLogger.log(error.message ?: "", error)
                }
                Unit
            }
            10 -> {
                val chain = List as Interceptor.Chain
                // Adds the hdnts token taken from target unless the URL already carries one.
                val request = if (chain.request().url().queryParameterNames().contains("hdnts")) {
                    chain.request()
                } else {
                    // The token is the text between the first and any second occurrence of hdnts=
                    // in target, so path?hdnts=abc gives abc, and a target without hdnts= throws
                    // IndexOutOfBoundsException.
                    val url = chain.request().url().newBuilder()
                        .addQueryParameter("hdnts", (target as String).split("hdnts=")[1])
                        .build()
                    chain.request().newBuilder().url(url).build()
                }
                // The chain goes on with either the original or the rewritten request, and its
                // response is returned.
                chain.proceed(request)
            }
            // Case 11 forwards the selected banner index to the listener only when one is set.
            11 -> {
                (target as PictureSliderView).listener?.onBannerSelected((List as Int))
                Unit
            }
            // Case 12 delegates the salary text change to the fragment's handler and returns its
            // result.
            12 -> KYCOccupationSalaryFragment.onSalaryTextChanged(target as KYCOccupationSalaryFragment, List as CharSequence)
            // Case 13 requests components for the action's lobby, category slug and platform and
            // casts each mapped result to LoadComponentsResult; no error replacement is added, so
            // failures reach the subscriber.
            13 -> {
                val action = List as CasinoCategoryAction.LoadComponents
                val holder = target as CasinoCategoryActionProcessorHolder
                val components = holder.getComponentsUseCase(
                    GetComponentsUseCaseInput(action.lobbyId, action.categorySlug, action.platform, true)
                )
                    .map(FunctionMapper(ActionFunction(holder, 6), 5))
                    .cast(CasinoCategoryResult.LoadComponentsResult::class.java)
                val schedulers = holder.schedulerProvider
                // Work runs on the io scheduler and delivery on the main one, with Loading emitted
                // first; the stream is returned unsubscribed.
                components.subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.mainScheduler())
                    .startWith(CasinoCategoryResult.LoadComponentsResult.Loading)
            }
            // Case 14 hides the widget only when the presenter's view is attached and is a
            // HideableWidget.
            14 -> {
                ((target as RacesWidgetPresenter).view as HideableWidget?)?.setHidden()
                Unit
            }
            // Case 15 copies the target's result into the sport model's periodsDescriptions,
            // changing the argument in place.
            15 -> {
                (List as OverviewFullSportModel).periodsDescriptions = (target as PeriodResultModelWithStatus).result
                Unit
            }
            else -> {
                // The default branch dismisses the dialog first, then stores 1 under
                // OVER_OTHER_APPS_USER_WANTS in the FloatingVideoPlayer preferences and shows a
                // long toast; both steps are skipped when no activity is available.
                val dialog = List as DialogFragment
                dialog.dismiss()
                val connector = target as PlayerServiceConnector
                val preferences = connector.activityProvider?.activity
                    ?.getSharedPreferences("FloatingVideoPlayer", Context.MODE_PRIVATE)
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.putInt("OVER_OTHER_APPS_USER_WANTS", 1)
                    // apply() writes the preference in the background, so the call does not wait
                    // for the disk write.
                    editor.apply()
                }
                connector.activityProvider?.activity?.let {
                    Toast.makeText(it.applicationContext, 2132083536, Toast.LENGTH_LONG).show()
                }
                Unit
            }
        }
    }
}
