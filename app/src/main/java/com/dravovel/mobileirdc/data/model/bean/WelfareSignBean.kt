/*
 * Wraps WelfareItem, a name and a count, two levels deep inside classes that hold no fields.
 */
package com.dravovel.mobileirdc.data.model.bean

/** The welfare sign-in answer; its days list the items they give. */
class WelfareSignBean {
    class SignData {
        data class WelfareItem(val name: String = "", val num: Int = 0)
    }
}
