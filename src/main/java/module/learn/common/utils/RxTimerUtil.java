package module.learn.common.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Repeating timers on the main thread, two at a time. Starting a timer with the period of one that
 * runs replaces it (so re-arming does not stack timers); otherwise the first slot is taken when
 * it is free, else the second slot is replaced.
 */
public class RxTimerUtil {

    private static Disposable sDisposable1;
    private static long sPeriod1;
    private static Disposable sDisposable2;
    private static long sPeriod2;

    public interface IRxNext {
        /**
         * @param number the tick count, from 0
         */
        void doNext(long number);
    }

    private RxTimerUtil() {
    }

    /**
     * Calls next every milliseconds, first after one period.
     */
    public static void interval(long milliseconds, final IRxNext next) {
        Disposable disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        next.doNext(number);
                    }
                });
        if (isRunning(sDisposable2) && sPeriod2 == milliseconds) {
            cancel2();
            sDisposable2 = disposable;
        } else if (!isRunning(sDisposable1) || sPeriod1 == milliseconds) {
            cancel1();
            sDisposable1 = disposable;
            sPeriod1 = milliseconds;
        } else {
            cancel2();
            sDisposable2 = disposable;
            sPeriod2 = milliseconds;
        }
    }

    /**
     * Stops the timer of the first slot.
     */
    public static void cancel1() {
        if (sDisposable1 != null && !sDisposable1.isDisposed()) {
            sDisposable1.dispose();
        }
    }

    /**
     * Stops the timer of the second slot.
     */
    public static void cancel2() {
        if (sDisposable2 != null && !sDisposable2.isDisposed()) {
            sDisposable2.dispose();
        }
    }

    private static boolean isRunning(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }
}
