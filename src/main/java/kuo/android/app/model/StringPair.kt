package kuo.android.app.model

/**
 * 二元素字串容器
 */
class StringPair {
    /** 第一個字串 */
    var first: String = ""
    /** 第二個字串 */
    var second: String = ""
}
