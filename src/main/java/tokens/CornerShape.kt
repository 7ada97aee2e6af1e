package tokens

/**
 * The shape roles that the component tokens name.
 */
enum class CornerShape {
    CornerExtraLarge,
    CornerExtraSmall,
    CornerFull,
    CornerMedium,
}
