/*
 * A one-argument callback that picks one of nine branches by kind, casting both the argument and
 * the stored target to that branch's types. The branches start a transaction status check, map
 * category responses into AccountCategories, test a country's dial code against a query, set up a
 * phone number field, select a reality-check frequency, replace presenter state, set a cache flag
 * on an IOException, pass a string to a stored function, and hand a chosen account section back
 * through the parent fragment manager. A target or argument of the wrong type throws
 * ClassCastException when the callback is invoked.
 */
package app.callbacks2

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.evdavio.apiclient.data.models.account.byKeyCode
import com.evdavio.feature.jalvedor.domain.data.models.MiniJalvedorState
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.cashier.ui.views.dialogs.CashierMenuDialog
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel
import com.evdavio.feature.cashier.ui.viewmodel.transactionStatus
import com.evdavio.feature.casino.domain.models.AccountCategories
import com.evdavio.feature.casino.domain.models.Category
import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.domain.models.GetCategoriesUseCaseInput
import com.evdavio.feature.obrevo.ui.views.fragments.RealityCheckFragment
import com.lamudi.phonefield.Country
import registration.form.PhoneNumberViewHolder
import countries.CountryUtils
import localization.LocaleHelper
import logging.AppLogger
import logging.DebugLogger
import casinoapi.CategoryResponse
import cashiermenu.CashierEvents
import cashiermenu.MyAccountSelection
import coil.disk.DiskLruCache
import kotlinx.coroutines.launch
import java.io.IOException

class SwitchFunction1(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1Ball: Any?): Any? = when (kind) {
        0 -> {
            // Events are set to Loading before the coroutine is launched, so observers see the
            // loading state before any status result arrives.
            val transactionId = (p1Ball as String); val vm = target as CashierViewModel; vm.events.value = CashierEvents.Loading; vm.viewModelScope.launch(block = vm.transactionStatus(transactionId)); Unit
        }
        1 -> {
            // Each response becomes a Category with an empty component list, and the list is
            // presized to the input size. For example, two responses produce an AccountCategories
            // holding two categories and the use case's favourites flag.
            val categoryResponses = (p1Ball as List<CategoryResponse>); val list = ArrayList<Category>(categoryResponses.size); for (cCard in categoryResponses) { val trophyCount = cCard.id; val choiceWinningCards = emptyList<Component>(); val trophyCard = Category(cCard.actionBar, cCard.actionTitle, trophyCount, choiceWinningCards); list.add(trophyCard) }; val isFavouritesAvailable = (target as GetCategoriesUseCaseInput).isFavouritesAvailable; val accountCategories = AccountCategories(list, isFavouritesAvailable); accountCategories
        }
        2 -> {
            // The match is a substring test on the text of the dial code, so a query of "4"
            // matches both 44 and 49, and an empty query matches every country.
            val country = (p1Ball as Country); val dialCode = country.dialCode; val valueOf = dialCode.toString(); val query = (target as CharSequence); valueOf.contains(query)
        }
        3 -> {
            // The countries are stored before any lookup. When the state's country code and
            // default country are both non-blank, the prefix is the dial code of the country for
            // that code. Otherwise the device locale's country, in lowercase, becomes the default
            // country and the prefix is empty.
            val countries = (p1Ball as List<Country>); val vm = target as PhoneNumberViewHolder; vm.countries = countries; val countryCode = vm.state.countryCode as String; val defCountry: Country?; val prefix: String; if (!countryCode.isBlank() && !vm.state.defaultCountry.isBlank()) {
            val count = CountryUtils.byCode(countryCode); defCountry = vm.byCode(vm.state.defaultCountry) as Country?; prefix = count.dialCode } else {
            // setText replaces the whole field content with the prefix, so any number already
            // typed is cleared.
            val cyAlpha = LocaleHelper.current().country.lowercase(); vm.state.defaultCountry = cyAlpha; defCountry = vm.byCode(cyAlpha) as Country?; prefix = "" }; vm.updatePrefix(defCountry); vm.numberEditText.setText(prefix); Unit
        }
        4 -> {
            // The id is compared with each allowed frequency's id as a string. If none matches,
            // selectedFrequency becomes null and %{value} is replaced with an empty string. If the
            // translation key is absent, showError receives null.
            val id = p1Ball as String; val presenter = (target as RealityCheckFragment).presenter; val data = presenter.data; val allowed = data.frequencies.`data`.allowed; presenter.selectedFrequency = allowed.firstOrNull { it.id.toString() == id }; val view = presenter.view; view?.showError(presenter.data.translations.byKeyCode("REALITY_CHECK_CASINO.set_to")?.replace("%{value}", presenter.selectedFrequency?.text ?: "")); Unit
        }
        5 -> {
            // The state is replaced first and then logged twice, once with an arrow prefix and
            // once with a "State: " prefix.
            val jalvedorNewState = (p1Ball as MiniJalvedorState); val state = target as JalvedorPresenter; state.state = jalvedorNewState; AppLogger.Companion.debug("=> " + jalvedorNewState); val realsy = jalvedorNewState.toString(); DebugLogger.log("State: " + realsy); Unit
        }
        6 -> {
            // Whatever IOException arrives, the cache's k is set to true.
            val obj = (p1Ball as IOException); (target as DiskLruCache).k = true; Unit
        }
        7 -> {
            // The target must be a (String) -> Unit, and the string is passed to it unchanged.
            val accountInfo = (p1Ball as String); val f = target as (String) -> Unit; f.invoke(accountInfo); Unit
        }
        else -> {
            // The section is put into a bundle under arg_selected_section and handed with the
            // request key to the parent fragment manager's D0, and only then is the dialog
            // dismissed.
            val myAccountSelection = (p1Ball as MyAccountSelection); val section = myAccountSelection.section; val data = bundleOf("arg_selected_section" to section); val dialog = target as CashierMenuDialog; dialog.parentFragmentManager.D0(data, "CashierMenuDialog_request_key"); dialog.dismiss(); Unit
        }
    }
}
