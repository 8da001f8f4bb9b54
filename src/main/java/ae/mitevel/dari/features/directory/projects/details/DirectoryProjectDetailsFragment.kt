/*
 * Shows one project's details screen and turns the user's taps into actions. The view model
 * publishes project details, one-shot events and a download state. The fragment observes all
 * three. Each details value is drawn into the bound views by showProjectDetails. Button and
 * gallery clicks write events back into the view model's event holder, and handleEvent reacts to
 * them by navigating, opening external apps or sharing. handleState dims the content and shows a
 * loader while a document downloads.
 */
package ae.mitevel.dari.features.directory.projects.details

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.makeDial
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.openWebBrowser
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.navigation.sendEmail
import ae.mitevel.dari.commons.navigation.shareText
import ae.mitevel.dari.commons.navigation.startActivitySafe
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatFeePercentage
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypePlaceholderImgRes
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyUsageStringRes
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.setTextOrHideView
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.ui.spannable.TextSpanOption
import ae.mitevel.dari.commons.views.GalleryViewNavigationDirections
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.core.local.entity.project.ProjectCategory
import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownDetails
import ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownType
import ae.mitevel.dari.core.utils.formatNullable
import ae.mitevel.dari.deepLinkPushNotification.DeepLinkPushNotificationManager
import ae.mitevel.dari.deepLinkPushNotification.DeepLinkPushNotificationManager.ShareDeeplinkData
import ae.mitevel.dari.features.directory.DirectoryFlowDirections
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryProjectDetailsBinding
import ae.mitevel.dari.features.directory.projects.details.di.DaggerDirectoryProjectDetailsComponent
import ae.mitevel.dari.features.directory.projects.details.di.DirectoryProjectDetailsModule

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The layout resource is passed to the base class, and the view model is injected in
 * onInitDependencyInjection. showProjectDetails may run again for each new details value, so view
 * setup there must be safe to repeat.
 */
class DirectoryProjectDetailsFragment :
    BaseFragment<FragmentDirectoryProjectDetailsBinding, DirectoryProjectDetailsViewModel>(
        R.layout.fragment_directory_project_details
    ) {

    /**
     * Locale.US keeps the digits and the dd/MM/yyyy pattern the same whatever the device language
     * is. This one formatter is shared by the registration, inspection and service-charge dates.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * Kept on the fragment rather than recomputed per render, so a new details value keeps the
     * user's expanded or collapsed choice. It starts collapsed.
     */
    private var isDescriptionCollapsed = true

    override fun onInitDependencyInjection() {
        // Builds the screen's component from a module that wraps this fragment plus the shared
        // core and analytic components, then injects this fragment's fields.
        DaggerDirectoryProjectDetailsComponent.builder()
            .directoryProjectDetailsModule(DirectoryProjectDetailsModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // All three observers are registered here, after super.onViewCreated, so the view binding
        // already exists when the first value arrives.
        observe(viewModel.projectDetails, ::showProjectDetails)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)

        // Takes the file name from the text after the last slash. For example,
        // ".../docs/report.pdf" gives "report.pdf". If the URL has no slash, lastIndexOf returns
        // -1 and the whole string is used. A null URL posts no event.
        viewBinding.downloadReportBtn.setOnClickListener {
            val cachePath = requireContext().cacheDir.path
            viewModel.projectDetails.value?.project?.progressReportUrl?.let { url ->
                val fileName = url.substring(url.lastIndexOf("/") + 1)
                viewModel._event.value =
                    DirectoryProjectDetailsEvent.DownloadDocument(
                        url,
                        cachePath,
                        fileName
                    )
            }
        }

        viewBinding.latestServiceChargeDownloadBtn.setOnClickListener {
            val cachePath = requireContext().cacheDir.path
            // Only the first entry of the latest service charges is downloaded. That is the same
            // entry whose period is shown in the charges header.
            viewModel.projectDetails.value?.getLatestServiceCharges()?.firstOrNull()?.reportUlr?.let { url ->
                val fileName = url.substring(url.lastIndexOf("/") + 1)
                viewModel._event.value =
                    DirectoryProjectDetailsEvent.DownloadDocument(
                        url,
                        cachePath,
                        fileName
                    )
            }
        }

        // The project name is read at click time, chosen by locale through the ifArabic/then
        // helpers, and sent with the project id to the progress history screen.
        viewBinding.reportHistoryBtn.setOnClickListener {
            val isArabic = viewModel.resourcesLoader.isAr
            val name = viewModel._projectDetails?.nameAr.ifArabic(isArabic)
                .then(viewModel._projectDetails?.name)
            viewModel._event.value =
                DirectoryProjectDetailsEvent.OpenProgressHistory(
                    viewModel.projectId,
                    name
                )
        }

        // Same name selection as the report history button, but it opens the service charges
        // history instead.
        viewBinding.chargesHistoryBtn.setOnClickListener {
            val isArabic = viewModel.resourcesLoader.isAr
            val name = viewModel._projectDetails?.nameAr.ifArabic(isArabic)
                .then(viewModel._projectDetails?.name)
            viewModel._event.value =
                DirectoryProjectDetailsEvent.OpenServiceChargesHistory(
                    viewModel.projectId,
                    name
                )
        }
    }

    /**
     * Redraws every section from one ProjectDetails value. The isArabic flag decides, through
     * ifArabic/then, which language's name, developer, bank, location and description text is
     * shown.
     */
    private fun showProjectDetails(projectDetails: ProjectDetails) {
        val isArabic = requireContext().isAr
        val project = projectDetails.project
        viewBinding.project = project

        //gallery
        val allImages = mutableListOf<String>()
        // The gallery images come first and the main project image is inserted at index 0. For
        // example, gallery [a, b] with main image p gives [p, a, b].
        allImages += (project.imageGallery ?: emptyList())
        project.projectImage?.let { allImages.add(0, it) }
        // The placeholder depends on the property type and is reused for the progress report
        // gallery further down.
        val placeholderRes = project.propertyType.getProjectPropertyTypePlaceholderImgRes()
        val placeholder = ContextCompat.getDrawable(requireContext(), placeholderRes)
        viewBinding.galleryView.bind(allImages, placeholder)
        // The click opens the same list the strip shows, project image first, so the tapped
        // position matches. If both are missing, nothing opens.
        viewBinding.galleryView.onImageClickListener = { pos ->
            val images = allImages.toList().takeIf { it.isNotEmpty() }
            images?.let {
                viewModel._event.value = DirectoryProjectDetailsEvent.OpenGallery(it, pos)
            }
        }

        //project name
        (project.nameAr.ifArabic(isArabic) then project.name).let { name ->
            viewBinding.toolbar.title = name
            viewBinding.typeTV.setText(project.propertyType.getProjectPropertyTypeStringRes())
            // Copies the toolbar title, so the header name and the toolbar always show the same
            // localized text.
            viewBinding.projectName.text = viewBinding.toolbar.title
            viewBinding.developerName.text =
                project.developerNameAr.ifArabic(isArabic) then project.developerName
            viewBinding.developerNameTV.text =
                project.developerNameAr.ifArabic(isArabic) then project.developerName
        }

        // projectClassification is treated as a string resource name and resolved at run time.
        viewBinding.projectTypeTV.text =
            context?.getStringByStringResourceName(project.projectClassification, null)

        //status
        val status = when (project.elmsProjectStatus?.name) {
            "UNDER_CONSTRUCTION" -> Triple(
                R.string.under_construction,
                R.color.colorGreen,
                R.drawable.bg_item_status_green
            )

            "NEW" -> Triple(R.string.new_str, R.color.colorTextPrimary, R.drawable.bg_item_status)
            "READY" -> Triple(R.string.ready, R.color.colorTextPrimary, R.drawable.bg_item_status)
            else -> Triple(-1, -1, -1)
        }.let { (statusName, color, bgColor) ->
            viewBinding.statusTV.run {
                // -1 is the marker from the else branch above. A missing or unrecognized status
                // hides the badge instead of showing a stale value.
                if (statusName == -1) {
                    setVisible(false)
                } else {
                    setVisible(true)
                    setText(statusName)
                    setTextColor(ContextCompat.getColor(requireContext(), color))
                    setBackgroundResource(bgColor)
                }
            }
        }

        //category
        val categoryName = when (project.projectCategory) {
            // Any category other than SECONDARY, including null, is shown as prime.
            ProjectCategory.SECONDARY -> R.string.secondary
            else -> R.string.prime
        }
        viewBinding.projectCategoryTV.setText(categoryName)

        //completion
        project.progressPercentage.toInt().let { percentage ->
            when (percentage) {
                in 0..99 -> Triple(
                    R.string.under_construction,
                    R.color.colorGreen,
                    R.color.green_20pc
                )

                else -> Triple(R.string.completed, R.color.colorPrimary, R.color.colorPrimary)
            }
        }.let { (name, progressColor, bgColor) ->
            viewBinding.completionGroup.run {
                // The completion triple is chosen from the truncated percentage. For example, 99.9
                // becomes 99 and shows under construction with green colors. Any value from 100
                // up, or below 0, shows completed with the primary color.
                if (progressColor == -1) {
                    setVisible(false)
                } else {
                    setVisible(true)
                    viewBinding.projectProgress.run {
                        if (progressColor != -1) {
                            // The progress arc gets rounded ends while the track behind it below
                            // gets square ends. Both are stroked, so only the ring is drawn.
                            progressPaint.isAntiAlias = true
                            progressPaint.style = Paint.Style.STROKE
                            progressPaint.strokeCap = Paint.Cap.ROUND
                            progressPaint.color = ContextCompat.getColor(context, progressColor)
                        }
                        if (bgColor != -1) {
                            bgPaint.isAntiAlias = true
                            bgPaint.style = Paint.Style.STROKE
                            bgPaint.strokeCap = Paint.Cap.SQUARE
                            bgPaint.color = ContextCompat.getColor(context, bgColor)
                        }
                        // The ring receives the truncated integer, while the label below formats
                        // the raw percentage with formatFeePercentage.
                        setProgress(project.progressPercentage.toInt())
                    }
                    viewBinding.projectProgressTV.run {
                        setText(
                            context.resources.getString(
                                R.string.project_progress,
                                project.progressPercentage.formatFeePercentage()
                            )
                        )
                        setTextColor(ContextCompat.getColor(context, progressColor))
                    }
                    viewBinding.completionTV.run {
                        setText(name)
                        setTextColor((ContextCompat.getColor(requireContext(), progressColor)))
                    }
                }
            }
        }

        // A null date sets the text to null, which clears it.
        viewBinding.registrationDateTV.text = project.registrationDate?.let { sdf.format(it) }

        //General Info
        viewBinding.locationCardView.setVisible(
            project.latitude != null && project.longitude != null
        )

        //Tower Units
        viewBinding.residentialUnitsValueTV.setTextOrHideView(
            project.residentialUnitsCount?.toString(),
            viewBinding.residentialUnitGroup
        )
        // The retail value is an area: the number goes through formatAreaSize before being put
        // into the formatted_area string. A null value is passed to setTextOrHideView together
        // with the row group.
        viewBinding.retailUnitsValueTV.setTextOrHideView(
            project.retailUnitsArea?.let { getString(R.string.formatted_area, it.toDouble().formatAreaSize()) },
            viewBinding.retailUnitGroup
        )
        viewBinding.hotelUnitsValueTV.setTextOrHideView(
            project.hotelUnitsCount?.toString(),
            viewBinding.hotelUnitGroup
        )

        //Plot Unit
        viewBinding.plotUnitsValueTV.setTextOrHideView(
            project.plotUnitsCount?.let { getString(R.string.formatted_area, it.toString()) },
            viewBinding.plotUnitGroup
        )

        //Commercial Units
        viewBinding.officeUnitsValueTV.setTextOrHideView(
            project.officeUnitsCount?.let { getString(R.string.formatted_area, it.toString()) },
            viewBinding.officeUnitGroup
        )

        viewBinding.projectNumberTV.text = project.projectNumber
        viewBinding.projectUsageTypeTV.text =
            project.usageType?.let { getString(it.getProjectPropertyUsageStringRes()) }

        //escrow
        viewBinding.bankInfoGroup.setVisible(
            !project.escrowNumber.isNullOrBlank()
        )

        (project.escrowBankNameAr.ifArabic(isArabic) then project.escrowBankName)
            .let { bankNameTxt ->
                viewBinding.bankNameTV.text = bankNameTxt

            }

        val municipalityName = project.municipalityAr.ifArabic(isArabic) then project.municipalityEn

        val communityName = project.communityAr.ifArabic(isArabic) then project.communityEn

        val districtName = project.districtAr.ifArabic(isArabic) then project.districtEn

        // Applied only to the value part of each location line, so the label keeps its default
        // style and the value gets the primary text color.
        val textStyleLambda: (TextSpanOption) -> Unit = { spanOption ->
            spanOption.textColor(R.color.colorTextPrimary)
        }

        // Each location line is built as label, colon, space, value. The builder's accumulated
        // text becomes the TextView's text.
        viewBinding.municipalityTextView.text = SpannableBuilder(requireContext())
            .run {
                appendText(getString(R.string.municipality), null)
                appendText(":", null)
                space()
                appendText(municipalityName, textStyleLambda)
                builder
            }

        viewBinding.districtTextView.text = SpannableBuilder(requireContext())
            .run {
                appendText(getString(R.string.district), null)
                appendText(":", null)
                space()
                appendText(districtName, textStyleLambda)
                builder
            }

        viewBinding.communityTextView.text = SpannableBuilder(requireContext())
            .run {
                appendText(getString(R.string.community), null)
                appendText(":", null)
                space()
                appendText(communityName, textStyleLambda)
                builder
            }

        //Service Charges
        val latestServiceCharges = projectDetails.getLatestServiceCharges()
        // An empty list hides the charges section. firstOrNull then yields null, so the header
        // period is not rewritten.
        viewBinding.chargesGroup.setVisible(
            latestServiceCharges.isNotEmpty()
        )

        // The header reads as the label, a space, then the start and end dates joined by " - ".
        // formatNullable takes the nullable dates directly.
        latestServiceCharges.firstOrNull()?.let { charges ->
            val headerPeriod = getString(R.string.service_charges_for) + " " + sdf.formatNullable(
                charges.startDate
            ) + " - " + sdf.formatNullable(charges.endDate)
            viewBinding.chargesHeaderPeriodTV.text = headerPeriod
        }

        viewBinding.chargesRV.bind(latestServiceCharges, true)


        //Project Progress
        val progressReportUrl = project.progressReportUrl
        // A blank URL counts as missing. The header and history rows appear if there is either a
        // report URL or report images. The download row needs the URL.
        val hasReportUrl = progressReportUrl.isNullOrBlank().not()

        val reportImages = project.reportImages
        val hasReportImages = reportImages.isNullOrEmpty().not()

        viewBinding.reportHeaderGroup.setVisible(hasReportUrl || hasReportImages)
        viewBinding.reportGroup.setVisible(hasReportUrl)
        viewBinding.reportHistoryGroup.setVisible(hasReportUrl || hasReportImages)

        // With no inspection date the text is left unchanged.
        project.inspectionDate?.let { date ->
            viewBinding.inspectionDateTV.text =
                resources.getString(R.string.last_inspected_date_is, sdf.format(date))
        }

        // The strip is bound with an empty list when there are no images. The click handler reads
        // the images from the view model's current value at tap time.
        val images = project.reportImages ?: emptyList()
        viewBinding.progressGalleryView.run {
            setVisible(hasReportImages)
            bind(images, placeholder)
            onImageClickListener = { pos ->
                viewModel.projectDetails.value?.project?.reportImages?.let {
                    viewModel._event.value = DirectoryProjectDetailsEvent.OpenGallery(it, pos)
                }
            }
        }

        //Plots Breakdown
        val breakdowns = projectDetails.plotBreakdownDetails
        // Breakdowns are split by type. Only the PLOTS and COMMERCIAL groups are shown, and other
        // types are dropped.
        val breakdownsGroup = breakdowns.orEmpty().groupBy { it.breakdownType }

        val plotsBreakDown = breakdownsGroup[ProjectPlotBreakdownType.PLOTS].orEmpty()
        val commercialBreakdown = breakdownsGroup[ProjectPlotBreakdownType.COMMERCIAL].orEmpty()

        // A new adapter is created on every call. The itemDecorationCount check keeps repeated
        // renders from stacking spacing decorations on the same list.
        fun breakdownsRVApply(
            recyclerView: RecyclerView,
            breakdownsList: List<ProjectPlotBreakdownDetails>,
        ) = recyclerView.apply {
            adapter = PlotsBreakdownAdapter().apply { submitList(breakdownsList) }
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            if (itemDecorationCount == 0) {
                setItemDecorationSpacing(
                    itemSpacing = this@DirectoryProjectDetailsFragment.resources.getDimensionPixelSize(R.dimen.margin_general),
                    borderSpacing = this@DirectoryProjectDetailsFragment.resources.getDimensionPixelSize(R.dimen.margin_general)
                )
            }
        }

        // These groups are only switched to visible here. An empty list does not change their
        // visibility.
        if (plotsBreakDown.isNotEmpty()) {
            viewBinding.plotsBreakdownGroup.visibility = View.VISIBLE
            viewBinding.plotsBreakdownRV.run { breakdownsRVApply(this, plotsBreakDown) }
        }
        if (commercialBreakdown.isNotEmpty()) {
            viewBinding.commercialBreakdownGroup.visibility = View.VISIBLE
            viewBinding.commercialBreakdownRV.run {
                breakdownsRVApply(
                    this,
                    commercialBreakdown
                )
            }
        }

        //Residential Breakdown
        projectDetails.residentialRoomsBreakdown
            ?.filter { it.asList().isNotEmpty() }
            ?.takeIf { it.isNotEmpty() }
            ?.let { breakdowns ->
                viewBinding.residentalBreakdownGroup.setVisible(true)
                // Breakdowns with no items are removed first. If none remain, the section is left
                // untouched. Each breakdown becomes its type paired with (label, value) items,
                // where the label is resolved from a string resource name and becomes "" if it
                // cannot be resolved.
                breakdowns.map { breakdown -> breakdown.type to breakdown.asList() }
                    .map { breakdown ->
                        breakdown.first to breakdown.second.map { item ->
                            requireContext().getStringByStringResourceName(
                                item.first,
                                null
                            ).orEmpty() to
                                    item.second
                        }
                    }
                    .let { breakdownList ->
                        val breakdownAdapter = ResidentialBreakdownAdapter()
                        breakdownAdapter.submitList(breakdownList)
                        viewBinding.residentialBreakdownRV.apply {
                            adapter = breakdownAdapter
                            isNestedScrollingEnabled = false
                            setHasFixedSize(true)
                            if (itemDecorationCount == 0) {
                                // A divider only makes sense between two or more breakdowns.
                                // Spacing is added either way, and both are added only on the
                                // first render.
                                if (breakdownList.size > 1) {
                                    addDividerDecorator(R.drawable.divider_vertical)
                                }
                                setItemDecorationSpacing(
                                    itemSpacing = resources.getDimensionPixelSize(R.dimen.margin_general),
                                    borderSpacing = resources.getDimensionPixelSize(R.dimen.margin_general)
                                )
                            }
                        }
                    }
            }

        //Description
        val description = project.descriptionAr.ifArabic(isArabic) then project.description

        // A blank description hides the whole section and skips the heading, the text and the
        // toggle setup.
        viewBinding.projectDescriptionGroup.setVisible(description.isNotBlank())
        if (description.isNotBlank()) {
            // The heading resource follows the locale flag: the Arabic-specific string when
            // isArabic, otherwise the default one.
            val descText =
                if (isArabic) R.string.property_description_ar else R.string.property_description
            viewBinding.descriptionTV.setText(descText)
            viewBinding.projectDescription.run {
                setText(description)
                // The show-more button is only needed once the text is laid out past the collapsed height
                post {
                    viewBinding.descriptionShowMoreBtn.setVisible(viewBinding.projectDescription.lineCount > MAX_DESC_LINES)
                }
            }
            viewBinding.descriptionShowMoreBtn.setOnClickListener {
                // The flag flips first, then the new state is applied to the text and the button.
                isDescriptionCollapsed = !isDescriptionCollapsed
                projectDescriptionExpandCollapse(isDescriptionCollapsed)
            }
            // Applies the stored state right away, so a re-render respects the user's last toggle
            // and a first render starts at MAX_DESC_LINES.
            projectDescriptionExpandCollapse(isDescriptionCollapsed)
        }
    }

    /**
     * Maps each view model event to one platform action or navigation. Any event type not listed
     * falls into else and is ignored.
     */
    private fun handleEvent(event: DirectoryProjectDetailsEvent) = when (event) {
        is DirectoryProjectDetailsEvent.SendEmail -> sendEmail(event.email)
        is DirectoryProjectDetailsEvent.MakeCall -> makeDial(event.phoneNumber)
        is DirectoryProjectDetailsEvent.OpenWebsite -> openWebBrowser(event.url)
        is DirectoryProjectDetailsEvent.OpenMap -> {
            // Builds a geo URI that centers on the point, drops a pin there through the q
            // parameter, and uses zoom 17. For example, lat 24.4 and lng 54.3 give
            // "geo:24.4,54.3?q=24.4,54.3&z=17".
            val uri: String =
                "geo:${event.lat},${event.lng}?q=${event.lat},${event.lng}&z=17"
            val gmmIntentUri: Uri = Uri.parse(uri)
            val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Setting the package directs the intent to the maps app. The intent is started
            // through startActivitySafe with no options.
            intent.setPackage("com.google.android.apps.maps")
            startActivitySafe(intent, null)
        }

        is DirectoryProjectDetailsEvent.OpenGallery -> {
            // The gallery destination takes an array, so the list is converted. The start index is
            // the tapped position from the strip.
            navigate(
                GalleryViewNavigationDirections.openGallery(
                    event.images.toTypedArray(),
                    event.startIndex
                )
            )
        }

        is DirectoryProjectDetailsEvent.OpenPDF -> openDocViewer(event.file.path)

        DirectoryProjectDetailsEvent.Dismiss -> popBackStack()

        is DirectoryProjectDetailsEvent.OpenProgressHistory -> navigate(
            DirectoryFlowDirections.toProgressHistory(
                event.projectId,
                event.projectName
            )
        )

        is DirectoryProjectDetailsEvent.OpenServiceChargesHistory -> navigate(
            DirectoryFlowDirections.toServiceChargesHistory(
                event.projectId,
                event.projectName
            )
        )

        is DirectoryProjectDetailsEvent.ShareProject -> {
            // Requests a short share link with the app name as base, a project path formatted with
            // the project id, and title, description and image. Text is shared only when the
            // callback gets a non-null URL.
            DeepLinkPushNotificationManager.getBranchShortUrl(
                context = requireContext(),
                isArLocale = requireContext().isAr,
                baseUrl = getString(R.string.app_name),
                path = getString(R.string.deep_link_share_project, event.projectId.toString()),
                shareData = mapOf(
                    ShareDeeplinkData.TITLE to event.projectTitle,
                    ShareDeeplinkData.DESC to event.projectDesc,
                    ShareDeeplinkData.IMAGE_URL to event.projectImg,
                ),
                callback = { url -> url?.let { shareText(it) } },
            )
        }

        else -> {}
    }

    /**
     * Reacts only to download states. Any other state leaves the views unchanged.
     */
    private fun handleState(state: DirectoryProjectDetailsViewState) = with(viewBinding) {
        when (state) {
            DirectoryProjectDetailsViewState.DownloadingDocument -> {
                // Dims and disables the content while the loading view shows, so the page reads as
                // busy during the download.
                contentView.alpha = 0.5f
                contentView.isEnabled = false
                loadingView.setVisible(true)
            }

            // Success and failure both restore the content and hide the loader. Only failure also
            // shows the generic error popup.
            DirectoryProjectDetailsViewState.DownloadingSuccess, is DirectoryProjectDetailsViewState.DownloadingFail -> {
                contentView.alpha = 1f
                contentView.isEnabled = true
                loadingView.setVisible(false)
                if (state is DirectoryProjectDetailsViewState.DownloadingFail) {
                    showError(R.string.an_error_occurred)
                }
            }

            else -> {}
        }
    }

    /**
     * Collapsed limits the text to MAX_DESC_LINES. Expanded uses Integer.MAX_VALUE, which removes
     * the limit. The button label and arrow icon change to match.
     */
    private fun projectDescriptionExpandCollapse(isCollapsed: Boolean) {
        viewBinding.projectDescription.maxLines =
            if (isCollapsed) MAX_DESC_LINES else Integer.MAX_VALUE
        viewBinding.descriptionShowMoreBtn.run {
            if (isCollapsed) {
                setText(R.string.show_more)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.angle_down_light, 0)
            } else {
                setText(R.string.show_Less)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.angle_up_light, 0)
            }
        }
    }

    companion object {
        /**
         * Both the collapsed line limit and the threshold above which the show-more button
         * appears.
         */
        private const val MAX_DESC_LINES = 5
    }
}
