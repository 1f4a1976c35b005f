/*
 * Serves as the app's single access point for stored data: it lazily builds the Room database on a
 * supervisor coroutine scope and hands out one repository per table, and it keeps flags, counters
 * and timestamps in a private SharedPreferences file. Every preference call fetches that file
 * through getSharedPref using ProjectXInitializedManager.applicationContext. While the context is
 * null, reads return their defaults and writes are skipped silently. The context must be set
 * before any repository is first touched, because building the database dereferences it with !!.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.content.SharedPreferences
import com.dradadex.projectx.room_database.XProjRoomDatabase
import com.dradadex.projectx.room_database.repo.BrowseHistoryRepository
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.room_database.repo.FlashSaleRemindRepository
import com.dradadex.projectx.room_database.repo.HistoryRepository
import com.dradadex.projectx.room_database.repo.ReviewRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/*
 * App Persistent Repository for retrieve database data
 */
object PersistentDbRepository {
    /**
     * The class's fully qualified name doubles as the preferences file name, so every key written
     * here lands in one private file.
     */
    private val TAG = PersistentDbRepository::class.java.name
    private const val TAG_APP_VERSION = "app_version"
    private const val TAG_APP_REVIEW_DIALOG = "app_review_dialog"
    private const val TAG_ENABLE_PUSH_ALERT_TIME = "alert_timestamp"
    private const val TAG_ENABLE_PUSH_ALERT_TIME_SHOW_COUNT = "enable_push_alert_show_count"
    private const val TAG_AI_CHATBOT_USAGE_COUNT = "ai_chatbot_usage_count"
    private const val TAG_AI_CHATBOT_USAGE_DATE_TIMESTAMP = "ai_chatbot_usage_date_timestamp"

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings; the scope is
     * handed only to the database builder.
     */
    private val applicationScope by lazy { CoroutineScope(SupervisorJob()) }

    /**
     * Built on first access of any repository. If the context is still null, !! throws; because
     * the lazy value then stays unset, the next access tries again.
     */
    private val database by lazy {
        XProjRoomDatabase.getDatabase(
            ProjectXInitializedManager.applicationContext!!,
            applicationScope
        )
    }

    /*
     * History Table Repo property
     */
    val historyRepo by lazy { HistoryRepository(database.historyDao()) }

    /*
     * Review Table Repo property
     */
    val reviewRepo by lazy { ReviewRepository(database.reviewDao()) }

    /*
     * Favour Table Repo property
     */
    val favourRepo by lazy { FavourRepository(database.favourDao()) }

    /*
     * Browse History Table Repo property
     */
    val browseHistoryRepo by lazy { BrowseHistoryRepository(database.browseHistoryDao()) }

    /*
     * Flash Sale Remind Table Repo property
     */
    val flashSaleRemindRepo by lazy {
        // Like the other repositories, this wraps one DAO of the shared database, so touching it
        // first also creates the database.
        FlashSaleRemindRepository(
            database.flashSaleRemindDao()
        )
    }

    /*
     * Get App Version From Shared Preference
     */
    private val appVersionNameSP: String
        get() = getSharedPref(ProjectXInitializedManager.applicationContext)?.getString(
            TAG_APP_VERSION,
            ""
        ) ?: ""

    /*
     * Check Is App Version Updated (If Shared Preference versionName != current version name)
     */
    fun checkIsAppUpdated() {
        // On a fresh install the stored name is empty and differs from any real version, so the
        // review flag is set on first run and after every version change. The version is saved
        // unconditionally, so a second launch of the same version leaves the flag alone.
        if (appVersionNameSP != ProjectXInitializedManager.appVersionName) {
            // Set Show Review Dialog To True As Updated
            setIsAppReviewDialogShow(true)
        }
        // Update SharedPreferences app version data
        setAppVersionNameSP(ProjectXInitializedManager.appVersionName)
    }

    /*
     * Get Is App Review Dialog Show
     */
    fun getIsAppReviewDialogShow(): Boolean = getSharedPref(ProjectXInitializedManager.applicationContext)?.getBoolean(TAG_APP_REVIEW_DIALOG, true) ?: false

    /*
     * Set Is App Review Dialog Show
     */
    fun setIsAppReviewDialogShow(isShow: Boolean) {
        // apply() commits asynchronously, so a read right after this sees the new value in memory
        // even before it reaches disk.
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                putBoolean(TAG_APP_REVIEW_DIALOG, isShow)
                apply()
            }
        }
    }

    /*
     * Set Is Push Alert Time
     */
    fun setEnablePushAlertTime() {
        // Stamps the moment of this call in epoch milliseconds and also advances the show counter.
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                putLong(TAG_ENABLE_PUSH_ALERT_TIME, Date().time)
                apply()
            }
        }
        // This is a read followed by a separate write, so two concurrent callers can both read the
        // same count.
        var alertShowCount = enablePushAlertShowCount
        // The counter cycles through 0 to 5: a stored 4 becomes 5, while a stored 5 wraps back to
        // 0.
        if (alertShowCount >= 5) alertShowCount = 0 else alertShowCount += 1
        setEnablePushAlertShowCount(alertShowCount)
    }

    /**
     * Returns 0 when the time was never set, was removed by clearEnablePushAlertTime, or the
     * context is null.
     */
    val enablePushAlertTime : Long get() = getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong(TAG_ENABLE_PUSH_ALERT_TIME, 0L) ?: 0L

    /*
     * Set Is Push Alert Show Count
     */
    fun setEnablePushAlertShowCount(showCount: Int) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                putInt(TAG_ENABLE_PUSH_ALERT_TIME_SHOW_COUNT, showCount)
                apply()
            }
        }
    }

    val enablePushAlertShowCount : Int get() = getSharedPref(ProjectXInitializedManager.applicationContext)?.getInt(TAG_ENABLE_PUSH_ALERT_TIME_SHOW_COUNT, 0) ?: 0

    /*
     * Set AI Chat Bot Usage count
     */
    fun setAiChatBotUsageCount(count: Int) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                putInt(TAG_AI_CHATBOT_USAGE_COUNT, count)
                apply()
            }
        }
    }

    /*
     * Set AI Chat Bot Usage date
     */
    fun setAiChatBotUsageDateTimestamp(timestamp: Long) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                putLong(TAG_AI_CHATBOT_USAGE_DATE_TIMESTAMP, timestamp)
                apply()
            }
        }
    }

    val aiChatBotUsageDateTimestamp : Long get() = getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong(TAG_AI_CHATBOT_USAGE_DATE_TIMESTAMP, 0L) ?: 0L

    /**
     * Each access of this getter builds a new SharedPreferencesLiveData bound to the usage-count
     * key with default 0. It is null whenever the context is null.
     */
    val aiChatBotUsageCountLiveData get() = getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref -> sharePref.let { SharedPreferencesLiveData(it, TAG_AI_CHATBOT_USAGE_COUNT, 0) { sharedPreferences, key, defValue -> sharedPreferences.getInt(key, defValue) }}}

    /**
     * Gives a one-off read of the same key that the LiveData above observes.
     */
    val aiChatBotUsageCount : Int get() = getSharedPref(ProjectXInitializedManager.applicationContext)?.getInt(TAG_AI_CHATBOT_USAGE_COUNT, 0) ?: 0

    /********************* Preferences Helper Functions  *********************/

    val coversSharedPref : SharedPreferences? get() = ProjectXInitializedManager.applicationContext?.getSharedPreferences("coversFile", Context.MODE_PRIVATE)

    /**
     * The literal key must match the one in setCategoryPageIsViewedSharedPref, since no constant
     * ties them together.
     */
    val categoryPageIsViewed: Boolean get() = getSharedPref(ProjectXInitializedManager.applicationContext)?.getBoolean("categoryPageIsViewed", false) ?: false

    fun setCategoryPageIsViewedSharedPref(isLaunch: Boolean) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                putBoolean("categoryPageIsViewed", isLaunch)
                apply()
            }
        }
    }

    fun setSendDisplayScaleTime(times:Long){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                putLong("sendDisplayScaleTrackingTimeStemp", times)
                apply()
            }
        }
    }
    fun isSendDisplayScaleOver30Day() : Boolean{
        // The elvis return gives false only when the context is null; a key that was never written
        // yields 0 and the comparison still runs.
        val preDate = getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("sendDisplayScaleTrackingTimeStemp", 0L) ?: return false
        val diffDate = Utils.diffDays(preDate, System.currentTimeMillis())
        // The limit is strict, so a difference of exactly 30 days still returns false.
        return (diffDate > 30)
    }



    /**
     * Each condition has its own key; for example, "survey" is stored as "survey_showTime".
     */
    fun setFeedbackBottomSheetShowTime(conditionName: String){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                putLong("${conditionName}_showTime", Date().time)
                apply()
            }
        }
    }


    fun isFeedbackBottomSheetShowOverOneDay(conditionName: String) : Boolean{
        // A missing context gives false, the same result as "not yet due".
        val preDate = getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("${conditionName}_showTime", 0L) ?: return false
        // Both timestamps go through Utils.timestampToDate with a day-only pattern, so the check
        // compares the resulting dates and not raw milliseconds.
        val currentDate = Utils.timestampToDate(Date().time, "yyyy/MM/dd")

        // A null current date makes the result false.
        return currentDate?.after(Utils.timestampToDate(preDate, "yyyy/MM/dd")) ?: false
    }

    // Shared Preference file of this repository
    private fun getSharedPref(context: Context?): SharedPreferences? = context?.getSharedPreferences(
        TAG,
        Context.MODE_PRIVATE
    )

    /**
     * Only checkIsAppUpdated calls this, after it has compared the stored name.
     */
    private fun setAppVersionNameSP(appVersionName: String) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                putString(TAG_APP_VERSION, appVersionName)
                apply()
            }
        }
    }

    /**
     * After this, enablePushAlertTime reads 0 again, while the show counter keeps its value.
     */
    fun clearEnablePushAlertTime(){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                // Removes only the alert timestamp; other keys in this repository's file are kept.
                remove(TAG_ENABLE_PUSH_ALERT_TIME)
                apply()
            }
        }
    }

    /**
     * This clears the times of every condition, not just one. It removes every key with that
     * suffix in this file, including any unrelated key that happens to end the same way.
     */
    fun clearLinePointsFeedbackBottomSheetShowTime(){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.let { sharePref ->
            with(sharePref.edit()){
                // The sheet's time is stored per reward condition, as "{conditionName}_showTime".
                sharePref.all.keys.filter { it.endsWith("_showTime") }.forEach { remove(it) }
                apply()
            }
        }
    }
}
