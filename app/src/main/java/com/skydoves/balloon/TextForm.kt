/*
 * Holds a text's content and look as a fixed value built through a fluent builder. The builder
 * keeps mutable defaults and a Context for resolving string, color and dimension resources. Its
 * getters are what the private TextForm constructor reads, one per field, when build() runs.
 */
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
import com.skydoves.balloon.annotations.Sp
import com.skydoves.balloon.extensions.contextColor
import com.skydoves.balloon.extensions.dimen
import com.skydoves.balloon.extensions.px2Sp

/**
 * Instances are made only through Builder.build(). Every field is copied from the builder
 * once, so later builder changes don't reach a built instance.
 */
class TextForm private constructor(builder: Builder) {

  /**
   * Each field reads the matching builder getter, so a new setting needs a builder field, a getter
   * and a line here.
   */
  private val text: CharSequence = builder.getText()
  /**
   * Kept in sp; nothing in this class converts it back to pixels.
   */
  @Sp private val textSize: Float = builder.getTextSize()
  @ColorInt private val textColor: Int = builder.getTextColor()
  private val textIsHtml: Boolean = builder.getTextIsHtml()
  private val movementMethod: MovementMethod? = builder.getMovementMethod()
  /**
   * A Typeface style constant, kept apart from textTypeface so that a style and a typeface can
   * both be set.
   */
  private val textStyle: Int = builder.getTextStyle()
  private val textTypeface: Typeface? = builder.getTextTypeface()
  private val textGravity: Int = builder.getTextGravity()

  fun getMovementMethod(): MovementMethod? = movementMethod
  fun getText(): CharSequence = text
  fun getTextColor(): Int = textColor
  fun getTextGravity(): Int = textGravity
  fun getTextSize(): Float = textSize
  fun getTextIsHtml(): Boolean = textIsHtml
  fun getTextStyle(): Int = textStyle
  fun getTextTypeface(): Typeface? = textTypeface

  /**
   * Defaults are empty text, size 12F, white, centered, normal style, no typeface, no movement
   * method, and not HTML.
   */
  @TextFormDsl
  class Builder(context: Context) {

    private var movementMethod: MovementMethod? = null
    private var textIsHtml: Boolean = false
    private var textStyle: Int = Typeface.NORMAL
    private var textTypeface: Typeface? = null
    /**
     * Held for the builder's whole life so the resource setters can resolve; getContext exposes
     * it.
     */
    private val context: Context = context
    private var text: CharSequence = ""
    @Sp private var textSize: Float = 12F
    @ColorInt private var textColor: Int = Color.WHITE
    private var textGravity: Int = Gravity.CENTER

    fun getTextTypeface(): Typeface? = textTypeface
    /**
     * Each call makes a new snapshot of the builder's current settings.
     */
    fun build(): TextForm = TextForm(this)
    fun getMovementMethod(): MovementMethod? = movementMethod
    fun getText(): CharSequence = text
    fun getTextColor(): Int = textColor
    fun getTextIsHtml(): Boolean = textIsHtml
    fun getTextGravity(): Int = textGravity
    fun getTextSize(): Float = textSize
    fun getTextStyle(): Int = textStyle

    /**
     * Setters come in pairs: the set forms return the builder for chaining, and the update forms
     * return Unit.
     */
    fun setMovementMethod(value: MovementMethod) = apply { movementMethod = value }
    /**
     * Unlike setMovementMethod, this accepts null, which clears the movement method.
     */
    fun updateMovementMethod(method: MovementMethod?) { movementMethod = method }
    /**
     * Replaces any text set earlier, including text from setTextResource.
     */
    fun setText(value: CharSequence) = apply { text = value }
    /**
     * Takes a color value; a resource id belongs in setTextColorResource, or the id itself is
     * stored as the color.
     */
    fun setTextColor(@ColorInt value: Int) = apply { textColor = value }
    fun updateText(sequence: CharSequence) { text = sequence }
    fun updateTextColor(color: Int) { textColor = color }
    /**
     * The color resource is resolved through the stored context when this is called, not at build
     * time.
     */
    fun setTextColorResource(@ColorRes value: Int) = apply { textColor = context.contextColor(value) }
    fun updateTextGravity(gravity: Int) { textGravity = gravity }
    fun setTextGravity(value: Int) = apply { textGravity = value }
    fun setTextIsHtml(value: Boolean) = apply { textIsHtml = value }
    /**
     * The dimension is looked up through the stored context right away and turned into sp before
     * it is stored.
     */
    fun setTextSizeResource(@DimenRes value: Int) = apply { textSize = context.px2Sp(context.dimen(value)) }
    /**
     * The string is fetched when this is called and stored as plain text; the resource id isn't
     * kept.
     */
    fun setTextResource(@StringRes value: Int) = apply { text = context.getString(value) }
    fun updateTextIsHtml(value: Boolean) { textIsHtml = value }
    fun setTextSize(@Sp value: Float) = apply { textSize = value }
    fun updateTextSize(size: Float) { textSize = size }
    fun setTextTypeface(value: Typeface?) = apply { textTypeface = value }
    /**
     * This overload sets the style, not the typeface: setTextTypeface(Typeface.BOLD) changes
     * textStyle, while setTextTypeface(null) picks the Typeface? overload, because Int can't be
     * null, and clears textTypeface.
     */
    fun setTextTypeface(value: Int) = apply { textStyle = value }
    fun updateTextStyle(style: Int) { textStyle = style }
    fun updateTextTypeface(typeface: Typeface?) { textTypeface = typeface }

    /**
     * Exposes the stored context to code holding the builder.
     */
    fun getContext(): Context = context
  }
}
