/*
 * Shows a screen after an application is submitted. It fills summary field views and an optional
 * hint from the view model, then observes view-model events: copying text and opening referral
 * views are handled here, and anything else goes to the subclass's handleEvent. A slider of
 * referral banners is built from the application type and rebuilt whenever the company flag
 * changes. Banner clicks and the back button do not act directly. They post events into
 * viewModel._event, so every action passes through the one event observer. Subclasses supply args
 * and handleEvent.
 */
package ae.mitevel.dari.features.application.base.submitsuccess

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.copyText
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.utils.openEtisalatReferralLinkView
import ae.mitevel.dari.commons.views.utils.openShoryReferralLinkView
import ae.mitevel.dari.commons.views.utils.setLayoutParams
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.commons.views.utils.toView
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.BannerType
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.SliderBannerField
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.databinding.FragmentApplicationSubmitSuccessBinding
import ae.mitevel.dari.features.application.base.submitsuccess.di.DaggerSubmitSuccessComponent
import ae.mitevel.dari.features.application.base.submitsuccess.di.SubmitSuccessModule

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback

abstract class SubmitSuccessFragment : BaseFragment<FragmentApplicationSubmitSuccessBinding, SubmitSuccessViewModel>(
    R.layout.fragment_application_submit_success
) {
    /**
     * Enabled from construction. Back is turned into a GoToMainScreen event rather than a direct
     * navigation, so it reaches the subclass's handleEvent through the observer below.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel._event.value = SubmitSuccessEvent.GoToMainScreen
        }
    }
    abstract val args: SubmitSuccessFragmentArgs
    /**
     * Because SubmitSuccessEvent is sealed and the observer handles the other three cases itself,
     * GoToMainScreen is the only declared event that arrives here.
     */
    abstract fun handleEvent(event: SubmitSuccessEvent)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this fragment as the lifecycle owner ties the callback to the fragment's
        // lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module is given this fragment instance, and the component also draws on the core and
        // analytic components.
        DaggerSubmitSuccessComponent.builder()
            .coreComponent(getCoreComponent())
            .submitSuccessModule(SubmitSuccessModule(this))
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Summary fields become views and are appended in list order.
        viewModel.summaryFields.toApplicationFieldsView(requireContext()).forEach { view ->
            viewBinding.fieldsLL.addView(view)
        }
        // A null, empty or whitespace-only hint hides the whole hint container.
        viewBinding.hintView.setVisible(!viewModel.hint.isNullOrBlank())
        viewBinding.hintTV.text = viewModel.hint
        observe(viewModel.event) {
            when(it){
                is SubmitSuccessEvent.CopyTextToClipboard -> {
                    requireContext().copyText(it.text)
                }
                is SubmitSuccessEvent.OpenEtisalatReferralView -> {
                    openEtisalatReferralLinkView(it.userIsCompany,it.isEnglish)
                }
                is SubmitSuccessEvent.OpenShoryReferralLink -> {
                    openShoryReferralLinkView(it.isEnglish)
                }
                else -> {
                    handleEvent(it)
                }
            }
        }

        // Runs on each emission of the company flag; `it` is that flag, true for a company user.
        observe(viewModel.userIsCompany) {
            val locationApplications : Array<ApplicationType> = arrayOf(LeaseRegistration, LeaseRenewal, LeaseAmendment)
            // Lease types appear in both arrays. For LeaseRenewal and a non-company user, the
            // slider gets three banners: one from the first rule and two location banners. For
            // MortgageLand it gets one banner. Types in neither array get none.
            val etisalatBanners :Array<ApplicationType> = arrayOf(MortgageModification, SellAndPurchase, LeaseRegistration, LeaseRenewal, LeaseAmendment, MortgageLand, CertificateTitleDeedUnit, CertificateSitePlanLand, CertificateSitePlanUnit)
            val fields = mutableListOf<BannerField>()
            if (etisalatBanners.contains(viewModel.applicationType)) {
                fields.add(BannerField(R.drawable.shory_banner, "", BannerType.SHORY))
            }
            if (locationApplications.contains(viewModel.applicationType)) {
                // A non-company user gets two location banner images, one of them the drawable
                // suffixed _ar, while a company user gets a single image. All of them carry the
                // same banner type, so a click on any of them behaves the same.
                if (!it)
                fields.addAll(listOf(BannerField(R.drawable.banner_etisalat_from_property, "", BannerType.ETISALAT), BannerField(R.drawable.banner_etisalat_from_property_ar, "", BannerType.ETISALAT)))
                else
                fields.add(BannerField(R.drawable.banner_etisalat, "", BannerType.ETISALAT))
            }
            // With no banners, the container is left untouched, so any earlier slider stays.
            if (fields.isNotEmpty()){
                // Clearing first keeps repeated emissions of the company flag from stacking
                // several sliders.
                viewBinding.bannerView.removeAllViews()
                SliderBannerField("", fields)
                    .toView(requireContext()) {
                        // The safe cast sends a clicked item that is not a BannerField to the else
                        // branch, where it is ignored.
                        when((it as? BannerField)?.bannerType){
                            BannerType.ETISALAT -> {
                                // The language and the company flag are read at click time, not
                                // captured when the slider was built. The posted event then comes
                                // back through the observer above, which opens the matching
                                // referral view.
                                viewModel._event.value = SubmitSuccessEvent.OpenEtisalatReferralView(viewModel.keyValueDatabase.isEnglish(), viewModel._userIsCompany.value == true)
                            }
                            BannerType.SHORY -> {
                                viewModel._event.value = SubmitSuccessEvent.OpenShoryReferralLink(viewModel.keyValueDatabase.isEnglish())
                            }
                            else -> {}
                        }
                    }.apply { setLayoutParams(requireContext(), false) }.also {
                        viewBinding.bannerView.addView(it)
                    }
            }
        }
    }

}
