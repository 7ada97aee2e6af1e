/*
 * Runs a single request whose source and transformer come from the subclass. execute maps the
 * response through AuthHelper and then ResultMapper before applying the transformer. With no
 * config, the base subscribe uses the IO and main-thread schedulers; with a config, its two
 * schedulers are used instead.
 */
package request;

import auth.AuthHelper;

import callbacks.ApiCallback;

import com.evdavio.core.api.models.StatusBaseModel;

import app.data.ResultMapper;

import io.reactivex.Single;

import retrofit2.Response;

import io.reactivex.functions.Function;

public abstract class SingleRequest<S extends StatusBaseModel, T, Params>
        extends SubscribableRequest {

    /**
     * Left null unless set from outside; null selects the default schedulers in execute.
     */
    public RequestConfig config;

    public SingleRequest() {}

    public void execute(ApiCallback<T> callback, Params params) {
        // Both branches build the same mapping chain and differ only in which schedulers run and
        // observe it.
        if (config == null) {
            Single<Response<S>> source = createSource(params);
            Single pollSource = source.map(new AuthHelper(16));
            Single checkedSource = pollSource.map(new ResultMapper(9));
            subscribe(checkedSource.map(createTransformer(params)), callback);
        } else {
            Single<Response<S>> source = createSource(params);
            Single pollSource = source.map(new AuthHelper(16));
            Single checkedSource = pollSource.map(new ResultMapper(9));
            subscribeOn(checkedSource.map(createTransformer(params)),
                    callback,
                    config.getSubscribeScheduler(),
                    config.getObserveScheduler());
        }
    }

    public abstract Single<Response<S>> createSource(Params params);

    public abstract Function<S, T> createTransformer(Params params);

    public SingleRequest(int i) {}
}
