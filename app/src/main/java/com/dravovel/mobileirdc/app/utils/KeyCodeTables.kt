/*
 * Three SparseArray<Int> lookup tables, each filled once in its init block when the object is
 * first used and then shared by every caller. keyCodeTable maps the key numbers listed in the doc
 * comment, plus custom keypad codes, to system codes. shortcutCodes maps eight other input codes
 * to values also found in keyCodeTable, and identityCodes maps 160..165 onto themselves.
 */
package com.dravovel.mobileirdc.app.utils

import android.util.SparseArray

object KeyCodeTables {
    /**
     * keyCode
     * 101字键英文键盘
     * [41] ~`
     * [2] 1!
     * [3] 2\@
     * [4] 3#
     * [5] 4$
     * [6] 5%
     * [7] 6^
     * [8] 7&
     * [9] 8*
     * [10] 9(
     * [11] 0)
     * [12] -_
     * [13] =+
     * [43]\|
     * [15]  tab
     * [58]  caps
     * [42]  shift
     * [29]  ctrl
     * [56]  alt
     * [57]  space bar
     * [1]  Esc键
     * [59]  F1..[68]  Fn键([68]F10)
     * [87]  F11
     * [88]  F12
     * [24]  O键
     * [38]  L键
     * [52]  .>键
     * [12]  -_键
     * [13]  =+键
     * [39]  ;:键
     * [40]  '"键
     * [53]  /?键
     * [14]  Backspace键
     * [110] Insert键
     * [109] Page Down键
     * [41]  ~`键
     */

    /**
     * 这里真实键码与系统键码的对应关系
     */
    val keyCodeTable = object : SparseArray<Int>() {
        // Keys 54 and 55 are among those not stored, and get returns null for any absent key, so
        // callers must handle a missing entry or pass a default.
        init {
            put(-2, 91)
            put(1, 27) //ESCAPE
            // Per the doc comment, keys 2..11 are the digit row 1 through 0, and their values run
            // 49..57 followed by 48 for key 11.
            put(2, 49)
            put(3, 50)
            put(4, 51)
            put(5, 52)
            put(6, 53)
            put(7, 54)
            put(8, 55)
            put(9, 56)
            put(10, 57)
            put(11, 48)
            put(12, 189)
            put(13, 187)
            put(14, 8)
            put(15, 9)
            put(16, 81)
            put(17, 87)
            put(18, 69)
            put(19, 82)
            put(20, 84)
            put(21, 89)
            put(22, 85)
            put(23, 73)
            put(24, 79)
            put(25, 80)
            put(26, 219)
            put(27, 221)
            put(28, 13)
            put(29, 17)
            put(30, 65)
            put(31, 83)
            put(32, 68)
            put(33, 70)
            put(34, 71)
            put(35, 72)
            put(36, 74)
            put(37, 75)
            put(38, 76)
            put(39, 186)
            put(40, 222)
            put(41, 192)
            put(42, 16)
            put(43, 220)
            put(44, 90)
            put(45, 88)
            put(46, 67)
            put(47, 86)
            put(48, 66)
            put(49, 78)
            put(50, 77)
            put(51, 188)
            put(52, 190)
            put(53, 191)
            // Values repeat: 56, 93 and 321 all give 18, while 42 and 320 give 16 and 29 and 322
            // give 17, so the table cannot be inverted uniquely.
            put(56, 18)
            put(57, 32)
            put(58, 20)
            put(59, 112)
            put(60, 113)
            put(61, 114)
            put(62, 115)
            put(63, 116)
            put(64, 117)
            put(65, 118)
            put(66, 119)
            put(67, 120)
            put(68, 121)
            put(87, 122)
            put(88, 123)
            put(93, 18)

            //home
            put(102, 36)
            //up
            put(103, 38)
            //pgup
            put(104, 33)
            //left
            put(105, 37)
            //right
            put(106, 39)
            //end
            put(107, 35)
            //down
            put(108, 40)
            //pgdn
            put(109, 34)
            //ins
            put(110, 45)
            //del
            put(111, 46)

            /**
             * 小键盘的自定义码
             */
            put(220, 106)
            put(221, 111)
            put(222, 107)
            put(223, 109)
            put(224, 110)
            put(225, 13)
            // Keys 300..309 map to consecutive values, so key 300+n gives 96+n.
            put(300, 96)
            put(301, 97)
            put(302, 98)
            put(303, 99)
            put(304, 100)
            put(305, 101)
            put(306, 102)
            put(307, 103)
            put(308, 104)
            put(309, 105)
            put(310, 188)
            put(311, 190)

            put(320, 16)
            put(321, 18)
            put(322, 17)

        }
    }

    /**
     * Looked up separately from keyCodeTable, so key 23 gives 87 here but 73 there. The arrow
     * entries return 38, 40, 37 and 39, the same values keyCodeTable gives for 103, 108, 105 and
     * 106.
     */
    val shortcutCodes = object : SparseArray<Int>() {
        init {
            put(76, 38) //上
            put(77, 40) //下
            put(74, 37) //左方
            put(75, 39) //右方
            put(23, 87)
            put(4, 68)
            put(1, 65)
            put(19, 83)
        }
    }


    /**
     * Each key returns itself and any other key returns null, so one lookup both tests membership
     * and passes the code through.
     */
    val identityCodes = object : SparseArray<Int>() {
        init {
            put(160, 160)
            put(161, 161)
            put(162, 162)
            put(163, 163)
            put(164, 164)
            put(165, 165)
        }
    }

}
