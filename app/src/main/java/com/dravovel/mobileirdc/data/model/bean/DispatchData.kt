/*
 * Named dispatch address with a backup. Gson uses the dispatch_addr and dispatch_addr_bak keys,
 * while Room columns use dispatch_name, dispatch_address and dispatch_address_bak.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo

import com.google.gson.annotations.SerializedName

@Keep
data class DispatchData(
    @ColumnInfo(name = "dispatch_name") val name: String,
    @SerializedName("dispatch_addr") @ColumnInfo(name = "dispatch_address") val dispatchAddress: String,
    @SerializedName("dispatch_addr_bak") @ColumnInfo(name = "dispatch_address_bak") val dispatchAddressBackUp: String,
)
