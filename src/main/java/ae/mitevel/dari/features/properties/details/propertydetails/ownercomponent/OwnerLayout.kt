/*
 * Expandable owners card. Set owners first. Then addItems fills LLPropertyDetails with an owner
 * row and a two-column InfoAdapter grid for each of the first firstExpandMax owners. isExpanded
 * shows or hides that container and rotates the arrow. It shows the see-more group only when the
 * card is expanded and there is more than one owner. Each see-more tap toggles between appending
 * the remaining owners and clearing and rebuilding the first ones. The same tap swaps the label
 * and end icon.
 */
package ae.mitevel.dari.features.properties.details.propertydetails.ownercomponent

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.imageUrl
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.extensions.toPx
import ae.mitevel.dari.features.properties.databinding.PropertyDetailsMainInfoBinding
import ae.mitevel.dari.features.properties.details.InfoAdapter
import ae.mitevel.dari.features.properties.details.models.PropertyDetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class OwnerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = PropertyDetailsMainInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * If owners or its list is null, the see-more group keeps its current visibility. With 3
     * owners and the card expanded, the group shows. With 1 owner it hides.
     */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            binding.LLPropertyDetails.setVisible(field)
            binding.IVCollabeArrow.rotation = if (field) 0f else 180f
            owners?.owners?.let {
                binding.seeMoreViewsGroup.setVisible(it.size > 1 && field)
            }
        }
    /**
     * Read by the isExpanded setter, addItems and the see-more handler. It must be set before
     * addItems or any see-more tap.
     */
    var owners: PropertyDetails.PropertyOwnerContainer? = null

    // Header tap: shows or hides the owner rows
    fun collapseExpand() {
        isExpanded = !isExpanded
    }
    /**
     * Number of owners addItems renders, and the index where the see-more loop starts. With 4
     * owners and the default 1, addItems builds owner 0 and see more appends owners 1 to 3.
     */
    var firstExpandMax = 1
    /**
     * Starts false, so the first see-more tap expands. It is true while the extra owners are
     * shown.
     */
    private var listIsExpanded = false
    /**
     * Label restored when the list collapses.
     */
    var viewMoreResource = R.string.property_view_more
    /**
     * Appends without clearing the container. The collapse path calls removeAllViews before
     * calling this.
     */
    fun addItems() {
        owners?.owners?.take(firstExpandMax)?.forEach {
            // The row gets full width, a fixed dimension height and a start margin.
            binding.LLPropertyDetails.addView(
                showOwnerView(it.ownerImg, it.imgRes, it.ownerName),
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(
                    2131165582)).apply {
                    marginStart = resources.getDimensionPixelSize(2131165249)
                })
            // Each owner gets its own RecyclerView: a two-column grid listing that owner's
            // propertyDetails.
            val rv = RecyclerView(binding.LLPropertyDetails.context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                )
                layoutManager = GridLayoutManager(context, 2)
            }.apply {
                defaultConfigs()
                addDividerDecorator(R.drawable.divider_line, padding = 8.toPx(context).toInt())
                adapter = InfoAdapter().apply { submitList(it.propertyDetails) }
            }
            binding.LLPropertyDetails.addView(rv)
        }
    }

    // Inflates a single owner row; fails with the name of the first missing child view.
    private fun showOwnerView(
        s: String, imageRes: Int?, s1: String
    ): ConstraintLayout {
        val rootView =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the size comes from the params the caller passes to addView.
        val inflate = rootView.inflate(R.layout.property_owner_row, null, false)

        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(inflate, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(id)
                )

        val logo = requireChild<ImageView>(R.id.IVPartyLogo)
        val tType = requireChild<TextView>(R.id.TVPartyRole)
        val companyName = requireChild<TextView>(R.id.TVPartyName)
        // viewDivider is only checked for presence and is never used afterwards.
        requireChild<View>(R.id.viewDivider)
        // The row's root must be a ConstraintLayout, or this cast throws.
        val root = inflate as ConstraintLayout

        // A non-null imageRes is used as a local drawable. Otherwise the URL in s loads with
        // circle crop.
        imageRes?.let {
            logo.setImageResource(it)
        } ?: logo.imageUrl(s, circleCrop = true)
        companyName.text = s1
        // Role text changes only for this one drawable id. Other rows keep the layout's text.
        if (imageRes == 2131231561) {
            tType.text = context.getString(R.string.property_company)
        }
        return root
    }

    init {
        // Both owners and its list are force-unwrapped on the expand path, so they must be
        // non-null when it runs.
        binding.seeMoreClickArea.setOnClickListener {
            // Collapsing clears every row and grid, then rebuilds only the first firstExpandMax
            // owners.
            if (listIsExpanded) {
                binding.LLPropertyDetails.removeAllViews()
                addItems()
            } else {
                (firstExpandMax until owners!!.owners!!.size).forEach { index ->
                    val it = owners!!.owners!![index]
                    // Expanding walks the indices from firstExpandMax up to the last owner. With 3
                    // owners and a firstExpandMax of 1, indices 1 and 2 are appended. With one
                    // owner the range is empty. Each owner gets a thin background-colored
                    // separator, then its row and grid, built as in addItems.
                    val view = View(context)
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(2131165516)
                    ).apply {
                        setMargins(
                            resources.getDimensionPixelSize(2131165249),
                            0,
                            resources.getDimensionPixelSize(2131165249),
                            resources.getDimensionPixelSize(2131165194),
                        )
                    }
                    view.setBackgroundResource(2131099999)
                    binding.LLPropertyDetails.addView(view)
                    binding.LLPropertyDetails.addView(
                        showOwnerView(
                            it.ownerImg,
                            it.imgRes,
                            it.ownerName
                        ),
                        LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(2131165582)
                        ).apply {
                            marginStart = resources.getDimensionPixelSize(2131165249)
                        }
                    )
                    val rv = RecyclerView(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT,
                        )
                        layoutManager = GridLayoutManager(context, 2)
                    }.apply {
                        defaultConfigs()
                        addDividerDecorator(R.drawable.divider_line, padding = 8.toPx(context).toInt())
                        adapter = InfoAdapter().apply { submitList(it.propertyDetails) }
                    }
                    binding.LLPropertyDetails.addView(rv)
                }
            }
            // The flag still holds its pre-tap value. True means this tap collapsed, so the label
            // goes back to viewMoreResource. False means it expanded, so the label reads view
            // less.
            binding.TVSeeMore.setText(
                if (listIsExpanded) viewMoreResource else R.string.property_view_less
            )
            // The end icon follows the same pre-tap flag, choosing one drawable for collapsed and
            // the other for expanded.
            binding.TVSeeMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (listIsExpanded) 2131231307 else 2131231315,
                0
            )
            // Flipped last, so the label and icon above read the old state.
            listIsExpanded = !listIsExpanded
        }
    }
}
