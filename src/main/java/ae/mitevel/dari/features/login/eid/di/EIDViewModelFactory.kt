/*
 * Supplies EIDViewModel instances to ViewModelProvider; create ignores modelClass and casts a new
 * EIDViewModel to T.
 */
package ae.mitevel.dari.features.login.eid.di

import ae.mitevel.dari.features.login.eid.EIDViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EIDViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EIDViewModel() as T
    }
}
