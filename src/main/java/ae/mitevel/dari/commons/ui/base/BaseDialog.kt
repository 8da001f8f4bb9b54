/*
 * Fixes the setup order for dialog fragments: onAttach calls onInitDependencyInjection,
 * onCreateView inflates layoutId through DataBindingUtil, and onViewCreated calls
 * onInitDataBinding once viewBinding exists. viewModel is lateinit and never assigned here, so a
 * subclass must set it before reading it.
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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel

abstract class BaseDialog<B : ViewDataBinding, M : ViewModel>(@LayoutRes val layoutId: Int) : DialogFragment() {

    lateinit var viewBinding: B
    lateinit var viewModel: M

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onInitDependencyInjection()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Using the view's lifecycle makes LiveData bound in the layout stop updating when the
        // view is destroyed.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitDataBinding()
    }

    abstract fun onInitDependencyInjection()
    abstract fun onInitDataBinding()
}
