package com.skydoves.balloon

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.method.MovementMethod
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import annotations.TextSizeUnit
import com.skydoves.balloon.extensions.OooO00o
import com.skydoves.balloon.extensions.OooO0OO
import com.skydoves.balloon.extensions.OooO0o

/**
 * Instances are made only through OooO00o_2.OooO00o(). Every field is copied from the builder
 * once, so later builder changes don't reach a built instance.
 */
class o0OOO0o_2 private constructor(builder: OooO00o_2) {

  // text
  private val OooO00o: CharSequence = builder.OooO0OO()
  // text size
  @TextSizeUnit private val OooO0O0: Float = builder.OooO0oO()
  // text color
  @ColorInt private val OooO0OO: Int = builder.OooO0Oo()
  // visible overlay flag
  private val OooO0Oo: Boolean = builder.OooO0o()
  // movement method
  private val OooO0o0: MovementMethod? = builder.OooO0O0()
  // text style
  private val OooO0o: Int = builder.OooO0oo()
  // typeface
  private val OooO0oO: Typeface? = builder.OooO()
  // gravity
  private val OooO0oo: Int = builder.OooO0o0()

  fun OooO00o(): MovementMethod? = OooO0o0
  fun OooO0O0(): CharSequence = OooO00o
  fun OooO0OO(): Int = OooO0OO
  fun OooO0Oo(): Int = OooO0oo
  fun OooO0o(): Float = OooO0O0
  fun OooO0o0(): Boolean = OooO0Oo
  fun OooO0oO(): Int = OooO0o
  fun OooO0oo(): Typeface? = OooO0oO

  /**
   * Defaults are empty text, size 12F, white, centered, normal style, no typeface, no movement
   * method, and the overlay flag off.
   */
  @o0Oo0oo_2
  class OooO00o_2(context: Context) {

    // movement method
    private var OooO0o: MovementMethod? = null
    // visible overlay flag
    private var OooO0o0: Boolean = false
    // text style
    private var OooO0oO: Int = Typeface.NORMAL
    // typeface
    private var OooO0oo: Typeface? = null
    // context
    private val OooO00o: Context = context
    // text
    private var OooO0O0: CharSequence = ""
    // text size
    @TextSizeUnit private var OooO0OO: Float = 12F
    // text color
    @ColorInt private var OooO0Oo: Int = Color.WHITE
    // gravity
    private var OooO: Int = Gravity.CENTER

    fun OooO(): Typeface? = OooO0oo
    /**
     * Each call makes a new snapshot of the builder's current settings.
     */
    fun OooO00o(): o0OOO0o_2 = o0OOO0o_2(this)
    fun OooO0O0(): MovementMethod? = OooO0o
    fun OooO0OO(): CharSequence = OooO0O0
    fun OooO0Oo(): Int = OooO0Oo
    fun OooO0o(): Boolean = OooO0o0
    fun OooO0o0(): Int = OooO
    fun OooO0oO(): Float = OooO0OO
    fun OooO0oo(): Int = OooO0oO

    /**
     * Setters come in pairs: the apply forms return the builder for chaining, and the plain forms
     * return Unit.
     */
    fun OooOO0(value: MovementMethod) = apply { OooO0o = value }
    /**
     * Unlike OooOO0, this accepts null, which clears the movement method.
     */
    fun OooOO0O(method: MovementMethod?) { OooO0o = method }
    fun OooOO0o(value: CharSequence) = apply { OooO0O0 = value }
    fun OooOOO(@ColorInt value: Int) = apply { OooO0Oo = value }
    fun OooOOO0(sequence: CharSequence) { OooO0O0 = sequence }
    fun OooOOOO(color: Int) { OooO0Oo = color }
    /**
     * The color resource is resolved through the stored context when this is called, not at build
     * time.
     */
    fun OooOOOo(@ColorRes value: Int) = apply { OooO0Oo = OooO00o.OooO00o(value) }
    fun OooOOo(gravity: Int) { OooO = gravity }
    fun OooOOo0(value: Int) = apply { OooO = value }
    fun OooOOoo(value: Boolean) = apply { OooO0o0 = value }
    /**
     * The dimension is looked up through the stored context right away and passed through OooO0o
     * before it is stored.
     */
    fun OooOo(@DimenRes value: Int) = apply { OooO0OO = OooO00o.OooO0o(OooO00o.OooO0OO(value)) }
    fun OooOo0(@StringRes value: Int) = apply { OooO0O0 = OooO00o.getString(value) }
    fun OooOo00(visible: Boolean) { OooO0o0 = visible }
    fun OooOo0O(@TextSizeUnit value: Float) = apply { OooO0OO = value }
    fun OooOo0o(size: Float) { OooO0OO = size }
    fun OooOoO(value: Typeface?) = apply { OooO0oo = value }
    fun OooOoO0(value: Int) = apply { OooO0oO = value }
    fun OooOoOO(style: Int) { OooO0oO = style }
    fun OooOoo0(typeface: Typeface?) { OooO0oo = typeface }

    fun getContext(): Context = OooO00o
  }
}
