package banner

/** The presenter of the banner widget (the promotions carousel on the home and sports pages). */
class BannerWidgetPresenter
