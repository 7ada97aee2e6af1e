package upload

/** A value read on demand, such as the current value of a measurement flag. */
interface ProcessingHook {
    fun getValue(): Any?
}
