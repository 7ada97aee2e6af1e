package sourceofwealth

/**
 * The source-of-wealth form as the app reads it: the texts with no nulls, the questionnaire flags,
 * the main questions and the optional extra incomes (mapped from SowGetResultModel).
 */
data class SowGetResult(
    val resultTexts: ResultTextsModel,
    val questionnaire: QuestionnaireModel,
    val main: List<QuestionModel>,
    val additional: AdditionalModel?,
) {
    data class ResultTextsModel(
        val addMore: String,
        val additionalMaxErrorButton: String,
        val additionalMaxErrorDescription: String,
        val additionalMaxErrorTitle: String,
        val additionalPageTitle: String,
        val amount: String,
        val averageSpent: String,
        val emptyFieldError: String,
        val fieldMandatoryError: String,
        val howDoesItWork: String,
        val mainPageTitle: String,
        val maxAmountError: String,
        val maxLengthError: String,
        val minLengthError: String,
        val questionMoreIncome: String,
        val source: String,
        val sourceOfIncome: String,
        val submit: String,
        val main: String,
        val additional: String,
        val yes: String,
        val no: String,
        val pageTitle: String,
        val yesNo: String,
        val verificationPending: String,
        val numberFormatError: String,
    )

    data class QuestionnaireModel(val alreadyFilled: Boolean, val showExtraIncomes: Boolean)

    data class QuestionModel(val field: QuestionFieldModel, val validation: ValidationModel)

    data class QuestionFieldModel(val key: String, val title: String, val value: String)

    data class ValidationModel(
        val maxAmount: Double? = null,
        val maxLength: Int? = null,
        val minLength: Int? = null,
    )

    /** The extra incomes given so far, the periods one may take, and how many may be given. */
    data class AdditionalModel(
        val items: List<ItemValueModel>,
        val periods: List<PeriodItemModel>,
        val maxCount: Int,
        val validation: ValidationModel,
    )

    data class ItemValueModel(val value: String?, val amount: Double?, val period: String?)

    data class PeriodItemModel(val key: String, val title: String)
}
