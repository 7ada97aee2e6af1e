/*
 * Implements one Function1 whose behaviour is chosen by the integer branch fixed at construction,
 * so a single class serves as dialog button handler, observer, view-model factory and state
 * reducer. Each call casts p1 and the stored target to the types that branch expects. A mismatched
 * pairing of branch, target and argument therefore fails with a ClassCastException only when
 * invoke runs. Most branches return Unit, while branches 4, 9, 10 and 12 return a computed value.
 * Any branch number other than 0 to 15 falls through to the category-selection case.
 */
package app.dispatch2

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import androidx.compose.runtime.MutableState
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.a_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.parcel.TextResolver
import app.profitandloss.Category2
import app.profitandloss.Filter
import app.profitandloss.ProfitAndLossState
import app.registration.legal.BiometricAuthCallback
import authbinding.PinBlockBinding
import databinding.RegistrationBinding
import app.ui.binding3.ListViewBinding
import jalvedor.action.JalvedorAction
import callbacks.SuccessAction
import com.evdavio.apiclient.data.models.account.AcquisitionImages
import com.evdavio.apiclient.data.models.account.authweb.PreAuthRequestModel
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.bettingapp.presentation.presenters.MainActivityPresenter
import com.evdavio.bettingapp.presentation.views.activities.main.MainTabCoordinator
import com.evdavio.commons.domain.models.Product
import com.evdavio.commons.domain.models.TopNavigationItem
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.core.cta.CtaModel
import com.evdavio.core.navigation.model.OffersCta
import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.KYCOccupationSalaryFragment
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.floatingvideoplayer.ui.services.PlayerServiceConnector
import com.evdavio.feature.referafriend.ui.ReferAFriendActivity
import com.evdavio.feature.obrevo.ui.viewmodels.LimitHistoryUiState
import com.evdavio.feature.sow.ui.AdditionalItems
import com.evdavio.feature.sow.ui.SowViewModel
import com.evdavio.feature.velderio.ui.presenters.widgets.RacesWidgetPresenter
import com.evdavio.tortavex.TortaVexConfirmAction
import ctamapping.toActionCta
import errorhandling.ErrorAction
import filters.FiltersFragment
import app.host.ScreenHost
import locator.ServiceLocator
import navcta.LinkCtas
import navcta.ProductCtas
import navitems.TopNavigationTab
import portal.LimitHistoryType
import preauth.PreAuthPayload
import preauth.PreAuthRepository
import raceswidget.RacesWidgetView
import obrevo.di.LimitHistoryComponent
import viewutils.ViewVisibility

// One Function1 backing several callbacks; [branch] selects which one runs against [target].
class DispatchingFunction(
    val target: Any,
    val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * No state is kept between calls, so the same instance can be invoked repeatedly with the same
     * target and branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // The unchecked cast only verifies that p1 is a HashMap, not its key or value
                // types, before it is handed to fetchRelationship.
                val map = p1 as HashMap<Long, *>
                (target as JalvedorTarget).fetchRelationship(map)
                return Unit
            }

            1 -> {
                // The confirm action runs first and the dialog is dismissed afterwards, so the
                // action executes before the dialog closes.
                val dialog = p1 as DialogFragment
                (target as TortaVexConfirmAction).invoke()
                dialog.dismiss()
                return Unit
            }

            2 -> {
                val acquisitionImagesList = p1 as List<AcquisitionImages>
                val fragment = target as RegistrationFragment
                // An empty list hides the banner at once, without consulting the feature toggle.
                if (acquisitionImagesList.isNotEmpty()) {
                    val presenter = fragment.registrationPresenter()
                    // The toggle picks the image field for every item: the jpg of acquisitionImage
                    // when enabled, otherwise mobileImage.
                    val isBannerEnabled = presenter.featureToggles.isEnabled("AD_8838_BANNER_IMPROVEMENTS")
                    // Null and blank URLs are dropped before resolving; for example, three items
                    // where one yields null and one is blank leave a single image.
                    val images = acquisitionImagesList.mapNotNull { item ->
                        if (isBannerEnabled) item.acquisitionImage?.jpg else item.mobileImage
                    }.filter { it.isNotBlank() }.map { TextResolver.resolve(it) }

                    // Only the first remaining image is loaded; if filtering removed them all, the
                    // banner layout is hidden just as for an empty list.
                    if (images.isNotEmpty()) {
                        val imageLoader = ImageLoader.newInstance(fragment)
                        val imageView = (fragment.getBinding() as RegistrationBinding).bannerImage!!
                        imageLoader.loadImageDefault(imageView, images[0])
                    } else {
                        val bannerLayout = (fragment.getBinding() as RegistrationBinding).bannerLayout
                        ViewVisibility.hide(bannerLayout)
                    }
                } else {
                    val bannerLayout = (fragment.getBinding() as RegistrationBinding).bannerLayout
                    ViewVisibility.hide(bannerLayout)
                }
                return Unit
            }

            3 -> {
                // True hides the PIN container and starts the biometric prompt; false makes the
                // PIN container visible again.
                val biometricEnabledState = p1 as Boolean
                val self = target as PinBlockFragment
                if (biometricEnabledState) {
                    (self.getBinding() as PinBlockBinding).pinContainer.visibility = View.GONE
                    // The success and error actions built around this fragment are wrapped into
                    // the callback that is stored on the view model further down.
                    val onSuccess = SuccessAction(self, 2)
                    val onError = ErrorAction(self, 1)
                    val title = self.getString(R.string.biometric_authorization_title)
                    val description = self.getString(R.string.biometric_authorization_description)
                    val negativeButtonText = self.getString(R.string.biometric_authorization_negative_button)
                    val authCallback = BiometricAuthCallback(onError, onSuccess)
                    // An empty title throws. The negative button text must be non-empty exactly
                    // when device credentials are not allowed, so either mismatch throws before
                    // any prompt is built.
                    if (TextUtils.isEmpty(title)) {
                        throw IllegalArgumentException("Title must be set and non-empty.")
                    }
                    val deviceCredentialAllowed = n.c_2.a(15)
                    if (TextUtils.isEmpty(negativeButtonText) && !deviceCredentialAllowed) {
                        throw IllegalArgumentException("Negative text must be set and non-empty.")
                    }
                    if (!TextUtils.isEmpty(negativeButtonText) && deviceCredentialAllowed) {
                        throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
                    }
                    val promptInfo = n.r_2(title, description, negativeButtonText)
                    val activity = self.activity
                    val childFragmentManager = self.childFragmentManager
                    // Without an attached activity the view model stays null, and then neither the
                    // lifecycle observer nor the callback is installed.
                    val viewModel: n.u_2? = if (activity != null) {
                        ViewModelProvider(activity).get(n.u_2::class.java)
                    } else {
                        null
                    }
                    if (viewModel != null) {
                        self.lifecycle.addObserver(n.s_2(viewModel))
                    }
                    if (viewModel != null) {
                        viewModel.n_4 = authCallback
                    }
                    // An existing fragment under the fixed tag is reused; only when none is found
                    // is a new one created and added in a transaction under that tag.
                    if (childFragmentManager != null && !childFragmentManager.i0()) {
                        var biometricFragment = childFragmentManager.P("androidx.biometric.BiometricFragment") as n.e?
                        if (biometricFragment == null) {
                            biometricFragment = n.e()
                            val transaction = a_2(childFragmentManager)
                            transaction.h(0, biometricFragment, "androidx.biometric.BiometricFragment", 1)
                            transaction.n(true, true)
                            childFragmentManager.L()
                        }
                        val fragmentActivity = biometricFragment.activity
                        // The prompt is configured only when the biometric fragment is attached to
                        // an activity; otherwise nothing further happens.
                        if (fragmentActivity != null) {
                            val biometricViewModel = biometricFragment.b
                            biometricViewModel.o = promptInfo
                            // Below API 30 p is filled from n.w_2.a(); from API 30 on it is set to
                            // null.
                            if (Build.VERSION.SDK_INT < 30) {
                                biometricViewModel.p = n.w_2.a()
                            } else {
                                biometricViewModel.p = null
                            }
                            if (biometricFragment.P4()) {
                                biometricFragment.b.t = biometricFragment.getString(2132083334)
                            } else {
                                biometricFragment.b.t = null
                            }
                            // There are three outcomes. When P4() holds and the check on the
                            // fragment's activity is nonzero, w is set and R4() runs. Otherwise,
                            // if y is set, the start is posted with a 600 ms delay, and in all
                            // remaining cases V4() runs at once.
                            if (biometricFragment.P4() && n.n_2(n.n_2.c_2(fragmentActivity)).a(255) != 0) {
                                biometricFragment.b.w = true
                                biometricFragment.R4()
                            } else if (biometricFragment.b.y) {
                                biometricFragment.a.postDelayed(n.e.g_2(biometricFragment), 600L)
                            } else {
                                biometricFragment.V4()
                            }
                        }
                    }
                } else {
                    (self.getBinding() as PinBlockBinding).pinContainer.visibility = View.VISIBLE
                }
                return Unit
            }

            4 -> {
                p1 as CreationExtras
                // The CreationExtras argument is only cast and is otherwise unused; the view model
                // comes from the service locator's component.
                val viewModel = ServiceLocator.get(LimitHistoryComponent::class.java).limitHistoryViewModel()
                val limitHistoryType = target as LimitHistoryType
                // The type is assigned before any load starts, so the request uses it.
                viewModel.limitHistoryType = limitHistoryType
                // No new load is started while the state is Loading, so creating the view model
                // again does not issue a second request.
                if (viewModel.state.value !is LimitHistoryUiState.Loading) {
                    viewModel.loadHistory(5)
                }
                return viewModel
            }

            5 -> {
                val dialog = p1 as DialogFragment
                val self = target as FullJalvedorFragment
                // Command 100 is sent to the view model before the dialog is dismissed.
                self.jalvedorViewModel().commands.dispatch(100)
                dialog.dismiss()
                return Unit
            }

            6 -> {
                // The action is only type-checked; every action reaching this branch produces the
                // same log entry.
                p1 as JalvedorAction
                val self = target as JalvedorPresenter
                self.logger.log("OnResume")
                return Unit
            }

            7 -> {
                // Every Unit emission triggers back navigation on the activity.
                p1 as Unit
                (target as ReferAFriendActivity).onBackPressed()
                return Unit
            }

            8 -> {
                val navigationItems = p1 as List<NavigationItem>
                val view = (target as MainActivityPresenter).view
                // With no view attached the list is dropped and nothing is mapped.
                if (view != null) {
                    val mappedItems = navigationItems.map { item ->
                        val cta: CtaModel? = item.cta
                        // A null cta stays null here, and it then falls into the empty product
                        // page case below.
                        val actionCta = cta?.toActionCta(null)
                        val navigationItem = TopNavigationItem(item.id, item.label, actionCta)
                        val topLevelNavProductList = MainTabCoordinator.getTopLevelNavProductList()
                        // The cta type picks the product page. External URLs use their own type,
                        // or an empty string when that is null; product ctas map to CASINO, offers
                        // to OFFERS, and anything else to an empty string.
                        val productPage = when (val navigationCta = navigationItem.cta) {
                            is LinkCtas.ExternalUrlCta -> navigationCta.type ?: ""
                            is ProductCtas.ProductCta -> "CASINO"
                            is OffersCta -> "OFFERS"
                            else -> ""
                        }
                        // The product is looked up by page in the top-level list, which is fetched
                        // again for each item, and then joins the item's id, label and cta in the
                        // tab.
                        val product = Product.findProductByProductPage(productPage, topLevelNavProductList)
                        TopNavigationTab(navigationItem.id, product, navigationItem.label, navigationItem.cta)
                    }
                    view.setTopNavigationItems(mappedItems)
                }
                return Unit
            }

            9 -> {
                val input = p1 as CharSequence
                // The fragment's static handler receives the fragment and the text, and its result
                // is returned unchanged.
                return KYCOccupationSalaryFragment.onSalaryChanged(target as KYCOccupationSalaryFragment, input)
            }

            10 -> {
                val prev = p1 as SowViewModel.State
                // Acts as a reducer that returns a copy of the previous state with only
                // additionalItems replaced by the target.
                return prev.copy(additionalItems = target as AdditionalItems)
            }

            11 -> {
                p1 as Exception
                // Any exception simply hides the widget; a presenter without a view ignores it.
                val view = (target as RacesWidgetPresenter).view as RacesWidgetView?
                view?.setHidden()
                return Unit
            }

            12 -> {
                val token = p1 as String
                val self = target as PreAuthRepository
                // Pairs the given token with a payload built for SIGN_IN, returning the request
                // model rather than Unit.
                return PreAuthRequestModel(token, self.payloadBuilder.build(PreAuthPayload.Type.SIGN_IN))
            }

            13 -> {
                val value = p1 as String
                (target as MutableState<String>).value = value
                return Unit
            }

            14 -> {
                val dialog = p1 as DialogFragment
                // The dialog is dismissed first, so it closes even when no host or activity is
                // attached.
                dialog.dismiss()
                val connector = target as PlayerServiceConnector
                val host = connector.host
                if (host != null) {
                    val activity = (host as ScreenHost).activity
                    // The overlay-permission settings screen for this package opens only while the
                    // app cannot yet draw overlays, with 2084 passed as the request code.
                    if (activity != null && !Settings.canDrawOverlays(activity)) {
                        activity.startActivityForResult(
                            Intent(
                                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                Uri.parse("package:" + activity.packageName),
                            ),
                            2084,
                        )
                    }
                }
                var preferences: SharedPreferences? = null
                // The host is read again here; with no host or no activity, preferences stay null
                // and nothing is saved.
                val currentHost = connector.host
                if (currentHost != null) {
                    val context = (currentHost as ScreenHost).activity
                    if (context != null) {
                        preferences = context.getSharedPreferences("FloatingVideoPlayer", 0)
                    }
                }
                if (preferences != null) {
                    val editor = preferences.edit()
                    // Stores 2 under the key, and apply() writes it asynchronously without
                    // blocking the caller.
                    editor.putInt("OVER_OTHER_APPS_USER_WANTS", 2)
                    editor.apply()
                }
                return Unit
            }

            15 -> {
                val filters = p1 as List<Filter>
                val self = target as FiltersFragment
                val listView = (self.getBinding() as ListViewBinding).listView
                // requireActivity throws when the fragment is not attached to an activity.
                val activity = self.requireActivity()
                // Only the labels are shown, in list order, and an empty list yields an empty
                // adapter.
                val labels = filters.map { it.label }.toTypedArray()
                // 2131624932: list item layout resource
                listView.setAdapter(ArrayAdapter(activity, 2131624932, labels))
                return Unit
            }

            else -> {
                // Fallback for every unmatched branch, which stores the given category as the
                // selected one in the profit and loss state.
                val category = p1 as Category2
                (target as ProfitAndLossState).selectedCategory.value = category
                return Unit
            }
        }
    }
}
