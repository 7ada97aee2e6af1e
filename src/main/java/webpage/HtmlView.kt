/*
 * Dialog view contract that receives a string of HTML to display.
 */
package webpage

import dialogs.BaseMvpDialogView

interface HtmlView : BaseMvpDialogView {
    fun loadHtml(htmlText: String)
}
