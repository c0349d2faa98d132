/*
 * Shows a header and description taken from its arguments, then sends the user onward when either
 * button is tapped. The "Type" argument sets the okay button's label and its action. Type 1 opens
 * the reset screen from the parent LoginFragment, and type 2 calls that fragment's
 * showCredentials. When "ResetActivity" is true, both buttons finish the host ResetActivity. The
 * parent fragment or host activity must match the branch taken, because the casts throw otherwise.
 */
package app.signin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.modules.signin.ResetActivity
import com.lanterel.smartfarm.modules.views.AdvancedTextView

class AccountBlockedDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.account_blocked_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val okayText: AdvancedTextView = view.findViewById(R.id.tv_okay)
        val headerText: AdvancedTextView = view.findViewById(R.id.account_blocked_header)
        val descText: AdvancedTextView = view.findViewById(R.id.account_blocked_text)
        val closeButton: ImageView = view.findViewById(R.id.close_dialog)
        val header = arguments?.getString("Header")
        val desc = arguments?.getString("Desc")
        // getInt returns 0 when the key is missing, and the whole expression is null when there
        // are no arguments.
        val type = arguments?.getInt("Type")
        // Null without arguments: okay then takes the ResetActivity path, close the LoginFragment
        // path.
        val isReset = arguments?.getBoolean("ResetActivity", false)
        headerText.text = header
        descText.text = desc
        // Any type other than 1 or 2, including 0 or null, leaves the label from the layout.
        if(type == 1){
            okayText.text = getString(R.string.label_continue)
        } else if (type == 2){
            okayText.text = getString(R.string.forms_dialogOkay)
        }
        okayText.setOnClickListener {
            if(isReset == false){
                // With isReset false and a type other than 1 or 2, a click does nothing and the
                // dialog stays open.
                if(type == 1) {
                    // Requires a LoginFragment parent, else ClassCastException.
                    val signInFragment = parentFragment as LoginFragment
                    // Started from the fragment so LoginFragment receives the result.
                    val resetPasswordIntent = Intent(signInFragment.baseActivity, ResetActivity::class.java)
                    // The username field's current text is sent to the reset screen as the
                    // "mobileNumber" extra.
                    resetPasswordIntent.putExtra("mobileNumber", signInFragment.usernameInput.text.toString())
                    // request code for the reset password screen
                    signInFragment.startActivityForResult(resetPasswordIntent, 1000)
                    dismiss()
                } else if(type == 2) {
                    val signInFragment = parentFragment as LoginFragment
                    signInFragment.showCredentials()
                    dismiss()
                }
            } else {
                // When isReset is true or null, the host must be a ResetActivity. Finishing it
                // closes the whole screen, not just this dialog.
                val resetActivity = activity as ResetActivity
                resetActivity.finish()
                dismiss()
            }
        }
        closeButton.setOnClickListener {
            // Only an explicit true finishes the activity. A false or null value falls through to
            // the LoginFragment branch.
            if(isReset == true) {
                val resetActivity = activity as ResetActivity
                resetActivity.finish()
                dismiss()
            } else {
                val signInFragment = parentFragment as LoginFragment
                signInFragment.showCredentials()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
