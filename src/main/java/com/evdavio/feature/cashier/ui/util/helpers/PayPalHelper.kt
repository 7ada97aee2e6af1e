package com.evdavio.feature.cashier.ui.util.helpers

/** The cashier's PayPal helper, as the app's DI hands it out; no built file calls a member of it yet. */
class PayPalHelper
