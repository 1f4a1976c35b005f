package kuo.android.app.model

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import reactive.Stream
import threading.MainSchedulers
import disposables.DailyCampaignAdapter
import disposables.ObserverList
import functions.Callback
import app.schedulers.Schedulers

object RxBus {

    @Volatile private var instance: RxBus? = null
    private var subject: Subject? = null

    /**
     * Must run before post or toObservable, because it creates subject, which both dereference
     * with !!.
     */
    fun getInstance() : RxBus? {
        if (RxBus.instance == null) {
            synchronized(RxBus::class.java) {
                if (RxBus.instance == null) {
                    RxBus.instance = RxBus
                    // The serialized wrapper lets onNext be called from several threads at once.
                    RxBus.subject = PublishSubject.create().toSerialized()
                }
            }
        }
        return RxBus.instance
    }

    private var observers: HashMap<String, ObserverList>? = null

    fun toObservable(c: Class<*>?): Stream {
        // BUFFER keeps every event for slow consumers without a bound. ofType passes only events
        // of class c.
        return subject!!.toStream(BackpressureStrategy.BUFFER).ofType(c)
    }

    fun subscribe(c: Class<*>? ,
                  onNext: Callback?, onError: Callback?): DailyCampaignAdapter {
        // Work starts on the io scheduler; onNext and onError are delivered on the main thread.
        return RxBus.toObservable(c).subscribeOn(Schedulers.ioScheduler())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(onNext, onError)
    }

    fun post(o: Any) {
        RxBus.subject!!.onNext(o)
    }

    fun register(o: Any, observer: DailyCampaignAdapter?) {
        if (observers == null) {
            observers = HashMap()
        }

        // Observers are grouped by the runtime class name of o, so all instances of one class
        // share a list.
        val name = o.javaClass.name
        if (observers!![name] != null) {
            // The observer must not be null; the !! throws otherwise.
            observers!![name]!!.add(observer!!)
        }
        else {
            val observerList = ObserverList()
            observerList.add(observer!!)
            observers!![name] = observerList
        }
    }
}
