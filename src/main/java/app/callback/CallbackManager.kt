package app.callback

import android.content.Context

import java.util.HashMap
import java.util.HashSet

class CallbackManager(val context: Context){
    companion object {
        /** The shared manager; null until the first USSD payment creates it. */
        @JvmStatic
        var instance: CallbackManager? = null
    }
    lateinit var keyedSets: HashMap<String, HashSet<String>>
    var enabled: Boolean? = false
    lateinit var callbackInvoke: Callback

    interface Callback{
        fun onResult(result: String)
    }
}
