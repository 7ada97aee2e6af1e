/*
 * Sends a phone number to the registration API for verification and hands the response to a
 * PhoneVerificationCallback. createSource unwraps the number from a PhoneVerificationRequest.
 * createTransformer ignores its argument and returns a new callback on each call.
 */
package app.registration3;

import com.evdavio.apiclient.data.services.account.RegistrationApiService;

import callbacks.Callback2;
import io.reactivex.Single;
import request.SingleRequest;
import verification.PhoneVerificationCallback;

public final class PhoneVerificationAction extends SingleRequest {
    public final RegistrationApiService api;

    public static final class PhoneVerificationRequest {
        public final String phoneNumber;

        public PhoneVerificationRequest(String str) {
            this.phoneNumber = str;
        }
    }

    public PhoneVerificationAction(RegistrationApiService registrationApiService) {
        this.api = registrationApiService;
    }

    @Override
    public final Single createSource(Object o) {
        // The argument must be a PhoneVerificationRequest; any other type throws
        // ClassCastException.
        String phoneNumber = ((PhoneVerificationRequest) o).phoneNumber;
        return this.api.postVerifyPhoneNumber(phoneNumber);
    }

    @Override
    public final Callback2 createTransformer(Object o) {
        return new PhoneVerificationCallback();
    }
}
