package com.evdavio.commons.presentation.views.navigation

/** The sections of the My Account cashier menu, in the menu's order. */
enum class MyAccountSection { DEPOSIT, WITHDRAW, MANAGE_PAYMENT, TRANSACTION_HISTORY }
