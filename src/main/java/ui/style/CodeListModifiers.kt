package ui.style

/** The modifiers a code list is drawn with; [defaultValue] is the set a list gets when none is provided. */
class CodeListModifiers {
    companion object {
        @JvmField
        val defaultValue = CodeListModifiers()
    }
}
