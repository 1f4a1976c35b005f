/*
 * Holds five shared TaskScheduler instances, created once in the static initializer, and exposes
 * the io one through getIoScheduler. Four of them are built by passing a Callable to a
 * SchedulerHooks init method. Each Callable returns the instance of a holder class, and Java
 * creates that instance only when the holder class is first initialized, which in this code
 * happens inside call(). The fifth scheduler comes from a direct static call with no hook.
 */
package app.schedulers;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import app.plugins.SchedulerHooks;
import app.reactive.TaskScheduler;

/**
 * Статический набор общих планировщиков.
 *
 *  @see #getIoScheduler()
 * 
 */
public abstract class Schedulers {
    static final TaskScheduler singleScheduler;

    static final TaskScheduler computationScheduler;

    static final TaskScheduler ioScheduler;

    static final TaskScheduler newThreadScheduler;

    static final TaskScheduler trampolineScheduler;

    static {
        // The assignment order fixes when each hook runs: single, computation, io, the fifth
        // scheduler, then new-thread. A hook that throws here fails initialization of Schedulers,
        // and every later use of the class fails too.
        singleScheduler = SchedulerHooks.initSingleScheduler(new SingleCallable());
        computationScheduler = SchedulerHooks.initComputationScheduler(new ComputationCallable());
        ioScheduler = SchedulerHooks.initIoScheduler(new IoCallable());
        trampolineScheduler = io.reactivex.internal.schedulers.g_2.d();
        newThreadScheduler = SchedulerHooks.initNewThreadScheduler(new NewThreadCallable());
    }

    /**
     * Возвращает планировщик для задач ввода-вывода.
     *
     * @return the io {@link TaskScheduler}
     */
    @NonNull
    public static TaskScheduler getIoScheduler() {
        // The hook is applied on each call rather than once at initialization, and callers receive
        // its return value rather than the field itself.
        return SchedulerHooks.onIoScheduler(ioScheduler);
    }

    /**
     * Defers creating the io scheduler. The first read of IoHolder.instance initializes that
     * holder class, and later calls return the same object.
     */
    static final class IoCallable implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() {
            return IoHolder.instance;
        }
    }

    static final class NewThreadCallable implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() {
            return NewThreadHolder.instance;
        }
    }

    static final class ComputationCallable implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() {
            return ComputationHolder.instance;
        }
    }

    static final class SingleCallable implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() {
            return SingleHolder.instance;
        }
    }

    /**
     * Holder classes are abstract and never instantiated. Each exists only to carry one lazily
     * created static instance, and the class loader initializes it once even when several threads
     * reach it together.
     */
    abstract static class IoHolder {
        static final TaskScheduler instance = new io.reactivex.internal.schedulers.b_2();
    }

    abstract static class NewThreadHolder {
        static final TaskScheduler instance = new io.reactivex.internal.schedulers.c_2();
    }

    abstract static class ComputationHolder {
        static final TaskScheduler instance = new io.reactivex.internal.schedulers.a_2();

    }

    abstract static class SingleHolder {
        static final TaskScheduler instance = new io.reactivex.internal.schedulers.f_2();
    }

}
