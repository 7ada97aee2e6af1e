package competition

/** How a crack-the-code competition lays out its codes: a row of icon headers, or grouped award cards. */
enum class CompetitionType { ICONS, GROUP }
