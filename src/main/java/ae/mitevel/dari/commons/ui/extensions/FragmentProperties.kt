package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.core.di.CoreComponent

import androidx.fragment.app.Fragment

/**
 * The application's CoreComponent; property form of getCoreComponent().
 */
val Fragment.coreComponent: CoreComponent
    get() = getCoreComponent()

/**
 * Property form of getActualParentFragment().
 */
val Fragment.actualParentFragment: Fragment?
    get() = getActualParentFragment()
