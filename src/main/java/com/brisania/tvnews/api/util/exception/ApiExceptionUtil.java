/*
 * Maps network and HTTP failures onto the app's own exception types for RxJava error streams.
 * Timeouts and refused connections become NoInternetException, HTTP 401 becomes
 * UnAuthorizedException, and HTTP 404 becomes NotFoundException carrying the server's error text.
 * Any other throwable passes through unchanged. The two factory methods wrap this mapping as
 * functions suited to onErrorResumeNext on a Single or Completable.
 */
package com.brisania.tvnews.api.util.exception;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiExceptionUtil {
    /**
     * Prefers the raw error body text. If reading the body throws, the IOException's message is
     * returned instead. With no response or no body, the HttpException's own message is used.
     */
    private static String getError(HttpException exception) {
        ResponseBody errBody;
        Response<?> response = exception.response();
        if (response != null && (errBody = response.errorBody()) != null) {
            try {
                return errBody.string();
            } catch (IOException e) {
                return e.getLocalizedMessage();
            }
        }
        return exception.message();
    }

    public static Throwable generalException(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
            throwable = new NoInternetException();
        } else if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            // Other status codes, such as 500, match no case, so the original HttpException is
            // returned as is.
            switch (exception.code()) {
                case 401:
                    throwable = new UnAuthorizedException();
                    break;
                case 404:
                    throwable = new NotFoundException(getError(exception));
                    break;
            }
        }
        return throwable;
    }

    public static <T> Function<Throwable, Single<T>> transformGeneralError() {
        return throwable -> Single.error(generalException(throwable));
    }

    public static Function<Throwable, Completable> transformCompletableError() {
        return throwable -> Completable.error(generalException(throwable));
    }
}
