package com.evdavio.apiclient.data.models.account.tracking

/** Reads an attribution deep_link_value, "key=value" pairs joined by '&', as a map (btagid among the keys). */
object DeepLinkValueParser {
    fun parse(value: String): Map<String, String> =
        value.split('&').filter { it.isNotEmpty() }.associate { it.substringBefore('=') to it.substringAfter('=', "") }
}
