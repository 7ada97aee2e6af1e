package com.evdavio.feature.offers.data

/** The customer's offers, as the offers feed, list and details screens read them. */
class OffersRepository
