/*
 * Rebuilds the error screen's navigation argument from a Bundle. The required "errorCode" entry is
 * read and cast to ErrorCode. A missing key, a null value, or an ErrorCode type that is neither
 * Parcelable nor Serializable stops construction with an exception instead of returning an args
 * object.
 */
package ae.mitevel.dari.features.login.uaepass.error

import ae.mitevel.dari.core.local.entity.error.ErrorCode
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class UAEPassErrorFragmentArgs(
  val errorCode: ErrorCode
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UAEPassErrorFragmentArgs {
      // The class loader is set before reading so the stored ErrorCode value can be restored as
      // this module's class.
      bundle.classLoader = UAEPassErrorFragmentArgs::class.java.classLoader
      val __errorCode : ErrorCode?
      if (bundle.containsKey("errorCode")) {
        if (Parcelable::class.java.isAssignableFrom(ErrorCode::class.java) ||
            Serializable::class.java.isAssignableFrom(ErrorCode::class.java)) {
          // The cast throws ClassCastException if the key holds a value of another type.
          __errorCode = bundle.get("errorCode") as ErrorCode?
        } else {
          throw UnsupportedOperationException(ErrorCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__errorCode == null) {
          throw IllegalArgumentException("Argument \"errorCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
      }
      return UAEPassErrorFragmentArgs(__errorCode)
    }
  }
}
