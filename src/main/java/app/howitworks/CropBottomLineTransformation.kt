/*
 * Provides a Glide bitmap transformation that cuts a fixed band of 100 pixel rows off the bottom
 * of each loaded image.
 */
package app.howitworks

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

internal class CropBottomLineTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Ignores outWidth, outHeight and the pool, and keeps full width from the top-left. The
        // source must be taller than 100 pixels so that the cropped height stays positive.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height - 100)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Uses a constant key, so every instance maps to the same disk cache entries.
        messageDigest.update("CropBottomLineTransformation".toByteArray(Key.CHARSET))
    }
}
