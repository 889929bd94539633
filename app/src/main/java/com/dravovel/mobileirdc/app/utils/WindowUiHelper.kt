/*
 * Puts a window into sticky immersive full screen: content is laid out under both system bars,
 * which are hidden and come back only briefly after a swipe from the edge. The assignment replaces
 * every earlier visibility flag on the decor view, including those set by SystemBarHelper.
 */
package com.dravovel.mobileirdc.app.utils

import android.view.View
import android.view.Window
import com.blankj.utilcode.util.BarUtils

/**
 * 页面 UI 工具类
 */
object WindowUiHelper {
  fun setImmersiveMode(window: Window) {
    // Both branches assign the same eight flags, so the outcome does not depend on this check.
    if (BarUtils.isSupportNavBar()) {
      //隐藏虚拟按键，并且全屏
      window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN //让应用主界面全屏
              or View.SYSTEM_UI_FLAG_LAYOUT_STABLE //全屏状态下，尽量保持当前UI布局的稳定
              or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION //布局延伸到虚拟按键区域
              or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //布局延伸到状态栏区域
              or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏虚拟按键
              or View.SYSTEM_UI_FLAG_LOW_PROFILE //弱化系统栏图标
              or View.SYSTEM_UI_FLAG_IMMERSIVE
              or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    } else {
      window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE  //稳定布局
              or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  //布局延伸到导航栏区域
              or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN  //隐藏状态栏
              or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏导航栏
              or View.SYSTEM_UI_FLAG_LOW_PROFILE //弱化系统栏图标
              or View.SYSTEM_UI_FLAG_IMMERSIVE
              or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
  }
}
