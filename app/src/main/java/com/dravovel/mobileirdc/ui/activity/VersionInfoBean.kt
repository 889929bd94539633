package com.dravovel.mobileirdc.ui.activity

/** A purchasable version of a product: its price and the original price it is discounted from. */
data class VersionInfoBean(val name: String = "", val price: String = "0", val original_price: String = "0")
