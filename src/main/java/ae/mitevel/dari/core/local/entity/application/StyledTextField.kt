/*
 * Holds one piece of text with optional colour, size, style, drawable, background and alignment
 * settings, and hands the shared style values to ViewStyle.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

import kotlinx.parcelize.Parcelize

/**
 * Only text must be given, because every other value has a default: style values default to null
 * and alignEnd defaults to false.
 */
@Parcelize
data class StyledTextField(
    val text: String,
    @param:ColorRes
    @field:ColorRes
	override val color: Int? = null,
    @param:DimenRes
    @field:DimenRes
	override val textSize: Int? = null,
	override val textStyle: TextStyle? = null,
	val alignEnd: Boolean = false,
	override val drawableRes: Int? = null,
	val bgStyle: StyledTextTextBG? = null,
	override val backgroundRes: Int? = null,
    override val onDrawableClick: (() -> Unit)? = null
) : Parcelable, ViewStyle(color, textSize, textStyle, backgroundRes, drawableRes, onDrawableClick)
