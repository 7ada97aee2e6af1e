/*
 * Toggles one race event within a meeting's filter selection when its label is clicked, recolours
 * the label to match the event's new state, and posts the resulting meeting selection on the
 * holder's bus. If every event of the meeting was already selected, the click narrows the
 * selection to the clicked event alone; otherwise it only flips the clicked event.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import com.evdavio.apiclient.data.models.sports.calrinex.filters.EventModel;
import com.evdavio.apiclient.data.models.sports.calrinex.filters.MeetingModel;
import com.evdavio.bettingapp.R;
import com.evdavio.core.bus.Bus;
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.calrinex.CalrinexRaceFilterSelectEventViewHolder;

import java.util.Iterator;

import app.ui.color.ColorResolver;
import calrinex.CalrinexRaceRow;
import filters.MeetingSelection;

public final class RaceEventClickListener implements View.OnClickListener {
    public final CalrinexRaceFilterSelectEventViewHolder holder;
    public final MeetingModel meeting;
    public final EventModel event;
    public final TextView label;

    public RaceEventClickListener(CalrinexRaceFilterSelectEventViewHolder calrinexRaceFilterSelectEventViewHolder, MeetingModel meetingModel, EventModel eventModel, TextView textView) {
        this.holder = calrinexRaceFilterSelectEventViewHolder;
        this.meeting = meetingModel;
        this.event = eventModel;
        this.label = textView;
    }

    @Override
    public final void onClick(View v) {
        CalrinexRaceFilterSelectEventViewHolder calrinexRaceFilterSelectEventViewHolder = this.holder;
        // The getClass call only forces a NullPointerException here if the holder is null.
        calrinexRaceFilterSelectEventViewHolder.getClass();
        MeetingModel meetingModel = this.meeting;
        boolean z = false;
        Iterator<EventModel> it = meetingModel.getEvents().iterator();
        // i becomes 1 only when every event of the meeting is already selected
        int i;
        // The loop stops at the first unselected event; an empty events list counts as all
        // selected, so i is 1 in that case.
        while (true) {
            if (!it.hasNext()) {
                i = 1;
                break;
            }
            if (!it.next().isSelected()) {
                i = 0;
                break;
            }
        }
        EventModel eventModel = this.event;
        TextView textView = this.label;
        if (i != 0) {
            // When all events were selected, the holder first clears them and then only the
            // clicked event is selected again: a meeting with events A, B and C all selected goes
            // to just B after a click on B.
            calrinexRaceFilterSelectEventViewHolder.deselectAll(meetingModel);
            eventModel.setSelected(true);
            if (eventModel.isSelected()) {
                textView.setTextColor(ColorResolver.getColor(calrinexRaceFilterSelectEventViewHolder.getContext(), R.color.race_filter_selected));
            } else {
                textView.setTextColor(ColorResolver.getColor(calrinexRaceFilterSelectEventViewHolder.getContext(), R.color.race_filter_unselected));
            }
        } else {
            if (!eventModel.isSelected()) {
                // Otherwise the clicked event is flipped: a selected one becomes unselected and an
                // unselected one becomes selected.
                z = true;
            }
            eventModel.setSelected(z);
            if (eventModel.isSelected()) {
                textView.setTextColor(ColorResolver.getColor(calrinexRaceFilterSelectEventViewHolder.getContext(), R.color.race_filter_selected));
            } else {
                textView.setTextColor(ColorResolver.getColor(calrinexRaceFilterSelectEventViewHolder.getContext(), R.color.race_filter_unselected));
            }
            // A deselected event posts an empty new MeetingModel. A selected one posts the meeting
            // itself, whose events carry their selected flags.
            if (!eventModel.isSelected()) {
                meetingModel = new MeetingModel();
            }
        }
        // The id comes from the row item, not from the posted model, so an empty replacement model
        // still arrives tagged with its meeting.
        MeetingSelection raceSelectModel = new MeetingSelection(((CalrinexRaceRow) calrinexRaceFilterSelectEventViewHolder.getItem()).meetingId, meetingModel);
        Bus bus = calrinexRaceFilterSelectEventViewHolder.bus;
        bus.post(raceSelectModel);
    }
}
