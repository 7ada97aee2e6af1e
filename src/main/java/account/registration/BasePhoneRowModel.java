package account.registration;

import com.evdavio.feature.auth.domain.data.models.AccountCreationModel;

/**
 * A phone-number row: its value is the number with the country's dial prefix.
 */
public abstract class BasePhoneRowModel extends ValidatedField<String> {

    public BasePhoneRowModel() {
        super("");
    }

    @Override
    public void applyModel(AccountCreationModel accountModel) {
        if (accountModel != null) {
            accountModel.setMobileNumber(value);
        }
    }
}
