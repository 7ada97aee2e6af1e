/*
 * Loads once on creation and again on each load(), then publishes one fresh ComposeWidgets through
 * uiState. Details and balance are fetched one after the other in viewModelScope, and each failure
 * becomes null.
 */
package feature.myaccount.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters.AccountModule
import app.di10.AccountServiceFactory
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofitproviders.RetrofitFactory

/**
 * The my-account screen's summary: the holder's name and account number from the account's
 * details, and the cash and bonus balances in the account's currency. What fails to load stays
 * blank (the screen keeps its placeholder).
 */
class MyAccountViewModel(
    private val accountManager: AccountManagerProxy,
    private val api: AccountApiService = AccountServiceFactory(RetrofitFactory(AccountModule()), 1).get() as AccountApiService,
) : ViewModel() {

    private val state = MutableStateFlow(ComposeWidgets())
    /**
     * Read-only to the screen, so only load() writes the state.
     */
    val uiState: StateFlow<ComposeWidgets> = state.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // runCatching turns a thrown error into null, as does a missing body; the fields fed
            // from it then stay blank.
            val details = runCatching { api.getAccountDetails().body()?.payload }.getOrNull()
            val balance = runCatching { api.getBalance().body()?.balance }.getOrNull()
            // The symbol placement and grouping follow the device locale, and the currency follows
            // the current session's account.
            val money = NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance(accountManager.currentSession().account.currencyCode)
            }
            // Each load replaces the whole state, so a retry that fails clears values shown
            // before. With only a first name, the holder's name is that name alone, and with
            // neither it is blank.
            state.value = ComposeWidgets(
                accountHolderName = listOfNotNull(details?.firstName, details?.lastName).joinToString(" "),
                accountNumber = details?.accountNumber.orEmpty(),
                balance = balance?.let { money.format(it.balance) }.orEmpty(),
                bonusBalance = balance?.let { money.format(it.promotionalBalance) }.orEmpty(),
            )
        }
    }
}
