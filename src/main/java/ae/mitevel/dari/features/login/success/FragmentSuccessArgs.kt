/*
 * Holds the two optional texts passed to the success screen and reads them back from a navigation
 * Bundle.
 */
package ae.mitevel.dari.features.login.success

import android.os.Bundle

import androidx.navigation.NavArgs

data class FragmentSuccessArgs(
    val title: String? = "null",
    val message: String? = "null"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentSuccessArgs {
            bundle.setClassLoader(FragmentSuccessArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = "null"
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else {
                __message = "null"
            }
            return FragmentSuccessArgs(__title, __message)
        }
    }
}
