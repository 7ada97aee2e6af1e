package sections

/** A section of the app's home that a screen is opened from. */
enum class HomeSection {
    Casino,
}
