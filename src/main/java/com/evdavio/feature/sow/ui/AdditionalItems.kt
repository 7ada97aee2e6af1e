package com.evdavio.feature.sow.ui

import sow.validation.ValidationResult

/** The extra incomes: at least one, at most [maxItems], each entered through [AdditionalItem]. */
data class AdditionalItems(
    val title: String = "",
    val label: String = "",
    val addText: String = "",
    val maxItems: Int = 1,
    val items: List<AdditionalItem> = emptyList(),
) {
    /** One extra income: where it comes from ([info]), how much ([amount]) and how often ([choices]). */
    data class AdditionalItem(
        val info: SowField = SowField(),
        val amount: SowField = SowField(),
        val choices: SowChoices = SowChoices(),
        /** The item's failed check, if one failed. */
        val errorCode: ValidationResult = ValidationResult.Valid,
        /** The item's fields with its action button's state and what the button resolved to. */
        val data: AdditionalInfoFields = AdditionalInfoFields("", ""),
    ) {
        /** The amount as typed. */
        val value: String get() = amount.value

        /** The item's failed check ([errorCode]). */
        val error: ValidationResult get() = errorCode

        /** The item's typed fields as its checks take them: where it comes from ([text]) and how much ([value]). */
        data class AdditionalInfoFields(
            @JvmField val text: String,
            val value: String,
            val buttonState: String? = null,
            val actionButton: Any? = null,
        )
    }

    companion object {
        /** [additionalItems] holding [items] instead of its own. */
        fun withItems(additionalItems: AdditionalItems, items: List<AdditionalItem>) = additionalItems.copy(items = items)
    }
}

/** A pick from [options] (their titles, each standing for the key at the same place in [keys]). */
data class SowChoices(
    val options: List<String> = emptyList(),
    val keys: List<String> = emptyList(),
    val selected: String? = null,
    val label: String = "",
) {
    val selectedKey: String? get() = selected?.let { keys.getOrNull(options.indexOf(it)) }
}
