/*
 * Defines the base screen, which resolves its two generic type arguments by reflection. The first
 * becomes the view-model class, fetched from this activity's ViewModelProvider. The second is a
 * binding class whose static bind(View) is invoked on the inflated layout. The base also tracks at
 * most one modal loading dialog.
 */
package com.dravovel.mobileirdc.app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * The screens' base: inflates the layout into the binding class DB, makes the view model VM, then runs
 * the hooks in order: setupToolbar, initView, observeViewModel.
 */
abstract class BaseActivity<VM : ViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var viewModel: VM
    lateinit var binding: DB
    private var loading: AlertDialog? = null

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun setupToolbar() {}

    open fun observeViewModel() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // genericSuperclass is a ParameterizedType only when the concrete screen extends
        // BaseActivity directly with concrete arguments; a further subclass makes this cast throw.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        viewModel = ViewModelProvider(this)[types[0] as Class<VM>]
        val root = layoutInflater.inflate(getLayoutId(), null)
        // bind is static, hence the null receiver; the same root is then set as content, so the
        // binding and the visible views are one tree.
        binding = (types[1] as Class<DB>).getMethod("bind", View::class.java).invoke(null, root) as DB
        setContentView(root)
        setupToolbar()
        initView(savedInstanceState)
        observeViewModel()
    }

    /** The app-wide view model, shared by every screen. */
    fun sharedViewModel(): AppViewModel = ViewModelProvider(application as App)[AppViewModel::class.java]

    fun showLoading(message: String) {
        // Dismisses any earlier dialog first, so only one is tracked; the dialog cannot be
        // cancelled, so it stays until hideLoading.
        hideLoading()
        loading = AlertDialog.Builder(this).setMessage(message).setCancelable(false).show()
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }
}
