/*
 * A button-like layout that opens a full-width popup listing its options when it has any, and
 * otherwise forwards clicks to onClickListener. The popup's view and RecyclerView are inflated
 * once and then reused, while each opening builds a new PopupWindow and Adapter from the current
 * sheetOptions. Picking a row calls onOptionSelected and dismisses the popup. Each way of
 * dismissing clears popUpWindow, so the next click opens the popup again instead of closing it.
 */
package ae.mitevel.dari.commons.views.button

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.views.databinding.SingleChoiceBottomSheetPopupWindowBinding
import ae.mitevel.dari.commons.ui.databinding.SingleChoiceTextWithIconBinding
import ae.mitevel.dari.commons.views.databinding.WidgetButtonWithBottomSheetBinding
import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.Option

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmOverloads

class ButtonWithBottomSheet @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	val binding: WidgetButtonWithBottomSheetBinding
	/**
	 * Set while the popup is showing and cleared on dismissal; the click handler checks it to
	 * choose between opening and closing.
	 */
	private var popUpWindow: PopupWindow? = null
	/**
	 * Cached popup content, inflated on the first opening and reused on later ones.
	 */
	private var popUpWindowView: View? = null
	private var optionsRV: RecyclerView? = null

	init {
		LayoutInflater.from(context)
			.inflate(R.layout.widget_button_with_bottom_sheet, this)
		binding = WidgetButtonWithBottomSheetBinding.bind(this)
	}

    /**
     * Read only when the popup opens, so changing it while the popup is open does not update the
     * shown list.
     */
    var sheetOptions: List<Option> = listOf()

    var onOptionSelected: (Option) -> Unit = {}
    var onClickListener: () -> Unit = {}
    /**
     * Pixels subtracted from the popup height computed at each opening.
     */
    var sheetPadding = 0
    init {
        setOnClickListener {
            // With no options, the click goes to onClickListener instead of opening anything.
            if (sheetOptions.isNotEmpty()) {
                popUpWindow = if (popUpWindow == null) {
                    popUpWindowView = popUpWindowView ?: run {
                        val bottomSheetBinding = SingleChoiceBottomSheetPopupWindowBinding.inflate(
                            LayoutInflater.from(context)
                        ).apply {
                            this@ButtonWithBottomSheet.optionsRV = optionsRV
                            bgView.setOnClickListener {
                                popUpWindow?.dismiss()
                                popUpWindow = null
                            }
                        }
                        bottomSheetBinding.root.also {
                            optionsRV?.apply {
                                layoutManager = LinearLayoutManager(context)
                                setHasFixedSize(true)
                                isNestedScrollingEnabled = false
                                addDividerDecorator(drawable = R.drawable.divider)
                            }
                        }
                    }
                    // A new window and adapter on each opening pick up the current sheetOptions
                    // and selection callback.
                    PopupWindow(popUpWindowView!!, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        optionsRV?.adapter = Adapter().apply {
                            submitList(sheetOptions)
                            onOptionSelected = { option ->
                                this@ButtonWithBottomSheet.onOptionSelected(option)
                                popUpWindow?.dismiss()
                                popUpWindow = null
                            }
                        }
                        // A focusable popup takes input and can be closed with back, and dismissal
                        // from any source runs the listener that nulls popUpWindow.
                        isFocusable = true
                        setOnDismissListener { popUpWindow = null }
                        animationStyle = R.style.AlphaAnimation
                        // Inside this apply, getLocationInWindow resolves to the widget's own
                        // method, giving the widget's top edge in window coordinates.
                        val locationY = IntArray(2).also { getLocationInWindow(it) }[1]
                        val rect = Rect()
                        (context as? Activity)?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
                        // The height runs from the top of the visible frame down to the widget,
                        // less sheetPadding. For example, a widget at y=1500 with a frame top of
                        // 60 and padding of 20 gives 1500-60-20=1420. If context is not an
                        // Activity, rect stays zero and only the padding is subtracted.
                        height = locationY - rect.top - sheetPadding
                        showAtLocation(this@ButtonWithBottomSheet, Gravity.NO_GRAVITY, 0, 0)
                    }
                } else {
					// A second click while the popup is open closes it; the dismiss listener also
					// nulls the field.
					popUpWindow?.dismiss()
					null
				}
			} else {
				onClickListener.invoke()
			}
		}
	}

	/**
	 * Each row reports the Option that onBindViewHolder stored in its tag, so the listener is
	 * attached only once per holder.
	 */
	class VH(layoutInflater: LayoutInflater, parent: ViewGroup, onOptionSelected: (Option) -> Unit) :
		BaseViewHolder<SingleChoiceTextWithIconBinding>(
			SingleChoiceTextWithIconBinding.inflate(layoutInflater, parent)
		) {
		init {
			itemView.setOnClickListener {
				onOptionSelected.invoke(it.tag as Option)
			}
		}
	}

	/**
	 * Rows are matched and compared by key alone.
	 */
	class Adapter : BaseListAdapter<Option>(
		areItemsTheSame = { oldItem, newItem -> oldItem.key == newItem.key },
		areContentsTheSame = { oldItem, newItem -> oldItem.key == newItem.key }
	) {
		var onOptionSelected: (Option) -> Unit = {}
		override fun onCreateViewHolder(
			parent: ViewGroup,
			inflater: LayoutInflater,
			viewType: Int
		): RecyclerView.ViewHolder {
			// The holder captures the callback current when it is created, so setting
			// onOptionSelected after holders exist does not reach them.
			return VH(inflater, parent, onOptionSelected)
		}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			with(holder as VH) {
				val item = getItem(position)
				val context = itemView.context
				itemView.tag = item
				(itemView as? TextView)?.apply {
					item.value.let { text = it }
					item.textColorRes?.let { setTextColor(ContextCompat.getColor(context, it)) }
					item.iconRes?.let {
						setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, it), null, null, null)
					}
				}
			}
		}
	}
}
