package ae.mitevel.dari.commons.ui.extensions

import androidx.fragment.app.Fragment

/**
 * Property form of getActualParentFragment().
 */
val Fragment.actualParentFragment: Fragment?
    get() = getActualParentFragment()
