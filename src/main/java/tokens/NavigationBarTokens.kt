package tokens

/**
 * Navigation bar tokens. s24_0, s24_0Ref and s24_0Ref2 all resolve to s80_0.
 */
object NavigationBarTokens {
    /** Shape: CornerShape: CornerMedium */
    val shapeCornerMedium = CornerShape.CornerMedium

    /** Color role: SurfaceVariant */
    val surfaceVariant = ColorRole.SurfaceVariant

    /**
     * This holds FormComposable.a, the same value as ButtonTokens.s36_0.
     */
    val s80_0 = FormComposable.a

    /** Alpha: 0.38f */
    val alpha38F = 0.38f

    /**
     * This shares FormComposable.d with FabTokens.e3.
     */
    val e3 = FormComposable.d

    val s72_0 = FormComposable.b

    /** Same as [s80_0] */
    val s24_0 = s80_0

    /** Same as [s24_0] */
    val s24_0Ref = s24_0

    /** Same as [s24_0Ref] */
    val s24_0Ref2 = s24_0Ref
}
