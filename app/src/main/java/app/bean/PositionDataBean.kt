/*
 * Links an optional position with an optional button-key record; both default to null and equality
 * is by reference.
 */
package app.bean

class PositionDataBean(
    val position: Int? = null,
    val data: MyCustomizationBean.MyCustomizationInfoBean.ButtonKeyBean? = null
)
