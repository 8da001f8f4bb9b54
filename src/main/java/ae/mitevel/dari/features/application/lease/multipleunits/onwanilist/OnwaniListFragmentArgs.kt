/*
 * Reads the required OnwaniAddressWrapper navigation argument from a Bundle and wraps it in a
 * NavArgs holder. It throws instead of returning a partial result.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist

import ae.mitevel.dari.core.local.entity.property.OnwaniAddressWrapper

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class OnwaniListFragmentArgs(
    val onwaniAddressWrapper: OnwaniAddressWrapper
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnwaniListFragmentArgs {
            // The class loader is set so the bundle can rebuild the wrapper type when it was
            // stored as Parcelable or Serializable.
            bundle.classLoader = OnwaniListFragmentArgs::class.java.classLoader
            val __onwaniAddressWrapper : OnwaniAddressWrapper?
            if (bundle.containsKey("onwaniAddressWrapper")) {
                // This checks the wrapper's class, not the value, so the outcome is the same on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(OnwaniAddressWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnwaniAddressWrapper::class.java)) {
                    __onwaniAddressWrapper = bundle.get("onwaniAddressWrapper") as OnwaniAddressWrapper?
                    if (__onwaniAddressWrapper == null) {
                        throw IllegalArgumentException("Argument \"onwaniAddressWrapper\" is marked as non-null " +
                            "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnwaniAddressWrapper::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onwaniAddressWrapper\" is missing and does " +
                    "not have an android:defaultValue")
            }
            return OnwaniListFragmentArgs(__onwaniAddressWrapper)
        }
    }
}
