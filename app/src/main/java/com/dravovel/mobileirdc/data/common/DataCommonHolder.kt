/*
 * Declares an empty singleton object with no members in this package.
 */
package com.dravovel.mobileirdc.data.common

object DataCommonHolder
