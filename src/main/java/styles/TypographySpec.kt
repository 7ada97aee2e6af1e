package styles

/** The text settings handed to a casino layout with its theme. */
class TypographySpec
