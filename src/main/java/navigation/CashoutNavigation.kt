package navigation

/** What the cash-out CTA handler needs for its intent: the same as any activity's navigation. */
typealias CashoutNavigation = ActivityNavigation
