package radiolisteners

/** A tap on a radio row's away option: the shared click handler's kind 1 picks it for the row. */
typealias OptionClickListener = app.mobile.prefix.ClickHandler
