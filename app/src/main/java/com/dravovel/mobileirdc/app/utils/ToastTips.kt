/*
 * Shows short custom-layout tips through one shared Toast. Each show method cancels the previous
 * tip and its pending dismiss, inflates its own layout with the text placed in tips_info, and
 * posts a Runnable that cancels the toast after 3000 ms, or 1000 ms for file-update tips.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.dravovel.mobileirdc.R

object ToastTips {
    private var mToast: Toast? = null
    /**
     * Handler() binds to the Looper of the thread that first initializes this object, so the
     * dismiss runs on that thread.
     */
    private val mHandler = Handler()
    /**
     * Reading toast cancels mToast but leaves the reference set; dismissTips is the path that also
     * clears it.
     */
    private val mRunnableDismiss = Runnable { toast }

    private val toast: Unit
        get() {
            if (mToast != null) {
                mToast!!.cancel()
            }
        }

    fun dismissTips() {
        if (mToast != null) {
            mToast!!.cancel()
            mToast = null
        }
    }

    fun showRttTips(context: Context?, info: String?, gravity: Int, xOffset: Int, yOffset: Int) {
        // Drops the pending dismiss of the previous tip so that its timer cannot cut the new tip
        // short, and cancels the previous tip so that the new one shows at once.
        mHandler.removeCallbacks(mRunnableDismiss)
        mToast?.cancel()
        val inflater = LayoutInflater.from(
            context
        )
        val view = inflater.inflate(
            R.layout.view_rtt_tips_pop, null
        )
        val player_info: TextView = view.findViewById(R.id.tips_info)
        player_info.text = info
        mToast = Toast(context?.applicationContext)
        mToast!!.setGravity(gravity, xOffset, yOffset)
        // The handler cancels the toast after 3000 ms, so the tip disappears before LENGTH_LONG
        // would end it.
        mToast!!.duration = Toast.LENGTH_LONG
        mToast!!.view = view
        mHandler.postDelayed(mRunnableDismiss, 3000)
        mToast!!.show()
    }

    fun showGameLoadingErrorTips(context: Context?, info: String?) {
        mHandler.removeCallbacks(mRunnableDismiss)
        mToast?.cancel()
        val inflater = LayoutInflater.from(
            context
        )
        val view = inflater.inflate(
            R.layout.view_game_loading_error_tips_pop, null
        )
        val player_info: TextView = view.findViewById(R.id.tips_info)
        player_info.text = info
        mToast = Toast(context?.applicationContext)
        // Unlike showRttTips, placement is fixed: horizontally centred with a y offset of 70.
        mToast!!.setGravity(Gravity.CENTER_HORIZONTAL, 0, 70)
        mToast!!.duration = Toast.LENGTH_LONG
        mToast!!.view = view
        mHandler.postDelayed(mRunnableDismiss, 3000)
        mToast!!.show()
    }

    fun showFileUpdateTips(context: Context?, info: String?) {
        mHandler.removeCallbacks(mRunnableDismiss)
        mToast?.cancel()
        val inflater = LayoutInflater.from(
            context
        )
        val view = inflater.inflate(
            R.layout.view_file_update_tips, null
        )
        val player_info: TextView = view.findViewById(R.id.tips_info)
        player_info.text = info
        mToast = Toast(context?.applicationContext)
        mToast!!.setGravity(Gravity.CENTER, 0, 70)
        mToast!!.duration = Toast.LENGTH_LONG
        mToast!!.view = view
        // File-update tips are cut off after one second instead of three.
        mHandler.postDelayed(mRunnableDismiss, 1000)
        mToast!!.show()
    }
}
