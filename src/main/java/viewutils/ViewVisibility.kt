/*
 * Changes visibility either at once or through the view's property animator. A fade-out sets the
 * view to GONE and restores its alpha only when the 200 ms fade ends. The extension functions at
 * the bottom call the same object.
 */
package viewutils

import android.view.View

/** Shows, hides and sizes views; with animate, a change of visibility fades. */
object ViewVisibility {
    private const val FADE_MILLIS = 200L

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** A view that isn't there (null) is left alone. */
    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Without animate, true gives VISIBLE and false gives GONE. With animate, the work goes to
     * fadeIn or fadeOut, and each returns early when the view is already in its target state.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, animate: Boolean) {
        if (!animate) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        } else if (visible) {
            fadeIn(view)
        } else {
            fadeOut(view)
        }
    }

    /** Shows at once; hides with a fade when animate is set. */
    @JvmStatic
    fun showOrFadeOut(view: View, visible: Boolean, animate: Boolean) {
        if (visible || !animate) setVisible(view, visible, false) else fadeOut(view)
    }

    @JvmStatic
    fun setHeight(height: Int, view: View) {
        // A view with no layout params is left unchanged.
        val params = view.layoutParams ?: return
        params.height = height
        // Assigning the params back, rather than only mutating them, is what makes the view lay
        // itself out again at the new height.
        view.layoutParams = params
    }

    private fun fadeIn(view: View) {
        // A view that is already fully shown isn't restarted from alpha 0, so repeated calls don't
        // flicker.
        if (view.visibility == View.VISIBLE && view.alpha == 1f) return
        // Cancelling a fade-out still running stops its end action from setting the view GONE
        // after it was shown again.
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(FADE_MILLIS).setListener(null)
    }

    private fun fadeOut(view: View) {
        // A hidden or gone view has nothing to fade.
        if (view.visibility != View.VISIBLE) return
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
            // Alpha goes back to 1 because show() and non-animated setVisible touch only
            // visibility, and a later call must show the view opaque.
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }
}

fun View.show() = ViewVisibility.show(this)

fun View.hide() = ViewVisibility.hide(this)

fun View.gone() = ViewVisibility.gone(this)
