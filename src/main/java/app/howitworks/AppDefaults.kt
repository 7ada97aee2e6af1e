package app.howitworks

/**
 * Hands out the same color and text style instances on every call.
 */
internal object AppDefaults : ThemeProvider {
    /**
     * Created once and shared by every caller of getBundle.
     */
    private val defaultOptions = TextStyleBundle()
    private val defaultTheme: DefaultAppColors = DefaultAppColors

    override fun getTheme(): AppColors {
        return defaultTheme
    }

    override fun getBundle(): TextStyleBundle {
        return defaultOptions
    }

}
