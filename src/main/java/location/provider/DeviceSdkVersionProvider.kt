package location.provider

import android.os.Build

/**
 * Checks the current OS Android version.
 */
object DeviceSdkVersionProvider : SdkVersionProvider {

    /**
     * TIRAMISU is API 33, so this is true from Android 13 onward.
     */
    override fun isAndroid13OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
