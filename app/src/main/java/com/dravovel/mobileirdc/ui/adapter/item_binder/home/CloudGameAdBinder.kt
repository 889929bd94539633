/*
 * Shows native express ads from the openadsdk as list items and lets the user dismiss them.
 * convert records which ad each holder shows, moves the ad's view into the inflated FrameLayout
 * and registers a dislike callback that hands the ad to removeTTAD. When a holder leaves the
 * window, the ad recorded for it is destroyed. The binder's context has to be an Activity for the
 * callback to be set.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.entity.CloudGameTTNativeExpressAdData

/**
 * Receives the ad whose dislike option the user picked; what is done with it is left to the
 * caller.
 */
class CloudGameAdBinder(
    val removeTTAD: (CloudGameTTNativeExpressAdData) -> Unit
) : BaseItemBinder<CloudGameTTNativeExpressAdData, BaseViewHolder>() {
    /**
     * The ad each holder was last bound to.
     */
    private val boundAds = HashMap<BaseViewHolder, CloudGameTTNativeExpressAdData>()

    /**
     * The cast throws ClassCastException when the binder's context is not an Activity; a null ad
     * registers nothing.
     */
    private fun bindDislikeCallback(ad: CloudGameTTNativeExpressAdData) {
        ad.ttNativeExpressAd?.setDislikeCallback(context as Activity,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onCancel() {}

                // Any selection removes the ad; position, value and forced are not read.
                override fun onSelected(position: Int, value: String, forced: Boolean) {
                    removeTTAD(ad)
                }

                override fun onShow() {}
            })
    }

    // BRVAH 3's binders hear of a holder leaving the window, not of its recycling.
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        // A holder that convert never bound finds no entry below, so nothing is destroyed.
        super.onViewDetachedFromWindow(holder)
        // Destroys the ad this holder shows.
        boundAds[holder]?.ttNativeExpressAd?.destroy()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.listitem_ad_native_express,
                parent,
                false
            )
        )
    }

    override fun convert(holder: BaseViewHolder, data: CloudGameTTNativeExpressAdData) {
        // Overwritten on each bind, so a detach destroys the ad shown now, not one shown earlier.
        boundAds[holder] = data
        val container = holder.getView<FrameLayout>(R.id.layout_tt_native_express_ad)
        // A reused holder still holds its previous ad's view.
        container.removeAllViews()
        // With no ad the container stays empty and no dislike callback is set.
        data.ttNativeExpressAd?.let { ad ->
            val adView = ad.expressAdView
            // A view can have only one parent, and addView throws IllegalStateException if it
            // still has one, for example when the same ad was last shown in another holder.
            if (adView.parent != null) {
                val viewGroup = adView.parent as ViewGroup
                viewGroup.removeView(adView)
            }
            container.addView(adView)

            bindDislikeCallback(data)
        }
    }
}
