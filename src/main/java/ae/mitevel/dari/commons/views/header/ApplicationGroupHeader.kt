/*
 * A collapsible header for a group of form fields that shows a styled title with an optional red
 * asterisk, an optional action button built from a ButtonField, and an optional description.
 * Tapping the header calls collapseExpand, which hides or restores the views in collapsableViews
 * based on the visibility each had when the list was assigned. Assigning fields calls rebind,
 * which takes visibility, title and action from groupField, so groupField should be set first.
 * showMoreClick separately shows or hides a run of those same views starting at initShowLimit.
 */
package ae.mitevel.dari.commons.views.header

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.getVisible
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationGroupTitleBinding
import ae.mitevel.dari.commons.ui.extensions.getStringValue
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ButtonField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import kotlin.jvm.JvmOverloads

class ApplicationGroupHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    /**
     * Both this setter and the isMandatory setter re-render the title; a null title leaves the
     * current text in place.
     */
    var title: String? = null
        set(value) {
            field = value
            setTitleAndMandatory(value, isMandatory)
        }
    var isMandatory: Boolean = false
        set(value) {
            field = value
            setTitleAndMandatory(title, value)
        }
    var collapsableViews: ArrayList<View>? = null
        set(value) {
            field = value
            // Stores each view with its visibility at assignment time; later collapse toggles
            // restore these stored values, not the views' current state.
            collapsableViewsWithVisibility = field?.map { it to it.getVisible() } as ArrayList<Pair<View, Boolean?>>?
            binding.collapseBtn.setVisible(value?.isNotEmpty() == true && isCollapsible)
            showMoreClick(isShowMore)
        }
    private var collapsableViewsWithVisibility: ArrayList<Pair<View, Boolean?>>? = null
    private var isCollapsed: Boolean = false
    internal var isCollapsible: Boolean = true
    var groupField: ApplicationFieldGroup? = null
    var onButtonClicked = { _: ApplicationField ->  }
    var onHeaderClick: (Any?) -> Unit = { }
    var tagField: List<*>? = null
    var isSecondaryHeader: Boolean = false
    var initShowLimit: Int? = null
    internal var isShowMore: Boolean = true
    var fields: List<ApplicationField>? = null
        set(value) {
            field = value
            rebind()
        }
    /**
     * Declared above the init block, so the binding already exists when init's title and
     * isMandatory setters write to titleTV.
     */
    internal val binding: WidgetApplicationGroupTitleBinding =
        WidgetApplicationGroupTitleBinding.inflate(LayoutInflater.from(context), this)

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ApplicationGroupHeader)
        title = styledAttributes.getStringValue(R.styleable.ApplicationGroupHeader_title, context)
        isMandatory = styledAttributes.getBoolean(R.styleable.ApplicationGroupHeader_mandatoryHeader, false)
        styledAttributes.recycle()

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setOnClickListener { collapseExpand() }
        // At this point no views are stored, so this call only flips isCollapsed to true and
        // rotates the button 180; the first tap then hides the views and rotates it back to 0.
        collapseExpand()

        val minHeight = context.resources.getDimensionPixelSize(R.dimen._56sdp)
        // Sets the height and requests layout only when the value differs, avoiding a needless
        // layout pass.
        if (minHeight != this.minHeight) {
            this.minHeight = minHeight
            this.requestLayout()
        }
    }

    private fun setTitleAndMandatory(title: String?, isMandatory: Boolean) {
        title?.let {
            with(binding.titleTV) {
                text = SpannableBuilder(context).apply {
                    appendText(title) {
                        textColor(R.color.darkGrey)
                        // isSecondaryHeader is read only while rendering, so changing it later has
                        // no effect until the title is set again.
                        textSize(if (isSecondaryHeader) R.dimen._14sp else R.dimen._16sp)
                    }
                    if (isMandatory) {
                        space()
                        appendText("*") {
                            textColor(R.color.red)
                        }
                    }
                }.builder
            }
        }
    }

    private fun collapseExpand() {
        collapsableViewsWithVisibility?.forEach {
            // A view that was hidden when stored stays hidden after every toggle.
            it.first.setVisible(!isCollapsed && it.second == true)
        }
        isCollapsed = !isCollapsed
        binding.collapseBtn.rotation = if (isCollapsed) 180f else 0f
    }

    // Toggles the views from initShowLimit up to, but not including, the last one.
    fun showMoreClick(isShowMore: Boolean) {
        initShowLimit?.let {
            val list = collapsableViews
            // With 5 views and initShowLimit 2, size is 4, so indices 2 and 3 change; a null list
            // gives -1 and the loop does not run.
            val size = (list?.size ?: 0) - 1
            for (index in it until size) {
                list?.get(index)?.setVisible(!isShowMore)
            }
        }
    }

    override val key: String?
        get() = groupField?.key

    override fun rebind() {
        // The header is hidden when fields is null, empty, or contains only hidden fields.
        setVisible(fields?.any { !it.isHidden } == true)
        setTitleAndMandatory(groupField?.title, groupField?.isMandatory ?: false)
        applyGroupAction(groupField?.groupAction)
    }

    fun applyGroupAction(groupAction: ButtonField?) {
        with(binding.TVGroupAction) {
            if (groupAction == null) {
                // Every property is reset because the same view can be rebound to a group that has
                // no action.
                text = ""
                visibility = View.GONE
                setBackgroundResource(0)
                setPadding(0, 0, 0, 0)
            } else {
                text = SpannableBuilder(context).apply {
                    groupAction.icon?.let {
                        appendIcon(it, null)
                        space()
                    }
                    appendText(groupAction.title) {
                        groupAction.textColor?.let { textColor(it) }
                    }
                }.builder
                visibility = View.VISIBLE
                setOnClickListener {
                    // onButtonClicked is looked up when the click happens, so replacing it later
                    // still takes effect.
                    onButtonClicked(groupAction)
                }
                groupAction.backgroundRes.let {
                    setBackgroundResource(it ?: 0)
                    // With a background, padding is 40 px horizontally and 40/3 = 13 px vertically
                    // under integer division.
                    val padding = if (it == null) 0 else 40
                    setPadding(padding, padding.div(3), padding, padding.div(3))
                }
            }
        }
    }

    fun setDesc(desc: String?) {
        with(binding.TVDesc) {
            text = desc
            // A null or blank description hides the text view.
            setVisible(desc.isNullOrBlank().not())
        }
    }
}
