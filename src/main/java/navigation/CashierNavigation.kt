package navigation

/** What the cashier CTA handler needs for its intent: the same as any activity's navigation. */
typealias CashierNavigation = ActivityNavigation
