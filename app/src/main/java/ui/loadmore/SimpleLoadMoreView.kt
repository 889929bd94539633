/*
 * Concrete footer provider that inflates the library's bundled load-more layout and finds its four
 * state views by the library's ids, so the base class can toggle them.
 */
package ui.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.inflate

class SimpleLoadMoreView : LoadMoreViewProvider() {
    override fun getLoadingView(holder: BaseViewHolder) =
        holder.getView<View>(R.id.load_more_loading_view)

    override fun getLoadCompleteView(holder: BaseViewHolder) =
        holder.getView<View>(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder) =
        holder.getView<View>(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder) =
        holder.getView<View>(R.id.load_more_load_fail_view)

    /**
     * The ids looked up above all come from this same library layout, so replacing it requires a
     * layout with matching ids.
     */
    override fun createLoadMoreView(parent: ViewGroup): View {
        return parent.inflate(R.layout.brvah_quick_view_load_more)
    }

}
