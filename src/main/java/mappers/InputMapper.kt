package mappers

/** Turns a use case's input into what its repository takes. */
interface InputMapper<INPUT, OUTPUT> {
    fun process(input: INPUT): OUTPUT
}
