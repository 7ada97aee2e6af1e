package sow.validation

/**
 * Why a source-of-wealth answer failed; each status has its message in [SowValidationTranslations].
 */
public enum class ValidationStatus {
    EMPTY,
    MIN_LENGTH,
    MAX_LENGTH,
    NUMBER_FORMAT,
    MAX_AMOUNT,
}
