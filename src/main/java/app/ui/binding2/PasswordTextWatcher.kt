/*
 * Copies each edited password into the timeout fragment's view model and republishes its rebuilt
 * state; only the after-change callback does work.
 */
package app.ui.binding2

class PasswordTextWatcher(private val fragment: com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment) : android.text.TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: android.text.Editable?) {
        val vm = fragment.viewModel
        vm.password = editable.toString()
        vm.state.setValue(vm.buildState())
    }
}
