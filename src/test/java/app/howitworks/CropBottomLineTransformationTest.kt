/*
 * Tests the crop transformation by calling its transform method through reflection with a
 * pass-through bitmap pool and a 400 x 300 target size, then checks that its disk cache key is a
 * fixed name. A 400 x 300 input comes back 400 x 200, so the bottom 100 rows are dropped and the
 * width is kept.
 */
package app.howitworks

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class CropBottomLineTransformationTest {

    private fun transform(source: Bitmap): Bitmap {
        // transform is looked up by its exact parameter types and made accessible, since Glide
        // declares this method protected rather than public.
        val method = CropBottomLineTransformation::class.java.getDeclaredMethod(
            "transform", BitmapPool::class.java, Bitmap::class.java, Int::class.java, Int::class.java,
        ).apply { isAccessible = true }
        try {
            return method.invoke(CropBottomLineTransformation(), BitmapPoolAdapter(), source, 400, 300) as Bitmap
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    @Test
    fun dropsTheBottom100PixelsAtFullWidth() {
        val result = transform(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))

        assertEquals(400, result.width)
        assertEquals(200, result.height)
    }

    @Test
    fun diskCacheKeyIsTheSameFixedNameForEveryInstance() {
        fun key(t: CropBottomLineTransformation) =
            MessageDigest.getInstance("SHA-256").also { t.updateDiskCacheKey(it) }.digest()

        // The expected digest is SHA-256 over the bytes of the class name, and two fresh instances
        // must both match it, so the key cannot depend on per-instance state.
        val expected = MessageDigest.getInstance("SHA-256").digest("CropBottomLineTransformation".toByteArray())
        assertArrayEquals(expected, key(CropBottomLineTransformation()))
        assertArrayEquals(expected, key(CropBottomLineTransformation()))
    }
}
