package registration.form

import androidx.core.view.children
import app.composables.SupplierFunction
import com.evdavio.bettingapp.databinding.AddressFormBinding
import com.evdavio.core.view.input.CustomTextInputView
import com.evdavio.feature.auth.ui.views.recyclerview.rows.registration.RegistrationAddressFinderRow
import rows.BaseRow

/**
 * The registration form's address block. Its manual inputs are tagged with their address keys; whenever one loses
 * focus, the typed address goes into the finder [row] (and from there into the account being created).
 */
class AddressFormPresenter(val binding: AddressFormBinding, val row: BaseRow) {

    init {
        manualInputs().forEach { it.editText.onFocusChangeListener = FocusLostListener(SupplierFunction(this, 2)) }
    }

    /** The typed address: each tagged manual input's text under its tag. */
    fun buildAddressModel(form: AddressFormBinding = binding) = RegistrationAddressFinderRow.AddressModel(
        manualInputs(form).filter { it.tag is String }
            .associate { it.tag as String to RegistrationAddressFinderRow.FieldValue(it.text?.toString().orEmpty()) }
    )

    /** Takes the inputs of [form] again into the finder row and from there into the account being created. */
    fun refresh(form: AddressFormBinding) {
        val finder = row as RegistrationAddressFinderRow
        finder.addressModel = buildAddressModel(form)
        finder.accountCreationModel?.let { finder.bind(it) }
    }

    private fun manualInputs(form: AddressFormBinding = binding) = form.accountCreationAddressManual.children.filterIsInstance<CustomTextInputView>()
}
