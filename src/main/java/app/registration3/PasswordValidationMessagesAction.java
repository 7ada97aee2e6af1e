/*
 * Fetches the translated password validation error messages from the registration API as a Single;
 * the argument given to start is ignored.
 */
package app.registration3;

import com.evdavio.apiclient.data.services.account.RegistrationApiService;

import io.reactivex.Single;
import request.ApiCallHandler;

public final class PasswordValidationMessagesAction extends ApiCallHandler {
    public final RegistrationApiService api;

    public PasswordValidationMessagesAction(RegistrationApiService registrationApiService) {
        super(1);
        this.api = registrationApiService;
    }

    @Override
    public final Single start(Object o) {
        return this.api.getPasswordValidationErrorMessageTranslations();
    }
}
