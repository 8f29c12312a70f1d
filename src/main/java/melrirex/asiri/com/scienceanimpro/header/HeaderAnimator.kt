/*
 * Animates the cards of a collapsing navigation-toolbar header as the library reports header
 * changes. The first change only registers a one-shot global layout listener; later changes pass
 * through hasLayoutChanged so cards are re-laid out only when the first child's position, the
 * child count or the position moves. transformCards derives per-card offset, scale and fade values
 * from the inherited ratios. It then places each card's label and icon and sets parallax on the
 * background. Labels or icons that are not yet measured are hidden and re-placed 50 ms later with
 * the same captured values.
 */
package melrirex.asiri.com.scienceanimpro.header

import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.ramotion.navigationtoolbar.HeaderLayout
import com.ramotion.navigationtoolbar.HeaderLayoutManager

internal class HeaderAnimator(
    private val headerOverlay: FrameLayout,
    private val textStartOffset: Int,
    private val rightMargin: Int,
    private val bottomMargin: Int,
    private val textTopMargin: Int
) : com.ramotion.navigationtoolbar.ItemTransformer() {

    /**
     * Stays false until the overlay's first global layout, so transforms never run before views
     * have sizes.
     */
    private var initialized: Boolean = false
    /**
     * MIN_VALUE sentinels make the first hasLayoutChanged check report a change.
     */
    private var lastChildCount = Integer.MIN_VALUE
    private var lastLeft = Integer.MIN_VALUE
    private var lastTop = Integer.MIN_VALUE
    private var lastPosition = Integer.MIN_VALUE

    override fun onHeaderChanged(
        lm: HeaderLayoutManager,
        header: HeaderLayout,
        position: Int
    ) {
        super.onHeaderChanged(lm, header, position)

        // Each call before the first layout registers another listener; each one removes itself
        // after running.
        if (!initialized) {
            val globalLayoutListener = LayoutListener(this, header)
            headerOverlay.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            return
        }

        // Skips the per-card work when nothing tracked has moved since the last transform.
        if (!hasLayoutChanged(header, position)) {
            return
        }

        transformCards(header)
    }

    private fun transformCards(header: HeaderLayout) {
        // fraction runs opposite to currentRatio: 1 when currentRatio is 0 and 0 when it is 1.
        val fraction = 1.0f - currentRatio

        val headerWidth = header.width
        val headerHalfWidth = headerWidth / 2.0f

        val target = 0.2f // lower bound of the range where alpha/scale changes
        val a = 0.6f // alpha/scale change interval
        val middle = 0.5f // the level where alpha/scale is equal to 0
        val degree = 11 // the speed of changing alpha/scale

        // alpha/scale is 1 for currentRatio <= 0.2 and currentRatio >= 0.8 and falls steeply to 0 towards the middle of that range
        val x = (Math.min(target + a, Math.max(target, currentRatio)) - target) / a
        // Example: currentRatio 0.5 gives x 0.5, tmp 0 and alphaOrScale 0; currentRatio 0.35 gives
        // x 0.25, tmp 0.5 and 0.5^11 ≈ 0.0005; currentRatio 0.2 gives x 0, tmp 1 and 1.
        val tmp = Math.abs((x - middle) / middle)
        val alphaOrScale = Math.pow(tmp.toDouble(), degree.toDouble()).toFloat()
        val childCount = header.childCount

        for (i in 0 until childCount) {
            val child = header.getChildAt(i)
            val item = HeaderLayout.getChildViewHolder(child) as HeaderItem
            val width = child.width
            val height = child.height

            val halfWidth = width / 2
            val halfHeight = height / 2

            val coordX = child.x + halfWidth
            val coordY = child.y + halfHeight

            val cardCenterX = child.x

            // dx is 1 for a card centred in the header and shrinks with distance from centre,
            // scaled by fraction; for a width of 1000, a centre at 250 and fraction 1, dx = 1 -
            // 250/500 = 0.5.
            val dx = 1.0f - Math.min(headerHalfWidth, Math.abs(headerHalfWidth - coordX)) / headerHalfWidth * fraction
            // This is not opacity but the card's offset in card widths; a card one width to the
            // right gives 1 when fraction is 1.
            val alpha = (cardCenterX / width.toFloat()) * fraction
            // Maps dx from 0..1 onto 0.7..1, so dx 0.5 gives 0.85.
            val scale = dx * 0.3f + (1f - 0.3f)
            // Asks for layout when the icon has no width yet, so positionLabel's delayed retry can
            // see measured sizes.
            if (item.label != null && item.label?.text != null
                && item.label?.text!!.isNotEmpty() && item.icon != null && item.icon?.width == 0
            ) {

                item.label?.requestLayout()
            }
            positionLabel(item, child, coordX, coordY, alpha, fraction, dx, scale)


            if (item.icon == null || item.icon?.width == 0 || item.icon?.height == 0) {
                item.icon?.requestLayout()
            }
            positionIcon(item, child, coordX, coordY, alpha, alphaOrScale, scale)


            val parallaxOffset = alpha * width
            val background = item.background
            // move images parallax style
            if (currentRatio == 0.0f) {
                // Fully expanded: the outline is dropped and backgrounds move and fade by page
                // offset, for example alpha 0.5 on a 400-wide card gives translationX -200 and
                // opacity 0.5.
                child.setOutlineProvider(null)
                // Cards a full width or more away are hidden; the centred card is fully shown.
                if (alpha <= -1.0f || alpha >= 1.0f) {
                    // reset bg pos
                    background.setTranslationX(parallaxOffset)
                    background.setAlpha(0.0f)

                } else if (alpha == 0.0f) {
                    // full alpha
                    background.setTranslationX(alpha * width)
                    background.setAlpha(1.0f)

                } else {
                    // out of screen parallax
                    background.setTranslationX(-alpha * width)
                    background
                        .setAlpha(1.0f - Math.abs(alpha))
                }
            } else {
                // Any other ratio resets background translation and opacity and clips the card to
                // its bounds.
                background.setTranslationX(0.0f)
                background.setAlpha(1.0f)
                child.setOutlineProvider(ViewOutlineProvider.BOUNDS)

            }
        }
    }

    private fun positionIcon(
        item: HeaderItem,
        child: View,
        coordX: Float,
        coordY: Float,
        alpha: Float,
        alphaOrScale: Float,
        scale: Float
    ) {

        // position icon
        if (item.icon == null || item.icon?.width == 0 || item.icon?.height == 0) {
            // Hidden until a retry finds a measured icon; a null icon makes both calls no-ops, so
            // nothing is retried.
            item.icon?.setVisibility(View.INVISIBLE)

            // The task reuses the values computed now, so a retry places the icon for the moment
            // it was scheduled.
            item.icon
                ?.postDelayed(
                    IconPositionTask(this, item, child, coordX, coordY, alpha, alphaOrScale, scale),
                    50
                )
        } else {

            item.icon?.let {
                item.icon?.setVisibility(View.VISIBLE)
                val iconWidth = it.width
                val iconHeight = it.height

                val centerX = coordX - (iconWidth / 2)
                // At ratio 0 the icon sits under the label centre, offset by half the label height
                // plus textTopMargin, or at the card centre without a label.
                val dy = coordY + (
                        if (item.label != null) item.label!!.height / 2 + textTopMargin else 0
                        )

                val anchorRight = -alpha * child.width / 1.1f * (1 - collapsedRatio)
                // Moves linearly toward the bottom-right corner, inset by the margins, as
                // currentRatio goes to 1, plus the page-offset shift in anchorRight.
                val deltaPositionX = centerX + (child.right - rightMargin - iconWidth - centerX) * currentRatio + anchorRight
                val deltaPositionY = dy + (child.bottom - bottomMargin - iconHeight - dy) * currentRatio
                it.setX(deltaPositionX)
                it.setY(deltaPositionY)
                // When collapsedRatio is exactly 1 the steep alphaOrScale curve sets opacity;
                // otherwise opacity follows the distance-based scale.
                it.setAlpha(if (collapsedRatio == 1.0f) alphaOrScale else scale)
            }
        }
    }

    private fun positionLabel(
        item: HeaderItem,
        child: View,
        coordX: Float,
        coordY: Float,
        alpha: Float,
        fraction: Float,
        dx: Float,
        scale: Float
    ) {

        // position label
        if (item.label != null && item.label?.text != null
            && item.label?.text!!.isNotEmpty() && item.icon != null && item.icon?.width == 0
        ) {
            // The retry condition depends on the icon's width, not the label's, so a label with
            // text waits while the icon is unmeasured.
            item.label?.setVisibility(View.INVISIBLE)
            item.label
                ?.postDelayed(
                    LabelPositionTask(
                        this,
                        item,
                        child,
                        coordX,
                        coordY,
                        alpha,
                        fraction,
                        dx,
                        scale
                    ), 50
                )
        } else {
            item.label?.setVisibility(View.VISIBLE)
            item.label?.let {
                val leftX = child.x + this.textStartOffset

                // At fraction 0 the label is left-aligned at textStartOffset; at fraction 1 it is
                // centred on the card.
                val deltaX = leftX + (coordX - (it.width / 2) - leftX) * fraction
                val deltaY = coordY - it.height / 2
                // Labels shift by half a card width per unit of page offset, weighted by
                // collapsedRatio.
                it.setX(deltaX + -alpha * child.width / 2 * collapsedRatio)
                it.setY(deltaY.toFloat())

                it.setAlpha(scale)
                // Label scale runs from 0.8 for dx 0 to 1 for a centred card.
                it.setScaleX(Math.min(1.0f, 0.8f + 0.2f * dx))
                it.setScaleY(it.getScaleX())

            }


        }
    }

    /**
     * Also stores the current values, so each change is reported only once.
     */
    private fun hasLayoutChanged(header: HeaderLayout, position: Int): Boolean {
        var result = false
        val childCount = header.childCount
        // With no children there is nothing to transform, and the stored values stay as they were.
        if (childCount == 0) {
            return result
        }
        val child = header.getChildAt(0)
        val left = child.left
        val top = child.top
        // Only the first child is sampled, so moves of other children alone do not count as a
        // change.
        if (left != lastLeft || top != lastTop || childCount != lastChildCount
            || lastPosition != position
        ) {
            result = true

            lastChildCount = childCount
            lastLeft = left
            lastTop = top
            lastPosition = position
        }

        return result
    }

    /** Transforms the cards once the overlay has its first layout. */
    private class LayoutListener(
        private val animator: HeaderAnimator,
        private val header: HeaderLayout
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed before transforming so this listener runs only once.
            animator.headerOverlay.viewTreeObserver.removeOnGlobalLayoutListener(this)
            animator.initialized = true
            animator.transformCards(header)
        }
    }

    private class IconPositionTask(
        private val animator: HeaderAnimator, private val item: HeaderItem, private val child: View,
        private val coordX: Float, private val coordY: Float, private val alpha: Float,
        private val alphaOrScale: Float, private val scale: Float
    ) : Runnable {
        /**
         * Calls positionIcon again, which re-schedules itself every 50 ms while the icon stays
         * unmeasured.
         */
        override fun run() = animator.positionIcon(item, child, coordX, coordY, alpha, alphaOrScale, scale)
    }

    private class LabelPositionTask(
        private val animator: HeaderAnimator, private val item: HeaderItem, private val child: View,
        private val coordX: Float, private val coordY: Float, private val alpha: Float,
        private val fraction: Float, private val dx: Float, private val scale: Float
    ) : Runnable {
        override fun run() = animator.positionLabel(item, child, coordX, coordY, alpha, fraction, dx, scale)
    }
}
