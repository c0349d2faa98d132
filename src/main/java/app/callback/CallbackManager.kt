package app.callback

import android.content.Context

import java.util.HashMap
import java.util.HashSet

class CallbackManager(val context: Context){
    companion object {
        /**
         * Must be assigned before first read, or access throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: CallbackManager
    }
    lateinit var keyedSets: HashMap<String, HashSet<String>>
    var enabled: Boolean? = false
    lateinit var callbackInvoke: Callback

    interface Callback{
    }
}
