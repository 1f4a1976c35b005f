/*
 * Shows a bottom-sheet dialog whose height is computed from the screen size and that opens fully
 * expanded. onAttach stores the host activity and context. onCreateDialog builds a styled
 * BottomSheetDialog and, unless dragging is allowed, attaches a callback once the dialog is shown.
 * onStart then hides the soft input, applies the height from getHeight and expands the sheet.
 * bottomSheetStyle, canDragDialog and cancelOnTouchOutSide are read in onCreateDialog, so they
 * only take effect if set before the dialog is created.
 */
package com.dradadex.projectx.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.R
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.utils.hideSoftKeyboard

/**
 * BaseBottomSheetDialogNoViewModel, extend from BottomSheetDialogFragment
 */
@Suppress("NAME_SHADOWING")
open class BaseBottomSheetDialogNoViewModel<T: BaseActivity<*>?,VB: ViewBinding> : BottomSheetDialogFragment() {

    var _binding: VB? = null
    var cancelOnTouchOutSide = true
    var rootActivity: T? = null
    var mContext: Context? = null

    /** can drag dialog , default is false */
    var canDragDialog: Boolean = false

    /** bottomSheet Style , must be set before the dialog is created */
    var bottomSheetStyle: Int = AppResources.style.TransparentBottomSheetDialog

    /** bottomSheet height Scale,  instead of fixed height, will get screen height * scale */
    var screenHeightScale: Float = 0f

    /** top offset, if set, will get (screenHeight - topOffset) to set the dialog height */
    private var topOffset = 0

    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set

    /**
     * When a drag starts, the state is forced back to expanded, so the sheet cannot be pulled
     * down; if it still reaches the hidden state, the fragment is dismissed.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
    /**
     * screenHeightScale wins over topOffset. For example, with a display height of 2000, a scale
     * of 0.5 gives 1000, or a topOffset of 200 gives 1800. With neither set, no context, or no
     * "Height" entry, the 1920 fallback is used.
     */
    private fun getHeight(): Int {
        return context?.let { context ->
            val displayHeight = mContext.getScreenPixelsSize()["Height"]?:1920

            if(screenHeightScale!= 0f) {
                (displayHeight * screenHeightScale).toInt()
            } else if(topOffset!= 0) {
                (displayHeight.minus(topOffset))
            } else
                1920
        } ?: 1920
    }

    fun setTopOffset(topOffset: Int) {
        this.topOffset = topOffset
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any exception during the cast leaves rootActivity null instead of failing the attach.
        rootActivity = try {
            activity as? T
        } catch (e: Exception) {
            null
        }
        this.mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the default dialog is returned, so bottomSheetStyle, the drag
        // callback and the outside-touch setting are not applied.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        return BottomSheetDialog(requireContext(), bottomSheetStyle)
            .also {
                if(!canDragDialog)  {
                    // The sheet view only exists once the dialog is shown. The local behavior
                    // shadows the property, so this path does not set the property.
                    it.setOnShowListener { dialog ->
                        val bottomSheet = dialog as BottomSheetDialog
                        val sheet =
                            bottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        if (activity != null && sheet != null) {
                            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(sheet)
                            behavior.addBottomSheetCallback(bottomSheetCallback)
                        }
                    }
                }
                // Read once here, so changing cancelOnTouchOutSide later does not affect an
                // already created dialog.
                it.setCanceledOnTouchOutside(cancelOnTouchOutSide)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater,container,savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        this.rootActivity = null
    }
    @CallSuper
    @SuppressLint("InflateParams")
    override fun onStart() {
        super.onStart()
        // Both non-null assertions throw if the dialog or its window is missing when the fragment
        // starts.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val bottomSheet = dialog as BottomSheetDialog
        // get the bottom sheet view
        val sheet = bottomSheet.delegate.findViewById<FrameLayout>(
            AppResources.id.design_bottom_sheet
        )
        // The height is set on the layout params before expanding, so the expanded sheet uses the
        // computed height.
        if (sheet != null) {
            // set the height of the bottom sheet
            (sheet.layoutParams as CoordinatorLayout.LayoutParams).height = getHeight()
            // BottomSheetBehavior.Dragging = Grag to dissmiss, Expanded = state Open
            behavior = BottomSheetBehavior.from(sheet)
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        // Runs after the synchronous show. If rootActivity is null, a null window token is passed.
        mContext?.let { it.hideSoftKeyboard(rootActivity?.window?.decorView?.applicationWindowToken) }
    }

}
