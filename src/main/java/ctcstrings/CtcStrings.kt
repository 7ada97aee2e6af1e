package ctcstrings

import com.evdavio.feature.renbelor.core.data.models.CtcResponse

/** The crack-the-code zone's labels, read from the zone's answer. */
object CtcStrings {
    /** The label under [key], empty when the answer has none. */
    fun label(data: CtcResponse.Result, key: String): String = data.translations[key] ?: ""
}
