package betslipui

import navigation.JalvedorNavigation

/** The betslip's CTA handler, over its [navigation]; nothing hands it a call to action yet. */
class JalvedorCtaHandler(val navigation: JalvedorNavigation)
