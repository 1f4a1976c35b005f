/*
 * Adds an EditText extension that passes only the text after each change to a lambda.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addAfterTextChangedAction(textChangedAction: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable is passed as an empty string, so the action always gets a non-null
            // value.
            textChangedAction.invoke(editable?.toString() ?: "")
        }
    })
}
