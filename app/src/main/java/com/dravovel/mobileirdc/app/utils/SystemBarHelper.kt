/*
 * Decides whether the app is in night mode and makes a window draw edge to edge under transparent
 * status and navigation bars. setImmersiveBars sets the layout flags, then, outside night mode,
 * asks for dark bar icons, and finally calls makeBarsTransparent to clear the translucent flags
 * and paint both bars transparent. isDarkMode prefers the AppCompat default night mode and falls
 * back to the system configuration only when that mode defers to the system or is unspecified.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate

/**
 * 沉浸式样式设置帮助类
 */
object SystemBarHelper {
    /**
     * 判断当前是不是夜间模式
     *
     * @return true是夜间模式
     */
    fun isDarkMode(context: Context): Boolean {
        //获取AppCompatDelegate类中当前的夜间模式
        val currentNightMode: Int = AppCompatDelegate.getDefaultNightMode()
        when (currentNightMode) {
            AppCompatDelegate.MODE_NIGHT_NO -> return false   //夜间模式：否
            AppCompatDelegate.MODE_NIGHT_YES -> return true   //夜间模式：是
            // These modes leave the choice outside the app setting, so the current resource
            // configuration decides.
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_UNSPECIFIED ->             //夜间模式：跟随省电模式、跟随系统、未指定
                return isSystemDarkMode(context)
        }
        // Reached for any default mode not listed above, such as MODE_NIGHT_AUTO_TIME, which is
        // treated as day.
        return false
    }

    /**
     * 获取系统是不是夜间模式
     *
     * @return true为夜间模式
     */
    fun isSystemDarkMode(context: Context): Boolean {
        //获取系统的夜间模式
        val currentNightMode: Int =
            context.getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
        // UI_MODE_NIGHT_UNDEFINED falls to the else branch and counts as day.
        return when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> false   //夜间模式：否
            Configuration.UI_MODE_NIGHT_YES -> true   //夜间模式：是
            else -> false
        }
    }

    /**
     * 让布局延伸到状态栏和导航栏下方实现沉浸式
     */
    fun setImmersiveBars(context: Context, window: Window, lightStatusBar: Boolean = true) {
        //1.SYSTEM_UI_FLAG_LAYOUT_STABLE：用于帮助稳定地显示布局，这样它就不会移动其余用户界面。
        //2.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION：布局延伸到导航栏下方。
        //3.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN：布局延伸到状态栏下方。
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE  //稳定布局
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  //布局位于导航栏下方
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) //布局位于状态栏下方

        //判断当前模式是不是夜间模式
        if (!isDarkMode(context)) {
            //追加绘制系统栏背景的标记
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val sdkInt: Int = Build.VERSION.SDK_INT

            //使用浅色状态栏（深色图标）
            if (lightStatusBar) {
                // OR-ing onto the current value keeps the three layout flags set above; a plain
                // assignment would drop them.
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            //获取底部导航栏高度
            val rootWindowInsets: WindowInsets? = window.decorView.rootWindowInsets
            // Insets are null until the decor view is attached, in which case the height is 0 and
            // the light navigation bar flag is never set.
            val navHeight = if (rootWindowInsets != null) rootWindowInsets.systemWindowInsetBottom else 0
            var density: Float = Resources.getSystem().getDisplayMetrics().density // 根据屏幕密度获取 40dp 对应的像素值

            //导航栏高度大于或等于 40dp 时，说明导航栏是显示的
            if (navHeight >= 40 * density) {
                // Example: at density 2.75, 40 dp is 110 px, so a bottom inset of 132 px sets dark
                // navigation icons while one of 66 px leaves them unchanged.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        }
        // 设置状态栏和导航栏颜色为透明色
        makeBarsTransparent(window)
    }

    /**
     * 将状态栏和导航栏颜色设置为透明色
     */
    fun makeBarsTransparent(window: Window) {
        //取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //取消设置透明导航栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //设置状态栏颜色为透明
        window.setStatusBarColor(Color.TRANSPARENT)
        //设置导航栏颜色为透明
        window.setNavigationBarColor(Color.TRANSPARENT)
    }
}
