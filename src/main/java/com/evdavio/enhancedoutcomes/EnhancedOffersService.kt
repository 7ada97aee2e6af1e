package com.evdavio.enhancedoutcomes

/** The Retrofit service of the enhanced offers, created on the app server's Retrofit. */
interface EnhancedOffersService
