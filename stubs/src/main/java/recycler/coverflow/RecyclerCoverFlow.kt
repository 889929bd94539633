// Stand-in for the RecyclerCoverFlow gallery (not served here): a horizontal list whose items overlap by
// the interval ratio, the side items faded and greyed when asked.
package recycler.coverflow

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerCoverFlow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    var intervalRatio = 0.5f
        private set
    var greyItem = false
        private set
    var alphaItem = false
        private set

    fun setIntervalRatio(ratio: Float) { intervalRatio = ratio }
    fun setGreyItem(grey: Boolean) { greyItem = grey }
    fun setAlphaItem(alpha: Boolean) { alphaItem = alpha }

    /** Lays the items out in a row, each overlapping the previous by (1 - interval ratio) of its width. */
    fun setUp() {
        // Unlike RecyclerCoverFlow, whose layout manager shrinks side items and draws the centred
        // one on top, this plain horizontal list keeps items full size and lets later ones cover
        // earlier ones.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (itemDecorationCount == 0) addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                if (parent.getChildAdapterPosition(view) > 0) outRect.left = -((1 - intervalRatio) * view.layoutParams.width.coerceAtLeast(0)).toInt()
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val centre = width / 2
        val grey = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val centred = centre in child.left..child.right
            child.alpha = if (alphaItem && !centred) 0.6f else 1f
            child.setLayerType(if (greyItem && !centred) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE, if (greyItem && !centred) grey else null)
        }
    }
}
