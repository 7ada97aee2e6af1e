/*
 * Round-trips an inbox message through a Bundle written to and read back from a Parcel, the way
 * fragment arguments are restored. It then checks that BundleUtils reads the message back with its
 * id, texts, status and action type intact.
 */
package pelladex.callbacks

import android.os.Bundle
import android.os.Parcel
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemStatus
import com.evdavio.core.cta.CtaDefaultModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleUtilsTest {

    @Test
    fun anInboxMessageWithItsActionSurvivesTheMessageScreensArguments() {
        val message = CustomerInboxMessageItemModel(
            id = "m1", subject = "Welcome", messageContent = "Hello",
            status = CustomerInboxMessageItemStatus.READ, actionResponse = CtaDefaultModel(),
        )
        val parcel = Parcel.obtain()
        // The key must be the one getInboxMessageModel reads.
        Bundle().apply { putParcelable("CustomerInboxMessageBundle", message) }.writeToParcel(parcel, 0)
        // Rewind before reading; otherwise createFromParcel would start at the end of the written
        // data.
        parcel.setDataPosition(0)
        // A bundle read from a parcel unparcels its values lazily; setting the model's class
        // loader lets the parcelable be rebuilt when the key is first read.
        val arguments = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = CustomerInboxMessageItemModel::class.java.classLoader }
        parcel.recycle()

        val read = BundleUtils.getInboxMessageModel(arguments) as CustomerInboxMessageItemModel

        assertEquals(listOf("m1", "Welcome", "Hello"), listOf(read.id, read.subject, read.messageContent))
        assertEquals(CustomerInboxMessageItemStatus.READ, read.status)
        // Only the action's type is checked, not its contents.
        assertTrue(read.actionResponse is CtaDefaultModel)
    }
}
