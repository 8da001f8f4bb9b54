package androidx.navigation.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Get a [NavController] for this [Fragment].
 *
 * This works like [androidx.navigation.Navigation.findNavController],
 * but operates on [Fragment] rather than [android.view.View].
 */
public fun Fragment.findNavController(): NavController {
    var findFragment: Fragment? = this
    // Walks up the parent chain, checking each fragment itself and then its manager's primary
    // navigation fragment.
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.navHostController
        }
        val primaryNavFragment = findFragment.parentFragmentManager.primaryNavigationFragment
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.navHostController
        }
        findFragment = findFragment.parentFragment
    }

    // Reached only when no ancestor yielded a NavHostFragment; falls back to the controller set on
    // the view tree.
    val view = view
    if (view != null) {
        return Navigation.findNavController(view)
    }

    // Dialog fragments may only have their dialog's decor view attached
    val dialogDecorView = (this as? DialogFragment)?.dialog?.window?.decorView
    if (dialogDecorView != null) {
        return Navigation.findNavController(dialogDecorView)
    }
    throw IllegalStateException("Fragment $this does not have a NavController set")
}
