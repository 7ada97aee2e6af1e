package qr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** The QR code image the server sends as base64 (PNG or JPEG bytes). */
fun QrBitmap(base64: String): Bitmap {
    val bytes = Base64.decode(base64, Base64.DEFAULT)
    return requireNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size)) { "not an image" }
}
