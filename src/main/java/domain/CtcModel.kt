package domain

/** A crack-the-code model; its award images are the members the built files call. */
class CtcModel {

    /** The image an award card shows while it animates. */
    enum class CtcImage { SportsTrophy }
}
