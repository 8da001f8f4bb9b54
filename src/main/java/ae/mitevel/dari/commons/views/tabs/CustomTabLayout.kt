/*
 * Shows a horizontal row of selectable tabs in one of three styles, read from XML attributes.
 * Assigning `tabs` builds an adapter on the next pre-draw pass. At that point the view's width is
 * known, so underline and boxed-with-count tabs can each take an equal share of it. Selection
 * lives in each TabData's isSelected flag: view holder clicks go through the adapter's
 * onTabClicked, which moves the flag, refreshes the affected rows and calls onTabClickedListener.
 * A tab with options opens a popup list instead, and the option picked there goes down the same
 * path.
 */
package ae.mitevel.dari.commons.views.tabs

import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setHorizontalItemDecorationSpacing
import ae.mitevel.dari.commons.ui.recyclerview.StartEndExtraSpaceDecorator
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.TabPopupWindowBinding
import ae.mitevel.dari.commons.views.databinding.TabPopupWindowOptionBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomTabLayout(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    /**
     * Holds a selection requested before any adapter exists. It is never cleared, so every later
     * `tabs` assignment applies it again.
     */
    private var preSelectedTab: TabData? = null

    /**
     * Passes notify = false, so a selection made in code never fires onTabClickedListener.
     */
    fun setSelection(tabData: TabData) {
        if (adapter == null) {
            preSelectedTab = tabData
        } else {
            (adapter as CustomTabLayoutAdapter).onTabClicked(tabData, false)
        }
    }

    /**
     * Only rebinds the row whose id matches, and does nothing until an adapter exists.
     */
    fun updateTab(tab: TabData) {
        if (adapter != null)
            (adapter as CustomTabLayoutAdapter).updateTab(tab)
    }

    var tabs: List<TabData> = listOf()
        set(value) {
            field = value
            // Width is read inside the pre-draw callback because it would still be 0 before
            // layout. The `tabs` passed to the adapter is the value current when the callback
            // runs.
            doOnPreDraw {
                CustomTabLayoutAdapter(
                    tabs, tabType, activeStyle, inActiveStyle,
                    width, onTabClickedListener, tabUnderLineColor
                ).run {
                    // The stored selection is applied before the adapter is attached, so the first
                    // bind already shows it.
                    preSelectedTab?.let {
                        onTabClicked(it, false)
                    }
                    adapter = this
                }
            }
        }

    /**
     * Captured by value when the adapter is created, so reassigning it afterwards does not reach
     * an adapter that already exists.
     */
    var onTabClickedListener: (TabData) -> Unit = {}

    private var tabType: TabType

    private var activeStyle = 0

    private var inActiveStyle = 0

    @ColorInt
    private var tabUnderLineColor = 0

    init {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout)
        val colSpace = typedArray.getDimensionPixelSize(R.styleable.CustomTabLayout_itemColSpace, 0)
        val startEndPadding = typedArray.getDimensionPixelSize(R.styleable.CustomTabLayout_startEndPadding, 0)
        // An out-of-range attribute value falls back to BOX through getType.
        tabType = TabType.getType(typedArray.getInt(R.styleable.CustomTabLayout_tabType, TabType.BOX.ordinal))
        activeStyle = typedArray.getResourceId(R.styleable.CustomTabLayout_activeTextStyle, 0)
        inActiveStyle = typedArray.getResourceId(R.styleable.CustomTabLayout_inActiveTextStyle, 0)
        tabUnderLineColor = typedArray.getColor(
            R.styleable.CustomTabLayout_tabUnderLineColor,
            ContextCompat.getColor(context, R.color.dari_black)
        )
        // Spacing decorations are added only for BOX tabs with a positive column space.
        // startEndPadding has no effect unless colSpace is also set.
        if (colSpace > 0 && tabType == TabType.BOX) {
            setHorizontalItemDecorationSpacing(colSpace)
            if (startEndPadding > 0) {
                addItemDecoration(StartEndExtraSpaceDecorator(startEndPadding))
            }
        }
        typedArray.recycle()
    }

    enum class TabType {
        BOX, UNDERLINE, BOX_WITH_COUNT;

        companion object {
            /**
             * Maps an ordinal back to a constant, for example 1 gives UNDERLINE and 7 gives BOX.
             */
            fun getType(type: Int): TabType {
                return enumValues<TabType>().firstOrNull {
                    it.ordinal == type
                } ?: BOX
            }
        }
    }

    private class CustomTabLayoutAdapter(
        private val tabs: List<TabData>,
        private val tabType: TabType,
        private val activeStyle: Int,
        private val inActiveStyle: Int,
        private val viewWidth: Int,
        private val onTabClickedListener: ((TabData) -> Unit),
        @ColorInt
        private val tabUnderLineColor: Int
    ) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Every item shares one view type, so each adapter creates holders of a single class.
         */
        override fun getItemViewType(position: Int): Int {
            return tabType.ordinal
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (holder) {
                is CountTabViewHolder -> holder.bind(tabs[position])
                is UnderLineTabViewHolder -> holder.bind(tabs[position])
                is BoxedTabViewHolder -> holder.bind(tabs[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (TabType.getType(viewType)) {
                // BOX tabs use CountTabViewHolder, which sizes to its content rather than to a
                // share of the width.
                TabType.BOX -> CountTabViewHolder(CountTabView(parent.context)) {
                    onTabClicked(it, true)
                }

                // Each tab gets viewWidth / tabs.size pixels by integer division; for example,
                // 1080 / 7 gives 154 per tab and leaves 2 pixels unused.
                TabType.UNDERLINE -> UnderLineTabViewHolder(
                    UnderLineTabView(parent.context).apply {
                        underLineActiveStyle = activeStyle
                        underLineInActiveStyle = inActiveStyle
                        underLineColor = tabUnderLineColor
                    },
                    viewWidth / tabs.size
                ) {
                    onTabClicked(it, true)
                }

                TabType.BOX_WITH_COUNT -> BoxedTabViewHolder(
                    BoxedCountTabView(parent.context).apply {
                        underLineActiveStyle = activeStyle
                        underLineInActiveStyle = inActiveStyle
                    },
                    viewWidth / tabs.size
                ) {
                    onTabClicked(it, true)
                }
            }
        }

        // Moves the selection to the clicked tab (or its parent tab) and optionally notifies the listener
        val onTabClicked: (TabData, Boolean) -> Unit = { data, notify ->
            val index = if (data.parentID == null) {
                // An option carries its parent's id, so choosing it selects the parent tab in the
                // row.
                tabs.indexOfFirst { it.id == data.id }
            } else {
                tabs.indexOfFirst { it.id == data.parentID }
            }
            val selectedIndex = tabs.indexOfFirst { it.isSelected }
            if (index >= 0 && index != selectedIndex) {
                // For example, with tab 1 selected, clicking tab 3 sets tab 3, clears tab 1 and
                // refreshes both rows. Clicking the selected tab changes nothing, but the listener
                // is still called when notify is true.
                tabs[index].isSelected = true
                if (selectedIndex >= 0)
                    tabs[selectedIndex].isSelected = false
                notifyItemChanged(index, data)
                notifyItemChanged(selectedIndex, data)
            }
            if(notify)
                onTabClickedListener(data)
        }

        fun updateTab(tab: TabData) {
            // Passes the tab as a payload to the row found by id.
            notifyItemChanged(tabs.indexOfFirst { it.id == tab.id }, tab)
        }
    }

    /**
     * Holder for BOX tabs; its width wraps the content and its height fills the row.
     */
    private class CountTabViewHolder(
        view: CountTabView,
        onClick: (TabData) -> Unit
    ) : BaseCustomTabViewHolder<CountTabView>(view, onClick) {
        init {
            itemView.layoutParams = LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        }

        override fun bind(data: TabData) {
            (itemView as CountTabView).apply {
                // super.bind runs first so that the data and popup views exist before any click
                // arrives.
                super.bind(data)
                title = data.title
                count = data.count
                showCount = data.showCount
                onTabSelected(data.isSelected)
                // The options marker shows only for a non-empty options list.
                showContainsOptions = !data.options.isNullOrEmpty()
            }
        }
    }

    private class UnderLineTabViewHolder(
        view: UnderLineTabView,
        tabWidth: Int,
        onClick: (TabData) -> Unit
    ) : BaseCustomTabViewHolder<UnderLineTabView>(view, onClick) {
        init {
            itemView.layoutParams = LayoutParams(tabWidth, WRAP_CONTENT)
        }

        override fun bind(data: TabData) {
            (itemView as UnderLineTabView).apply {
                super.bind(data)
                title = data.title
                count = data.count
                tabIcon = data.tabIcon
                onTabSelected(data.isSelected)
            }
        }
    }

    private class BoxedTabViewHolder(
        view: BoxedCountTabView,
        tabWidth: Int,
        onClick: (TabData) -> Unit
    ) : BaseCustomTabViewHolder<BoxedCountTabView>(view, onClick) {
        init {
            itemView.layoutParams = LayoutParams(tabWidth, WRAP_CONTENT)
        }

        override fun bind(data: TabData) {
            (itemView as BoxedCountTabView).apply {
                super.bind(data)
                title = data.title
                count = data.count
                showCount = data.showCount
                onTabSelected(data.isSelected)
                showContainsOptions = !data.options.isNullOrEmpty()
            }
        }
    }

    /**
     * Shared by all three holders: it keeps the last bound tab and either reports clicks or opens
     * an options popup for them.
     */
    private abstract class BaseCustomTabViewHolder<V : View>(
        view: V,
        onClick: (TabData) -> Unit
    ) : ViewHolder(view) {
        /**
         * The popup views are created at most once per holder, on the first bind with non-null
         * options, and reused on later rebinds.
         */
        private var optionsRV: RecyclerView? = null
        private var popUpView: CardView? = null
        /**
         * Stays null until the first bind, so clicks before that are ignored.
         */
        private var data: TabData? = null

        init {
            itemView.setOnClickListener { handleItemClick(onClick) }
        }

        /**
         * A disabled tab swallows the click. A tab with no options reports itself, and one with
         * options opens the popup.
         */
        private fun handleItemClick(onClick: (TabData) -> Unit) {
            data?.let {
                if (it.isDisabled)
                    return
                val options = it.options
                if (options.isNullOrEmpty()) {
                    onClick(it)
                } else {
                    // Any non-empty options list means bind has already inflated popUpView.
                    val window = PopupWindow(popUpView!!)
                    // Picking an option reports the option itself, not its parent tab, and then
                    // closes the popup.
                    optionsRV?.adapter = OptionsAdapter(options) { option ->
                        onClick(option)
                        window.dismiss()
                    }
                    // Measuring with zero (unspecified) specs gives the list its natural width,
                    // which then becomes the popup width.
                    optionsRV?.measure(0, 0)
                    window.width = optionsRV?.measuredWidth ?: WRAP_CONTENT
                    window.height = WRAP_CONTENT
                    // Lets the popup take focus while it is open.
                    window.isFocusable = true
                    window.showAsDropDown(itemView)
                }
            }
        }

        open fun bind(data: TabData) {
            this.data = data
            // Disabled tabs are drawn at 60% opacity.
            itemView.alpha = if (data.isDisabled) 0.6f else 1f
            // Inflates even for an empty options list, because the check is only for null.
            if (data.options != null && popUpView == null) {
                TabPopupWindowBinding.inflate(LayoutInflater.from(itemView.context)).let {
                    optionsRV = it.optionsRV
                    popUpView = it.root
                }
                optionsRV?.apply {
                    layoutManager = LinearLayoutManager(context)
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    addDividerDecorator(R.drawable.divider)
                }
            }
        }
    }

    /**
     * Adapter for displaying the options of a tab
     */
    private class OptionsAdapter(
        private val options: List<TabData>,
        private val onOptionsSelected: (TabData) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Backs the popup list; the selected option is highlighted.
         */
        override fun getItemCount(): Int = options.size
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = options[position]
            ((holder as OptionVH).itemView as TextView).apply {
                // The click listener reads the option back from the tag.
                tag = data
                text = data.title
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (data.isSelected) R.color.foam else R.color.white
                    )
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Marks only the clicked option as selected within this list, then forwards it. The
            // forwarded option then reaches the tab adapter, which selects its parent.
            return OptionVH(parent) {
                options.forEach { tab ->
                    tab.isSelected = tab.id == it.id
                }
                onOptionsSelected(it)
            }
        }

        private class OptionVH(
            parent: ViewGroup,
            private val onOptionsSelected: (TabData) -> Unit
        ) : ViewHolder(TabPopupWindowOptionBinding.inflate(LayoutInflater.from(parent.context), parent).root) {
            init {
                itemView.setOnClickListener {
                    // A click on a view without a TabData tag is ignored.
                    onOptionsSelected(it.tag as? TabData ?: return@setOnClickListener)
                }
            }
        }
    }
}
