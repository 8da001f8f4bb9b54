/*
 * Holds background settings for styled text: a required colour resource plus optional dimension
 * resources.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

import kotlinx.parcelize.Parcelize

/**
 * Each dimension field defaults to -1 when it is not given.
 */
@Parcelize
data class StyledTextTextBG(
	@ColorRes
	val color: Int,
	@DimenRes
	val cornerRadius: Int = -1,
	@DimenRes
	val paddingStartEnd: Int = -1,
	@DimenRes
	val paddingTopBottom: Int = -1,
	@DimenRes
	val lineSpacing: Int = -1
) : Parcelable
