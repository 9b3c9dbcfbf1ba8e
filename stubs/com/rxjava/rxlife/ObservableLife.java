// Stand-in for rxlife-rxjava3's com.rxjava.rxlife.ObservableLife: results arrive on the main thread
// and the subscription is disposed when the lifecycle owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            private LifecycleEventObserver lifecycleObserver;

            @Override
            public void onSubscribe(Disposable d) {
                lifecycleObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) d.dispose();
                };
                owner.getLifecycle().addObserver(lifecycleObserver);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                owner.getLifecycle().removeObserver(lifecycleObserver);
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                owner.getLifecycle().removeObserver(lifecycleObserver);
                observer.onComplete();
            }
        });
    }
}
