/*
 * Data-binding adapters that push bound values onto views: images, backgrounds, typefaces,
 * formatted text and visibility. Data binding runs each function when a bound expression changes,
 * and an adapter with several attributes applies only when all of them are set. The visibility
 * adapters choose only between VISIBLE and GONE.
 */
package app.binding

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.view.setGone
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.app.base.ImageLoader
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.ui.activity.VersionInfoBean
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.math.BigDecimal
import java.math.RoundingMode

@BindingAdapter("bindImageResource")
fun setImageRes(imageView: ImageView, iconResId: Int) {
    imageView.setImageResource(iconResId)
}

@BindingAdapter("discountPercentage")
fun setDiscountPercentage(textView: TextView, versionInfo: VersionInfoBean?) {
    // A null bean, or an original price of 0, leaves the text unchanged.
    versionInfo?.let {
        val oldPrice = it.original_price.toBigDecimal()
        // signum() also catches 0.00, which equals(BigDecimal.ZERO) would miss because equals
        // compares scale.
        if (oldPrice.signum() == 0) return
        val newPrice = it.price.toBigDecimal()
        // Rounds up, in decimal so that 100 → 80 stays "-20%". For example, 30 → 20 gives 33.3,
        // shown as "-34%".
        val discountPercentage = (oldPrice - newPrice).multiply(BigDecimal(100)).divide(oldPrice, 0, RoundingMode.CEILING).toInt()
        textView.text = "-${discountPercentage}%"
    }
}

/**
 * true hides the view with GONE, so it takes no layout space.
 */
@BindingAdapter("gone")
fun setGone(view: View, gone: Boolean) {
    view.setGone(gone)
}


@BindingAdapter("userInfoRedCount", "isShowPayRedCircle", "isShowUserCenterCloudAdvertRedCircle")
fun setRedDotVisibility(view: View, count: Int, isShowPayRedCircle: Boolean, isShowUserCenterCloudAdvertRedCircle: Boolean) {
    // Visible when count is nonzero or the pay or advert flag is set.
    view.visibility = if (count != 0 || isShowPayRedCircle || isShowUserCenterCloudAdvertRedCircle) View.VISIBLE else View.GONE
}

/**
 * The number is converted to text, since setText(Int) would treat it as a string resource id.
 */
@BindingAdapter("signRewardText")
fun setSignRewardText(textView: TextView, reward: Int) {
    textView.text = reward.toString()
}

/**
 * The family name and the bold flag go into one Typeface.create call.
 */
@BindingAdapter("customFamilyName", "customFamilyIsBold")
fun setCustomTypeface(textView: TextView, typeFaceConfig: String, isBold: Boolean) {
    textView.typeface =
        Typeface.create(typeFaceConfig, if (isBold) Typeface.BOLD else Typeface.NORMAL)
}


@BindingAdapter("signItemMessage", "signState")
fun setSignItemMessage(textView: TextView, text: String, isTodaySign: Boolean) {
    // When the item is signed today, the fixed label replaces the item's own message.
    if (isTodaySign) {
        textView.text = "已签"
    } else {
        textView.text = text
    }
}

@BindingAdapter("isTodayFirstOpenTaskCenter", "bindUserCenterTaskItem")
fun setUserCenterTaskVisibility(
    view: View,
    isTodayFirstOpenTaskCenter: Boolean,
    bindUserCenterTaskItem: TaskCenterData?,
) {
    // True only if some info entry has status 1; null data or a null info list gives false.
    val isUnfinished =
        bindUserCenterTaskItem?.info?.any { it.status == 1 } ?: false
    view.visibility = if (isUnfinished || isTodayFirstOpenTaskCenter) View.VISIBLE else View.GONE
}

@BindingAdapter("imageUrl")
fun setImageUrl(view: ImageView, url: String?) {
    // Null or empty URLs return early, so the view keeps its current image.
    if (url.isNullOrEmpty()) return
    ImageLoader.with(view.context).load(url).into(view)
}

@BindingAdapter("bindMobileIrdcOnlineTime")
fun setOnlineTime(textView: TextView, time: Long) {
    val sdf: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    // UTC keeps the local offset out, so time, in seconds, reads as a duration: 3725 shows
    // 01:02:05, and 90000 wraps to 01:00:00.
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    textView.text = TimeUtils.millis2String(time * 1000, sdf)
}

@BindingAdapter("bindViewBackground")
fun setBackgroundRes(view: View, resId: Int) {
    view.setBackgroundResource(resId)
}

@BindingAdapter("bindMobileGameDownloadTipsDialogVersionName")
fun setVersionName(textView: TextView, versionName: String) {
    textView.text = "版本号 $versionName"
}
