/*
 * View contract to show or hide content and report integer progress.
 */
package webpage

import mvp.BaseView

interface WebPageView : BaseView {
    fun showContent()

    fun hideContent()

    fun setProgress(progress: Int)
}
