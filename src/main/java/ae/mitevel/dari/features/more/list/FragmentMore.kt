/*
 * Shows the "More" menu list and turns row taps into navigation. Dependency injection fills
 * moreAdapter. onViewCreated wires the adapter's click callback to MoreAction.ItemClicked on the
 * view model and sets up the RecyclerView. It then collects the view model's effects.
 * OpenLoginLanding and some OpenScreen item types use deep links, while others use navigation
 * actions. Any item type the when does not list is ignored.
 */
package ae.mitevel.dari.features.more.list

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.commons.views.webpage.WebPageFragmentDirections
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate as navigateDeepLink
import ae.mitevel.dari.features.more.R
import ae.mitevel.dari.features.more.databinding.FragmentMoreBinding
import ae.mitevel.dari.features.more.list.di.DaggerMoreComponent
import ae.mitevel.dari.features.more.list.di.MoreModule
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import javax.inject.Inject

class FragmentMore :
    BaseFragment<FragmentMoreBinding, MoreViewModel>(R.layout.fragment_more) {

    /**
     * lateinit, so reading it before inject(this) has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var moreAdapter: MoreAdapter

    /**
     * Hands the view model to the layout binding so its expressions can use it.
     */
    override fun onInitDataBinding() = viewBinding {
        viewModel = this@FragmentMore.viewModel

    }


    /**
     * MoreModule receives this fragment; the core and analytics components are taken from the
     * fragment's extension properties.
     */
    override fun onInitDependencyInjection() =
        DaggerMoreComponent.builder()
            .moreModule(MoreModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)

    @Suppress("RedundantLambdaArrow")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewBinding {
        super.onViewCreated(view, savedInstanceState)

        // A tap only sends an action; the screen changes only when an effect arrives in the
        // collector below.
        moreAdapter.onClickItemListener = { this@FragmentMore.viewModel.processAction(MoreAction.ItemClicked(it)) }
        moreRV.apply {
            adapter = moreAdapter
            // Tells the RecyclerView that content changes do not change its own size.
            setHasFixedSize(true)
            defaultConfigs()
            addDividerDecorator(R.drawable.divider_rv)
        }

        // Each effect leads to at most one navigation call.
        collectWhenStarted(this@FragmentMore.viewModel.effect) { effect ->
            when (effect) {
                is MoreEffect.OpenLoginLanding -> {
                    navigateDeepLink(DeepLinks.Destination.LoginLanding, false)
                }
                is MoreEffect.OpenScreen -> {
                    // Profile and the law page use deep links. Directory, MarketData and Contracts
                    // use action IDs. ABOUT_US uses WebPageFragmentDirections. Any other type
                    // falls into the empty else branch and does nothing.
                    when (effect.itemType) {
                        MoreItemType.Profile -> navigateDeepLink(DeepLinks.Destination.MyProfile, false)
                        MoreItemType.Directory ->
                            navigate(ActionOnlyNavDirections(R.id.action_more_to_directory))
                        MoreItemType.MarketData ->
                            navigate(ActionOnlyNavDirections(R.id.action_more_to_market_data_fragment))
                        MoreItemType.ABUDHABI_LAW -> {
                            navigateDeepLink(
                                DeepLinks.Destination.OpenWebView(
                                    getString(R.string.ae_law),
                                    when {
                                        // The Arabic page is chosen when isAr() returns true; any
                                        // other case gets the default page.
                                        this@FragmentMore.viewModel.resourcesLoader.isAr() ->
                                            "https://services.realestate.example/ar/law-directory-ar"
                                        else -> "https://services.realestate.example/law-directory"
                                    },
                                ),
                                false
                            )
                        }
                        MoreItemType.Contracts -> {
                            navigate(ActionOnlyNavDirections(R.id.action_more_to_my_contracts))
                        }
                        // The About page URL does not depend on isAr(), so every language gets the
                        // same page.
                        MoreItemType.ABOUT_US -> navigate(
                            WebPageFragmentDirections.loadUrl(
                                getString(R.string.about_us),
                                "https://www.realestate.example/app/about-us")
                        )
                        else -> {

                        }
                    }
                }
            }
        }
    }
}
