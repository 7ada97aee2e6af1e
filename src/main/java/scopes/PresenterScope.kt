package scopes

import footerui.FooterPresenter
import kotlinx.coroutines.CoroutineScope

/** The scope the footer presenter's loads run in; its detach cancels them. */
val FooterPresenter.presenterScope: CoroutineScope
    get() = scope
