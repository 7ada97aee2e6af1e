/*
 * Loads registration data for one registration id from the registration API. The named feature
 * flag, checked on every call, picks between the updated endpoint and the older one. start unwraps
 * the id from a RegistrationDataRequest, and finish returns an IndexedCallback built with a fixed
 * index.
 */
package app.registration3;

import com.evdavio.apiclient.data.services.account.RegistrationApiService;
import com.evdavio.feature.flags.FeatureFlag;

import callbacks.Callback2;
import dispatch.IndexedCallback;
import io.reactivex.Single;
import request.ApiCallHandler;

public final class RegistrationDataAction extends ApiCallHandler {
    public final RegistrationApiService api;

    public static final class RegistrationDataRequest {
        public final String registrationId;

        public RegistrationDataRequest(String str) {
            this.registrationId = str;
        }
    }

    public RegistrationDataAction(RegistrationApiService registrationApiService) {
        super(2);
        this.api = registrationApiService;
    }

    @Override
    public final Single start(Object o) {
        // An argument of any other type throws ClassCastException here.
        RegistrationDataRequest registrationDataRequest = (RegistrationDataRequest) o;
        // The feature flag selects the updated registration data endpoint.
        return FeatureFlag.Companion.getInstance().isEnabled("AD_8838_BANNER_IMPROVEMENTS") ? this.api.getUpdatedRegistrationData(registrationDataRequest.registrationId, true) : this.api.getRegistrationData(registrationDataRequest.registrationId, true);
    }

    @Override
    public final Callback2 finish(Object o) {
        // The argument is ignored, and every call returns a new callback with the same index.
        return new IndexedCallback(9);
    }
}
