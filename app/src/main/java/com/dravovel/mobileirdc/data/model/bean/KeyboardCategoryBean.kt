/*
 * A Gson-mapped record whose two snake_case JSON keys map onto camelCase properties. Its
 * hand-written equals, hashCode and toString all use the same five fields, so equal objects print
 * alike and hash alike.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class KeyboardCategoryBean(
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("detail_count")
    val detailCount: Int,
    val id: Int,
    val name: String,
    val sort: Int
) {

    // Equality requires the exact same class, not a subclass
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The javaClass check above guarantees this cast succeeds.
        other as KeyboardCategoryBean

        if (createTime != other.createTime) return false
        if (detailCount != other.detailCount) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return sort == other.sort
    }

    /**
     * Each step multiplies by 31 and adds the next field. For example, a running result of 1
     * followed by detailCount 2 becomes 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + detailCount
        result = 31 * result + id
        result = 31 * result + name.hashCode()
        result = 31 * result + sort
        return result
    }

    override fun toString(): String {
        return "KeyboardCategoryBean(createTime='$createTime', detailCount=$detailCount, id=$id, name='$name', sort=$sort)"
    }
}
