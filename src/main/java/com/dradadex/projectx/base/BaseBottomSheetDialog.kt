/*
 * Builds a generic bottom-sheet dialog fragment that sizes and expands its sheet and turns a view
 * model's toast, alert and loading LiveData into on-screen feedback. onAttach captures the context
 * and host activity. onCreateDialog builds the styled dialog and, unless dragging is allowed,
 * registers a state callback once the sheet is shown. onCreateView wires the observers, so
 * subclasses must call super.onCreateView. onStart then sets the sheet height from getHeight and
 * forces it expanded. onDestroyView dismisses the loading dialog and clears the binding.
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
import android.widget.ProgressBar

import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.longToast
import com.dradadex.projectx.utils.toast
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.viewbinding.ViewBinding

@Keep
abstract class BaseBottomSheetDialog<T : BaseActivity<*>, VM : BaseViewModel, VB : ViewBinding> :
    BottomSheetDialogFragment() {

    /**
     * Holds the subclass's view binding; it is cleared after super.onDestroyView so it does not
     * outlive the view.
     */
    var _binding: VB? = null
    /**
     * Assigned in onAttach; being lateinit, reading it before attachment throws.
     */
    lateinit var mContext: Context
    /**
     * Host activity cast in onAttach; null when the host is not a BaseActivity, and reset to null
     * in onDetach.
     */
    var rootActivity: T? = null

    /**
     * Pixels subtracted from the screen height by getHeight, used only while screenHeightScale is
     * zero.
     */
    var topOffset = 0

    /**
     * Fraction of the screen height used for the sheet; any nonzero value takes priority over
     * topOffset.
     */
    var screenHeightScale = 0.0f

    /**
     * Theme handed to the BottomSheetDialog in onCreateDialog, so it must be set before the dialog
     * is created.
     */
    var bottomSheetStyle: Int = R.style.TransparentBottomSheetDialog

    /**
     * Applied only in onCreateDialog, so later changes do not reach an already created dialog.
     */
    var cancelOnTouchOutSide = true

    abstract val fViewModel: VM

    /**
     * Null until the sheet is shown; set by the show listener in non-draggable mode and again in
     * onStart.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set

    /**
     * Read once when the fragment is constructed; it picks the tint of the loading spinner.
     */
    var isFromBuy123: Boolean = ProjectXInitializedManager.isFromBuy123()

    /**
     * Created on first access and made non-cancelable, so only a false loading value or
     * onDestroyView closes it.
     */
    protected val alertDialog by lazy {
        val view =
            LayoutInflater.from(context).inflate(R.layout.progress, null)
        // SRC_ATOP paints the chosen color over the spinner's pixels while keeping its shape.
        view.findViewById<ProgressBar>(R.id.progress)
            .indeterminateDrawable
            .setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        mContext,
                        if (isFromBuy123) {
                            R.color.color_orange_f6b
                        } else {
                            R.color.color_red_f7422f
                        }
                    ),
                    BlendModeCompat.SRC_ATOP
                )
            )

        AlertDialog.Builder(mContext, R.style.LoadingProgress)
            .setView(view)
            .setCancelable(false)
            .create()
    }

    /**
     * When false, dragging the sheet snaps it back to expanded and hiding it dismisses the dialog.
     */
    var canDragDialog = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

        rootActivity = try {
            activity as? T
        } catch (e: Exception) {
            null
        }
    }

    @SuppressLint("PrivateResource")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context the styled sheet cannot be built, so the default dialog is returned.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        return BottomSheetDialog(requireContext(), bottomSheetStyle)
            .apply {
                if (!canDragDialog) {
                    // The sheet view exists only once the dialog is shown, so the behavior is
                    // looked up here rather than at creation.
                    setOnShowListener { dialog ->
                        val bottomSheetDialog = dialog as BottomSheetDialog
                        val bottomSheet =
                            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

                        XLog.i("BaseBottomSheetDialog", "onCreateDialog, activity=$activity, bottomSheet=$bottomSheet")
                        // Leaves the callback unregistered when the fragment has lost its activity
                        // or the sheet view is missing.
                        if (activity == null || bottomSheet == null) {
                            return@setOnShowListener
                        }
                        this@BaseBottomSheetDialog.behavior = BottomSheetBehavior.from(bottomSheet)
                        XLog.v(
                            "BaseBottomSheetDialog",
                            "onCreateDialog, behavior=${this@BaseBottomSheetDialog.behavior}, bottomSheetCallback=$bottomSheetCallback"
                        )
                        this@BaseBottomSheetDialog.behavior?.addBottomSheetCallback(bottomSheetCallback)
                    }
                }
                setCanceledOnTouchOutside(cancelOnTouchOutSide)
            }
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fViewModel.apply {
            // Length picks the toast duration: a 20-character message uses longToast, a
            // 10-character one uses toast.
            toastLiveData.observe(viewLifecycleOwner) {
                if (it.length > 18) {
                    longToast(it)
                } else {
                    toast(it)
                }
            }
            // Every emitted message opens a new alert with a single button that only dismisses it.
            alertMessage.observe(viewLifecycleOwner) {
                AlertDialog.Builder(mContext)
                    .setTitle(null)
                    .setMessage(it)
                    .setPositiveButton("確定") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
        addLoadingObserver()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun addLoadingObserver() {
        fViewModel.loadingLiveData.apply {
            observe(viewLifecycleOwner) {
                // Runs on the main thread in the fragment's lifecycle scope, so pending work is
                // cancelled when the fragment is destroyed.
                this@BaseBottomSheetDialog.lifecycleScope.launch(Dispatchers.Main) {
                    if (it) {
                        // Showing is skipped once the fragment is detached from its host.
                        if (!isDetached) {
                            alertDialog.show()
                        }
                    } else {
                        if (alertDialog.isShowing) {
                            alertDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The loading dialog is dismissed before the view goes away so it is not left on screen
        // after the view is destroyed.
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        rootActivity = null
    }

    override fun onStart() {
        super.onStart()
        // Keeps the soft keyboard hidden when the sheet's window takes focus.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        val dialog = dialog as BottomSheetDialog
        val bottomSheet: FrameLayout? = dialog.delegate.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            // Height comes from getHeight and is applied before the behavior expands the sheet.
            params.height = getHeight()

            // Replaces any behavior captured by the show listener with one for the same sheet and
            // opens it fully expanded.
            behavior = BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        if (mContext == null) return
        val window = rootActivity?.window
        val windowToken = window?.decorView?.applicationWindowToken
        // Uses the host window's token to hide the keyboard after the synchronous show completes.
        mContext.hideSoftKeyboard(windowToken)
    }

    // Falls back to 1920 when there is no context or neither a scale nor an offset is set.
    private fun getHeight(): Int {
        if (context == null) return 1920
        // A missing Height entry also falls back to 1920.
        val height = mContext.getScreenPixelsSize()["Height"] ?: 1920
        // Scale wins: a 2000-pixel height with scale 0.9f gives an 1800-pixel sheet.
        if (screenHeightScale != 0.0f) {
            return (height * screenHeightScale).toInt()
        }
        // With scale 0 and offset 200 on a 2000-pixel screen, the sheet is 1800 pixels tall.
        return if (topOffset != 0) {
            height - topOffset
        } else {
            1920
        }
    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                XLog.v("BaseBottomSheetDialog", "onSlide")
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Every drag is answered at once by setting the state back to expanded, so the
                // sheet cannot be pulled down.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Dismissing through the fragment removes the fragment as well as its dialog
                    // window.
                    dismiss()
                }
                XLog.d("BaseBottomSheetDialog", "onStateChanged, newState=$newState")
            }
        }
}
