package extensions

import android.widget.RadioGroup

/**
 * Hands [block] the tag of the option checked in this group, or null when none is; with
 * [notifyCurrent] the option checked now is handed at once.
 */
fun RadioGroup.onOptionChecked(block: (Any?) -> Unit, notifyCurrent: Boolean) {
    setOnCheckedChangeListener { group, checkedId -> block(group.findViewById<android.view.View>(checkedId)?.tag) }
    if (notifyCurrent) block(findViewById<android.view.View>(checkedRadioButtonId)?.tag)
}
