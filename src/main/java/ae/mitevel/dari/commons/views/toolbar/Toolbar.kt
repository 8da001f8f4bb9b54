/*
 * Custom toolbar that inflates its layout into itself, sets up the title, back button and two
 * action slots from XML attributes when it is constructed, and passes taps on to listener
 * properties. The init block reads the styled attributes only once, and later changes go through
 * the title setter, action1Drawable or setAction1Visible. Each tap handler reads its listener
 * property at click time, so listeners can be assigned at any point after inflation.
 */
package ae.mitevel.dari.commons.views.toolbar

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.ToolbarBinding
import ae.mitevel.dari.commons.ui.extensions.getStringValue
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

@SuppressLint("CustomViewStyleable")
class Toolbar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * Holds only titles set in code, because the XML title is written straight to TVTitle and this
	 * field stays null until it is assigned.
	 */
	var title: String? = null
		set(value) {
			field = value
			binding.TVTitle.text = value
		}

	val binding
		= ToolbarBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * A null listener makes the matching tap do nothing.
	 */
	var onAction1Click: OnClickListener? = null
	var onAction2Click: OnClickListener? = null
	var onBackBtnClick: OnClickListener? = null

	init {
		attrs?.let {
			context.obtainStyledAttributes(it, R.styleable.Toolbar).let { attributes ->

				// Title text (a string resource), falling back to a plain string
				binding.TVTitle.text = attributes.getStringValue(R.styleable.Toolbar_title, context)
					?: attributes.getString(R.styleable.Toolbar_titleText)

				binding.run {
					// The back icon drives both the back button visibility and its icon
					closeBtnGroup.setVisible(attributes.hasValue(R.styleable.Toolbar_backIcon))
					// An action is shown when either its icon or its text is set, so setting only
					// action1Text still shows TVAction1.
					TVAction1.setVisible(
						attributes.hasValue(R.styleable.Toolbar_action1Icon) ||
							attributes.hasValue(R.styleable.Toolbar_action1Text)
					)
					TVAction2.setVisible(
						attributes.hasValue(R.styleable.Toolbar_action2Icon) ||
							attributes.hasValue(R.styleable.Toolbar_action2Text)
					)

					TVAction1.text = attributes.getStringValue(R.styleable.Toolbar_action1Text, TVAction1.context)
					attributes.getDrawable(R.styleable.Toolbar_action1Icon)?.let { drawable ->
						TVAction1.setCompoundDrawablesRelativeWithIntrinsicBounds(
							drawable,
							null,
							null,
							null
						)
					}

					TVAction2.text = attributes.getStringValue(R.styleable.Toolbar_action2Text, TVAction2.context)
					attributes.getDrawable(R.styleable.Toolbar_action2Icon)?.let { drawable ->
						TVAction2.setCompoundDrawablesRelativeWithIntrinsicBounds(
							drawable,
							null,
							null,
							null
						)
					}

					attributes.getDrawable(R.styleable.Toolbar_backIcon)?.let { drawable ->
						closeImg.setImageDrawable(drawable)
					}
				}

				// This runs after every read, because a recycled TypedArray must not be used
				// again.
				attributes.recycle()
			}
		}

		binding.closeBtn.setOnClickListener {
			onBackBtnClick?.onClick(it)
		}
		binding.TVAction1.setOnClickListener {
			onAction1Click?.onClick(it)
		}
		binding.TVAction2.setOnClickListener {
			onAction2Click?.onClick(it)
		}
	}

	/**
	 * A null drawable hides action 1 but leaves its old icon attached, while a non-null drawable
	 * shows the action with that icon on the start side.
	 */
	fun action1Drawable(drawable: Drawable?) {
		setAction1Visible(drawable != null)
		drawable?.let {
			binding.TVAction1.setCompoundDrawablesRelativeWithIntrinsicBounds(
				it,
				null,
				null,
				null
			)
		}
	}

	fun setAction1Visible(visible: Boolean) {
		binding.TVAction1.setVisible(visible)
	}

}
