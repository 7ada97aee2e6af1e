package registration.form

import app.registration.DatePickerFragment
import databinding.DatePickerFieldBinding
import java.util.Date

/** A form's date field: the picker opens on [selectedDate] and the date chosen there becomes it. */
class DatePickerModel(val binding: DatePickerFieldBinding) : DatePickerFragment.OnDateSetCallback {
    var selectedDate: Date? = null

    override fun onDateChosen(date: Date) {
        selectedDate = date
    }
}
