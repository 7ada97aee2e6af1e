package app.referafriend.ui

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import apiresult.safeApiCall
import app.referafriend.model.QrCodeHolder
import app.referafriend.util.generateQrCode
import com.evdavio.apiclient.data.services.referafriend.RafApiService
import com.evdavio.bettingapp.R
import kotlinx.coroutines.launch

/**
 * The refer-a-friend screen's state: loads its content from [service] when made; copies and shares
 * the referral link and its QR code.
 */
class QrCodeViewModel(private val service: RafApiService, private val application: Application) : ViewModel() {

    val holder = mutableStateOf<RafUiState>(RafUiState.Loading)

    /** The message the snackbar shows, until it is dismissed. */
    val snackbarMessage = mutableStateOf<String?>(null)

    /** Set once back is pressed; the activity then closes. */
    val closed = mutableStateOf(false)

    init {
        viewModelScope.launch {
            holder.value = when (val result = safeApiCall { service.qrCode() }) {
                is ApiResult.Success -> RafUiState.Content(result.value)
                is ApiResult.Failure -> RafUiState.Error
            }
        }
    }

    fun onBackClick() {
        closed.value = true
    }

    fun copyReferralLink(model: QrCodeHolder) {
        (application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(model.referralCard.title, model.referralCard.link))
        snackbarMessage.value = application.getString(R.string.raf2_inviteCard_linkCopied)
    }

    /** Saves the QR code to the pictures and shares that image. */
    fun shareQrCode(model: QrCodeHolder) {
        val card = model.referralCard
        MediaStore.Images.Media.insertImage(application.contentResolver, generateQrCode(card.qrCodeContent), card.title, null)?.let {
            share(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(it)), card.title)
        }
    }

    fun shareReferralLink(title: String, model: QrCodeHolder) =
        share(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, model.referralCard.link), title)

    private fun share(intent: Intent, title: String) =
        application.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
