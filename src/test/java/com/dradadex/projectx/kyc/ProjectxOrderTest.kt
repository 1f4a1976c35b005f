/*
 * Tests the KYC verification page and KycViewModel against ShopStub. setUp resets the server,
 * starts the core and signs in a member whose id the server-side checks use. The activity tests
 * grant permissions, open KycActivity, wait until the status has loaded, then fill the form
 * through its views and take photos through the real flow of source sheet, Camera2Activity and
 * returned result. The view-model tests call KycViewModel directly and read its LiveData through
 * CoreTestStart.await. Outcomes are checked on screen and in the kyc map of the order routes'
 * server state.
 */
package com.dradadex.projectx.kyc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.camera.Camera2Activity
import com.dradadex.projectx.order.ProjectxOrderTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.OrderRoutes
import stubs.server.ShopState
import stubs.server.ShopStub

/** The alcohol (KYC) verification: the status the server keeps, the form's rules and the submission. */
@RunWith(RobolectricTestRunner::class)
class ProjectxOrderTest {

    /**
     * Set in setUp before every test; the server's kyc records are keyed by this user's id.
     */
    private lateinit var user: ShopState.User

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        // Signs in through the signIn helper of ProjectxOrderTest and keeps the returned user for
        // the server checks.
        user = ProjectxOrderTest.signIn()
    }

    /**
     * Unlike a waiter that throws, this returns quietly on timeout and leaves the failure to the
     * next assertion. The condition is checked before each idle.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * Writes six fixed bytes to a file of that name in the app's cache directory, replacing any
     * earlier one, and returns its file Uri.
     */
    private fun photo(name: String): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16))
        return Uri.fromFile(file)
    }

    /**
     * Sets the name, the phone and both photos, but not the acceptance checkbox; callers set that
     * separately.
     */
    private fun fill(vm: KycViewModel, name: String, phone: String) {
        vm.setKycInformationUserName(name)
        vm.setKycInformationUserPhone(phone)
        vm.setKycInformationPersonPhoto(photo("person.jpg"))
        vm.setIdCardPhotoUriLiveData(photo("card.jpg"))
    }

    /** Takes a photo the way the page does: the source sheet, the camera screen, its result back to KycActivity. */
    private fun takePhoto(activity: KycActivity, slot: Int) {
        // slot is the id of the photo's image view; tapping it opens the source sheet.
        activity.findViewById<View>(slot).performClick()
        until { activity.supportFragmentManager.findFragmentByTag("imageSourceChooserDialog")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("imageSourceChooserDialog")!!
        sheet.requireView().findViewById<TextView>(R.id.sourceChooserTakePictureTxt).performClick()
        // The camera is started for a result; its request code must be 751.
        val cameraStart = shadowOf(activity).nextStartedActivityForResult
        assertEquals(751, cameraStart.requestCode)
        // The camera activity is built by hand from the recorded intent, because Robolectric does
        // not start it.
        val camera = Robolectric.buildActivity(Camera2Activity::class.java, cameraStart.intent).setup().get()
        // The shutter is found by its label; single() fails unless exactly one view carries that
        // text.
        val shutter = ArrayList<View>().also { camera.window.decorView.findViewsWithText(it, "拍照", View.FIND_VIEWS_WITH_TEXT) }.single()
        shutter.performClick()
        // Feeds the camera's result intent back to KycActivity as a RESULT_OK result for the same
        // request.
        shadowOf(activity).receiveResult(cameraStart.intent, Activity.RESULT_OK, shadowOf(camera).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun kycPageShowsTheStatusAndSendsTheForm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(KycActivity::class.java, Intent().putExtra("ref", "a_checkout_kyc")).setup().get()
        until { activity.aViewModel.kycInformationLiveData.value != null }
        // The page title must appear exactly once in the window.
        assertEquals(1, ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "驗證中心", View.FIND_VIEWS_WITH_TEXT) }.size)
        val statusTab = activity.findViewById<View>(R.id.kycStatusTabLayout)
        // The status tab stays hidden until a submission has a status to show.
        assertEquals(View.GONE, statusTab.visibility)

        activity.findViewById<EditText>(R.id.kycInformationNameEditText).setText("王小明")
        activity.findViewById<EditText>(R.id.kycInformationPhoneEditText).setText("0912345678")
        // Tapping the checkbox layout accepts the terms; the confirm button needs it.
        activity.findViewById<View>(R.id.kycInformationCheckboxLayout).performClick()
        takePhoto(activity, R.id.kycPersonPicImageView)
        takePhoto(activity, R.id.kycIdCardPicImageView)
        // KycFragment is the first child of the nav host in nav_kyc_container.
        val page = activity.supportFragmentManager.findFragmentById(R.id.nav_kyc_container)!!.childFragmentManager.fragments.first() as KycFragment
        val confirm = page.binding.kycInformationConfirmButton
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        // The tab becomes visible once the submission comes back with a pending status.
        until { statusTab.visibility == View.VISIBLE }
        assertEquals("資料審核中，請耐心等候", activity.findViewById<TextView>(R.id.kycStatusTabTextView).text.toString())
        assertEquals("pending", ShopStub.state.part("order") { OrderRoutes.OrderState() }.kyc[user.id]?.status)
        // While the review is pending, the name field can no longer be edited.
        assertFalse(activity.findViewById<EditText>(R.id.kycInformationNameEditText).isEnabled)
    }

    @Test
    fun theCameraOpensWithTheCameraPermissionAlone() {
        // From Android 10 on this app is never granted the storage permissions; the camera's own one is enough.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(KycActivity::class.java, Intent().putExtra("ref", "a_checkout_kyc")).setup().get()
        until { activity.aViewModel.kycInformationLiveData.value != null }
        takePhoto(activity, R.id.kycPersonPicImageView)
        // The person photo Uri must point at a file the camera wrote, named with "selfie_".
        assertTrue(activity.aViewModel.personPhotoUriLiveData.value?.path.orEmpty().contains("selfie_"))
    }

    @Test
    fun theSourceSheetOpenWhenThePageIsMadeAgainStillOpensTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(KycActivity::class.java, Intent().putExtra("ref", "a_checkout_kyc")).setup()
        until { controller.get().aViewModel.kycInformationLiveData.value != null }
        controller.get().findViewById<View>(R.id.kycPersonPicImageView).performClick()
        until { controller.get().supportFragmentManager.findFragmentByTag("imageSourceChooserDialog")?.view != null }
        // The device turns while the sheet is open.
        controller.recreate()
        // After recreate, the controller holds a new activity; the old reference would be
        // detached.
        val activity = controller.get()
        until { activity.supportFragmentManager.findFragmentByTag("imageSourceChooserDialog")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("imageSourceChooserDialog")!!.requireView().findViewById<TextView>(R.id.sourceChooserTakePictureTxt).performClick()
        // nextStartedActivityForResult is null if the camera was never started, which makes the
        // equality fail.
        assertEquals(751, shadowOf(activity).nextStartedActivityForResult?.requestCode)
    }

    @Test
    fun kycStatusShowsAndTheSubmissionReachesTheServer() {
        // Built without an activity, so only its LiveData and server calls are exercised.
        val vm = KycViewModel()
        vm.getKycInformation()
        // A member with no submission gets the status "not_found".
        assertEquals("not_found", CoreTestStart.await(vm.kycInformationLiveData) { it != null }?.status)

        fill(vm, "王小明", "0912345678")
        // With every field set and the checkbox accepted, the button becomes usable.
        vm.setKycInformationAcceptCheckbox()
        assertEquals(true, vm.isConfirmButtonCanPressLiveData.value)
        var done = false
        // The callback runs when the submission completes; until polls for it.
        vm.putKycInfo { done = true }
        until { done }
        val kyc = ShopStub.state.part("order") { OrderRoutes.OrderState() }.kyc[user.id]
        assertEquals("王小明" to "0912345678", kyc?.name to kyc?.phone)
        assertEquals("pending", CoreTestStart.await(vm.kycInformationLiveData) { it?.status == "pending" }?.status)
        // While the server reviews it, the form can't be sent again.
        vm.checkIfCanPressConfirm()
        // Once the status is pending, the same filled form can no longer be confirmed.
        assertEquals(false, vm.isConfirmButtonCanPressLiveData.value)
    }

    @Test
    fun theFormIsCheckedBeforeItIsSent() {
        val vm = KycViewModel()
        // Before the status is known the button stays usable; with "not_found" every field counts.
        vm.checkIfCanPressConfirm()
        // Before any status is loaded, the check leaves the button usable.
        assertEquals(true, vm.isConfirmButtonCanPressLiveData.value)
        // Sets the status to "not_found" locally, without asking the server.
        vm.resetKycInformationToNotFoundStatus()
        CoreTestStart.await(vm.kycInformationLiveData) { it?.status == "not_found" }
        vm.setKycInformationUserName("王小明")
        vm.setKycInformationUserPhone("0912345678")
        vm.setKycInformationAcceptCheckbox()
        // Name, phone and checkbox are set but both photos are missing, so the button stays off.
        assertEquals(false, vm.isConfirmButtonCanPressLiveData.value)

        // Without photos nothing is sent: a toast says the photos are wrong.
        vm.doKycUserVerify()
        // Verifying without photos sends nothing and posts the toast.
        assertEquals("照片有誤", CoreTestStart.await(vm.toastLiveData))

        // A phone number the server refuses comes back as its message; nothing is kept.
        fill(vm, "王小明", "1234567890")
        // !! fails the test if the check never posted a value.
        assertTrue(vm.isConfirmButtonCanPressLiveData.value!!)
        vm.doKycUserVerify()
        // The server's refusal reaches the page as an alert message.
        assertEquals("手機號碼格式錯誤", CoreTestStart.await(vm.alertMessage))
        // The refused submission leaves no kyc record for this member on the server.
        assertFalse(user.id in ShopStub.state.part("order") { OrderRoutes.OrderState() }.kyc)
    }
}
