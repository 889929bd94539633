/*
 * Immutable value wrapping one image URL string, with equality based on that string.
 */
package app.bean

data class QuestionImageBean(
    val imageUrl: String
)
