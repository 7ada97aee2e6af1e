package app.injection

import android.content.Context

/** The messaging input's text object that ModuleFactory's kind 2 builds over a context; no caller reads a member. */
class TextFieldText(val context: Context)
