/*
 * View contract extending BaseView with a single hideDialog operation.
 */
package webpage

import mvp.BaseView

interface ErrorDialogView : BaseView {
    fun hideDialog()
}
