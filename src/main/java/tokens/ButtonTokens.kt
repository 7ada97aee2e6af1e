package tokens

/**
 * Button tokens. s18_0, space24 and space24Ref all alias s36_0, so they hold whatever
 * FormComposable.a holds.
 */
object ButtonTokens {
    /** Shape: CornerShape: CornerFull */
    val shapeCornerFull = CornerShape.CornerFull

    /** Color role: OnSurface */
    val onSurface = ColorRole.OnSurface

    /**
     * The value comes from FormComposable.a, not from a literal dp size.
     */
    val s36_0 = FormComposable.a

    val s72_0 = FormComposable.b

    /** Same as [s36_0] */
    val s18_0 = s36_0

    /** Same as [onSurface] */
    val onSurfaceRef = onSurface

    /** Same as [s18_0] */
    val space24 = s18_0

    /** Color role: OnPrimary */
    val onPrimary = ColorRole.OnPrimary

    /** Same as [space24] */
    val space24Ref = space24
}
