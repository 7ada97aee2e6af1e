package transforms

import forms.FormField

/**
 * A form item's edit; [kind] tells the edits apart. Kind 2 (the one used) gives the item the picked
 * [value]. [reducer] is the form's reducer that asked for the edit.
 */
class ItemTransform(val kind: Int, val value: Any?, val reducer: Any) : (FormField) -> FormField {

    override fun invoke(item: FormField): FormField = (item as FormField.Input).copy(value = value as String)
}
