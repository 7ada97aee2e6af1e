package qrcode

import com.evdavio.bettingapp.databinding.ItemQrCodeBinding

/** The referral QR code's view: [binding]'s watermark image shows the code. */
class QrCodeHolder(val binding: ItemQrCodeBinding)
