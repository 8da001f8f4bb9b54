/*
 * Gives fragments the application's CoreComponent, both as a function and as a property.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.utils.CoreComponentProvider

import androidx.fragment.app.Fragment

fun Fragment.getCoreComponent(): CoreComponent {
    // Throws if the fragment is detached or if the Application does not implement
    // CoreComponentProvider.
    return (requireActivity().application as CoreComponentProvider).provideCoreComponent()
}

/**
 * The application's CoreComponent; property form of getCoreComponent().
 */
val Fragment.coreComponent: CoreComponent
    /**
     * Renamed on the JVM so this getter does not clash with the getCoreComponent(Fragment)
     * function above.
     */
    @JvmName("coreComponentOf") get() = getCoreComponent()
