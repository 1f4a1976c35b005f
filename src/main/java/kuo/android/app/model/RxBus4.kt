package kuo.android.app.model

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import kuo.android.app.utils.Logger

/**
 * 以 RxJava 2 實現的事件匯流排（Event Bus）。
 *
 * 設計重點說明：
 *   - 採用執行緒安全的 Singleton，所有事件經由同一個事件通道傳遞。
 */
object RxBus4: SubscriptionRegistry() {

    /**
     * 日誌標籤（Tag），用來區分不同模組的日誌紀錄。
     */
    private val TAG = RxBus4::class.java.simpleName

    /**
     * Singleton 實體。
     *
     * 宣告為 @Volatile，確保不同執行緒間的可見性 (Visibility)。
     */
    @Volatile
    private var instance: RxBus4? = null

    /**
     * 內部使用的事件 Subject，以 PublishSubject 建立，於首次取得實體時初始化。
     */
    private var subject: Subject<Any>? = null

    /**
     * 使用 Double-Check Locking（DCL）取得或建立 RxBus 的單例實體。
     *
     *   - 僅在尚未建立時才進入同步區塊，減少鎖競爭。
     *   - 在同步區內再次檢查 instance，避免多執行緒下重複建立。
     *   - 首次建立時一併初始化事件 Subject。
     */
    val getInstance: RxBus4 get() {
        // The volatile field is read once into a local, so the fast path costs one volatile read
        // and returns without taking the lock.
        val local = instance
        if (local != null) {
            return local
        }
        // The second check runs under the class lock, so concurrent first callers create the
        // subject only once.
        synchronized(RxBus4::class.java) {
            if (instance == null) {
                // The subject is created only here, so getInstance must be read before post,
                // observe or register; until then subject is null and the `!!` calls throw
                // NullPointerException.
                subject = PublishSubject.create<Any>().toSerialized()
                instance = RxBus4
            }
        }
        // After the synchronized block, instance has been assigned, so this `!!` cannot throw.
        return instance!!
    }

    /**
     * 將指定的事件物件發送至事件 Bus。
     */
    fun post(event: Any) {
        // Throws NullPointerException if getInstance has never been read.
        subject!!.onNext(event)
    }

    /**
     * 依指定事件型別監聽事件，並透過 SubscriptionRegistry 綁定至擁有者。
     *
     * @param owner    欲綁定訂閱的物件
     * @param eventType 事件型別
     * @param callback 收到事件後的回呼
     * @return 訂閱控制 Disposable
     */
    fun <T> register(owner: Any, eventType: Class<T>, callback: Consumer<T>): Disposable {
        // Errors go to handleError, which logs them; the failing stream then ends.
        val disposable = instance!!.subscribe(eventType, callback) { throwable ->
            handleError(throwable)
        }
        Logger.debug(TAG, "registerRxBus $disposable")
        // The same disposable is recorded under owner through SubscriptionRegistry and also
        // returned, so the caller can dispose it directly as well.
        instance!!.register(owner, disposable)
        return disposable
    }

    /**
     * 以 consumer 兩段式處理函式監聽指定事件型別。
     *
     * @param clazz      事件型別（Class）
     * @param onNext     收到事件後的處理回呼
     * @param onError    錯誤處理回呼
     * @return 訂閱控制 Disposable
     */
    fun <T> subscribe(clazz: Class<T>,
                      onNext: Consumer<T>,
                      onError: Consumer<Throwable>
    ): Disposable {
        return observe(clazz)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError)
    }

    /**
     * 回傳指定型別的事件流。
     *
     * @param clazz 欲觀察的事件型別
     * @return 以 BUFFER 背壓策略轉換並只保留指定型別（ofType）事件的事件流
     */
    fun <T> observe(clazz: Class<T>): Flowable<T> {
        // BackpressureStrategy.BUFFER keeps every posted event until subscribers consume it, with
        // no upper bound, so fast posting is never dropped.
        return subject!!.toFlowable(BackpressureStrategy.BUFFER)
            .ofType(clazz)
    }

    /**
     * 處理 RxBus 訂閱流程中發生的錯誤；目前僅記錄日誌。
     */
    private fun handleError(throwable: Throwable) {
        Logger.debug(TAG, "handleError $throwable")
    }
}
