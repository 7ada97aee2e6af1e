package request;

import Cu.i_2;

import auth.AuthHelper;

import callbacks.ApiCallback;

import com.evdavio.core.api.models.StatusBaseModel;

import app.data.ResultMapper;

import ou.u_2;

import retrofit2.Response;

import su.o_2;

public abstract class SingleRequest<S extends StatusBaseModel, T, Params>
        extends SubscribableRequest {

    public RequestConfig config;

    public SingleRequest() {}

    /**
     * Without a config the default schedulers from subscribe apply; otherwise the config supplies
     * both. Each call creates a new source and transformer.
     */
    public void execute(ApiCallback<T> callback, Params params) {
        if (config == null) {
            u_2<Response<S>> source = createSource(params);
            // The order is fixed: AuthHelper, then ResultMapper, then the subclass transformer,
            // each receiving the previous step's output.
            i_2 pollSource = source.f(new AuthHelper(16));
            i_2 checkedSource = pollSource.f(new ResultMapper(9));
            subscribe(checkedSource.f(createTransformer(params)), callback);
        } else {
            u_2<Response<S>> source = createSource(params);
            i_2 pollSource = source.f(new AuthHelper(16));
            i_2 checkedSource = pollSource.f(new ResultMapper(9));
            subscribeOn(checkedSource.f(createTransformer(params)),
                    callback,
                    config.getSubscribeScheduler(),
                    config.getObserveScheduler());
        }
    }

    public abstract u_2<Response<S>> createSource(Params params);

    public abstract o_2<S, T> createTransformer(Params params);

    public SingleRequest(int i) {}
}
