package tokens

/**
 * Date picker tokens. Each entry refers directly to a shape, color role or typography token, with
 * no aliases.
 */
object DatePickerTokens {
    /** Shape: CornerShape: CornerExtraLarge */
    val shapeCornerExtraLarge = CornerShape.CornerExtraLarge

    /** Color role: OnSurface */
    val onSurface = ColorRole.OnSurface

    /** Text-style: Headline-small */
    val headlineSmall = TypographyToken.HeadlineSmall

    /** Color role: OnSurfaceVariant */
    val onSurfaceVariant = ColorRole.OnSurfaceVariant

    /** Text style: BodyMedium */
    val bodyMedium = TypographyToken.BodyMedium

    /** Secondary: ColorRole: Color role: Secondary */
    val colorRoleSecondary = ColorRole.Secondary
}
