/*
 * Runs one of thirteen single-argument actions, chosen by kind, casting the held target and the
 * incoming value to the types each branch needs. Some branches act only for their side effect and
 * return Unit, such as posting a banner click, setting pre-login state, handling a PIN block
 * result, showing a notification or changing view state. Others return a value: a dismiss or show
 * result, a copied content, a reducer's result, a concatenated observable of home events or a
 * mapped error message. Any kind other than 0 to 11 installs an FAQ adapter.
 */
package app.banner.compose

import androidx.fragment.app.DialogFragment
import app.parcel.ErrorLogger
import app.coroutines.context.Presenter
import widgets.Hideable
import faq.FaqHostFragment
import app.ui.binding3.CardListBinding
import com.evdavio.apiclient.data.models.account.authweb.PreLoginWebResponseModel
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.core.api.models.BvApiException
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.banners.domain.models.BannerItem
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.cashier.ui.views.fragments.ManagePaymentFragment
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.mytransactions.ui.presentation.views.adapters.FaqAdapter
import com.evdavio.feature.sow.ui.SowPageUiState
import com.evdavio.feature.sow.ui.SowBody.SowContent
import com.evdavio.feature.sow.ui.ErrorMessageMapper
import com.evdavio.feature.sow.ui.AdditionalItems.AdditionalItem
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import games.CasinoGame
import io.reactivex.Observable
import reducers.StateReducer
import reducers.StateReducer.ReducerAction
import searchbinding.CasinoSearchBinding as CasinoBinding
import screens.BindingHost
import authstate.PreLoginState
import authstate.PreLoginStatus
import banners.BannerEvents

class MultiActionFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val bannerItem = value as BannerItem
            (target as (BannerEvents) -> Unit).invoke(
                BannerEvents.BannerClickEvent(
                    bannerItem,
                ),
            )
            Unit
        }




        1 -> {
            val response = value as PreLoginWebResponseModel
            val currentState = (target as AuthenticationViewModel).preLoginState
            // Assigns a new success state built from the response's launch URL and forgery state
            // id.
            currentState.value = PreLoginState(
                PreLoginStatus.PRE_LOGIN_SUCCESS,
                response.launchUrl,
                response.forgeryStateId,
            )
            Unit
        }



        2 -> {
            val result = value as Unit
            val companion = PinBlockFragment.Companion
            val instance = target as PinBlockFragment
            val bundle = instance.state
            // With no bundle there are no callbacks to run, so the hosting activity is finished
            // instead.
            if (bundle != null) {
                val callToAction = bundle.cta
                val isBiometric = callToAction.isBiometric
                val onSuccess = bundle.onSuccess
                val sharedPreferences = bundle.balanceSource
                // The biometric action flips the stored flag and then fires success; a missing
                // flag reads as false, so it becomes true.
                if (isBiometric) {
                    val isEnabled = sharedPreferences.getBoolean("BIOMETRICS_ENABLED", false)
                    sharedPreferences.putBoolean("BIOMETRICS_ENABLED", !isEnabled)
                    ErrorLogger.fire(onSuccess)
                } else {
                    // Reset is checked before skip. Reset calls the result handler with null,
                    // forces the flag to false and fires success. Skip fires only the cancel
                    // callback, and any other action fires success alone.
                    if (callToAction.isReset) {
                        bundle.resultHandler.handle(null)
                        sharedPreferences.putBoolean("BIOMETRICS_ENABLED", false)
                        ErrorLogger.fire(onSuccess)
                    } else if (callToAction.isSkip) {
                        ErrorLogger.fire(bundle.onCancel)
                    } else {
                        ErrorLogger.fire(onSuccess)
                    }
                }
            } else {
                instance.requireActivity().finish()
            }
            Unit
        }



        3 -> {
            val dialogFragment = value as DialogFragment
            val fragment = target as FullJalvedorFragment
            // Sets loading on the view model before dismissing the dialog; the branch returns
            // whatever dismiss returns.
            fragment.viewModel.loading.value = true
            dialogFragment.dismiss()
        }




        4 -> {
            val paymentReference = value as String
            val fragment = target as ManagePaymentFragment
            // The dialog data carries the tag REMOVE_DIALOG_REQUEST, while the show call itself
            // passes a null tag to the child fragment manager.
            BVDialogFragment.Companion.createDialog(
                dialogData = BVDialogFragment.DialogData(
                    primaryButton = fragment.getString(2132083258),
                    message = fragment.getString(2132082880),
                    title = fragment.getString(2132083360),
                    secondaryButton = fragment.getString(2132082881),
                    dialogTag = "REMOVE_DIALOG_REQUEST",
                ),
            ).show(fragment.childFragmentManager, null)
        }




        5 -> {
            val content = value as SowContent
            // Returns a copy of the content whose page UI state is replaced by the held state.
            content.copy(sowPageUiState = target as SowPageUiState)
        }




        6 -> {
            val result = value as Unit
            val companion = PlacedBetsFragment.Companion
            val fragment = target as PlacedBetsFragment
            // The notification is shown only while the fragment has a view; otherwise this branch
            // does nothing.
            fragment.view?.let {
                fragment.customNotification.show(it, fragment.getString(2132085098))
            }
            Unit
        }





        7 -> {
            val reducerAction = value as ReducerAction
            (target as StateReducer).reduce(reducerAction)
        }






        8 -> {
            val builder = value as BvApiException
            ((target as Presenter).hideable as Hideable?)?.setHidden()
            Unit
        }






        9 -> {
            val isSignedIn = value as Boolean
            val observerList = mutableListOf<Observable<HomeEvents>>()
            // Signed-out users get an empty game list item first, so the stream emits it before
            // the header.
            if (!isSignedIn) {
                val placeholderItem = HomeEvents.HomeListItem(emptyList<CasinoGame>())
                observerList.add(Observable.just(placeholderItem))
            }
            val headerItem = HomeEvents.HomeHeaderItem
            // The favourite item is enabled only when the user is signed in and the flag is on;
            // when signed out, && short-circuits and the flag is never queried.
            val isFavicon = isSignedIn && (target as CasinoHomeViewModel).featureFlags.isEnabled("AD_8166_FAVOURITE_CASINO_GAMES")
            val favoriteLink = HomeEvents.FavouriteItem(isFavicon)
            val descriptionItem = HomeEvents.HomeFooterItem
            observerList.add(Observable.just(headerItem, favoriteLink, descriptionItem))
            // concat emits the sources in list order. Signed out gives list item, header,
            // favourite(false), footer; signed in gives header, favourite, footer.
            Observable.concat(observerList)
        }



        10 -> {
            val errorMessageMapper = value as ErrorMessageMapper
            val additionalItem = (target as AdditionalItem).error
            errorMessageMapper.map(additionalItem)
        }




        11 -> {
            val isSearchButtoned = value as Boolean
            ((target as BindingHost<*>).binding as CasinoBinding).trySearchingText.visibility = if (isSearchButtoned) 0 else 8
            Unit
        }




        else -> {
            val items = value as List<*>
            val fragment = target as FaqHostFragment
            val recyclerView = (fragment.binding as CardListBinding).recyclerView
            // Each call builds a new adapter from the given items, replacing whatever adapter the
            // list had.
            recyclerView.adapter = FaqAdapter(fragment.requireActivity(), items)
            Unit
        }



    }
}
