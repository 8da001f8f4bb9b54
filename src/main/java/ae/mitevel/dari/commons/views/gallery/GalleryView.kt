/*
 * Shows up to three image cards in a ConstraintLayout and reports taps by card position. bind
 * clears old children and builds one CardView per URL with a center-cropped ImageView loaded
 * through imageUrl. When more than three images exist, the third card also gets a dimmed overlay
 * and a count label. bind then places the cards: one card alone, two side by side, or one on top
 * with two below. putImagesNextToEachOther places each pair and swaps side margins for Arabic
 * layouts.
 */
package ae.mitevel.dari.commons.views.gallery

import ae.mitevel.dari.commons.ui.bindings.imageUrl
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.views.R

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import kotlin.jvm.JvmOverloads

class GalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the tapped card's child index, 0 to 2, which matches its position in the list.
     */
    var onImageClickListener: (Int) -> Unit = {}

    fun bind(imageList: List<String>, drawable: Drawable?) {
        // Clearing first stops cards from piling up on rebind and keeps getChildAt indices limited
        // to this bind's cards.
        removeAllViews()
        var imgUrlList: List<String> = imageList
        // An empty list becomes one entry, so a single card is still built and the size switch
        // below always has at least one child.
        if (imageList.isEmpty()) {
            imgUrlList = listOf(".png")
        }
        val maxCount = 3
        // Fixed ids, one per card position, so sibling constraints can refer to cards by id; there
        // are as many ids as maxCount.
        val id = mutableListOf(123123, 456456, 789789,)
        // For 5 URLs, only three cards are built and the third card's count is 5 - 3 = 2; with
        // exactly 3 URLs the count is 0, so there is no overlay.
        imgUrlList.take(maxCount).forEachIndexed { i, url ->
            val imageView = ImageView(context)
            // The last card shows how many images are not displayed
            val countRemaining =  if (i < (maxCount - 1)) 0 else imgUrlList.size - id.size
            val card = CardView(context).apply {
                this.id = id[i]
                cardElevation = 0f
                radius = resources.getDimensionPixelSize(R.dimen.gallery_corner_radius).toFloat()
                addView(
                     if (countRemaining > 0) {
                        // Children stack in the order they are added: image, then overlay, then
                        // text, so the count is drawn on top.
                        FrameLayout(context).apply {
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            imageUrl(imageView, url, drawable)
                            addView(imageView, FrameLayout.LayoutParams(-1,-1))
                            // Inside apply, this is the overlay, while addView goes to the
                            // enclosing FrameLayout, which adds the overlay to it.
                            val overlay = View(context).apply {
                                setBackgroundColor(ContextCompat.getColor(context, R.color.black20))
                                alpha = 0.5f
                                addView(this, FrameLayout.LayoutParams(-1,-1))
                            }
                            // The label fills the card and is centered, so the count sits in the
                            // middle of the last image.
                            val textView=TextView(context).apply {
                                gravity = Gravity.CENTER
                                text = SpannableBuilder(context).apply {
                                    appendText(
                                        context.getString(R.string.more_documents_count, "$countRemaining"),
                                        ExtraCountTextStyle
                                    )
                                }.builder
                                addView(this, FrameLayout.LayoutParams(-1,-1))
                            }
                        }
                    } else {
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        imageUrl(imageView, url, drawable)
                        imageView
                    }
                    ,FrameLayout.LayoutParams(-1,-1))
                // indexOfChild gives the card's position because the cards are the only children,
                // added in order.
                setOnClickListener {
                    onImageClickListener(this@GalleryView.indexOfChild(it))
                }
            }
            // MATCH_CONSTRAINT leaves the size to the constraints and dimensionRatio set below.
            addView(card, LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT))
        }
        // Any size of 3 or more takes the else branch, which lays out only the three built cards.
        when(imgUrlList.size){
            1-> (getChildAt(0).layoutParams as LayoutParams).apply {
                startToStart=LayoutParams.PARENT_ID
                topToTop=LayoutParams.PARENT_ID
                endToEnd=LayoutParams.PARENT_ID
                dimensionRatio = "W,0.55:1"
            }
            2-> putImagesNextToEachOther(getChildAt(0),getChildAt(1),"W,0.9:1",null)
            else-> {
                (getChildAt(0).layoutParams as LayoutParams).apply {
                    startToStart=LayoutParams.PARENT_ID
                    topToTop=LayoutParams.PARENT_ID
                    endToEnd=LayoutParams.PARENT_ID
                    dimensionRatio = "W,0.55:1"
                }
                // The lower pair is placed under the first card through topImage.
                putImagesNextToEachOther(getChildAt(1),getChildAt(2),"W,0.55:1", getChildAt(0))
            }
        }
    }
    /**
     * Chains two cards across the parent, each constrained to the other's id. Both cards sit at
     * the parent top, or below topImage. For spacing12 = 12 px on a non-Arabic layout, the left
     * card's right margin and the right card's left margin are each 12, leaving a 24 px gap. Below
     * a top image, both cards get a 24 px top margin.
     */
    fun putImagesNextToEachOther(leftImage: View,rightImage: View, dimensionRatio: String,topImage: View?){
        val leftLayoutParams = (leftImage.layoutParams as LayoutParams)
        val rightLayoutParams = (rightImage.layoutParams as LayoutParams)
        val spacing12 = resources.getDimensionPixelSize(R.dimen.spacing_12)
        // In an Arabic layout, each card's 12 px margin moves to its other side.
        val arLayout = context.isAr()
        leftLayoutParams.apply {
            startToStart = LayoutParams.PARENT_ID
            endToStart = rightImage.id
            if (topImage!=null){
                topToBottom = topImage.id
            }else {
                topToTop = LayoutParams.PARENT_ID
            }
            this.dimensionRatio = dimensionRatio
            setMargins(
                if (arLayout) spacing12 else 0,
                if (topImage!=null) spacing12 * 2 else 0,
                if (arLayout) 0 else spacing12,
                0
            )
        }
        rightLayoutParams.apply {
            startToEnd = leftImage.id
            endToEnd = LayoutParams.PARENT_ID
            if (topImage!=null){
                topToBottom = topImage.id
            }else {
                topToTop = LayoutParams.PARENT_ID
            }
            this.dimensionRatio = dimensionRatio
            setMargins(
                if (arLayout) 0 else spacing12,
                if (topImage!=null) spacing12 * 2 else 0,
                if (arLayout) spacing12 else 0,
                0
            )
        }
    }

    companion object

}
