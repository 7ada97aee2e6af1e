/*
 * The @Inject constructor lets the injector build this holder around a QrCodeRepository, which is
 * exposed unchanged.
 */
package app.sharing

import sharingdata.QrCodeRepository
import javax.inject.Inject

class QrCodeHolder @Inject constructor(
    val qrCodeRepository: QrCodeRepository
)
