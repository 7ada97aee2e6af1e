/*
 * Immutable result record written as a parcel object: a SourceRecord, title and summary strings,
 * arrays of StepRecord, IntStringsRecord and LinkRecord elements, and a string array of tags, each
 * under its own field id from 1 to 7 in declaration order.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class ResultBundle extends AbstractParcelable {
    public static final Parcelable.Creator<ResultBundle> CREATOR = new ResultBundleCreator();

    public final SourceRecord source;
    public final String title;
    public final String summary;
    public final StepRecord[] steps;
    public final IntStringsRecord[] extras;
    public final String[] tags;
    public final LinkRecord[] links;

    public ResultBundle(SourceRecord source, String title, String summary, StepRecord[] steps,
                        IntStringsRecord[] extras, String[] tags, LinkRecord[] links) {
        this.source = source;
        this.title = title;
        this.summary = summary;
        this.steps = steps;
        this.extras = extras;
        this.tags = tags;
        this.links = links;
    }

    @Override public final void writeToParcel(Parcel out, int flags) {
        // The start position returned here goes back into finishHeader once all seven fields are
        // written, so any added field must be written between these two calls and given an unused
        // id.
        int s = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeParcelable(out, 1, source, flags);
        ParcelWriter.writeString(out, 2, title);
        ParcelWriter.writeString(out, 3, summary);
        // The flags received by writeToParcel are passed on to each nested parcelable and array
        // write.
        ParcelWriter.writeParcelableArray(out, 4, steps, flags);
        ParcelWriter.writeParcelableArray(out, 5, extras, flags);
        ParcelWriter.writeStringArray(out, 6, tags);
        ParcelWriter.writeParcelableArray(out, 7, links, flags);
        ParcelWriter.finishHeader(out, s);
    }
}
