/*
 * Mutable holder of a save flag, a configuration string and a key type; as a plain class, two
 * instances are equal only if they are the same object.
 */
package app.bean

class KeyboardConfig(
    var isSave: Boolean,
    var keyboardConfig: String,
    var key_type: Int
)
