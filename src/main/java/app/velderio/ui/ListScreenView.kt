/*
 * Contract a list presenter uses to drive its screen: supply rows, switch loading and error
 * states, report item and range changes, and scroll back to the top.
 */
package app.velderio.ui

import rows.BaseRow

interface ListScreenView {
    fun updateAdapter(renderables: List<BaseRow>)
    fun showLoading()
    fun hideLoading()
    fun showErrorView(errorMessage: String)
    fun notifyItemChanged(position: Int)
    fun notifyItemRemoved(position: Int)
    fun notifyItemInserted(index: Int)
    fun showGenericError()
    fun hideErrorView()
    fun scrollToTop()
    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int)
    fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int)
}
