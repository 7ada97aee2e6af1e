package com.evdavio.core.analytics.dimensiondata

import android.app.Application

/** The analytics dimensions of the app: its [application] and [appName], as the app's DI builds them; no file calls a member of it yet. */
class DimensionDataUtils(val application: Application, val appName: String)
