package app.auth.mode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which form the authentication screen opens on. */
sealed class OpeningMode : Parcelable {

    /** The login form, optionally filled in with a username and password and showing a message. */
    @Parcelize
    data class Login(val username: String?, val password: String?, val message: String?) : OpeningMode()

    /** The registration form. */
    @Parcelize
    data object Registration : OpeningMode()
}
