package tokens

/**
 * Switch tokens. These are direct references to shape and color roles, with no sizes.
 */
object SwitchTokens {
    /** Shape: CornerShape: CornerFull */
    val shapeCornerFull = CornerShape.CornerFull

    /** Color role: ColorRole: OnSurface */
    val onSurface = ColorRole.OnSurface

    /** Primary: Color role: Primary */
    val primary = ColorRole.Primary
}
