package com.braintreepayments.api

/**
 * One of the app's own Dagger modules (the shrinker filed it under this package; the served
 * Braintree libraries hold no such class). It holds no state: the factories and components take it
 * as their module argument and only check its type. kind tells apart the modules that were merged
 * into this one class.
 */
class t0_2(@JvmField val kind: Int)
