/*
 * Orders SpareadRecord items by index, largest first, because rhs is compared with lhs. For
 * example, indexes 1, 3, 2 sort as 3, 2, 1.
 */
package com.dravovel.mobileirdc.ext

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import java.util.Comparator

class SpareadRecordIndexComparator : Comparator<SpareadRecordListData.SpareadRecord> {
    override fun compare(
        lhs: SpareadRecordListData.SpareadRecord,
        rhs: SpareadRecordListData.SpareadRecord
    ): Int {
        return rhs.index.compareTo(lhs.index)
    }
}
