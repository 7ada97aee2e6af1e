/*
 * Fills a panel binding's four text views from a PanelLabels and shows its root. render runs
 * bindLabels and then applyVisibility. The companion's @JvmStatic helpers can also be called on
 * their own, including from Java, to set the texts, enable either button or show or hide the
 * panel.
 */
package panel

import android.view.View
import binding.PanelBinding
import io.reactivex.disposables.Disposable

/** Draws a panel's [labels] into its binding; [timerDisposable] is its running timer, null when none. */
class PanelPresenter(val labels: PanelLabels) {
    var timerDisposable: Disposable? = null

    /** Shows the panel with this presenter's labels. */
    fun render(binding: PanelBinding) {
        bindLabels(binding, labels)
        applyVisibility(binding, PanelVisibility.VISIBLE)
    }

    companion object {
        @JvmStatic
        fun bindLabels(binding: PanelBinding, labels: PanelLabels) {
            binding.title.text = labels.title
            binding.message.text = labels.message
            binding.primaryButton.text = labels.primaryButton
            binding.secondaryButton.text = labels.secondaryButton
        }

        @JvmStatic
        fun applyPrimaryState(binding: PanelBinding, state: ButtonState) {
            // Any state other than ENABLED disables the button, so DISABLED and every other value
            // leave it untappable.
            binding.primaryButton.isEnabled = state == ButtonState.ENABLED
        }

        @JvmStatic
        fun applySecondaryState(binding: PanelBinding, state: ButtonState) {
            binding.secondaryButton.isEnabled = state == ButtonState.ENABLED
        }

        @JvmStatic
        fun applyVisibility(binding: PanelBinding, visibility: PanelVisibility) {
            // HIDDEN maps to GONE, not INVISIBLE, so a hidden panel takes up no room in its parent
            // layout.
            binding.root.visibility = if (visibility == PanelVisibility.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}
