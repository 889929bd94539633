package com.dravovel.mobileirdc

import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.ui.activity.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsItsLauncherFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.ctx)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(launch.component!!.className.endsWith("MainActivity"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.home_list)
        assertNotNull(list.adapter)
        assertTrue(list.isShown)
    }
}
