package bindings

import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * Fills [group] with one button a label of [labels] while [owner]'s view exists, each inflated from
 * [layoutRes]. A button's id is its position, so the group checks a position with check(position).
 */
fun initRadioButtons(owner: Fragment, labels: LiveData<out List<CharSequence>>, group: RadioGroup, layoutRes: Int) {
    labels.observe(owner.viewLifecycleOwner) { items ->
        group.clearCheck()
        group.removeAllViews()
        val inflater = LayoutInflater.from(group.context)
        items.forEachIndexed { index, label ->
            val button = inflater.inflate(layoutRes, group, false) as RadioButton
            button.id = index
            button.text = label
            group.addView(button)
        }
    }
}

/**
 * Hands [listener] the position and the button of each option checked in [group]. With
 * [checkedOnly] a cleared group is not handed on; else it is, as position -1 and no button.
 */
fun addViewTransactionListener(group: RadioGroup, listener: (Int, RadioButton?) -> Unit, checkedOnly: Boolean) {
    group.setOnCheckedChangeListener { _, checkedId ->
        val button = group.findViewById<RadioButton>(checkedId)
        if (button != null) listener(group.indexOfChild(button), button)
        else if (!checkedOnly) listener(-1, null)
    }
}
