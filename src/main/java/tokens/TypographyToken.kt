package tokens

/**
 * The text styles that the component tokens name.
 */
enum class TypographyToken {
    BodyLarge,
    BodyMedium,
    HeadlineLarge,
    HeadlineSmall,
    LabelLarge,
    TitleLarge,
}
