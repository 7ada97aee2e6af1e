/*
 * Zips two network requests and merges their mapped results into one value for a callback.
 * Subclasses provide both sources and the combiner. execute maps each response through its own
 * two-step chain, zips them, runs the work on the IO scheduler and delivers the result on the
 * Android main thread. The callback is remembered so dispose can cancel it.
 */
package request;

import callbacks.ApiCallback;

import com.evdavio.core.api.models.StatusBaseModel;

import app.data.CasinoStateReducer;
import app.data.OverviewMapper;

import app.util2.MultiAdapter;

import io.reactivex.Single;

import retrofit2.Response;

import io.reactivex.functions.BiFunction;

import zip.Zipper;

public abstract class CombinedRequest<R extends StatusBaseModel, S extends StatusBaseModel, T, Params> {

    public ApiCallback observer;

    public final void dispose() {
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
    }

    public void execute(ApiCallback<T> callback, Params params) {
        Single<Response<R>> source1 = createFirstSource(params);
        Single<Response<S>> source2 = createSecondSource(params);

        Single transformedSource1 =
                source1.map(new CasinoStateReducer(10)).map(new Zipper(11));
        Single transformedSource2 =
                source2.map(new MultiAdapter(17)).map(new OverviewMapper(10));

        // Single.zip emits only after both sources succeed; if either fails, the callback receives
        // that error and the combiner is not called.
        Single source = Single.zip(
                transformedSource1,
                transformedSource2,
                createCombiner(params)
        );

        source.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback);
        // Stored so dispose can cancel the subscription; dispose then clears it, so a second
        // dispose does nothing.
        observer = callback;
    }

    public abstract Single<Response<R>> createFirstSource(Params params);

    public abstract Single<Response<S>> createSecondSource(Params params);

    public abstract BiFunction<R, S, T> createCombiner(Params params);
}
