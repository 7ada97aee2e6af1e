package app.registration;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import app.fragment.WatchedFragment;

import com.evdavio.bettingapp.R;
import java.util.Calendar;
import java.util.Date;

/**
 * Fragment that uses android native implementation of DatePickerDialog to handle date and birthday of year picking
 * by using OnDateSetCallback callback that will be fired when ok button pressed on DatePickerDialog
 **/
public class DatePickerFragment extends WatchedFragment implements DatePickerDialog.OnDateSetListener {



    public OnDateSetCallback listener;



    public interface OnDateSetCallback {

        /**
         *Callback that will be fired when ok button pressed on DatePickerDialog with the chosen date
         */
        public void onDateChosen(Date date);


    }





    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        int day, month, year;

        // Without arguments the dialog opens on today's date. With arguments, any missing "day",
        // "month" or "year" key reads as 0 from the Bundle.
        if(getArguments() == null){
            final Calendar c = Calendar.getInstance();
            day = c.get(Calendar.DAY_OF_MONTH);
            month = c.get(Calendar.MONTH);
            year = c.get(Calendar.YEAR);

        }else{
            day = getArguments().getInt("day");
            // Month is zero-based as in Calendar, so arguments must pass January as 0.
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");

        }


        // Create a new instance of DatePickerDialog and return it

        DatePickerDialog dpd = new DatePickerDialog(getContext(), R.style.DatePickerDialogTheme, this, year, month, day);
        return dpd;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {

        // This starts from the current instant, so every time field is zeroed below. The result is
        // local midnight of the chosen day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);


        if(listener != null){
            listener.onDateChosen(c.getTime());
        }

    }

    /**
     * The listener is cleared on detach, so a date set afterwards is dropped instead of reaching a
     * detached host.
     */
    @Override
    public final void onDetach(){
        super.onDetach();
        listener = null;

    }

}
