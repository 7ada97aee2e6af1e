/*
 * Groups error texts, named main rules in insertion order, and one optional extra rule.
 */
package sow.validation

public data class SowValidationModel(
    val translations: SowValidationTranslations,
    val mainRuleMap: LinkedHashMap<String, SowValidationRule?>,
    val additionalRule: SowValidationRule?,
)
