package tokens

/**
 * The colour-scheme roles that the component tokens name.
 */
enum class ColorRole {
    InverseOnSurface,
    OnPrimary,
    OnPrimaryContainer,
    OnSecondaryContainer,
    OnSurface,
    OnSurfaceVariant,
    Outline,
    Primary,
    Secondary,
    SecondaryContainer,
    SurfaceContainer,
    SurfaceContainerHighest,
    SurfaceVariant,
}
