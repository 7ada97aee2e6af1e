package com.evdavio.apiclient.data.models.account

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The source-of-wealth form: its texts by key, the main questions, the optional extra incomes and
 * whether the customer has filled it in already.
 */
class SowGetResultModel(
    val translations: Map<String, String> = emptyMap(),
    val questionnaire: Questionnaire = Questionnaire(),
    val main: Main = Main(),
    val additional: Additional? = null,
) : StatusBaseModel() {

    class Questionnaire(
        val alreadyFilled: Boolean = false,
        val showExtraIncomes: Boolean = false,
    )

    class Main(val items: List<Item> = emptyList())

    class Item(
        val key: String = "",
        val title: String = "",
        val value: String? = null,
        val validation: Validation = Validation(),
    )

    class Validation(
        val maxAmount: Double? = null,
        val maxLength: Int? = null,
        val minLength: Int? = null,
    )

    /** The extra incomes given so far ([values]) and the form of one more ([item]). */
    class Additional(
        val values: List<Value>? = null,
        val item: AdditionalItem = AdditionalItem(),
        val maxCount: Int = 0,
    )

    class Value(
        val value: String? = null,
        val amount: Double? = null,
        val period: String? = null,
    )

    class AdditionalItem(
        val periods: List<Period> = emptyList(),
        val validation: Validation = Validation(),
    )

    class Period(val key: String = "", val title: String = "")
}
