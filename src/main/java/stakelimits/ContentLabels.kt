package stakelimits

import com.evdavio.apiclient.data.models.account.obbevik.StakeObbeVikResponse

/** The texts the limits content carries by translation key. */
object ContentLabels {

    /** The text of [key]; a key the content does not hold gives an empty text. */
    @JvmStatic
    fun label(content: StakeObbeVikResponse.Content, key: String): String = content.translations[key].orEmpty()
}
