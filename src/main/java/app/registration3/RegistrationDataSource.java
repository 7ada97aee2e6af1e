package app.registration3;

import com.evdavio.apiclient.data.services.account.RegistrationApiService;

/** The registration data that the registration API serves. */
public final class RegistrationDataSource {
    public final RegistrationApiService api;

    public RegistrationDataSource(RegistrationApiService registrationApiService) {
        this.api = registrationApiService;
    }
}
