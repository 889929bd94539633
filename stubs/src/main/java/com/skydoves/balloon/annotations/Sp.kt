// Stand-in for Balloon's annotation (not served here): marks a value as a text size in sp.
package com.skydoves.balloon.annotations

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class Sp
