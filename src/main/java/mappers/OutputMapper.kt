package mappers

/** Turns a repository's answer, with the parameters the use case derives from its input, into the use case's output. */
interface OutputMapper<INPUT, PARAMETERS, OUTPUT> {
    fun process(input: INPUT, parameters: PARAMETERS): OUTPUT
}
