package request;

import Cu.i_2;
import Cu.q_2;

import callbacks.ApiCallback;

import com.evdavio.core.api.models.StatusBaseModel;
import com.evdavio.feature.velderio.domain.interactors.inplay.eventlevel.GetEventCouponsAndDescriptions;

import app.dispatch.ComposeHelpers;

import app.data.CasinoStateReducer;
import app.data.OverviewMapper;

import app.util2.MultiAdapter;

import ou.u_2;

import su.c_2;

import app.compose.state.MultiTaskAdapter;

import zip.Zipper;

public abstract class EventCouponsRequest<R extends StatusBaseModel, S extends StatusBaseModel, T extends StatusBaseModel, U, Params>
        extends CombinedRequest<R, S, U, Params> {

    public abstract c_2 createDetailCombiner(GetEventCouponsAndDescriptions.Params params);

    public abstract u_2 createDetailSource(GetEventCouponsAndDescriptions.Params params);

    @Override
    public final void execute(ApiCallback<U> callback, Params params) {
        i_2 s1 = createFirstSource(params).f(new CasinoStateReducer(10)).f(new Zipper(11));

        i_2 s2 = createSecondSource(params).f(new MultiAdapter(17)).f(new OverviewMapper(10));

        c_2<R, S, U> combiner = createCombiner(params);

        q_2 initialSource = u_2.k(s1, s2, combiner);

        // Params must be GetEventCouponsAndDescriptions.Params; any other type throws here, after
        // the first two sources exist but before anything is subscribed.
        GetEventCouponsAndDescriptions.Params p = (GetEventCouponsAndDescriptions.Params) params;
        u_2 detailApiSource = createDetailSource(p);
        i_2 p1 = detailApiSource.f(new ComposeHelpers()).f(new MultiTaskAdapter(16));
        c_2 detailCombiner = createDetailCombiner(p);

        // The combined result of the first pair is joined again with the detail source through
        // detailCombiner.
        q_2 finalObservable = u_2.k(initialSource, p1, detailCombiner);

        // Uses the same schedulers as the inherited execute and stores the callback for the
        // inherited dispose.
        finalObservable.i(Ku.a_2.c).g(pu.a_2.a()).a(callback);
        observer = callback;
    }
}
