/*
 * Holds one payment package that Gson decodes from JSON, with @SerializedName mapping the
 * snake_case keys onto the camelCase properties, and passes it between Android components as a
 * Parcelable. writeToParcel flattens the 19 properties into a Parcel in constructor order. The
 * nested creator, published as CREATOR, rebuilds the object by reading them back in that same
 * order. Adding or reordering a property therefore means changing the constructor, writeToParcel
 * and createFromParcel together.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * 支付套餐
 */
@Keep
data class PaySetMealBean(
    val id: Int,
    @SerializedName("created_time")
    val createdTime:String,
    @SerializedName("product_name")
    val productName:String,
    @SerializedName("coin_count")
    val coinCount:Int,
    @SerializedName("give_count")
    val giveCount:Int,
    @SerializedName("product_type")
    val productType:Int,
    @SerializedName("product_price")
    val productPrice:String,
    @SerializedName("product_status")
    val productStatus:Int,
    @SerializedName("product_sort")
    val productSort:Int,
    val describe:String,
    @SerializedName("ios_product_id")
    val iosProduct_id:String,
    @SerializedName("growth_value")
    val growthValue:Int,
    val discount:Double,
    @SerializedName("first_type")
    val firstType:Int,
    @SerializedName("start_time")
    val startTime:String,
    @SerializedName("end_time")
    val endTime:String,
    @SerializedName("corner_mark")
    val cornerMark:String,
    @SerializedName("platform_type")
    val platformType:Int,
    @SerializedName("original_price")
    val originalPrice:String
):Parcelable {
    /**
     * Parcel values carry no names, so each read here must match the type and position of its
     * write. For example, the 13th value uses readDouble because discount is written between the
     * growthValue and firstType ints, and reading it as an Int would shift every later field.
     */
    class PaySetMealBeanCreator : Parcelable.Creator<PaySetMealBean> {
        override fun createFromParcel(parcel: Parcel): PaySetMealBean {
            // Each !! throws NullPointerException when the parcel holds a null at that string
            // position, instead of producing a null property.
            return PaySetMealBean(
                parcel.readInt(),
                parcel.readString()!!,  // String
                parcel.readString()!!,  // String
                parcel.readInt(),  // Int
                parcel.readInt(),  // Int
                parcel.readInt(),  // Int
                parcel.readString()!!,  // String
                parcel.readInt(),  // Int
                parcel.readInt(),  // Int
                parcel.readString()!!,  // String
                parcel.readString()!!, // String
                parcel.readInt(),  // Int
                parcel.readDouble(),  // Double
                parcel.readInt(),  // Int
                parcel.readString()!!,  // String
                parcel.readString()!!,  // String
                parcel.readString()!!,  // String

                parcel.readInt(),  // Int
                parcel.readString()!!,  // String
            )
        }

        /**
         * Every slot of the returned array starts as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<PaySetMealBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaySetMealBean> = PaySetMealBean.PaySetMealBeanCreator()
    }

    /**
     * String values appear in single quotes, so an empty one shows as '' in the output.
     */
    override fun toString(): String {
        return "PaySetMealBean(id=$id, createdTime='$createdTime', productName='$productName', " +
                "coinCount=$coinCount, giveCount=$giveCount, productType=$productType, " +
                "productPrice='$productPrice', productStatus=$productStatus, productSort=$productSort, " +
                "describe='$describe', iosProduct_id='$iosProduct_id', growthValue=$growthValue, " +
                "discount=$discount, firstType=$firstType, startTime='$startTime', endTime='$endTime', " +
                "cornerMark='$cornerMark', platformType=$platformType)"
    }

    /**
     * This write sequence is the only layout contract with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(createdTime)
        out.writeString(productName)
        out.writeInt(coinCount)
        out.writeInt(giveCount)
        out.writeInt(productType)
        out.writeString(productPrice)
        out.writeInt(productStatus)
        out.writeInt(productSort)
        out.writeString(describe)
        out.writeString(iosProduct_id)
        out.writeInt(growthValue)
        out.writeDouble(discount)
        out.writeInt(firstType)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeString(cornerMark)
        out.writeInt(platformType)
        out.writeString(originalPrice)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
