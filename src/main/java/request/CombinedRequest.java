package request;

import Cu.i_2;
import Cu.q_2;

import callbacks.ApiCallback;

import com.evdavio.core.api.models.StatusBaseModel;

import app.data.CasinoStateReducer;
import app.data.OverviewMapper;

import app.util2.MultiAdapter;

import ou.u_2;

import retrofit2.Response;

import su.c_2;

import zip.Zipper;

public abstract class CombinedRequest<R extends StatusBaseModel, S extends StatusBaseModel, T, Params> {

    public ApiCallback observer;

    /**
     * Clearing the observer makes a second dispose a no-op until execute stores a new one.
     */
    public final void dispose() {
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
    }

    public void execute(ApiCallback<T> callback, Params params) {
        u_2<Response<R>> source1 = createFirstSource(params);
        u_2<Response<S>> source2 = createSecondSource(params);

        // Each source gets its own two mapping steps before the two are joined, so the steps apply
        // per source, not to the combined result.
        i_2 transformedSource1 =
                source1.f(new CasinoStateReducer(10)).f(new Zipper(11));
        i_2 transformedSource2 =
                source2.f(new MultiAdapter(17)).f(new OverviewMapper(10));

        q_2 source = u_2.k(
                transformedSource1,
                transformedSource2,
                createCombiner(params)
        );

        source.i(Ku.a_2.c).g(pu.a_2.a()).a(callback);
        // Stored after subscribing, so dispose can stop this request; a repeated execute replaces
        // the earlier observer.
        observer = callback;
    }

    public abstract u_2<Response<R>> createFirstSource(Params params);

    public abstract u_2<Response<S>> createSecondSource(Params params);

    public abstract c_2<R, S, T> createCombiner(Params params);
}
