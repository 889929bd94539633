/*
 * Describes a product that Room stores in the product_data table and that Gson fills from JSON.
 * Rows are keyed by the id carried in the data, since autoGenerate is false. The class is also
 * Parcelable: writeToParcel lays out its 16 properties by position, and the nested creator behind
 * CREATOR reads them back in the same order.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "product_data")
class ProductData(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val created_time: String,
    val product_name: String,
    val coin_count: Int,
    val give_count: Int,
    val product_type: Int,
    val product_price: Double,
    val product_status: Int,
    val product_sort: Int,
    val describe: String,
    val discount: Double,
    @SerializedName("gold_coin")
    val goldCoin: Int,
    @SerializedName("original_price")
    val originalPrice: String,
    @SerializedName("order_no")
    val orderNo: String,
    val payMethod: String,
    @SerializedName("product_id")
    val productId: String
) : Parcelable {
    /**
     * Reads mirror writeToParcel one for one. For example, product_price is the seventh value and
     * is read with readDouble, unlike PaySetMealBean, whose price is a String.
     */
    class ProductDataCreator : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            return ProductData(
                parcel.readInt(),  // Int
                parcel.readString()!!,  // String
                parcel.readString()!!,  // String
                parcel.readInt(),  // Int
                parcel.readInt(),  // Int
                parcel.readInt(),  // Int
                parcel.readDouble(),  // Double
                parcel.readInt(),  // Int
                parcel.readInt(),  // Int
                parcel.readString()!!,  // String
                parcel.readDouble(),  // Double
                parcel.readInt(),  // Int
                parcel.readString()!!,  // String
                parcel.readString()!!,  // String
                parcel.readString()!!,  // String
                parcel.readString()!!  // String
            )
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductData> = ProductDataCreator()
    }

    /**
     * This order defines the parcel layout. The only two doubles, product_price and discount, sit
     * at positions 7 and 11, and the other values are ints and strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(created_time)
        out.writeString(product_name)
        out.writeInt(coin_count)
        out.writeInt(give_count)
        out.writeInt(product_type)
        out.writeDouble(product_price)
        out.writeInt(product_status)
        out.writeInt(product_sort)
        out.writeString(describe)
        out.writeDouble(discount)
        out.writeInt(goldCoin)
        out.writeString(originalPrice)
        out.writeString(orderNo)
        out.writeString(payMethod)
        out.writeString(productId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
