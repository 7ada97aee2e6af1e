package com.evdavio.core.localstorage

import android.content.Context

/** The app's secure preferences, opened on the application [context]. */
class SecurePreferences(val context: Context)
