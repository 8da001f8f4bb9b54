/*
 * Fills a RecyclerView with a property's detail screen, one row per PropertyDetails entry in a
 * list that is fixed at construction. getItemViewType maps each entry's subtype to an integer,
 * onCreateViewHolder builds a custom layout in code for that integer and wraps it in a holder that
 * casts it back, and onBindViewHolder casts the holder again and fills the layout from the entry.
 * The shown code never changes the list or calls a notify method. The onClickAction callback goes
 * only to the tenant layout, whose contract buttons are each wired to a TenantLayoutClickListener.
 */
package ae.mitevel.dari.features.properties.details

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.utils.toUIDateFormat
import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.details.models.PropertyDetails
import ae.mitevel.dari.features.properties.details.propertydetails.detailssection.PropertyDetailsSectionLayout
import ae.mitevel.dari.features.properties.details.propertydetails.namesection.PropertyHeaderNameSection
import ae.mitevel.dari.features.properties.details.propertydetails.ownercomponent.OwnerLayout
import ae.mitevel.dari.features.properties.details.propertydetails.ownercomponent.TenantLayout
import ae.mitevel.dari.features.properties.details.propertydetails.ownercomponent.TenantLayoutClickListener
import ae.mitevel.dari.features.properties.details.propertydetails.propertyblocked.PropertyBlockedSectionLayout
import ae.mitevel.dari.features.properties.details.propertydetails.propertyinfo.PropertyMainInfoLayout
import ae.mitevel.dari.features.properties.details.propertydetails.services.PropertyDetailsServicesLayout

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton

/**
 * The item list is read by position in getItemViewType and onBindViewHolder, so both rely on
 * RecyclerView only passing positions below item.size.
 */
class PropertyDetailsAdapter(private val item: List<PropertyDetails>, private val onClickAction: (View) -> Unit = {}): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holder for the fallback branch of onCreateViewHolder; the cast throws ClassCastException
    // unless the view is a PropertyMainInfoLayout.
    class PropertyMainInfoHolder(
        v: View,
        expanded: Boolean = false,
        maxItems: Int = 3,
        titleColor: Int = ContextCompat.getColor(v.context, R.color.primaryColor),
        dividerColor: Int = ContextCompat.getColor(v.context, R.color.dividerColor)
    ) : ViewHolder(v) {
        private val propertyMainInfo = v as PropertyMainInfoLayout
    }

    class PropertyTenantHolder(v: View): ViewHolder(v) {
        val tenantLayout = v as TenantLayout
    }

    class PropertyDetailsServicesHolder(v: View): ViewHolder(v)

    class PropertyDetailsSectionHolder(v: View): ViewHolder(v){
        val propertyMainInfo = v as PropertyDetailsSectionLayout
    }

    // firstExpandMax defaults to 1 and is copied into the OwnerLayout the first time the holder is
    // bound.
    class PropertyOwnerHolder(v: View, val firstExpandMax: Int = 1): ViewHolder(v) {
        val ownerLayout = v as OwnerLayout
    }

    class PropertyBlockedSectionHolder(v: View): ViewHolder(v) {
        val propertyBlockedLayout = v as PropertyBlockedSectionLayout
    }

    class PropertyNameSectionHolder(v: View): ViewHolder(v) {
        val propertyNameSection = v as PropertyHeaderNameSection
    }

    override fun getItemCount(): Int {
        return item.size
    }

    // The integers must match the branches of onCreateViewHolder: 0 header, 1 details, 3 blocked,
    // 4 owner, 6 tenant. The base implementation returns 0, so any other subtype gets the header's
    // view type.
    override fun getItemViewType(position: Int): Int {
        return when (item[position]) {

            is PropertyDetails.PropertyDetailsSection -> 1
            is PropertyDetails.PropertyBlockedSection -> 3
            is PropertyDetails.PropertyOwnerContainer -> 4
            is PropertyDetails.PropertyTenantContainer -> 6
            is PropertyDetails.PropertyHeaderSection -> 0
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view is constructed in code rather than inflated, and each holder casts its view
        // back, so the branch and the holder type must stay paired.
        return when (viewType) {
            0 -> {
                val view = PropertyHeaderNameSection(parent.context)

                PropertyNameSectionHolder(view)

            }
            1 -> {
                // This layout is the only one given the parent ViewGroup instead of its context;
                // the explicit params make the row full width with its height wrapping the
                // content.
                val view =
                    PropertyDetailsSectionLayout(parent).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }


                PropertyDetailsSectionHolder(view)
            }
            3 -> {
                val view =
                    PropertyBlockedSectionLayout(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                PropertyBlockedSectionHolder(view)
            }
            4 -> {
                val view = OwnerLayout(parent.context)
                PropertyOwnerHolder(view)
            }
            5 -> {
                val view = PropertyDetailsServicesLayout(parent.context)
                PropertyDetailsServicesHolder(view)

            }

            6 -> {


                 // The tenant layout is the only view that receives the adapter's onClickAction.
                 val view = TenantLayout(parent.context, actionCallback = onClickAction).apply {
                     layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                 }

                PropertyTenantHolder(view)
            }
            else -> {
                // Reached for view type 2 and any other integer without its own branch.
                val view = PropertyMainInfoLayout(parent.context)
                PropertyMainInfoHolder(view)
            }

        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every branch except the details section fills its layout only on the first bind, while
        // its items or data are still unset. Such a recycled holder keeps what it was given the first
        // time, and rows appended to it are never added twice.
        when (val currentItem = item[position]) {

            is PropertyDetails.PropertyDetailsSection -> {
                val viewHolder = holder as PropertyDetailsSectionHolder
                with(viewHolder.propertyMainInfo) {
                    // Unlike the other branches, this one compares lists by equality, so a
                    // recycled holder showing list A that is bound to an entry with list B gets
                    // the new header, is expanded, and gets a fresh InfoAdapter, while an equal
                    // list skips all of it.
                    if (items != currentItem.list) {
                        binding.tvTtitle.text = currentItem.header
                        isExpanded = true
                        items = currentItem.list
                        // A new InfoAdapter is made on each refill and is only attached to the
                        // inner RecyclerView after the list has been submitted.
                        val adapter = InfoAdapter()
                        adapter.submitList(items)
                        binding.RVDetails.adapter = adapter
                    }
                }
            }

            is PropertyDetails.PropertyBlockedSection -> {
                val viewHolder = holder as PropertyBlockedSectionHolder
                with(viewHolder.propertyBlockedLayout) {
                    // An empty items list is what marks the layout as unfilled, so an entry whose
                    // list is itself empty is filled again on every bind.
                    if (items.isEmpty()) {
                        // The header becomes the hint's text through toString(), shown with the
                        // ERROR hint type.
                        binding.hintView.hintField = HintField(currentItem.header.toString(), "", 0, HintType.ERROR)
                        items = currentItem.list
                        val adapter = InfoAdapter()
                        adapter.submitList(items)
                        binding.RVDetails.adapter = adapter
                    }
                }
            }

            is PropertyDetails.PropertyOwnerContainer -> {

                val viewHolder = holder as PropertyOwnerHolder

                with(viewHolder.ownerLayout) {

                    // owners is assigned further down in this block, so the null check lets the
                    // block run once per OwnerLayout.
                    if (owners == null) {

                        val titleColor: Int = ContextCompat.getColor(context, R.color.primaryColor)

                        binding.TVHeaderTitle.text = currentItem.title
                        binding.TVHeaderTitle.setTextColor(titleColor)

                        firstExpandMax = viewHolder.firstExpandMax
                        // The "see more" resource is stored on the layout and also written
                        // straight to TVSeeMore, so the label is right before the first toggle.
                        viewMoreResource =R.string.see_more_header_name
                        binding.TVSeeMore.setText(R.string.see_more_header_name)
                       // A tap anywhere on the background view toggles the owner list.
                       binding.bgView.setOnClickListener{
                           collapseExpand()
                       }

                        owners = currentItem
                        addItems()

                        owners?.owners?.let {
                            // The see-more group shows only when there are more than one owner:
                            // one owner hides it, two or more show it. With a null owners list the
                            // group keeps its current visibility.
                            binding.seeMoreViewsGroup.setVisible(it.size > 1)
                        }
                        isExpanded = true
                    }
                }


            }

            is PropertyDetails.PropertyTenantContainer -> {

                val viewHolder = holder as PropertyTenantHolder

                with(viewHolder.tenantLayout) {

                    // tenantContainer is set to the current item inside this block, so later binds
                    // of the same layout skip it.
                    if (tenantContainer == null) {
                        // collapseExpand() is called once here, before the details are built, and
                        // again at the end after isExpanded has been set to true.
                        collapseExpand()
                        with(binding) {
                        seeMoreViewsGroup.setVisible(false)

                            bgView.setOnClickListener{
                               collapseExpand()
                            }

                        val titleColor: Int = ContextCompat.getColor(context, R.color.primaryColor)

                        TVHeaderTitle.text = currentItem.title
                        TVHeaderTitle.setTextColor(titleColor)
                        tenantContainer = currentItem
                        // Inflating with a null root means the XML root's layout params are not
                        // applied, so the view gets the default params of LLPropertyDetails when
                        // added below.
                        val tenantView = LayoutInflater.from(LLPropertyDetails.context).inflate(R.layout.component_tenant_details, null,
                            false)

                        // Looks up a view of the inflated layout and fails the same way a generated binding does when it is absent
                        fun <T : View> requireView(id: Int): T =
                            ViewBindings.findChildViewById<T>(tenantView, id)
                                ?: throw NullPointerException("Missing required view with ID: " + tenantView.resources.getResourceName(id))

                        requireView<ImageView>(R.id.IVPartyLogo)
                        requireView<TextView>(R.id.TVPartyRole)
                        val tenantNameView = requireView<TextView>(R.id.tenantName)
                        val actionButtonsContainer = requireView<ConstraintLayout>(R.id.actionButtonsContainer)
                        val btnRenew = requireView<MaterialButton>(R.id.btnRenew)
                        val btnViewContract = requireView<MaterialButton>(R.id.btnViewContract)
                        val btnPayOffline = requireView<MaterialButton>(R.id.btnPayOffline)
                        val btnRecord = requireView<MaterialButton>(R.id.btnRecord)
                        val btnDeref = requireView<MaterialButton>(R.id.btnDeref)
                        requireView<View>(R.id.viewDivider)
                        requireView<View>(R.id.viewDivider2)
                        requireView<View>(R.id.viewDivider3)
                        requireView<View>(R.id.viewDivider4)
                        requireView<Guideline>(R.id.guideline)
                        requireView<TextView>(R.id.tvAmountTitle)
                        val amountView = requireView<TextView>(R.id.amount)
                        requireView<TextView>(R.id.tvContractNumberTitle)
                        val contractNumberView = requireView<TextView>(R.id.contractNumber)
                        requireView<TextView>(R.id.tvEndDateTitle)
                        val endDateView = requireView<TextView>(R.id.endDate)
                        requireView<TextView>(R.id.tvStartDateTitle)
                        val startDateView = requireView<TextView>(R.id.startDate)
                        requireView<TextView>(R.id.tvStatusTitle)
                        val contractStatusView = requireView<TextView>(R.id.contractStatus)
                        // The cast throws ClassCastException unless the inflated root is a
                        // ConstraintLayout.
                        val container = tenantView as ConstraintLayout

                            // With null contractDetails none of the fields are filled and no
                            // button gets a listener, yet the container is still added and the
                            // toggle still runs.
                            tenantContainer?.contractDetails?.let {
                                // getTextByLocal receives the negation of isAr() as its flag for
                                // choosing between the English and Arabic name; the name view is
                                // only written when the result is non-null.
                                val isRtl = LLPropertyDetails.context.isAr().not()
                                getTextByLocal(it.tenantNameEn, it.tenantNameAr, isRtl)
                                    ?.let { it1 -> tenantNameView.text = it1 }

                                it.contractAmount?.let {amount->
                                    amountView.text =
                                        LLPropertyDetails.context.getString(R.string.amount_value, amount.toDouble().formatCurrency(), LLPropertyDetails.context.getString(R.string.aed))
                                }

                                // Each contract field is only written when present, so a missing
                                // value leaves the text from the inflated layout.
                                it.contractNo?.let {contractNo->
                                    contractNumberView.text =
                                        contractNo
                                }

                                it.contractStartDate?.let {date->
                                    startDateView.text =
                                        date.toUIDateFormat()
                                }

                                it.contractEndDate?.let {date->
                                    endDateView.text =
                                        date.toUIDateFormat()
                                }
                                // The status text is chosen the same way as the tenant name, with
                                // the negated isAr() flag.
                                val isRtlStatus = LLPropertyDetails.context.isAr().not()

                                getTextByLocal(
                                    it.contractStatus,
                                    it.contractStatusAr,
                                    isRtlStatus
                                )?.let {
                                    contractStatusView.text =
                                        it
                                }

                                // The status colour depends only on contractIsActive: accepted_62
                                // when true, color_our_gray_blue otherwise.
                                contractStatusView.setTextColor(
                                    if (tenantContainer?.contractIsActive == true) {
                                        ContextCompat.getColor(LLPropertyDetails.context, R.color.accepted_62)
                                    } else {
                                        ContextCompat.getColor(LLPropertyDetails.context, R.color.color_our_gray_blue)
                                    }
                                )

                                // Each button's listener holds the tenant layout and a distinct
                                // integer: 1 renew, 2 pay offline, 3 record, 4 view contract, 5
                                // deref.
                                btnRenew
                                    .setOnClickListener(TenantLayoutClickListener(viewHolder.tenantLayout, 1))

                                btnPayOffline
                                    .setOnClickListener(TenantLayoutClickListener(viewHolder.tenantLayout, 2))

                                btnRecord
                                    .setOnClickListener(TenantLayoutClickListener(viewHolder.tenantLayout, 3))

                                btnViewContract
                                    .setOnClickListener(TenantLayoutClickListener(viewHolder.tenantLayout, 4))

                                btnDeref
                                    .setOnClickListener(TenantLayoutClickListener(viewHolder.tenantLayout, 5))

                                // tenantContainer was assigned the current item earlier in this
                                // branch, and the non-null assertions here depend on that.
                                with(tenantContainer!!) {
                                    // The whole action button row is shown only when
                                    // canEditContract is true.
                                    actionButtonsContainer.setVisible(canEditContract)
                                }

                                // For an active contract the button reads renew, otherwise create.
                                btnRenew.text = root.context.getString(if (tenantContainer!!.contractIsActive) R.string.renew else R.string.create)
                                with(tenantContainer!!) {
                                    // Paying offline is offered only for an active contract, and
                                    // viewing the contract only when hasContract is true.
                                    btnPayOffline.setVisible(contractIsActive)
                                }
                                with(tenantContainer!!) {
                                    btnViewContract.setVisible(hasContract)
                                }
                                }

                            // The inflated card is appended to LLPropertyDetails; the null check
                            // on tenantContainer is what keeps a rebind from appending a second
                            // card.
                            LLPropertyDetails.addView(container)
                            // isExpanded is set to true right before collapseExpand(), so that
                            // call always starts from the expanded state.
                            isExpanded = true
                            collapseExpand()
                        }
                    }

                }

            }

            is PropertyDetails.PropertyHeaderSection -> {
                val viewHolder = holder as PropertyNameSectionHolder
                val nameSection = viewHolder.propertyNameSection
                val binding = nameSection.binding
                // The binding is nullable; when it is null every step below is a safe call, so
                // nothing is filled.
                if (binding?.item == null) {
                    binding?.item = currentItem
                    // One Button is appended to LLView per type string, so two types give two
                    // buttons, each sized from property_type_width and property_type_height with
                    // 2-pixel padding and an 8dp end margin.
                    for (type in currentItem.types) {
                        binding?.LLView?.let { group ->
                            val button = Button(nameSection.context)
                            button.background = ContextCompat.getDrawable(button.context, R.drawable.bg_property_type)
                            button.gravity = Gravity.CENTER
                            button.setPadding(2, 2, 2, 2)
                            val params = LinearLayout.LayoutParams(
                                button.resources.getDimensionPixelSize(R.dimen.property_type_width),
                                button.resources.getDimensionPixelSize(R.dimen.property_type_height)
                            )
                            params.gravity = Gravity.CENTER
                            params.marginEnd = button.resources.getDimensionPixelSize(R.dimen._8dp)
                            button.layoutParams = params
                            button.text = type
                            group.addView(button)
                        }
                    }
                    // The reference title is only replaced when propertyRefTitle is non-null.
                    currentItem.propertyRefTitle?.let {
                        binding?.TVPropertyRefTitle?.text = it
                    }
                    // The unit details view is made visible only when unitDetails is present;
                    // otherwise its visibility is left as it already was.
                    currentItem.unitDetails?.let {
                        binding?.unitDetailsView?.setVisible(true)
                        binding?.unitDetailsView?.text = it
                    }
                }
            }

            else -> {}
        }
    }

    companion object
}
