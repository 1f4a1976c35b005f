// Stands in for the "BubbleShowCase" tips library (not served by Maven Central): its listener.
package com.dradadex.projectx.widget.showCaseView

interface BubbleShowCaseListener {
    fun onTargetClick(bubbleShowCase: BubbleShowCase)
    fun onBubbleClick(bubbleShowCase: BubbleShowCase)
    fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase)
}
