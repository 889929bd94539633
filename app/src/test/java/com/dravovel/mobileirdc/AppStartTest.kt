/*
 * Boots the app under Robolectric from its manifest launcher intent, against a local BackendServer
 * seeded with four home records. It waits until MainActivity's adapter holds data, then scrolls to
 * each row to collect its visible texts. Records 3 and 4 share module 3, and the test expects
 * three rows.
 */
package com.dravovel.mobileirdc

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.network.ApiUrls
import com.dravovel.mobileirdc.ui.activity.MainActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as its launcher does, on the backend stand-in with a few home records, and prints what the home list shows. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A fresh server for each test, since JUnit builds a new test object for every test method.
     */
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /**
     * The module number feeds both sparead_model_id and the module info, and the module name is
     * the fixed prefix plus that number, which the last assert looks for.
     */
    private fun record(id: Int, module: Int, type: Int, game: String) = JsonParser.parseString("""{"id":$id,"sparead_id":1,"sparead_model_id":$module,
        "index":$id,"tag":"热门","game_info":"$game 的简介","game":{"id":$id,"name":"$game","logo":"","score":"4.5","clear_time":"12"},
        "sparead_module_info":{"id":$module,"type":$type,"name":"模块$module","name_switch":2}}""").asJsonObject

    /**
     * Collects non-blank TextView texts depth-first and skips anything not shown.
     */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun appStartsItsLauncherFromTheManifest() {
        // Pointed at the local server before MainActivity is built, so its first requests reach
        // it.
        ApiUrls.BASE_URL = server.url
        server.homeRecords += listOf(record(1, 1, 1, "星海远征"), record(2, 2, 7, "山城赛车"), record(3, 3, 14, "方块世界"), record(4, 3, 14, "夜行侦探"))
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.ctx)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(launch.component!!.className.endsWith("MainActivity"))
        val home = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.home_list)
        val end = System.currentTimeMillis() + 10000
        // Polls for up to ten seconds of wall time, running queued main-thread work and sleeping
        // so network threads can finish.
        while (home.adapter.data.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val rows = (0 until home.adapter.itemCount).map { position ->
            list.scrollToPosition(position)
            // Idling lays out the row just scrolled to; an off-screen row has no view holder until
            // then.
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)!!.itemView.texts()
        }
        println("The home list shows:\n" + rows.joinToString("\n") { "  " + it.joinToString(" | ") })
        assertEquals(3, rows.size)
        assertTrue(rows[0].containsAll(listOf("模块1", "星海远征")) && rows[1].containsAll(listOf("模块2", "山城赛车")))
    }
}
