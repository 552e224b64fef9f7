/*
 * Base observer that turns any stream error into a NetException with a code and hands it to
 * handleError. Subclasses still supply onSubscribe, onNext and onComplete.
 */
package com.ixvoro.android.laiqu.base.net;

import io.reactivex.Observer;
import retrofit2.HttpException;

/**
 * Observer of a request made through NetUtil: every failure reaches handleError as a NetException.
 */
public abstract class HttpObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        int code = 8917;
        // The envelope's code takes precedence over the HTTP status; any other error, such as an
        // I/O failure, keeps 8917.
        if (e instanceof ResponseException) {
            code = ((ResponseException) e).getErrorCode();
        } else if (e instanceof HttpException) {
            code = ((HttpException) e).code();
        }
        handleError(new NetException(e, code));
    }

    protected abstract void handleError(NetException e);
}
