/*
 * Holds eight independent mutable string fields, each starting as an empty string.
 */
package kuo.android.app.model

/**
 * 字串欄位集合，提供 value1～value8 八個字串欄位。
 */
class StringValues {

    var value1: String = ""
    var value2: String = ""
    var value3: String = ""
    var value4: String = ""
    var value5: String = ""
    var value6: String = ""
    var value7: String = ""
    var value8: String = ""
}
