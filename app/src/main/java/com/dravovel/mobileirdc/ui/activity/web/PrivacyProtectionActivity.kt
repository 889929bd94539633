/*
 * Shows the privacy agreement page in an AgentWeb view and takes no data from the caller; start()
 * opens it from any Context. initView sets up the status bar and the back button, then
 * initAgentWeb loads the address from the secret_url string resource. PrivacyWebViewClient keeps
 * every link inside the view and cancels loads that hit an SSL error. Unlike PlayNightActivity,
 * this activity adds no JavaScript bridge and does not clear the cache on destroy. Pause, resume
 * and destroy are passed on to AgentWeb's lifecycle.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.just.agentweb.AgentWeb

class PrivacyProtectionActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    /**
     * One client instance, created with the activity and handed to AgentWeb in initAgentWeb.
     */
    private val webClient = PrivacyWebViewClient()
    /**
     * Null until initView runs initAgentWeb, so the lifecycle overrides use ?. to skip it before
     * then.
     */
    private var agentWeb: AgentWeb? = null

    private fun getUrl(): String {
        // Read from resources, so the address can differ by locale or build resources.
        return getString(R.string.secret_url)
    }

    private fun initAgentWeb() {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById<LinearLayout>(R.id.linear_layout), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ， 第一个参数和第二个参数应该对应
                .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)// 使用默认进度条
                .setWebViewClient(webClient)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl())
        // Turns off the overscroll glow. Wide viewport below lets the page's viewport meta tag set
        // the layout width.
        agentWeb?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER

        agentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.setToolbarData(ToolbarData(
                toolbarTitle = getString(R.string.privacy_protection_agreement),
                toolbarTitleColor = Color.BLACK,
                toolbarBgColor = Color.WHITE
        ))
    }

    override fun initView(savedInstanceState: Bundle?) {
        //透明状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(findViewById<View>(R.id.toolbar))
        // Dark status bar icons, so they stay readable over a light toolbar.
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
        // This sets the activity title. The toolbar text comes from setupToolbar.
        title = "保护隐私协议"
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            finish()
        }
        // Called last, after the views it looks up are ready.
        initAgentWeb()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }


    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.run {
            // Only the lifecycle is destroyed here, so cached web data stays after the activity
            // closes.
            webLifeCycle.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyProtectionActivity::class.java))
        }
    }

}
