/*
 * Process-wide event bus on a serialized PublishSubject: post pushes any object, subscribe filters
 * by class and delivers on the Android main thread, and register groups the returned Disposables
 * by owner class. getInstance must run first, because only it creates the subject that post and
 * toObservable dereference.
 */
package kuo.android.app.model

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object RxBus {

    @Volatile private var instance: RxBus? = null
    private var subject: Subject<Any>? = null

    /**
     * Double-checked creation under a class lock: only the first caller builds the subject, and
     * later calls return the same object without locking.
     */
    fun getInstance() : RxBus? {
        if (RxBus.instance == null) {
            synchronized(RxBus::class.java) {
                if (RxBus.instance == null) {
                    RxBus.subject = PublishSubject.create<Any>().toSerialized()
                    RxBus.instance = RxBus
                }
            }
        }
        return RxBus.instance
    }

    private var observers: HashMap<String, CompositeDisposable>? = null

    fun toObservable(cls: Class<*>?): Flowable<*> {
        // BUFFER keeps every event for slow consumers without a bound. ofType passes only events
        // of class cls.
        return subject!!.toFlowable(BackpressureStrategy.BUFFER).ofType(cls)
    }

    fun subscribe(cls: Class<*>? ,
                  onNext: Consumer<Any?>?, onError: Consumer<Throwable>?): Disposable {
        // The subscription is made on the io scheduler, while onNext and onError run on the main
        // thread. Because the subject is a PublishSubject, only events posted after this call
        // arrive.
        return RxBus.toObservable(cls).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError)
    }

    fun post(event: Any) {
        RxBus.subject!!.onNext(event)
    }

    fun register(owner: Any, observer: Disposable?) {
        if (observers == null) {
            observers = HashMap()
        }

        // Observers are grouped by the runtime class name of owner, so all instances of one class
        // share a list.
        val name = owner.javaClass.name
        if (observers!![name] != null) {
            observers!![name]!!.add(observer!!)
        }
        else {
            val observerList = CompositeDisposable()
            observerList.add(observer!!)
            observers!![name] = observerList
        }
    }
}
