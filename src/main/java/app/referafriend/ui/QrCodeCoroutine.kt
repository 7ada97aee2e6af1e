package app.referafriend.ui

import android.widget.ImageView
import app.referafriend.util.generateQrCode
import kotlinx.coroutines.CoroutineScope

/** Draws the loaded referral card's QR code into [image]; nothing while [viewModel]'s content is not loaded. */
class QrCodeCoroutine(
    private val viewModel: QrCodeViewModel,
    private val image: ImageView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val content = viewModel.holder.value as? RafUiState.Content ?: return
        image.setImageBitmap(generateQrCode(content.data.referralCard.qrCodeContent))
    }
}
