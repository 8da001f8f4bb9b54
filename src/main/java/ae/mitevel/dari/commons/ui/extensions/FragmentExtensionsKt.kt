/*
 * Extensions for fragments and lifecycle owners that collect flows only while the lifecycle is at
 * least STARTED, find the nearest parent fragment that isn't a NavHostFragment, and create view
 * models from a lambda. The collectors stop when the lifecycle drops below STARTED and restart
 * when it returns.
 */
package ae.mitevel.dari.commons.ui.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Uses viewLifecycleOwner, so it must be called while the fragment has a view, and collection ends
 * when that view is destroyed.
 */
fun <T> Fragment.collectLatestWhenStarted(
    flow: Flow<T>,
    action: suspend (T) -> Unit
) = viewLifecycleOwner.collectLatestWhenStarted(flow, action)

fun <T> LifecycleOwner.collectLatestWhenStarted(
    flow: Flow<T>,
    action: suspend (T) -> Unit
) {
    lifecycleScope.launch {
        // With collectLatest, an unfinished action is cancelled when a newer value arrives.
        flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest(action)
    }
}

fun <T> Fragment.collectWhenStarted(
    flow: Flow<T>,
    action: suspend (T) -> Unit
) {
    // Reads the owner once so that the scope and the lifecycle both come from the same view
    // lifecycle. Unlike collectLatestWhenStarted, each action runs to completion before the next
    // value is handled.
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(action)
    }
}

// Skips NavHostFragment containers to reach the fragment that actually hosts this one.
fun Fragment.getActualParentFragment(): Fragment? {
    var nextParentFragment: Fragment? = parentFragment
    // Returns null if every ancestor is a NavHostFragment or there is no parent.
    while (nextParentFragment is NavHostFragment) {
        nextParentFragment = nextParentFragment.parentFragment
    }
    return nextParentFragment
}

inline fun <reified VM : ViewModel> Fragment.viewModel(noinline factory: () -> VM): VM {
    val viewModelProviderFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The lambda ignores modelClass and is called only when the provider has no stored
            // instance of VM for this fragment.
            return factory() as T
        }
    }
    return ViewModelProvider(this, viewModelProviderFactory)[VM::class.java]
}
