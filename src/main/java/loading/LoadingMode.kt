package loading

/** How a screen shows that it loads. */
enum class LoadingMode {
    /** The loader with a text beside it. */
    LOADER_WITH_TEXT,
}
