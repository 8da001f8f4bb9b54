/*
 * Carries three optional string navigation arguments, rebuilt from a Bundle by fromBundle, and
 * compares, hashes and prints instances by those three values.
 */
package ae.mitevel.dari.features.login.uaepass

import android.os.Bundle

import androidx.navigation.NavArgs

class FragmentSignInUAEPassArgs(
    val url: String? = "null",
    val sessionDataKey: String? = "null",
    val relyingParty: String? = "null",
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentSignInUAEPassArgs {
            bundle.classLoader = FragmentSignInUAEPassArgs::class.java.classLoader
            // An absent key falls back to the four-letter text "null", not Kotlin null, while a
            // key stored with a null value still gives null from getString.
            return FragmentSignInUAEPassArgs(
                if (bundle.containsKey("url")) bundle.getString("url") else "null",
                if (bundle.containsKey("sessionDataKey")) bundle.getString("sessionDataKey") else "null",
                if (bundle.containsKey("relyingParty")) bundle.getString("relyingParty") else "null",
                )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentSignInUAEPassArgs) return false
        val args = other as FragmentSignInUAEPassArgs
        if (url != args.url) return false
        if (sessionDataKey != args.sessionDataKey) return false
        return relyingParty == args.relyingParty
    }

    override fun hashCode(): Int {
        // Null fields add 0, so url "a" (hash 97) with both other fields null gives 97*31*31 =
        // 93217.
        var result = url?.hashCode() ?: 0
        result = 31 * result + (sessionDataKey?.hashCode() ?: 0)
        result = 31 * result + (relyingParty?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "FragmentSignInUAEPassArgs(url=$url, sessionDataKey=$sessionDataKey, relyingParty=$relyingParty)"
}
