package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dravovel.mobileirdc.R

/** The home screen: the list of the backend's home modules, each shown by its item binder. */
class MainActivity : AppCompatActivity() {

    val adapter = BaseBinderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val list = findViewById<RecyclerView>(R.id.home_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }
}
