package rows

/** A password row's kind that shows no rules checklist. */
object NoRulesPasswordType
