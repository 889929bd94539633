/*
 * Shows a web page inside an AgentWeb view and gives that page a JavaScript bridge named
 * "android". initView styles the status bar and toolbar, then builds the AgentWeb. The AgentWeb
 * starts loading the page and registers the bridge. Through the bridge the page can ask for the
 * token or the user id, or open CloudPayActivity for a result. When that screen returns
 * RESULT_PAY_SUCCESS for REQUEST_CLOUD_PAY, the page is loaded again. Pause, resume and destroy
 * are passed on to AgentWeb's lifecycle, and destroy also clears the web cache.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ParcelCreators
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.just.agentweb.AgentWeb

class PlayNightActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    private var agentWeb: AgentWeb? = null

    companion object {
        /**
         * Request code used by toCloudPay. onActivityResult reloads the page only when this code
         * comes back together with RESULT_PAY_SUCCESS.
         */
        const val REQUEST_CLOUD_PAY = 10
        /**
         * The purchase screen must set this result code for the page to reload. Any other result,
         * such as backing out, leaves the page as it is.
         */
        const val RESULT_PAY_SUCCESS = 11
    }

    private fun getUrl(): String {
        return "https://h5.example/h5Android/index.html#/freeNight"
    }

    private fun initAgentWeb() {
        // Puts the web view into the layout's linear_layout and adds a default progress bar of
        // height 3. PlayNightWebViewClient handles navigation, and go() starts loading getUrl().
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById<LinearLayout>(R.id.linear_layout), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ， 第一个参数和第二个参数应该对应
                .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)// 使用默认进度条
                .interceptUnkownUrl()
                .setWebViewClient(PlayNightWebViewClient())
                .createAgentWeb()
                .ready()
                .go(getUrl())

        agentWeb?.run {
            // Registers the bridge under the name "android", so page scripts can call
            // android.getUserData(...) and android.toCloudPay().
            jsInterfaceHolder?.addJavaObject("android", PlayNightJsBridge(this@PlayNightActivity, this))
            webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER

            agentWebSettings?.webSettings?.useWideViewPort = true
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // initView sets the title colour, the toolbar background and the back icon tint directly
        // on the views, so those colours may differ from these values.
        binding.setToolbarData(ToolbarData(
        toolbarTitle = getString(R.string.play_night),
        toolbarTitleColor = Color.BLACK,
        toolbarBgColor = Color.WHITE))
    }

    override fun initView(savedInstanceState: Bundle?) {
        //透明状态栏
        val immersionBar = ImmersionBar.with(this)
        // titleBar makes ImmersionBar pad the toolbar so it sits below the transparent status bar.
        immersionBar.titleBar(findViewById<View>(R.id.toolbar))
        immersionBar.init()
        findViewById<TextView>(R.id.toolbar_title).setTextColor(ContextCompat.getColor(this, R.color.white))
        // Typeface.create looks up a family by this name. If none matches, it falls back to the
        // default typeface.
        findViewById<TextView>(R.id.toolbar_title).typeface = Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.NORMAL)
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.color_2e3141))
        findViewById<ImageView>(R.id.toolbar_back).setColorFilter(ContextCompat.getColor(this, R.color.white))
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            finish()
        }

        // Must run after the layout is inflated, because initAgentWeb looks up linear_layout.
        initAgentWeb()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CLOUD_PAY && resultCode == RESULT_PAY_SUCCESS) {
            //从购买页返回后重新加载页面
            agentWeb?.webCreator?.webView?.run {
                // Loads the same address again, so the page can show its state after the purchase.
                loadUrl(this@PlayNightActivity.getUrl())
            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.run {
            // Clears the web cache before AgentWeb's own destroy, so the next visit fetches the
            // page fresh.
            clearWebCache()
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

    inner class PlayNightJsBridge(private val context: Context, private val agent: AgentWeb) {

        /**
         * 传递数据给h5
         */
        @JavascriptInterface
        fun getUserData(type: String): String {
            // For example, "token" returns Config.token and "userid" returns the cached user's id.
            // Any other type, including a different case such as "Token", returns an empty string.
            if (type == "token") {
                return Config.token
            } else if (type == "userid") {
                // Reads the user parcel stored on disk under "user_info_data" and returns its
                // userId.
                return CacheDiskStaticUtils.getParcelable("user_info_data", ParcelCreators.userInfoCreator).userId
            }
            return ""
        }

        /**
         * 跳转到购买页
         */
        @JavascriptInterface
        fun toCloudPay() {
            val intent = Intent(this@PlayNightActivity, CloudPayActivity::class.java)
            intent.putExtra("source", 8)
            // Started for a result so that its result code reaches onActivityResult above.
            startActivityForResult(intent, REQUEST_CLOUD_PAY)
        }
    }

}
