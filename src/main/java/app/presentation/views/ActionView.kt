/*
 * Declares the callbacks an action screen implements, covering sections, pickers, dialogs,
 * refresh, keyboard and page state. It also carries ConfirmDialogData, a Parcelable bundle of
 * confirm-dialog text and ids that can travel through an Android Parcel. showSection is overloaded
 * for KeyParameters, SelfExclusionPageData and ErrorKind, so the argument type picks the overload.
 */
package app.presentation.views

import keyparameters.KeyParameters
import pickers.PickerOptions
import viewdata.HeaderBinding
import android.os.Parcel
import android.os.Parcelable
import app.presentation.states.ErrorKind
import common.PageState
import dialog.SuccessDialogModel
import pagedata.SelfExclusionPageData

interface ActionView {
    fun showResult(result: HeaderBinding)
    fun showPicker(picker: PickerOptions)
    fun showSection(section: KeyParameters)
    fun showHint(hint: String?)
    fun showInfo(info: String?)
    fun showConfirmDialog(data: ConfirmDialogData)
    fun setButtonEnabled(enabled: Boolean)
    fun showFooter(footer: KeyParameters)
    fun setRefreshing(refreshing: Boolean)
    fun showConfirmation()
    fun hideConfirmation()
    fun hideKeyboard()
    fun onBackPressed()
    fun setState(state: PageState)
    fun setCausesVisible(visible: Boolean)
    fun showButton(text: String?)
    fun showSuccessDialog(model: SuccessDialogModel)
    fun showSection(section: SelfExclusionPageData)
    fun showSection(error: ErrorKind)
    fun showLoadingError()

    /**
     * periodId is the only non-null field; every other field may be null.
     */
    data class ConfirmDialogData(
        val title: String?,
        val message: String?,
        val positive: String?,
        val negative: String?,
        val periodId: String,
        val causeId: String?
    ) : Parcelable {

        // Writes the six fields in declaration order; createFromParcel must read them back in
        // exactly this order, because Parcel values are positional and carry no labels.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeString(positive)
            parcel.writeString(negative)
            parcel.writeString(periodId)
            parcel.writeString(causeId)
        }

        // Zero means the parcel holds no special contents such as file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Named CREATOR because Android looks up a Parcelable's creator through a static field of
        // that name.
        companion object CREATOR : Parcelable.Creator<ConfirmDialogData> {
            override fun createFromParcel(parcel: Parcel): ConfirmDialogData {
                // Reads six strings in write order; the fifth, periodId, is forced non-null with
                // !!, so a parcel whose fifth string is null throws NullPointerException.
                return ConfirmDialogData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            /**
             * Returns an array of the requested size with every slot null, for the framework to
             * fill.
             */
            override fun newArray(size: Int): Array<ConfirmDialogData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
