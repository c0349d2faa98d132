package app.farm.dashboard

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the text of a search field to a callback each time it changes.
 */
class SearchTextWatcher(private val onQuery: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onQuery(s?.toString() ?: "")
    }
}
