package banner

/** A banner of the offers page: the [title] its card shows. */
data class BannerModel(val title: String)
