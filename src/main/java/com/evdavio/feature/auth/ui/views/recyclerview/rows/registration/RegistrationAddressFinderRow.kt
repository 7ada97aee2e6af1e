package com.evdavio.feature.auth.ui.views.recyclerview.rows.registration

import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import rows.BaseRow

/**
 * The registration form's address row: the address typed into the form ([addressModel]) and the account being
 * created, which [bind] fills with it.
 */
class RegistrationAddressFinderRow : BaseRow {
    var addressModel: AddressModel? = null
    var accountCreationModel: AccountCreationModel? = null
    /** Where the address finder stands (0: not started). */
    var state = FinderState(0)

    /** Writes the typed address into the account, each address line and the postcode from the input of its key. */
    fun bind(accountCreationModel: AccountCreationModel) {
        val values = addressModel?.fieldValues.orEmpty()
        accountCreationModel.address1 = values["address1"]?.text
        accountCreationModel.address2 = values["address2"]?.text
        accountCreationModel.address3 = values["address3"]?.text
        accountCreationModel.address4 = values["address4"]?.text
        accountCreationModel.postcode = values["postcode"]?.text
    }

    /** A step of the address finder. */
    class FinderState(val step: Int)

    /** An address input's text. */
    class FieldValue(val text: String)

    /** The address as typed: each input's text under its address key. */
    class AddressModel(val fieldValues: Map<String, FieldValue>)
}
