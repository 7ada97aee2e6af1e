/*
 * Top-level function values used for wiring: a builder for the account menu, a throwable logger,
 * and a Retrofit builder configurer passed by reference.
 */
package app.di3

import accountmenu.MyAccountSelection
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.navigation.MyAccountSection
import com.evdavio.core.api.retrofit.configureRetrofit
import logging.AppLogger
import retrofit2.Retrofit

/**
 * Returns all four account menu entries in a fixed order, and only the entry matching the given
 * section is selected. For example, WITHDRAW marks just the second entry.
 */
val myAccountMenuItems: (MyAccountSection) -> List<MyAccountSelection> = {
    val allMenuItems = listOf(
        MyAccountSelection(
            myAccountSection = MyAccountSection.DEPOSIT,
            stringResource = R.string.deposit,
            isSelected = it == MyAccountSection.DEPOSIT,
        ),
        MyAccountSelection(
            myAccountSection = MyAccountSection.WITHDRAW,
            stringResource = R.string.withdraw,
            isSelected = it == MyAccountSection.WITHDRAW,
        ),
        MyAccountSelection(
            myAccountSection = MyAccountSection.MANAGE_PAYMENT,
            stringResource = R.string.manage_payment_methods,
            isSelected = it == MyAccountSection.MANAGE_PAYMENT,
        ),
        MyAccountSelection(
            myAccountSection = MyAccountSection.TRANSACTION_HISTORY,
            stringResource = R.string.transaction_history,
            isSelected = it == MyAccountSection.TRANSACTION_HISTORY,
        ),
    )
    allMenuItems
}

/**
 * Forwards every throwable to AppLogger.logThrowable without rethrowing it.
 */
val appModuleLambda2: (it: Throwable) -> Unit = { message: Throwable -> AppLogger.logThrowable(message) }

/**
 * This is a function reference, so callers get back the builder that configureRetrofit returns.
 */
val appModuleLambda5: (it: Retrofit.Builder) -> Retrofit.Builder =
    ::configureRetrofit
