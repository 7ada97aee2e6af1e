package rows

/** A password row's kind whose rules checklist stays hidden. */
object HiddenRulesPasswordType
