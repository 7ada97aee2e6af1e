/*
 * Extends the two-request merge with a third request. The first two sources are mapped and zipped
 * as in the base class. That combined value is then zipped with a mapped detail response through a
 * second combiner. Only this final result reaches the callback, on the Android main thread after
 * work on the IO scheduler.
 */
package request;

import callbacks.ApiCallback;

import com.evdavio.core.api.models.StatusBaseModel;
import com.evdavio.feature.velderio.domain.interactors.inplay.eventlevel.GetEventCouponsAndDescriptions;

import app.dispatch.ComposeHelpers;

import app.data.CasinoStateReducer;
import app.data.OverviewMapper;

import app.util2.MultiAdapter;

import io.reactivex.Single;

import io.reactivex.functions.BiFunction;

import app.compose.state.MultiTaskAdapter;

import zip.Zipper;

public abstract class EventCouponsRequest<R extends StatusBaseModel, S extends StatusBaseModel, T extends StatusBaseModel, U, Params>
        extends CombinedRequest<R, S, U, Params> {

    public abstract BiFunction createDetailCombiner(GetEventCouponsAndDescriptions.Params params);

    public abstract Single createDetailSource(GetEventCouponsAndDescriptions.Params params);

    @Override
    public final void execute(ApiCallback<U> callback, Params params) {
        Single s1 = createFirstSource(params).map(new CasinoStateReducer(10)).map(new Zipper(11));

        Single s2 = createSecondSource(params).map(new MultiAdapter(17)).map(new OverviewMapper(10));

        BiFunction<R, S, U> combiner = createCombiner(params);

        Single initialSource = Single.zip(s1, s2, combiner);

        // Params must be a GetEventCouponsAndDescriptions.Params; otherwise this cast throws
        // ClassCastException before anything is subscribed.
        GetEventCouponsAndDescriptions.Params p = (GetEventCouponsAndDescriptions.Params) params;
        Single detailApiSource = createDetailSource(p);
        Single p1 = detailApiSource.map(new ComposeHelpers()).map(new MultiTaskAdapter(16));
        BiFunction detailCombiner = createDetailCombiner(p);

        // If any of the three requests fails, this zip fails and the callback receives that error;
        // the detail combiner runs only when all three succeed.
        Single finalObservable = Single.zip(initialSource, p1, detailCombiner);

        finalObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback);
        // Uses the inherited field, so the base class's dispose cancels this whole chain too.
        observer = callback;
    }
}
