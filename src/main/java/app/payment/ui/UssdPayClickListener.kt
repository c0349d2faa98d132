/*
 * Handles the pay button of the USSD password dialog. It checks the entered password, looks up the
 * active USSD configuration for the activity's vendor, fills that format's placeholders, and dials
 * the resulting code through the shared CallbackManager. Control passes from onClick through a
 * local database query and a check that one of this app's accessibility services is enabled. It
 * then either sends a failure message to UssdResultCallback or starts an ACTION_CALL intent from
 * the manager's context. CallbackManager.instance is shared state: this listener creates it if it
 * is absent and overwrites its callbackInvoke, keyedSets and enabled fields on each click.
 */
package app.payment.ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import app.callback.AccessibilityDialogListener
import app.callback.CallbackManager
import app.database.LocalDataRepository
import app.farmer.form.createItem
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.models.USSDConfiguration
import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity
import db.query.QueryBuilder
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

    /**
     * Click listener bound to one UssdPasswordDialog. The dialog's activity must be a
     * PaymentModeSelectionActivity, or the cast in onClick throws ClassCastException.
     */
    class UssdPayClickListener(ussdPasswordDialog: UssdPasswordDialog) :
        View.OnClickListener {

        /**
         * Named context but holds the dialog, not an Android Context; onClick reads its
         * passwordField and activity and dismisses it at the end.
         */
        val context: UssdPasswordDialog

        init {
            this.context = ussdPasswordDialog
        }

        /**
         * An empty password only shows a toast and leaves the dialog open. Otherwise the dialog is
         * dismissed once the lookup and dial attempt return, whether or not a call was placed.
         */
        override fun onClick(view: View) {
            if (context.passwordField!!.text.toString().isEmpty()) {
                context.activity.showToast(R.string.ussd_enter_password)
            } else {
                var activity: PaymentModeSelectionActivity =
                    context.activity as PaymentModeSelectionActivity
                // The password is used only to fill the @PASSCODE placeholder of the USSD format.
                var password: String = context.passwordField!!.text.toString()
                val helper = activity.getHelper()
                var vnedorId = activity.vendor.getVendorId()
                // A null helper aborts the click with NullPointerException before any query runs,
                // so the dialog stays open.
                if (helper == null) {
                    throw NullPointerException()
                }
                var dao: LocalDataRepository<USSDConfiguration> = LocalDataRepository(activity)


                var clazz: Class<USSDConfiguration> = USSDConfiguration::class.java
                var queryContainer =
                    createItem(clazz)
                // Builds a filter for configurations whose VendorId matches the vendor and whose
                // Active column is 1.
                val queryPage = QueryBuilder(queryContainer)
                // An IllegalAccessException while adding conditions is swallowed, so the lookup
                // then runs with whatever conditions were added before it.
                try {
                    queryPage.equalTo("VendorId", vnedorId)
                    queryPage.equalTo("Active", 1)
                    queryPage.and(queryPage, queryPage)
                } catch (e: IllegalAccessException) {

                }
                // findFirst yields the first matching row or null; the result is stored on the
                // activity even when null, so the activity always holds the latest lookup.
                var ussdConfig: USSDConfiguration? = dao.findFirst(clazz, queryPage) as USSDConfiguration?
                activity.ussdConfiguration = ussdConfig
                if (ussdConfig != null) {
                    // Stays false unless the system's enabled-services setting lists this app's
                    // first installed accessibility service.
                    var ussdIntialized: Boolean? = false
                    var accessibilityEnabled = 0

                    // Lazily creates the singleton with this activity. An existing instance keeps
                    // the context it was created with, so managerContext below may belong to
                    // another activity.
                    if (CallbackManager.instance == null) {
                        CallbackManager.instance = CallbackManager(activity)
                    }
                    val callbackManager = CallbackManager.instance as CallbackManager

                    // Word sets under KEY_LOGIN and KEY_ERROR; the only check on them in this
                    // method is that both keys are present before dialing.
                    val keyedSets: HashMap<String, HashSet<String>> = HashMap()
                    val loginReq = HashSet(
                        Arrays.asList(
                            "espere", "waiting", "loading", "esperando"
                        )
                    )
                    keyedSets["KEY_LOGIN"] = loginReq
                    val errorSet = HashSet(
                        Arrays.asList<String>(
                            "problema", "problem", "error", "null"
                        )
                    )
                    keyedSets["KEY_ERROR"] = errorSet
                    // Each placeholder is replaced at every occurrence. For example,
                    // "*100*@MOBILE_NUMBER*@AMOUNT*@PASSCODE#" with mobile 700111, amount 50 and
                    // passcode 1234 becomes "*100*700111*50*1234#".
                    var ussdString = ussdConfig!!.ussdFormat
                    if (ussdString.contains("@MOBILE_NUMBER")) {
                        ussdString =
                            ussdString.replace("@MOBILE_NUMBER", activity.farmer.mobileNumber)
                    }

                    if (ussdString.contains("@AMOUNT")) {
                        ussdString = ussdString.replace("@AMOUNT", activity.amountText.text.toString())
                    }
                    if (ussdString.contains("@PASSCODE")) {
                        ussdString = ussdString.replace("@PASSCODE", password)
                    }

                    // The same index is sent in every SIM extra and also picks the entry from the
                    // call-capable phone accounts.
                    val simCardId = activity.simCardId

                    // Replaced on every click so that results from the dial flow reach this
                    // activity.
                    callbackManager.callbackInvoke = UssdResultCallback(
                        activity
                    )

                    callbackManager.keyedSets = keyedSets
                    val managerContext = callbackManager.context
                    val accessibilityManager =
                        managerContext.getSystemService(Context.ACCESSIBILITY_SERVICE)
                    if (accessibilityManager != null) {
                        // Walks the installed services, not only enabled ones, and looks for one
                        // whose id contains this app's package name.
                        val enabledAccessibilityServiceList =
                            (accessibilityManager as AccessibilityManager)
                                .getInstalledAccessibilityServiceList()
                        val serviceIterator: Iterator<*> =
                            enabledAccessibilityServiceList.iterator()
                        while (serviceIterator.hasNext()) {
                            val service: AccessibilityServiceInfo =
                                serviceIterator.next() as AccessibilityServiceInfo
                            if (!service.getId().contains(managerContext.getPackageName())) {
                                continue
                            }
                            val serviceId: String = service.getId()
                            try {
                                // If the setting is missing, accessibilityEnabled stays 0, which
                                // is treated as accessibility being off.
                                accessibilityEnabled = Settings.Secure.getInt(
                                    managerContext.getApplicationContext().getContentResolver(),
                                    Settings.Secure.ACCESSIBILITY_ENABLED
                                )
                            } catch (e: Settings.SettingNotFoundException) {
                            }
                            if (accessibilityEnabled == 1) {
                                val settingValue: String? = Settings.Secure.getString(
                                    managerContext.getApplicationContext().getContentResolver(),
                                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                                )
                                if (settingValue != null) {
                                    // Splits the enabled-services list into entries and compares
                                    // each one exactly with the matched service id.
                                    val splitter =
                                        TextUtils.SimpleStringSplitter(58.toChar())
                                    splitter.setString(settingValue)
                                    while (splitter.hasNext()) {
                                        val accessibilityService = splitter.next()
                                        if (accessibilityService == serviceId) {
                                            ussdIntialized = true
                                            break
                                        }
                                    }
                                }
                            }
                            // Only the first service of this app is checked
                            break
                        }
                    }

                    // A dialog needs an Activity context. Any other context gets a long toast.
                    if (ussdIntialized == false) {
                        if (managerContext is Activity) {
                            val alertBuilder: AlertDialog.Builder =
                                AlertDialog.Builder(managerContext)
                            alertBuilder.setTitle("USSD Accessibility permission")
                            // A labelRes of 0 means the app has no label resource, so the
                            // non-localized label is used for the name.
                            val appInfo = managerContext.applicationInfo
                            val stringId = appInfo.labelRes
                            val appName = if (stringId == 0) {
                                appInfo.nonLocalizedLabel.toString()
                            } else {
                                managerContext.getString(stringId)
                            }

                            alertBuilder.setMessage("You must enable accessibility permissions for the app \'$appName\'")
                            alertBuilder.setCancelable(true)
                            // The neutral button is handled by AccessibilityDialogListener, built
                            // with the manager's context.
                            alertBuilder.setNeutralButton(
                                "ok",
                                AccessibilityDialogListener(managerContext)
                            )
                            val alert: AlertDialog? = alertBuilder.create()
                            alert?.show()
                        } else {
                            Toast.makeText(
                                managerContext,
                                "voipUSSD accessibility service is not enabled",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // Failure cases do not throw; they report a message through
                    // UssdResultCallback. When accessibility is off, the user therefore sees the
                    // dialog or toast above and this message as well.
                    if (ussdIntialized == false) {
                        val callback = callbackManager.callbackInvoke
                        (callback as UssdResultCallback).onResult("Check your accessibility")
                    } else {
                        val managerKeyedSets = callbackManager.keyedSets
                        // Dialing proceeds only if the manager's keyedSets is present and holds
                        // both KEY_ERROR and KEY_LOGIN.
                        if (managerKeyedSets == null || !managerKeyedSets.containsKey("KEY_ERROR") || !managerKeyedSets.containsKey(
                                "KEY_LOGIN"
                            )
                        ) {
                            val callback = callbackManager.callbackInvoke
                            (callback as UssdResultCallback).onResult("Bad Mapping structure")
                        } else {
                            // An empty configured format leaves an empty string after substitution
                            // and is reported as a bad number.
                            if (ussdString == null || ussdString.isEmpty()) {
                                val callback = callbackManager.callbackInvoke
                                (callback as UssdResultCallback).onResult("Bad ussd number")
                            } else {
                                // A raw '#' in a tel: URI would start a fragment and cut the code
                                // short, so it is percent-encoded; "*100*50#" becomes
                                // "tel:*100*50%23".
                                val encodedHash = Uri.encode("#")
                                ussdString = ussdString.replace("#", encodedHash)
                                val uri = Uri.parse("tel:" + ussdString)
                                // Set just before the call is started, and only on this path; the
                                // failure branches leave it unchanged.
                                callbackManager.enabled = true
                                // Extras used by different dialers to pick the SIM slot
                                val simNumIndentifier = arrayOf<String?>(
                                    "extra_asus_dial_use_dualsim",
                                    "com.android.phone.extra.slot",
                                    "slot",
                                    "simslot",
                                    "sim_slot",
                                    "subscription",
                                    "Subscription",
                                    "phone",
                                    "com.android.phone.DialingMode",
                                    "simSlot",
                                    "slot_id",
                                    "simId",
                                    "simnum",
                                    "phone_type",
                                    "slotId",
                                    "slotIdx"
                                )
                                // ACTION_CALL dials without user confirmation and needs the
                                // CALL_PHONE permission; without that permission, startActivity
                                // throws SecurityException.
                                val intent = Intent(Intent.ACTION_CALL, uri)
                                // startActivity requires FLAG_ACTIVITY_NEW_TASK when the
                                // manager's context is not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtra("com.android.phone.force.slot", true)
                                intent.putExtra("Cdma_Supp", true)
                                // The range matches the array's 16 names, so every extra receives
                                // simCardId.
                                for (index in 0 until 16) {
                                    val item = simNumIndentifier[index]
                                    intent.putExtra(item, simCardId)
                                }
                                val telecomService = callbackManager.context
                                    .getSystemService(Context.TELECOM_SERVICE)
                                if (telecomService != null) {
                                    val phoneAccountHandleList: List<PhoneAccountHandle>? =
                                        (telecomService as TelecomManager).getCallCapablePhoneAccounts()
                                    // The handle is attached only when the index exists. With two
                                    // accounts, simCardId 1 selects the second handle, while
                                    // simCardId 2 leaves only the extras to choose the SIM.
                                    if (phoneAccountHandleList != null && phoneAccountHandleList.size > simCardId) {
                                        intent.putExtra(
                                            TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                                            phoneAccountHandleList.get(simCardId)
                                        )
                                    }
                                }

                                // Started from the manager's context, which need not be the
                                // activity that owns this dialog.
                                managerContext.startActivity(intent)
                            }
                        }
                    }
                } else {
                    // No active configuration for this vendor: only a toast is shown, and the
                    // dialog is still dismissed below.
                    activity.showToast(R.string.config_not_available)
                }

                // Reached whenever the password was non-empty and nothing above threw, whatever
                // the configuration or dial outcome.
                context.dismiss()
            }
        }
    }
