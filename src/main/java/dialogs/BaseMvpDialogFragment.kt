package dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A dialog that a presenter [P] drives: the subclass makes the presenter ([initPresenter]) and the
 * content ([createContentView]); an error text can be shown over the content.
 */
abstract class BaseMvpDialogFragment<P : Any> : DialogFragment(), BaseMvpDialogView {

    lateinit var presenter: P

    /** The theme of the dialog window; 0 keeps the fragment's style's theme. */
    var dialogThemeId = 0

    private var errorView: TextView? = null

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun initPresenter()

    /** Handed the intent of the activity that shows the dialog, once the presenter exists. */
    abstract fun handleIntent(intent: Intent?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
        handleIntent(activity?.intent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (dialogThemeId != 0) Dialog(requireContext(), dialogThemeId) else super.onCreateDialog(savedInstanceState)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = FrameLayout(inflater.context)
        root.addView(createContentView(inflater, root))
        errorView = TextView(inflater.context).apply { visibility = View.GONE }
        root.addView(errorView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        errorView = null
    }

    open fun showErrorView(coreErrorMessage: String?) {
        errorView?.apply {
            text = coreErrorMessage
            visibility = View.VISIBLE
        }
    }

    open fun hideErrorView() {
        errorView?.visibility = View.GONE
    }
}
