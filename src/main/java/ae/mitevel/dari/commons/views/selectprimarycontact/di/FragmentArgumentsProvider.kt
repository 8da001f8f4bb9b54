package ae.mitevel.dari.commons.views.selectprimarycontact.di

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns the [Fragment]'s arguments or throws an exception if they are null
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    /**
     * NavArgsLazy calls this when the arguments are first read. A fragment created without
     * arguments fails at that point.
     */
    override fun invoke() =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
