package staticpages

import inbox.CtaHandler

/** A static page's view; its calls to action go to [ctaHandler]. */
class StaticPageView(val ctaHandler: CtaHandler)
