/*
 * Lets a signed-in user change their password. onCreateView inflates or reattaches the form, then
 * either binds the buttons or first opens LoginActivity with request code 110. Submitting
 * validates the fields and posts the current and new password as JSON through ApiClient.
 * handleChangeResponse closes the loading dialogs, reports the server result and, on success,
 * refreshes the stored credentials and finishes the host activity.
 */
package app.page.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.net.ApiClient
import com.dradadex.projectx.R
import com.android.volley.Response
import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger
import kuo.android.app.utils.encryption.AESencrp
import kuo.android.app.view.LoadingDialog
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.view.ProgressHelper
import org.json.JSONObject

/**
 * 變更密碼頁面。
 */
class ChangePasswordFragment : ActionBarControlFragment() {

    /**
     * These view references are set only on the first inflation and kept afterwards, because the
     * root held by getToolbar is reused rather than inflated again.
     */
    private var oldPasswordEdit: EditText? = null
    private var newPasswordEdit: EditText? = null
    private var confirmPasswordEdit: EditText? = null
    private var cancelView: TextView? = null
    private var submitButton: Button? = null
    private val logTag: String = ChangePasswordFragment::class.java.simpleName

    /**
     * Sends a request only when validation passes; the reply arrives asynchronously in
     * handleChangeResponse, and any exception is printed rather than shown.
     */
    private fun attemptChangePassword(view: View) {
        try {
            if (activity != null) {
                (activity as MyBaseAppCompatActivity).hideKeyboard(requireActivity(), view)
            }

            // Only emptiness is checked, so a whitespace-only password passes. Each failed check
            // shows a message and returns before the loading dialog or request is created.
            if (oldPasswordEdit!!.length() == 0) {
                ApplicationService.showMessage(mContext, "請輸入舊密碼", 18, 2)
                return
            }
            if (newPasswordEdit!!.length() == 0) {
                ApplicationService.showMessage(mContext, "請輸入新密碼", 18, 2)
                return
            }
            if (newPasswordEdit?.text.toString() != confirmPasswordEdit?.text.toString()) {
                ApplicationService.showMessage(mContext, "新密碼不相符", 18, 2)
                return
            }

            val params = JSONObject()
            params.put("currentPassword", oldPasswordEdit?.text.toString())
            params.put("password", newPasswordEdit?.text.toString())

            // Shown before the post and dismissed at the start of handleChangeResponse, which the
            // listener below calls.
            LoadingDialog.getInstance(mContext).show("送出中")
            ApiClient.getInstance(mContext).postApi(mContext, "/user_api/change_password",
                params, Response.Listener<JSONObject?> { response ->
                    handleChangeResponse(this, response)
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both dialogs are dismissed before anything else, so they close even when the response is
     * null or an exception follows. A status of "error" shows the server msg in an alert and keeps
     * the page open; any other status counts as success.
     */
    private fun handleChangeResponse(fragment: ChangePasswordFragment, response: JSONObject?) {
        LoadingDialog.dismiss()
        ProgressHelper.dismiss()
        try {
            Logger.error(fragment.logTag, "response : " + response?.toString())
            if (response == null) {
                return
            }
            if ("error" == response.optString("status")) {
                AlertDialog.Builder(fragment.mContext, R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle("錯誤").setMessage(response.optString("msg"))
                    .setPositiveButton("知道了", null).create().show()
                return
            }

            // The default text is replaced by the server msg whenever that msg is non-empty.
            var message = "密碼變更成功"
            if ("" != response.optString("msg")) {
                message = response.optString("msg")
            }
            ApplicationService.showMessage(fragment.mContext, message, 18, 2)

            val loginPrefs = ApplicationService.getPreferences()
            // Credentials are rewritten only when a password is already saved. The new password is
            // encrypted with AESencrp keyed by ApplicationService.siteName and stored with the
            // saved email.
            if ("" != loginPrefs.getString("password", "")) {
                val encryptionKey = ApplicationService.siteName
                val encryptedPassword = AESencrp.encrypt(
                    encryptionKey,
                    fragment.newPasswordEdit?.text.toString()
                )
                ApplicationService.storeCredentials(loginPrefs.getString("email", ""), encryptedPassword)
            }
            fragment.activity?.finish()
            fragment.activity?.overridePendingTransition(R.anim.page_enter, R.anim.page_exit)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from onCreateView when a token exists and from onActivityResult after login, so the
     * buttons do nothing until the user is signed in.
     */
    private fun bindClickListeners() {
        cancelView?.setOnClickListener { v ->
            handleCancelClick(this, v)
        }
        submitButton?.setOnClickListener { v ->
            handleSubmitClick(this, v)
        }
    }

    private fun handleCancelClick(fragment: ChangePasswordFragment, v: View) {
        if (fragment.activity != null) {
            (fragment.activity as MyBaseAppCompatActivity).hideKeyboard(
                fragment.requireActivity(),
                v
            )
        }
        fragment.activity?.finish()
        fragment.activity?.overridePendingTransition(R.anim.page_enter, R.anim.page_exit)
    }

    /**
     * The tracking event is sent after attemptChangePassword returns, whether or not validation
     * passed.
     */
    private fun handleSubmitClick(fragment: ChangePasswordFragment, v: View) {
        fragment.attemptChangePassword(v)
        val hashMap = HashMap<String, String?>()
        hashMap["ref"] = "a_passwordEdit_send"
        hashMap["event"] = "password_edit"
        ApplicationService.sendDejavuTrackingNew(fragment.requireContext(), hashMap)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        Logger.debug(logTag, "onActivityCreated")
    }

    /**
     * Only resultCode is checked, not requestCode. 110 binds the buttons; any other result
     * finishes a MyBaseFragmentContainerActivity host or moves a MainActivityNew host to bottom
     * item 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == 110) {
            bindClickListeners()
        } else if (activity is MyBaseFragmentContainerActivity) {
            activity?.finish()
        } else if (activity is MainActivityNew) {
            (activity as MainActivityNew).selectBottomNavigationItem(0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val parent: ViewParent?
        Logger.debug(logTag, "on create view")
        // The first call inflates the layout and looks up the form views. Later calls reuse the
        // same root, which must first be removed from its old parent because a view that has a
        // parent cannot be attached again.
        if (getToolbar() == null) {
            Logger.error(logTag, "mView == null")
            setToolbar(layoutInflater.inflate(R.layout.fragment_change_password, viewGroup, false))
            oldPasswordEdit = getToolbar()?.findViewById(R.id.editOldPassword)
            newPasswordEdit = getToolbar()?.findViewById(R.id.editNewPassword)
            confirmPasswordEdit = getToolbar()?.findViewById(R.id.editConfirmPassword)
            cancelView = getToolbar()?.findViewById(R.id.textCancel)
            submitButton = getToolbar()?.findViewById(R.id.buttonSubmit)
        } else {
            Logger.error(logTag, "mView != null")
            parent = if (getToolbar() != null) {
                getToolbar()!!.getParent()
            } else {
                null
            }
            if (parent != null) {
                Logger.error(logTag, "oldParent.removeView(mView)")
                (parent as ViewGroup).removeView(getToolbar())
            }
        }

        // Without a user token the listeners stay unbound, and LoginActivity is started with flag
        // and request code 110, the value onActivityResult checks for.
        if (!ApiClient.getInstance(mContext).hasUserToken()) {
            val intent = Intent(mContext, LoginActivity::class.java)
            intent.putExtra("flag", 110)
            startActivityForResult(intent, 110)
        } else {
            bindClickListeners()
        }
        return getToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(logTag, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(logTag, "onDestroyView")
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(logTag, "onResume")
    }

    override fun onStart() {
        super.onStart()
        Logger.debug(logTag, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(logTag, "onStop")
    }
}
