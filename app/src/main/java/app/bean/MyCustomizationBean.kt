/*
 * Gson model for a response envelope of code, msg and info, whose data holds one button-key record
 * nested under a second info key. Every property is nullable with a null default, so a JSON key
 * missing from the payload leaves its property null.
 */
package app.bean

import com.google.gson.annotations.SerializedName

class MyCustomizationBean {
    @SerializedName("code")
    val code: Int? = null
    @SerializedName("msg")
    val msg: String? = null
    @SerializedName("info")
    val info: String? = null
    @SerializedName("data")
    val data: MyCustomizationInfoBean? = null

    /**
     * The data part prints through the default Object toString, because the nested classes don't
     * override it, so it shows a class name and hash rather than fields.
     */
    override fun toString(): String {
        return "MyCustomizationBean(code=$code, msg=$msg, info=$info, data=$data)"
    }

    /**
     * Wraps the record under its own "info" key, which is separate from the outer String info
     * property.
     */
    class MyCustomizationInfoBean {
        @SerializedName("info")
        val info: ButtonKeyBean? = null
        class ButtonKeyBean {
            @SerializedName("id")
            val id: Int? = null

            @SerializedName("game_id")
            val gameId: Int? = null

            @SerializedName("buttonkey_name")
            val buttonkeyName: String? = null

            /**
             * Kept as a raw string; nothing here parses its contents.
             */
            @SerializedName("keyboard")
            val keyboard: String? = null

            @SerializedName("key_type")
            val keyType: Int? = null

            @SerializedName("user_id")
            val userId: String? = null

            /**
             * Creation and update times stay unparsed strings.
             */
            @SerializedName("create_time")
            val createTime: String? = null

            @SerializedName("update_time")
            val updateTime: String? = null
        }
    }
}
