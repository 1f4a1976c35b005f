// Stands in for the "BubbleShowCase" tips library (not served by Maven Central): tips one after another.
package com.dradadex.projectx.widget.showCaseView

/** Shows its tips in order, each after the previous one is closed; null entries are skipped. */
class BubbleShowCaseSequence {
    private val builders = mutableListOf<BubbleShowCaseBuilder>()

    fun addShowCase(builder: BubbleShowCaseBuilder?) = apply { builder?.let { builders.add(it) } }

    fun show() = showFrom(0)

    private fun showFrom(index: Int) {
        val builder = builders.getOrNull(index) ?: return
        builder.build().apply { onDismiss = { showFrom(index + 1) } }.show()
    }
}
