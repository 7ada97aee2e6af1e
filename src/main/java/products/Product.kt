package products

/** The app's products that a launch names. */
enum class Product { LiveCasino }
