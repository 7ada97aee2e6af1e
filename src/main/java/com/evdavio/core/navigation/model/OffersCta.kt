package com.evdavio.core.navigation.model

import ctamodel.Cta

/** The call to action that opens the offers. */
object OffersCta : Cta
