package dialogs

import mvp.BaseView

/** The view contract of an MVP dialog (webpage.HtmlView); like the page's other views, a BaseView. */
interface BaseMvpDialogView : BaseView
