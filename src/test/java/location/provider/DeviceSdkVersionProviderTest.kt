/*
 * Checks the Android 13 boundary of DeviceSdkVersionProvider by overwriting Build.VERSION.SDK_INT
 * through reflection. The value captured when the test instance is built is restored after each
 * test, so later tests see the real level.
 */
package location.provider

import android.os.Build
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DeviceSdkVersionProviderTest {

    private val originalSdk = Build.VERSION.SDK_INT

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", originalSdk)

    private fun isAndroid13OrLaterOn(sdk: Int): Boolean {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        return DeviceSdkVersionProvider.isAndroid13OrLater()
    }

    @Test
    fun trueFromApi33TiramisuOnward() {
        assertFalse(isAndroid13OrLaterOn(32))
        // 32 gives false and 33 gives true, so the check includes API 33 itself.
        assertTrue(isAndroid13OrLaterOn(33))
        assertTrue(isAndroid13OrLaterOn(35))
    }
}
