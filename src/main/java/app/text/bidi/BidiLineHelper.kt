/*
 * Maps text offsets of an Android Layout to paragraphs and bidi runs, and computes cursor x
 * positions at direction boundaries. Paragraph end offsets are computed once from the layout text
 * at construction. getRunBidi builds one java.text.Bidi per paragraph, caches it and reuses a
 * shared char buffer. getCursorX and getBidiRuns convert a layout line into paragraph-local
 * offsets, ask the cached Bidi for a line Bidi, and turn its runs back into absolute offsets as
 * BidiRun values.
 */
package app.text.bidi

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

/**
 * 依段落快取 [Bidi]，用來取得每行的 bidi runs 與游標的水平位置。
 */
class BidiLineHelper(private val layout: Layout) {
    // 每個段落的 Bidi 快取
    private val runCache: MutableList<Bidi?> = ArrayList()

    // runCache 中各項目是否已計算
    private val runCacheValid: BooleanArray

    // 可重複使用的字元緩衝區
    private var charBuffer: CharArray? = null

    /**
     * Number of paragraphs, equal to the size of lineEnds.
     */
    private val lineCount: Int

    // 每個段落的結尾 offset（含換行字元）
    private val lineEnds: List<Int> = mutableListOf<Int>().also { ends ->
        var start = 0
        // Each entry is one past a newline, or the text length for the last paragraph. For
        // "ab\ncd" the list is [3, 5]. For "ab\n" it is only [3], so a final newline adds no empty
        // paragraph. Empty text gives [0], a single paragraph.
        do {
            start = layout.text.indexOf('\n', start)
            if (start < 0) start = layout.text.length else start++
            ends.add(start)
        } while (start < layout.text.length)
    }

    /**
     * This block runs after the lineEnds initializer because Kotlin runs initializers in
     * declaration order, so it can size both caches with one slot per paragraph.
     */
    init {
        repeat(lineEnds.size) { runCache.add(null) }
        runCacheValid = BooleanArray(lineEnds.size)
        lineCount = lineEnds.size
    }

    /**
     * 取得指定 offset 的 primary 或 secondary horizontal offset。
     */
    private fun getHorizontalOffset(offset: Int, primary: Boolean): Float {
        val lineIndex = layout.getLineForOffset(offset)
        val lineEnd = layout.getLineEnd(lineIndex)
        val adjustedOffset = offset.coerceAtMost(lineEnd)

        return if (primary) {
            layout.getPrimaryHorizontal(adjustedOffset)
        } else {
            layout.getSecondaryHorizontal(adjustedOffset)
        }
    }

    /**
     * 取得指定段落的 Bidi；不需要 bidi 或只有一個 run 時回傳 null。
     */
    fun getRunBidi(paragraph: Int): Bidi? {
        // A valid entry may be null, meaning the paragraph needs no reordering, so the separate
        // flag stops it being recomputed.
        if (runCacheValid[paragraph]) {
            return runCache[paragraph]
        }
        val paragraphStart = if (paragraph == 0) 0 else lineEnds[paragraph - 1]
        val paragraphEnd = lineEnds[paragraph]
        val paragraphLength = paragraphEnd - paragraphStart
        val cachedBuffer = charBuffer
        val buffer = if (cachedBuffer == null || cachedBuffer.size < paragraphLength) {
            CharArray(paragraphLength)
        } else {
            cachedBuffer
        }
        TextUtils.getChars(layout.text, paragraphStart, paragraphEnd, buffer, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(buffer, 0, paragraphLength)) {
            val flags = if (isRtlLine(paragraph)) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
            bidi = Bidi(buffer, 0, null, 0, paragraphLength, flags)
            // A single-run Bidi is stored as null, so callers treat that paragraph as having one
            // direction.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        runCache[paragraph] = bidi
        runCacheValid[paragraph] = true
        // 有 Bidi 時不再沿用這次的緩衝區
        charBuffer = if (bidi != null) {
            // With a Bidi, a cached buffer used for it is dropped, and a newly allocated buffer is
            // not kept. Without one, the buffer just used becomes the cached buffer.
            if (buffer === charBuffer) null else charBuffer
        } else {
            buffer
        }
        return bidi
    }

    /**
     * 取得指定 offset 的游標 x 座標；upstream 時會處理行首與行尾的 bidi 邊界。
     */
    fun getCursorX(offset: Int, primary: Boolean, upstream: Boolean): Float {
        // Downstream offsets, offsets strictly inside a line and the two ends of the text all use
        // the layout's own value. Only upstream offsets at a line start or end take the run-based
        // path.
        if (!upstream) {
            return getHorizontalOffset(offset, primary)
        }
        val line = LayoutHelper.findLine(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            // 不在行首或行尾
            return getHorizontalOffset(offset, primary)
        }
        if (offset == 0 || offset == layout.text.length) {
            return getHorizontalOffset(offset, primary)
        }
        val paragraph = getLineIndexForOffset(offset, upstream)
        var isRtlLine = isRtlLine(paragraph)

        val trimmedLineEnd = trimTrailingSpace(lineEnd, lineStart)
        val paragraphStart = getLineStartOffset(paragraph)

        val localLineStart = lineStart - paragraphStart
        val localLineEnd = trimmedLineEnd - paragraphStart

        val bidi = getRunBidi(paragraph)
        val lineBidi = bidi?.createLineBidi(localLineStart, localLineEnd)

        if (lineBidi != null && lineBidi.runCount != 1) {
            val runCount = lineBidi.runCount
            val runs = Array(runCount) {
                // Run offsets from the line Bidi are relative to the line, so lineStart is added
                // to make them absolute; an odd level means right to left.
                BidiRun(lineBidi.getRunStart(it) + lineStart, lineBidi.getRunLimit(it) + lineStart, lineBidi.getRunLevel(it) % 2 == 1)
            }
            val levels = ByteArray(lineBidi.runCount)
            repeat(lineBidi.runCount) { levels[it] = lineBidi.getRunLevel(it).toByte() }
            // Sorts the runs array in place into visual order from their levels, so index 0 is the
            // leftmost run.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)
            var runIdx = -1
            if (offset == lineStart) {
                for (index in 0 until runCount) {
                    if (runs[index].start == offset) {
                        runIdx = index
                        break
                    }
                }
                val run = runs[runIdx]
                // The flag is flipped when primary is set or when the run shares the paragraph
                // direction. It then picks either a line edge or the start of the visually
                // adjacent run.
                if (primary || isRtlLine == run.isRtl) {
                    isRtlLine = !isRtlLine
                }
                return if (runIdx == 0 && isRtlLine) {
                    // 行開頭
                    layout.getLineLeft(line)
                } else if (runIdx == runs.size - 1 && !isRtlLine) {
                    // 本行結尾
                    layout.getLineRight(line)
                } else if (isRtlLine) {
                    layout.getPrimaryHorizontal(runs[runIdx - 1].start)
                } else {
                    layout.getPrimaryHorizontal(runs[runIdx + 1].start)
                }
            }
            // offset 為行尾
            var offset2 = offset
            // An end offset inside trailing whitespace is pulled back to the trimmed end, because
            // the runs stop there.
            if (offset2 > trimmedLineEnd) {
                offset2 = trimTrailingSpace(offset2, lineStart)
            }
            for (index in 0 until runCount) {
                if (runs[index].end == offset2) {
                    runIdx = index
                    break
                }
            }
            val run = runs[runIdx]
            if (!primary && isRtlLine != run.isRtl) {
                isRtlLine = !isRtlLine
            }

            return if (runIdx == 0 && isRtlLine) {
                // 行開頭
                layout.getLineLeft(line)
            } else if (runIdx == runs.size - 1 && !isRtlLine) {
                // 本行結尾
                layout.getLineRight(line)
            } else if (isRtlLine) {
                layout.getPrimaryHorizontal(runs[runIdx - 1].end)
            } else {
                layout.getPrimaryHorizontal(runs[runIdx + 1].end)
            }
        }

        // 本行只有單一方向
        val isRtlChar = layout.isRtlCharAt(lineStart)
        // For example, in a left-to-right paragraph, primary at lineStart flips the flag to true
        // and returns getLineLeft. Secondary with a right-to-left first character leaves it false
        // and returns getLineRight.
        if (primary || isRtlLine == isRtlChar) {
            isRtlLine = !isRtlLine
        }
        val toLeft = if (offset == lineStart) isRtlLine else !isRtlLine
        return if (toLeft) {
            layout.getLineLeft(line)
        } else {
            layout.getLineRight(line)
        }
    }

    /**
     * 取得指定行的 bidi runs（邏輯順序）。
     */
    fun getBidiRuns(line: Int): Array<BidiRun> {
        // Runs stay in logical order and, unlike in getCursorX, include trailing whitespace. A
        // paragraph with no cached Bidi gives one run whose direction comes from the line's first
        // character.
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        val paragraph = getLineIndexForOffset(lineStart)

        // 目前的段落起始位移
        val paragraphStart = getLineStartOffset(paragraph)

        val localLineStart = lineStart - paragraphStart
        val localLineEnd = lineEnd - paragraphStart

        val bidi = getRunBidi(paragraph)
        if (bidi != null) {
            val lineBidi = bidi.createLineBidi(localLineStart, localLineEnd)
            if (lineBidi != null) {
                return Array(lineBidi.runCount) { run ->
                    BidiRun(
                        lineBidi.getRunStart(run) + lineStart,
                        lineBidi.getRunLimit(run) + lineStart,
                        lineBidi.getRunLevel(run) % 2 == 1,
                    )
                }
            }
        }
        return arrayOf(BidiRun(lineStart, lineEnd, layout.isRtlCharAt(lineStart)))
    }

    /**
     * 已去除本行結尾空格的 line end。
     */
    fun getVisibleLineEnd(line: Int): Int {
        return trimTrailingSpace(layout.getLineEnd(line), layout.getLineStart(line))
    }

    /**
     * 取得指定 offset 所在段落的 index。
     *
     * @param offset 要查詢的字串 offset。
     * @param upstream 為 true 且 offset 恰為某段落結尾時，回傳該段落。
     */
    fun getLineIndexForOffset(offset: Int, upstream: Boolean = false): Int {
        // An exact match at index i means the offset starts paragraph i+1; otherwise the insertion
        // point is the paragraph. The result is clamped to the last paragraph. With ends [3, 5],
        // offset 3 gives 1 (or 0 when upstream), and offsets 4 and 5 both give 1.
        var lineIndexStart = lineEnds.binarySearch(offset)
        lineIndexStart = if (lineIndexStart < 0) -lineIndexStart - 1 else lineIndexStart + 1

        return if (upstream && lineIndexStart > 0 && offset == lineEnds[lineIndexStart - 1]) lineIndexStart - 1 else lineIndexStart.coerceAtMost(lineEnds.size - 1)
    }

    fun getLineStartOffset(line: Int): Int {
        return if (line == 0) 0 else lineEnds[line - 1]
    }

    fun isWhitespace(ch: Char): Boolean {
        // Counts as whitespace: space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F and
        // U+3000. Tab is not included.
        return ch == ' ' || ch == '\n' || ch == '\u1680' ||
            (ch in '\u2000'..'\u200a' && ch != '\u2007') ||
            ch == '\u205f' || ch == '\u3000'
    }

    /**
     * 指定段落的方向為由右到左時回傳 true。
     */
    fun isRtlLine(line: Int): Boolean {
        // The argument is a paragraph index; its start offset is mapped to a layout line, whose
        // paragraph direction is returned.
        val docLine = layout.getLineForOffset(getLineStartOffset(line))
        return layout.getParagraphDirection(docLine) == Layout.DIR_RIGHT_TO_LEFT
    }

    private fun trimTrailingSpace(lineEnd: Int, lineStart: Int): Int {
        var end = lineEnd
        var ch: Char
        // The scan never goes below lineStart, so an all-space line trims to its start. For "ab  "
        // from 0 to 4 the result is 2.
        while (end > lineStart) {
            ch = layout.text[end - 1]
            if (!isWhitespace(ch)) {
                break
            }
            end--
        }
        return end
    }

    /** 定義雙向文字行內的方向性 run。 */
    data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)
}
