/*
 * Runs buried-record inserts and deletions through the shared DBPresent on an RxJava I/O thread
 * and reports each outcome on the Android main thread. Each call builds its own one-shot
 * Observable that emits a single Boolean and then completes. The observer maps that value to
 * OnDBInsetCallBack and disposes its own subscription once it completes. The presenter's two
 * Disposable fields are overwritten on every call, so they refer only to the latest insert and the
 * latest delete. Nothing here orders one call relative to another, so separate inserts and deletes
 * may finish in any order.
 */
package com.soldevan.trading.pvlib.pdata.db;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DBInsertThreadPresenter {

    private Disposable disposable;

    private Disposable deleteDisposable;

    /**
     * 通过RxJava在新线程
     */
    public void uploadBuriedOnThread(String jsonStr, final OnDBInsetCallBack dataResultListener) {
        // Runs insertBuried inside subscribe, which executes on the io scheduler; the single
        // Boolean result and the completion are then observed on the main thread.
        // getInstance(null) reuses the existing DBPresent, or creates one with no view if none
        // exists yet.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                boolean isSuccess = DBPresent.getInstance(null).insertBuried(jsonStr);
                emitter.onNext(isSuccess);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    private Disposable ownDisposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Keeps this call's subscription so onComplete can dispose it; the shared
                        // field is overwritten by a later call, so only the latest insert is held there.
                        ownDisposable = disposable;
                        DBInsertThreadPresenter.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        // A false from insertBuried is reported as a failure here, through onNext
                        // rather than onError.
                        if (null != dataResultListener) {
                            if (aBoolean) {
                                dataResultListener.onInsetSuccess();
                            } else {
                                dataResultListener.onInsetFailure();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached when subscribe throws, for example if insertBuried raises an
                        // exception; the listener then gets the same failure callback as for a
                        // false result.
                        if (null != dataResultListener) {
                            dataResultListener.onInsetFailure();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != ownDisposable) {
                            ownDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * Deletes the given row ids on the io scheduler and reports on the main thread. An empty list
     * skips the database call but still reports success. A null list throws inside subscribe,
     * which Observable.create routes to onError and therefore to onInsetFailure.
     */
    public void deleteDbRowsInThread(final List<Integer> rows, final OnDBInsetCallBack onDBInsetCallBack) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                if (rows.size() > 0) {
                    // Converts the list to the Integer array that the varargs deleteBuriedList
                    // takes.
                    DBPresent.getInstance(null).deleteBuriedList(rows.toArray(new Integer[]{}));
                }
                // Always true: success here only means deleteBuriedList returned without throwing.
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    private Disposable ownDeleteDisposable;

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        ownDeleteDisposable = d;
                        deleteDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                        if (null != onDBInsetCallBack) {
                            onDBInsetCallBack.onInsetSuccess();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (null != onDBInsetCallBack) {
                            onDBInsetCallBack.onInsetFailure();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Unlike the insert path, there is no null check here; ownDeleteDisposable is
                        // set in onSubscribe before any event arrives.
                        ownDeleteDisposable.dispose();
                    }
                });
    }

    /**
     * Shared by inserts and deletes; both methods invoke it on the main thread and accept a null
     * callback.
     */
    public interface OnDBInsetCallBack {
        void onInsetSuccess();

        void onInsetFailure();
    }
}
