package account.registration;

/**
 * A password row: its value is checked against the server's password rules.
 */
public abstract class BaseRowModel extends ValidatedField<String> {
    public final PasswordRules passwordRules;

    public BaseRowModel(PasswordRules passwordRules) {
        super("");
        this.passwordRules = passwordRules;
    }
}
