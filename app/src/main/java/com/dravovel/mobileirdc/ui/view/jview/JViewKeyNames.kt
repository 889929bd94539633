/*
 * Resolves a key's label: keyName looks up fixed labels, and fallbackName turns the scan code into
 * a digit or letter through the scan-code table.
 */
package com.dravovel.mobileirdc.ui.view.jview

import com.dravovel.mobileirdc.app.utils.ScanCodeTables

/** The labels of keys by scan code: named keys and mouse buttons, else the character the key types. */
object JViewKeyNames {
    /**
     * The range adds F1 to F10: scan code 59 maps to "F1" and 68 to "F10". The negative codes
     * label mouse buttons and wheel directions.
     */
    private val names = mapOf(
        -10 to "左键", -11 to "右键", -20 to "中键", -21 to "中键", -30 to "滚轮上", -31 to "滚轮下",
        1 to "Esc", 14 to "Back", 15 to "Tab", 28 to "Enter", 29 to "Ctrl", 42 to "Shift", 54 to "Shift",
        56 to "Alt", 57 to "Space", 58 to "Caps", 87 to "F11", 88 to "F12"
    ) + (59..68).associateWith { "F${it - 58}" }

    fun keyName(scanCode: Int): String? = names[scanCode]

    /** The character of the key's virtual-key code when it types one, else the scan code itself. */
    fun fallbackName(scanCode: Int): CharSequence {
        val vk = ScanCodeTables.scanKeyCodeTable.get(scanCode) ?: return scanCode.toString()
        // Only digit and letter codes become characters; a table value of 65 shows as "A". Any
        // other value, or a missing entry, shows the scan code as digits.
        return if (vk in 48..57 || vk in 65..90) vk.toChar().toString() else scanCode.toString()
    }
}
