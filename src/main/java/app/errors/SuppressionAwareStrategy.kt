@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.errors

import kotlin.internal.PlatformImplementations

/**
 * A strategy that defers to [Throwable.addSuppressed] unless running on Android with an SDK
 * level below 19, where the base [PlatformImplementations] implementation is used instead.
 */
open class SuppressionAwareStrategy() : PlatformImplementations() {

    /**
     * marker is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(marker: Int) : this()

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null SDK version, as off Android, takes the Throwable.addSuppressed path.
        if (AndroidSdkVersion.sdkVersion?.let { it < 19 } == true) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object AndroidSdkVersion {
        @JvmField
        val sdkVersion: Int? = try {
            // takeIf turns a zero or negative SDK_INT into null.
            Class.forName("android.os.Build\$VERSION").let {
                it.getField("SDK_INT").get(null) as? Int
            }?.takeIf { it > 0 }
        } catch (t: Throwable) {
            // Any failure, including a missing class, gives null instead of failing object
            // initialization.
            null
        }
    }
}
