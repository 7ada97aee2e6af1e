package mainnav

import navigation.ActivityNavigation

/** What the main screen's CTA processor needs for its intent: the same as any activity's navigation. */
typealias MainActivityNavigation = ActivityNavigation
