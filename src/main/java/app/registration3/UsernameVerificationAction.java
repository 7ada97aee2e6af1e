/*
 * Asks the registration API to verify a username, which is taken from the
 * UsernameVerificationRequest given to start, and returns the call as a Single.
 */
package app.registration3;

import com.evdavio.apiclient.data.services.account.RegistrationApiService;

import io.reactivex.Single;
import request.ApiCallHandler;

public final class UsernameVerificationAction extends ApiCallHandler {
    public final RegistrationApiService api;

    public static final class UsernameVerificationRequest {
        /**
         * This field is mutable and starts null, so callers assign it before start; start passes
         * its value on unchanged, null included.
         */
        public String username;
    }

    public UsernameVerificationAction(RegistrationApiService registrationApiService) {
        super(1);
        this.api = registrationApiService;
    }

    @Override
    public final Single start(Object o) {
        String username = ((UsernameVerificationRequest) o).username;
        return this.api.postVerifyUsername(username);
    }
}
