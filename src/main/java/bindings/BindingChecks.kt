package bindings

/** Checks on what a binding hands out before the component passes it on. */
object BindingChecks {
    /** A binding must not hand out the test double named [mockClassName] in place of the real [instance]. */
    @JvmStatic
    fun checkBinding(instance: Any, mockClassName: String) {
        check(instance.javaClass.name != mockClassName) { "$mockClassName bound in place of the real class" }
    }
}
