// Stand-in for an annotation library (not served here): marks a value as a text size in sp.
package annotations

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class TextSizeUnit
