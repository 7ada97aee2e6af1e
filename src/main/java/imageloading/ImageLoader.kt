package imageloading

import com.squareup.picasso.Picasso

/** The image loader over the app's [picasso] instance. */
class ImageLoader(@JvmField val picasso: Picasso)
