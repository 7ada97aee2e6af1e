package com.evdavio.feature.sow.ui

import com.evdavio.apiclient.data.models.account.SowGetResultModel
import com.evdavio.apiclient.data.models.account.SowPostModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import sow.validation.SowValidationModel
import sow.validation.SowValidationRule
import sow.validation.SowValidationTranslations
import sow.validation.ValidationResult
import sow.validation.ValidationStatus
import sourceofwealth.SowGetResult
import sowvalidation.AmountRule
import sowvalidation.IncomeRule
import sowvalidation.SourceRule

/** The rules that the form's answers are checked by. */
class SowFormRules(val income: IncomeRule, val amount: AmountRule, val source: SourceRule)

/** Words a failed check in the server's texts of [model]. */
class ErrorMessageMapper(@JvmField val model: SowValidationModel?) {
    fun message(result: ValidationResult): String? {
        val texts = model?.translations ?: return null
        return when ((result as? ValidationResult.Invalid)?.status) {
            null -> null
            ValidationStatus.EMPTY -> texts.emptyError
            ValidationStatus.MIN_LENGTH -> texts.minError
            ValidationStatus.MAX_LENGTH -> texts.maxError
            ValidationStatus.NUMBER_FORMAT -> texts.numberFormatError
            ValidationStatus.MAX_AMOUNT -> texts.maxAmountError
        }
    }

    /** The words for an extra income's failed check ([AdditionalItems.AdditionalItem.errorCode]). */
    fun mapItem(errorCode: ValidationResult): String? = message(errorCode)

    /** The same words as [mapItem]. */
    fun map(errorCode: ValidationResult): String? = mapItem(errorCode)

    /** The words for the form's failed check. */
    fun toErrorMessage(state: SowFormState.Validation.Invalid): String? = message(state.result)

    /** The words for a choice of a main question that fails its check ([IncomeRule]). */
    fun errorForQuestionOption(option: QuestionDetails.QuestionOption): String? =
        message(IncomeRule().validate(option.selectedValue.orEmpty(), model?.mainRuleMap?.get(option.key)))

    /** The words for an extra income's source that fails its check ([SourceRule]). */
    fun errorForInfoFields(fields: AdditionalItems.AdditionalItem.AdditionalInfoFields): String? =
        message(SourceRule().validate(this, fields))

    /** The words for an extra income's amount that fails its check ([AmountRule]). */
    fun errorForItemValue(value: String): String? =
        message(AmountRule().validate(this, AdditionalItems.AdditionalItem.AdditionalInfoFields("", value)))
}

/**
 * The source-of-wealth form: builds it from the server's answer, checks it by [rules] and turns it
 * into the answers the server takes. The work runs on [dispatcher].
 */
class SowFormUseCase(private val rules: SowFormRules, private val dispatcher: CoroutineDispatcher) {

    /** The screen's title and form for [model], with the validation model the checks use. */
    suspend fun content(model: SowGetResult): Triple<String, SowBody.SowContent, SowValidationModel> = withContext(dispatcher) {
        val t = model.resultTexts
        val additional = model.additional
        val periods = additional?.periods.orEmpty()
        // A new extra income starts on the first period.
        val choices = SowChoices(periods.map { it.title }, periods.map { it.key }, periods.firstOrNull()?.title, t.averageSpent)
        val emptyItem = AdditionalItems.AdditionalItem(
            SowField(label = t.source), SowField(label = t.amount), choices,
        )
        val given = additional?.items.orEmpty().map { value ->
            emptyItem.copy(
                info = emptyItem.info.copy(value = value.value.orEmpty()),
                amount = emptyItem.amount.copy(value = value.amount?.toLong()?.toString().orEmpty()),
                choices = choices.copy(selected = periods.firstOrNull { it.key == value.period }?.title ?: choices.selected),
            )
        }
        val showExtra = model.questionnaire.showExtraIncomes
        val answer = if (showExtra && model.questionnaire.alreadyFilled) given.isNotEmpty() else null
        val content = SowBody.SowContent(
            hasAdditional = answer == true,
            stepTitles = listOf(t.main, t.additional),
            questions = QuestionDetails(
                title = t.mainPageTitle,
                options = model.main.map { SowField(it.field.key, it.field.value, it.field.title) },
                hasNote = showExtra,
                note = SowNote(t.questionMoreIncome, t.yes, t.no, answer),
                submitText = t.submit,
            ),
            additionalItems = additional?.let {
                AdditionalItems(t.additionalPageTitle, t.sourceOfIncome, t.addMore,
                    it.maxCount, given.ifEmpty { listOf(emptyItem) })
            },
            secondaryButtonText = t.main,
            text = if (model.questionnaire.alreadyFilled) t.verificationPending else "",
            info = t.howDoesItWork,
        )
        val validation = SowValidationModel(
            SowValidationTranslations(t.maxLengthError, t.minLengthError, t.emptyFieldError,
                t.numberFormatError, t.maxAmountError, t.yesNo),
            model.main.associateTo(LinkedHashMap()) { it.field.key to rule(it.validation) },
            additional?.validation?.let(::rule),
        )
        Triple(t.pageTitle, content, validation)
    }

    /** [content] with each main answer's error, and the yes/no question's if it asks and has none. */
    suspend fun checkMain(content: SowBody.SowContent, model: SowValidationModel): SowBody.SowContent = withContext(dispatcher) {
        val mapper = ErrorMessageMapper(model)
        val questions = content.questions
        val options = questions.options.map { it.copy(error = mapper.message(rules.income.validate(it.value, model.mainRuleMap[it.key]))) }
        val note = questions.note.copy(
            error = if (questions.hasNote && questions.note.answer == null) model.translations.yesOrNoError else null,
        )
        content.copy(questions = questions.copy(options = options, note = note))
    }

    /** [content] with each extra income's errors: its source and its amount. */
    suspend fun checkAdditional(content: SowBody.SowContent, model: SowValidationModel): SowBody.SowContent = withContext(dispatcher) {
        val mapper = ErrorMessageMapper(model)
        val items = content.additionalItems ?: return@withContext content
        content.copy(additionalItems = items.copy(items = items.items.map {
            val fields = AdditionalItems.AdditionalItem.AdditionalInfoFields(it.info.value, it.amount.value)
            it.copy(
                info = it.info.copy(error = mapper.message(rules.source.validate(mapper, fields))),
                amount = it.amount.copy(error = mapper.message(rules.amount.validate(mapper, fields))),
            )
        }))
    }

    /** The answers of [content] as the server takes them; the extra incomes only when there are some. */
    fun answers(content: SowBody.SowContent) = SowPostModel(
        content.questions.options.associate { it.key to it.value },
        if (!content.hasAdditional) emptyList() else content.additionalItems?.items.orEmpty().map {
            SowGetResultModel.Value(it.info.value, it.amount.value.toDouble(), it.choices.selectedKey)
        },
    )

    private fun rule(validation: SowGetResult.ValidationModel) =
        SowValidationRule(validation.maxAmount?.toInt() ?: Int.MAX_VALUE, validation.maxLength ?: Int.MAX_VALUE, validation.minLength ?: 0)
}

/** The main step has no error left. */
internal val SowBody.SowContent.mainValid: Boolean
    get() = questions.options.all { it.error == null } && questions.note.error == null

/** The extra incomes have no error left. */
internal val SowBody.SowContent.additionalValid: Boolean
    get() = additionalItems?.items.orEmpty().all { it.info.error == null && it.amount.error == null }
