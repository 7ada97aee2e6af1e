package com.evdavio.core.cta

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

/** A call to action that the server sends with a message, prompt or item; its kinds extend it. Serializable so that
 * a message carrying one can travel in a Bundle. The server names the kind in "type"; a kind the app does not know,
 * or none, reads as [CtaDefaultModel]. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", defaultImpl = CtaDefaultModel::class)
@JsonSubTypes(
    JsonSubTypes.Type(CtaModel.ExternalUrl::class, name = "EXTERNAL_URL"),
    JsonSubTypes.Type(CtaModel.Product::class, name = "PRODUCT"),
    JsonSubTypes.Type(CtaModel.Offers::class, name = "OFFERS"),
    JsonSubTypes.Type(CtaModel.Account::class, name = "ACCOUNT"),
    JsonSubTypes.Type(CtaModel.ResponsibleGaming::class, name = "RESPONSIBLE_GAMING"),
)
open class CtaModel : Serializable {

    /** The label of the button that carries out this call to action. */
    var name: String? = null

    /** A link to the web page at [url]; [page] is the product page it belongs to ("SPORTS", "CASINO", ...), if any. */
    data class ExternalUrl(val url: String = "", val page: String? = null) : CtaModel()

    /** Opens the product (casino) page [product]. */
    data class Product(val product: String = "") : CtaModel()

    /** Opens the offers. */
    class Offers : CtaModel()

    /** Opens the account's screen that [action] names: LOGIN, SIGN_UP, ACCOUNT, MY_BETS or CASHIER. */
    data class Account(val action: String = "") : CtaModel()

    /** Opens the safer-gambling portal, at its tool [section] when one is named. */
    data class ResponsibleGaming(val section: String? = null) : CtaModel()
}
