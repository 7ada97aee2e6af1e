/*
 * Lists the limits in force for the selected category so the user can mark some for removal. Page
 * is added inside StakeAndObbeVikFragment, reads the parent's view model, and redraws a table row
 * with a checkbox for each limit whenever the rows stream emits. Each box sends its index and
 * state back on rowChecks. The confirm button is enabled only while some row is checked and opens
 * RemovalConfirmationDialog, which reaches the same view model through Page and sends one
 * removalClicks event on confirm. The outer fragment only inflates the table binding and clears it
 * along with the view.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ui.binding.TableFormBinding
import app.ui.binding2.NoLimitCheckedListener
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.dialogs.BindingDialogFragment
import extensions.observe
import sgportalbinding.StakeAndObbeVikConfirmBinding
import sgportalbinding.StakeAndObbeVikTableBinding

/**
 * The limits in force of the limits screen's category, to remove some: [Page] lists them with a
 * box each (and "no limit" for all), [RemovalConfirmationDialog] asks before they go.
 */
class StakeAndObbeVikTableFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding property reads it and throws
     * outside that span.
     */
    private var tableBinding: StakeAndObbeVikTableBinding? = null

    /** The table's binding; only while the view exists. */
    @get:JvmName("requireBinding")
    val binding: binding.ViewBinding
        get() = checkNotNull(tableBinding) { "No binding outside the view's lifetime" }

    /**
     * Returns the same value as the binding property, so it also throws once the view is gone.
     */
    fun getBinding(): binding.ViewBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StakeAndObbeVikTableBinding.inflate(inflater, container, false).also { tableBinding = it }.root

    override fun onDestroyView() {
        tableBinding = null
        super.onDestroyView()
    }

    /** Shown inside the limits screen, whose view model it shares; hidden while no limit is in force. */
    class Page : Fragment() {

        /**
         * Requires Page to be a child of StakeAndObbeVikFragment; under any other parent the cast
         * throws.
         */
        val viewModel get() = (requireParentFragment() as StakeAndObbeVikFragment).viewModel

        private var binding: TableFormBinding? = null

        /**
         * Throws if called before onCreateView or after onDestroyView.
         */
        fun requireBinding(): TableFormBinding = binding!!

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val root = inflater.inflate(R.layout.table_form, container, false)
            // The binding is built by hand from view ids in table_form, so a missing id makes
            // requireViewById throw when the view is created.
            binding = TableFormBinding(
                root as LinearLayout, ViewCompat.requireViewById<Button>(root, R.id.action_button), ViewCompat.requireViewById<AppCompatButton>(root, R.id.primary_button),
                ViewCompat.requireViewById<AppCompatCheckBox>(root, R.id.snl_limits_removal_no_limit_checkbox),
                ViewCompat.requireViewById<AppCompatTextView>(root, R.id.snl_limits_removal_no_limit_label),
                ViewCompat.requireViewById<FrameLayout>(root, R.id.snl_limits_removal_no_limit_row), ViewCompat.requireViewById<AppCompatTextView>(root, R.id.subtitle_text),
                ViewCompat.requireViewById<Button>(root, R.id.secondary_button), ViewCompat.requireViewById<TableLayout>(root, R.id.snl_limits_removal_table),
                ViewCompat.requireViewById<AppCompatTextView>(root, R.id.footer_text), ViewCompat.requireViewById<AppCompatButton>(root, R.id.confirm_button),
            )
            return root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val binding = requireBinding()
            val rows = viewModel.limitRows
            binding.snlLimitsRemovalNoLimitCheckbox.setOnCheckedChangeListener(NoLimitCheckedListener(binding, this))
            // Every emission rebuilds the table from scratch, and an empty list hides the whole
            // page.
            observe(rows.rows) { limits ->
                view.visibility = if (limits.isEmpty()) View.GONE else View.VISIBLE
                // For example, rows checked false, true, false enable confirm, and rows that are
                // all false disable it.
                binding.confirmButton.isEnabled = limits.any { it.checked }
                binding.snlLimitsRemovalTable.removeAllViews()
                limits.forEachIndexed { index, limit ->
                    val box = CheckBox(view.context).apply { isChecked = limit.checked }
                    // The row is reported by its position in this emission's list, together with
                    // its new checked state.
                    box.setOnCheckedChangeListener { _, checked -> rows.rowChecks.onNext(index to checked) }
                    binding.snlLimitsRemovalTable.addView(TableRow(view.context).apply {
                        addView(TextView(context).apply { text = limit.label })
                        addView(TextView(context).apply { text = limit.amount })
                        addView(box)
                    })
                }
            }
            binding.confirmButton.setOnClickListener {
                // The dialog goes into this page's child manager, so its requireParentFragment is
                // this Page.
                RemovalConfirmationDialog().show(childFragmentManager, "TAG_REMOVAL_DIALOG")
            }
        }

        override fun onDestroyView() {
            binding = null
            super.onDestroyView()
        }
    }

    /** Removes the checked limits once confirmed. */
    class RemovalConfirmationDialog : BindingDialogFragment<StakeAndObbeVikConfirmBinding>(StakeAndObbeVikConfirmBinding::inflate) {

        /**
         * Goes through Page's viewModel, which in turn needs Page to sit inside
         * StakeAndObbeVikFragment.
         */
        val viewModel get() = (requireParentFragment() as Page).viewModel

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.confirmSummary.setText(R.string.stake_limits_removal_question)
            binding.confirmButton.setText(R.string.stake_limits_remove)
            binding.confirmButton.setOnClickListener {
                // One Unit event asks for removal; no rows are passed with it.
                viewModel.limitRows.removalClicks.onNext(Unit)
                dismiss()
            }
            // Cancel only closes the dialog; nothing is sent.
            binding.cancelButton.setOnClickListener { dismiss() }
        }
    }

    /** A plain message over the limits table; its button closes it. */
    class StakeAndObbeVikDialog : androidx.fragment.app.DialogFragment()
}
