package registration.form;

import android.view.View;

import account.registration.BasePhoneRowModel;
import account.registration.ValidatedField;
import rows.BaseRow;

/**
 * A registration form's phone-number field: it binds a phone row as any field does; the subclass
 * adds the country prefix.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BasePhoneViewHolder extends BaseFieldViewHolder {

    /** The field's kind, as the form hands it to the holder. */
    public final int fieldType;

    public BasePhoneViewHolder(int fieldType, View itemView) {
        super(itemView);
        this.fieldType = fieldType;
    }

    public void onBindView(BaseRow row) {
        onBindView((ValidatedField) row);
    }

    /** Binds the row as any field does (the subclass's own onBindView adds the prefix and calls this). */
    public void bindPhoneRow(BasePhoneRowModel row) {
        super.onBindView((ValidatedField) row);
    }

    /** The row's subscription ends when the field leaves the screen. */
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (rowSubscription != null) {
            rowSubscription.dispose();
            rowSubscription = null;
        }
    }
}
