/*
 * Immutable pairing of a numeric type id with its text, compared field by field.
 */
package app.bean

data class QuestionTypesBean(
    val typeId: Int,
    val typeInfo: String
)
