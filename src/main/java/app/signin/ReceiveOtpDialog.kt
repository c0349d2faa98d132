/*
 * Lets the user choose whether a one-time code is resent to the account's mobile number or its
 * email, showing each only in masked form. onViewCreated reads a CreateTokenDTO from the
 * "CreateToken" argument. It hides any option whose value is null or empty and stores masked text
 * for the others. The shared clickListener reads that DTO and masked text to update the parent
 * LoginFragment and run its ResendOtpTask, so those fields must be set before any click. The
 * parent must be a LoginFragment.
 */
package app.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.dto.CreateTokenDTO

class ReceiveOtpDialog : DialogFragment() {
    lateinit var mobileNumberWrapper: CardView
    lateinit var emailIdWrapper: CardView
    lateinit var createTokenDTO: CreateTokenDTO
    lateinit var maskedNumber: String
    lateinit var maskedEmail: String
    lateinit var closeButton: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.receive_otp_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mobileNumberWrapper = view.findViewById(R.id.selectMobNumWrapper)
        emailIdWrapper = view.findViewById(R.id.selectEmailIdWrapper)
        closeButton = view.findViewById(R.id.close_dialog)
        closeButton.setOnClickListener(clickListener)
        mobileNumberWrapper.setOnClickListener(clickListener)
        emailIdWrapper.setOnClickListener(clickListener)
        val mobileNumberHint: TextView = view.findViewById(R.id.mobileNumberHint)
        val emailIdHint: TextView = view.findViewById(R.id.emailIdHint)
        // If the argument or the arguments bundle is missing, the cast throws, because null cannot
        // become the non-null DTO type.
        createTokenDTO = arguments?.getSerializable("CreateToken") as CreateTokenDTO
        if (!createTokenDTO.mobileNumber.isNullOrEmpty()) {
            mobileNumberWrapper.visibility = View.VISIBLE
            // Each word character followed by at least two more word characters becomes *, so
            // "9876543210" becomes "********10".
            maskedNumber = createTokenDTO.mobileNumber!!.replace("\\w(?=\\w{2})".toRegex(), "*")
            mobileNumberHint.text = maskedNumber
        } else {
            mobileNumberWrapper.visibility = View.GONE
        }
        if (!createTokenDTO.emailId.isNullOrEmpty()) {
            emailIdWrapper.visibility = View.VISIBLE
            // emailIdArr[1] is the text after the first @, up to any second @. An address with no
            // @ has no such element.
            val emailIdArr = createTokenDTO.emailId!!.split("@").toTypedArray()
            // Only the local part is masked, leaving its last four word characters: "farmer123"
            // becomes "*****r123".
            maskedEmail = emailIdArr[0].replace("\\w(?=\\w{4})".toRegex(), "*")
            emailIdHint.text = maskedEmail + "@" + emailIdArr[1]
        } else {
            emailIdWrapper.visibility = View.GONE
        }
    }

    /**
     * Built at construction but run only on clicks, after onViewCreated has filled the lateinit
     * fields it reads.
     */
    @JvmField
    val clickListener = View.OnClickListener { view: View ->
        val signInFragment: LoginFragment
        when (view.id) {
            // Closing only dismisses the dialog. The parent fragment is left untouched and no code
            // is sent.
            R.id.close_dialog -> dismiss()
            R.id.selectEmailIdWrapper -> {
                signInFragment = parentFragment as LoginFragment
                val createTokenDTO = createTokenDTO
                // The flag set here matches the second ResendOtpTask argument: false for email,
                // true for mobile. The dialog is not dismissed after either choice.
                signInFragment.mfaEnabled = false
                // maskedEmail holds only the masked local part, so the shown text leaves out the
                // domain.
                signInFragment.maskedNumberView.text = String.format(signInFragment.getString(R.string.otp_sent_text), maskedEmail)
                signInFragment.ResendOtpTask(createTokenDTO, false).execute()
            }
            R.id.selectMobNumWrapper -> {
                signInFragment = parentFragment as LoginFragment
                val createTokenDTO = createTokenDTO
                signInFragment.mfaEnabled = true
                signInFragment.maskedNumberView.text = String.format(signInFragment.getString(R.string.otp_sent_text), maskedNumber)
                signInFragment.ResendOtpTask(createTokenDTO, true).execute()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
