package bannerwidget

import banner.BannerWidgetPresenter

/** Holds the banner widget's state for the screen that shows it, over its [presenter]. */
class BannerWidgetStateHolder(val presenter: BannerWidgetPresenter)
