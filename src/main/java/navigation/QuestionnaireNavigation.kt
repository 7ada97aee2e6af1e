package navigation

/** What the account-navigation handler needs to open that screen: the same as any activity's navigation. */
typealias QuestionnaireNavigation = ActivityNavigation
