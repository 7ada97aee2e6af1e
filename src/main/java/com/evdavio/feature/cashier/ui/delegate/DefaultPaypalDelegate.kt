package com.evdavio.feature.cashier.ui.delegate

/** The cashier's PayPal delegate, as the app's DI builds it; no file calls a member of it yet. */
class DefaultPaypalDelegate
