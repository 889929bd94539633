/*
 * Edge bit flags, one bit per edge, combined with or and tested with and. HORIZONTAL, VERTICAL and
 * ALL are unions, and ALL is 0b1111.
 */
package app.edge

object EdgeFlags {
    /**
     * 不追踪边缘
     */
    const val NONE = 0x0

    /**
     * 左边缘。
     */
    const val LEFT = 1 shl 0

    /**
     * 右边缘。
     */
    const val RIGHT = 1 shl 1

    /**
     * 水平方向边缘（左边和右边）。
     */
    const val HORIZONTAL = RIGHT or LEFT

    /**
     * 顶部边缘。
     */
    const val TOP = 1 shl 2

    /**
     * 底部边缘。
     */
    const val BOTTOM = 1 shl 3

    /**
     * 垂直方向边缘（顶部和底部）。
     */
    const val VERTICAL = TOP or BOTTOM

    /**
     * 所有有效边缘。
     */
    const val ALL = HORIZONTAL or VERTICAL
}
