package app.auth.step

import android.os.Parcelable

/**
 * Where the authentication screen goes on to after a login, handed to it in its intent. No kind
 * of step is named yet.
 */
interface NextStep : Parcelable
