/*
 * Shows an error message and lets the user either open a web page or leave the screen. Button and
 * toolbar clicks are turned into RedirectErrorAction values and sent to the view model. The
 * fragment then collects two flows from the view model. The state flow's UpdateUI sets the message
 * text. The event flow either opens the browser or leaves the screen. Both collectors run in the
 * view lifecycle scope, so they stop when the view is destroyed.
 */
package ae.mitevel.dari.commons.views.error

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.openWebBrowser
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.FragmentRedirectErrorBinding
import ae.mitevel.dari.commons.views.error.di.DaggerRedirectErrorComponent
import ae.mitevel.dari.commons.views.error.di.RedirectErrorModule

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RedirectErrorFragment : BaseFragment<FragmentRedirectErrorBinding, RedirectErrorViewModel>(R.layout.fragment_redirect_error) {
    override fun onInitDataBinding() {
    }

    override fun onInitDependencyInjection() {
        // Builds the component with a module that holds this fragment, then injects into the
        // fragment.
        DaggerRedirectErrorComponent.builder()
            .redirectErrorModule(RedirectErrorModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            BtnSubmit.setOnClickListener { viewModel.processAction(RedirectErrorAction.OpenWebPage) }
            toolbar.onBackBtnClick = View.OnClickListener { viewModel.processAction(RedirectErrorAction.Dismiss) }
            // isLogin decides the title here and also how Dismiss is handled below: login errors
            // use txt_error, and all others use txt_access_denied.
            toolbar.title = getString(if (viewModel.isLogin) R.string.txt_error else R.string.txt_access_denied)
        }
        consumeState(viewModel.state)
        consumeEvents()
    }

    private fun consumeState(state: StateFlow<RedirectErrorViewState>) {
        viewLifecycleOwner.lifecycleScope.launch {
            state.collect {
                // States other than UpdateUI are ignored, so the message keeps its last text.
                when (it) {
                    is RedirectErrorViewState.UpdateUI -> {
                        viewBinding.TVMessage.text = it.errorMessage
                    }
                    else -> {}
                }
            }
        }
    }

    private fun consumeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event.collect {
                when (it) {
                    is RedirectErrorEvent.OpenWebpage -> {
                        openWebBrowser(it.url)
                    }

                    RedirectErrorEvent.Dismiss -> {
                        // When isLogin is true, dismissing moves forward to the construction
                        // screen instead of popping the back stack.
                        if (viewModel.isLogin) {
                            navigate(ActionOnlyNavDirections(R.id.action_redirectErrorFragment_to_constructionFragment))
                        } else {
                            popBackStack()
                        }
                    }
                }
            }
        }
    }

}
