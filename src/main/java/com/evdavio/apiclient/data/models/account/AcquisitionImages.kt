package com.evdavio.apiclient.data.models.account

/** The banner images of a registration campaign: the mobile image and the newer acquisition one. */
class AcquisitionImages(
    val mobileImage: String? = null,
    val acquisitionImage: Image? = null,
) {
    class Image(val jpg: String? = null)
}
