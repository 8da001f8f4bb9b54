/*
 * Subclasses get a fixed order: injection in onAttach; then, on each onCreateView, the
 * setWindowSoftInputMode hook, inflation through DataBindingUtil and binding to the view
 * lifecycle; then onInitDataBinding in onViewCreated. viewBinding is replaced on every
 * onCreateView, so after the view is recreated the old binding is no longer reachable from here.
 * viewModel is never assigned in this class.
 */
package ae.mitevel.dari.commons.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

abstract class BaseFragment<B : ViewDataBinding, M : ViewModel>(@LayoutRes val layoutId: Int) : Fragment() {

    lateinit var viewBinding: B
    lateinit var viewModel: M

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects here, so dependencies exist before onCreateView runs.
        onInitDependencyInjection()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation each time the view is created; the default does nothing.
        setWindowSoftInputMode()
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitDataBinding()
    }

    /**
     * Runs block on the binding; lets an override be written as `= viewBinding { ... }`.
     */
    fun viewBinding(block: B.() -> Unit) = viewBinding.block()

    open fun setWindowSoftInputMode() {}

    abstract fun onInitDependencyInjection()
    abstract fun onInitDataBinding()
}
