package playservices

import com.google.android.gms.common.GoogleApiAvailabilityLight

/** The Play services client library's facts. */
object ServicesInfo {
    /** The Play services version this client library was built against. */
    val versionCode: Int = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
}
