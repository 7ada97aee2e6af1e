package app.textStyles

/** A text style bundle named by its number; the how-it-works screens all use bundle 0. */
class TextStyleBundle(val id: Int)
