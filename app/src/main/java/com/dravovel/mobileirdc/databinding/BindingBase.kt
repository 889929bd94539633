/*
 * Adapts ViewDataBinding to views found by hand: no fields are observed and no variables go
 * through the generated binding path.
 */
package com.dravovel.mobileirdc.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** The hand-written bindings' base: their views are looked up once and their variables set directly, so there is nothing to re-bind. */
abstract class BindingBase(root: View) : ViewDataBinding(null, root, 0) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * Returning false tells the caller that the variable id was not recognised.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}
