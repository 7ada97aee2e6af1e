package obrevo.domain

import com.evdavio.apiclient.data.models.account.Translation

/** The portal's texts once loaded, kept for the reality-check screen's later loads. */
class RealityCheckDataSource {
    var translations: List<Translation>? = null
}
