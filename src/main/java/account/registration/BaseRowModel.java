package account.registration;

import events.EventSink;

/**
 * A password row: its value is checked against the server's password rules.
 */
public abstract class BaseRowModel extends ValidatedField<String> {
    public final PasswordRules passwordRules;

    /** Each value the field takes while it is typed, for the rules shown under it. */
    public final EventSink<String> valueChanges = EventSink.create();

    public BaseRowModel(PasswordRules passwordRules) {
        super("");
        this.passwordRules = passwordRules;
    }

    public final void updateValue(String value) {
        setValue(value);
        valueChanges.onNext(value);
    }
}
