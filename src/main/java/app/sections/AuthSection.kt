package app.sections

import android.os.Parcelable

/** The section of the authentication screen that its launching intent asks for (the "section" extra). */
interface AuthSection : Parcelable
