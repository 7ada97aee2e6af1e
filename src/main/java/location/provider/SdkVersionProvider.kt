package location.provider

/**
 * From [android.os.Build.VERSION.SDK_INT] Android version.
 */
interface SdkVersionProvider {

    /**
     * Kept behind an interface so the version check can be given a fixed answer.
     */
    fun isAndroid13OrLater(): Boolean
}
