/*
 * Small types shared by exposure tracking: the data a view reports, the seen flag for each
 * content, the strategy choice and the interface that views implement.
 */
package com.dravovel.mobileirdc.ui.view.exposure

/** What a shown view exposes: the content's id, its kind and a name for the logs. */
class ExposureData(val id: Int, val type: ExposureType, val payload: String)

/** Whether one content of a sparead was seen. */
class ExposureRecord(val contentId: Int, var exposed: Boolean) {
    /**
     * Clears the seen flag so the content can count as exposed again.
     */
    fun reset() {
        exposed = false
    }
}

/** Which ad exposures are kept: all of them, or only those of contents marked exactly. */
enum class ExposureStrategy { all, exactly }

/** A view that reports its content's exposure to ExposureHelper when it is shown. */
interface ExposureView {
    var exposureData: ExposureData?
}
