package upload

/**
 * A hook that produces a value on demand, as a provider does. Its users name the one call under
 * four names; each name falls through to the next, so an implementation gives any one of them
 * and every name answers with it.
 */
interface ProcessingHook {
    fun compute(): Any? = currentValue()

    fun currentValue(): Any? = getValue()

    fun getValue(): Any? = resolveValue()

    fun resolveValue(): Any? = compute()
}
