/*
 * Crops a bitmap to a centred circle for Glide.
 */
package app.howitworks

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds a loaded bitmap for [RemoteBitmapImage]'s roundImage: a circle cropped from its centre. */
internal class RoundTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    /**
     * Every instance is equal to every other, so Glide treats them as one transformation.
     */
    override fun equals(other: Any?): Boolean = other is RoundTransformation

    override fun hashCode(): Int = ID.hashCode()

    /**
     * Only the fixed ID goes into the disk cache key, which matches equals and hashCode, so a
     * cached circle crop is reused by any instance.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    private companion object {
        const val ID = "app.howitworks.RoundTransformation"
    }
}
