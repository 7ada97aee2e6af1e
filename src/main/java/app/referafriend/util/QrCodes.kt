/*
 * Encodes text as a ZXing QR bit matrix, then copies it pixel by pixel into a bitmap.
 */
package app.referafriend.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

private const val QR_SIZE = 256

/** [content] as a black-on-white QR code image, [QR_SIZE] pixels square. */
fun generateQrCode(content: String): Bitmap {
    val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
    // Pixels are filled row by row, with x = it % 256 and y = it / 256, so index 257 reads column
    // 1, row 1.
    val pixels = IntArray(QR_SIZE * QR_SIZE) { if (matrix[it % QR_SIZE, it / QR_SIZE]) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888)
}
