package signatures

import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * The cache signature of a loaded resource: the night-mode bits of the configuration together with the
 * app version's key, so a resource cached in one mode or version is not served in another.
 */
class ResourceSignature(private val nightMode: Int, private val versionKey: Key) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        versionKey.updateDiskCacheKey(messageDigest)
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array())
    }

    override fun equals(other: Any?) =
        other is ResourceSignature && nightMode == other.nightMode && versionKey == other.versionKey

    override fun hashCode() = 31 * versionKey.hashCode() + nightMode
}
