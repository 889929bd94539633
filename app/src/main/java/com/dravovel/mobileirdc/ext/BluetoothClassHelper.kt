/*
 * Checks what a Bluetooth device can do using only its BluetoothClass. isProfileSupported takes
 * one of this object's PROFILE codes and tests the device's service bits, its device class, or a
 * bit mask on that class. getPeripheralType sorts a device into a small peripheral bucket from its
 * major class and exact device class. Both functions are stateless and independent, so they can be
 * called in any order.
 */
package com.dravovel.mobileirdc.ext

import android.bluetooth.BluetoothClass

object BluetoothClassHelper {

    // 蓝牙设备类型（PROFILE 常量）
    const val PROFILE_HEADSET = 0
    const val PROFILE_HANDSFREE = 1
    const val PROFILE_HID = 2
    const val PROFILE_A2DP = 3
    const val PROFILE_PAN = 4
    const val PROFILE_AVRCP = 5
    const val PROFILE_HEALTH = 6
    // The object-transfer and audio-source tests, which no profile above names
    const val PROFILE_OPP = 7
    const val PROFILE_A2DP_SINK = 8

    /**
     * 判断设备是否支持指定蓝牙协议/类型。
     *
     * 参数说明：
     * - `@param bluetoothClass`: `BluetoothClass` 实例，用于分析设备能力。
     * - `@param profile`: 要检测的 PROFILE 类型（常量，如 PROFILE_HEADSET）。
     * - `@return Boolean`: 若设备支持指定类型返回 true，否则 false。
     * 异常：无。
     */
    fun isProfileSupported(bluetoothClass: BluetoothClass, profile: Int): Boolean {
        return when (profile) {
            // Headset and hands-free share one test: the RENDER service bit, or one of three audio
            // device classes. A car audio device with no service bits set still returns true.
            PROFILE_HEADSET, PROFILE_HANDSFREE -> {
                bluetoothClass.hasService(BluetoothClass.Service.RENDER) ||  // 0x40000
                        when (bluetoothClass.deviceClass) {
                            BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET -> true  // 0x404
                            BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE -> true         // 0x408
                            BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO -> true         // 0x420
                            else -> false
                        }
            }

            // A2DP also accepts any device with the RENDER service bit. Car audio is listed here
            // and in the headset branch, so a car audio device passes both profiles.
            PROFILE_A2DP -> {
                bluetoothClass.hasService(BluetoothClass.Service.RENDER) ||
                        when (bluetoothClass.deviceClass) {
                            BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER -> true      // 0x414
                            BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES -> true       // 0x418
                            BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO -> true        // 0x420
                            BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO -> true       // 0x428
                            else -> false
                        }
            }

            // The object-transfer service bit alone is enough. Without it, only the exact
            // device-class values listed below pass, so a value such as 0x11C returns false.
            PROFILE_OPP -> {
                if (bluetoothClass.hasService(BluetoothClass.Service.OBJECT_TRANSFER)) {  // 0x100000
                    true
                } else {
                    when (bluetoothClass.deviceClass) {
                        // 0x1xx: 电脑类设备
                        0x100,
                        0x104,
                        0x108,
                        0x10c,
                        0x110,
                        0x114,
                        0x118,
                            // 0x2xx: 手机类设备
                        0x200,
                        0x204,
                        0x208,
                        0x20c,
                        0x210,
                        0x214 -> true
                        else -> false
                    }
                }
            }

            // This is a mask test, not an equality test: it is true whenever both 0x400 and 0x100
            // are set. For example, 0x540 and 0x500 gives 0x500, so it is true; 0x404 and 0x500
            // gives 0x400, so it is false.
            PROFILE_HID -> {
                (bluetoothClass.deviceClass and 0x500) == 0x500  // 0x500: 外设
            }

            // Passes with the NETWORKING service bit, or when both 0x200 and 0x100 are set in the
            // device class. For example, 0x30C and 0x300 gives 0x300, so it is true.
            PROFILE_PAN -> {
                bluetoothClass.hasService(BluetoothClass.Service.NETWORKING) ||  // 0x20000
                        (bluetoothClass.deviceClass and 0x300) == 0x300
            }

            // Uses the same expression as PAN, so AVRCP and PAN always give the same answer for a
            // device.
            PROFILE_AVRCP -> {
                bluetoothClass.hasService(BluetoothClass.Service.NETWORKING) ||
                        (bluetoothClass.deviceClass and 0x300) == 0x300
            }

            // Only the major class is compared, so every health minor type passes.
            PROFILE_HEALTH -> bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.HEALTH  // 0x900

            // Passes with the CAPTURE service bit or one of three device classes. HIFI audio is
            // also in the A2DP list, so such a device passes both A2DP and A2DP_SINK.
            PROFILE_A2DP_SINK -> {
                if (bluetoothClass.hasService(BluetoothClass.Service.CAPTURE)) {  // 0x80000
                    true
                } else {
                    when (bluetoothClass.deviceClass) {
                        BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX -> true  // 0x424
                        BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO -> true   // 0x428
                        BluetoothClass.Device.AUDIO_VIDEO_VCR -> true          // 0x42c
                        else -> false
                    }
                }
            }

            else -> false
        }
    }

    /**
     * PERIPHERAL_MAJOR_CLASS is compared with majorDeviceClass. The three subtype values are
     * compared with the full deviceClass, so the match must be exact.
     */
    const val PERIPHERAL_MAJOR_CLASS = 0x0500
    const val PERIPHERAL_KEYBOARD = 0x0540
    const val PERIPHERAL_POINTING = 0x0580
    const val PERIPHERAL_COMBO = 0x05C0

    /**
     * 获取外设类型（PERIPHERAL 子类型）。
     *
     * 参数说明：
     * - `@param bluetoothClass`: `BluetoothClass` 实例，用于判断外设子类型。
     * - `@return Int`: 非外设返回 0，键盘或键鼠组合返回 1，指点设备返回 2，其他外设返回 3。
     * 异常：无。
     */
    fun getPeripheralType(bluetoothClass: BluetoothClass?): Int {
        // A null class gives 0, the same result as a device that is not a peripheral.
        if (bluetoothClass == null) return 0

        // A peripheral whose device class is not exactly one of the three constants still gets 3.
        // For example, 0x5C0 returns 1, 0x580 returns 2, and 0x544 returns 3.
        if (bluetoothClass.majorDeviceClass == PERIPHERAL_MAJOR_CLASS) {
            when (bluetoothClass.deviceClass) {
                PERIPHERAL_KEYBOARD, PERIPHERAL_COMBO -> return 1
                PERIPHERAL_POINTING -> return 2
            }
            return 3
        }
        return 0
    }

}
