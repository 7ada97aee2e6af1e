package com.google.android.gms.internal.measurement

/**
 * One of the app's own Dagger modules (the shrinker filed it under this package). It holds no
 * state: the service factories take it as their module argument and do not read it. kind tells
 * apart the modules that were merged into this one class.
 */
class Y1_2(@JvmField val kind: Int)
