package domain

/**
 * A crack-the-code model: one code group, with its header [text], the award [image] its cards show
 * while they animate, and the numbers of its award cards (null while a number is still hidden).
 */
class CtcModel(
    val text: String,
    val image: CtcImage?,
    val awards: List<Int?>,
) {

    /** The image an award card shows while it animates. */
    enum class CtcImage { SportsTrophy }
}
