/*
 * Runs ValueMapper as a function on an account details answer and on a plain list. It checks how
 * payload fields carry over into AccountDetails and that lists are cut to three items.
 */
package app.mapping

import accountmodel.AccountDetails
import accountmodel.AddressDetails
import accountmodel.EmailDetails
import accountmodel.MobilePhoneDetails
import com.evdavio.apiclient.data.models.account.details.AccountDetailsPayloadModel
import com.evdavio.apiclient.data.models.account.details.AccountDetailsResponseModel
import com.evdavio.apiclient.data.models.account.details.AddressDetailsModel
import com.evdavio.apiclient.data.models.account.details.MobilePhoneDetailsModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ValueMapperTest {

    @Test
    fun theAccountDetailsAnswerBecomesTheAccountsDetails() {
        val payload = AccountDetailsPayloadModel(firstName = "Ann", username = "ann1", mobilePhone = MobilePhoneDetailsModel("0770", isVerified = true),
            nationality = "GB", address = AddressDetailsModel("1 High St", "GB", isUpdatable = true))
        // Fields absent from the payload come out as null, and flags not given come out as false.
        // So the email becomes EmailDetails(null, false, false), and only isUpdatable is true in
        // the address.
        assertEquals(AccountDetails("Ann", null, null, "ann1", MobilePhoneDetails("0770", true, false), EmailDetails(null, false, false), "GB",
            AddressDetails("1 High St", "GB", false, false, true, null)), ValueMapper(99)(AccountDetailsResponseModel(payload)))
    }

    @Test
    fun atMostTheFirstThreeItemsAreKept() {
        // A four-item list keeps its first three items in order.
        assertEquals(listOf(1, 2, 3), ValueMapper(7)(listOf(1, 2, 3, 4)))
    }
}
