/*
 * Inflates one banner page's layout into itself and, as an ExposureView, tells ExposureHelper when
 * the page enters and leaves the window, so the helper can count which banner content was shown.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.view.exposure.ExposureData
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import com.dravovel.mobileirdc.ui.view.exposure.ExposureView
import com.makeramen.roundedimageview.RoundedImageView

/** One banner page: the game's picture, rating, labels, name, description and players; it reports its exposure while shown. */
class CloudGameMultiple10ItemBinderBannerLayout(context: Context) : FrameLayout(context), ExposureView {
    init {
        // Inflation must run before the view properties below, because Kotlin runs initialisers in
        // declaration order and findViewById would otherwise find nothing.
        LayoutInflater.from(context).inflate(R.layout.view_cloud_game_banner_page, this, true)
    }

    val bannerBackgroundImageView: RoundedImageView = findViewById(R.id.banner_background_image_view)
    val gameType: AppCompatTextView = findViewById(R.id.game_type)
    val vipLabelTextView: TextView = findViewById(R.id.vip_label_text_view)
    val accountLabelTextView: TextView = findViewById(R.id.account_label_text_view)
    val gameNameTextView: TextView = findViewById(R.id.game_name_text_view)
    val gameDescriptionTextView: AppCompatTextView = findViewById(R.id.game_description_text_view)
    val gameOnlineUserLayout: GameOnlineUserLayout = findViewById(R.id.game_online_user_layout)
    val orientationView: View = findViewById(R.id.orientation_view)

    /**
     * Set by whoever binds the page; a page that attaches before this is set reports null.
     */
    override var exposureData: ExposureData? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching marks the start of exposure and detaching marks its end, so the pair brackets
        // the time the page spends in a window.
        ExposureHelper.getInstance().onExposure(exposureData, true)
    }

    override fun onDetachedFromWindow() {
        // This is reported before super, so the view is still attached when the helper is told.
        ExposureHelper.getInstance().onExposure(exposureData, false)
        super.onDetachedFromWindow()
    }
}
