package navigation

/** What the betslip's CTA handler needs to open the betslip's screen: the same as any activity's navigation. */
typealias JalvedorNavigation = ActivityNavigation
