/*
 * Tests ApiExceptionUtil's mapping of failures. The first test builds AppService as the DI
 * factories do and makes real HTTP calls; the second passes errors in directly. A 404 becomes
 * NotFoundException with the body's message, a failed connection or a socket timeout becomes
 * NoInternetException, and a 401 becomes UnAuthorizedException. Other errors come back as the same
 * object.
 */
package com.brisania.tvnews.api.util.exception;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brisania.tvnews.android.start.AppDriver;
import com.brisania.tvnews.api.ApiModule_AppServiceFactory;
import com.brisania.tvnews.api.AppService;
import com.brisania.tvnews.api.RetrofitModule;
import com.brisania.tvnews.api.RetrofitModule_OkHttpClientFactory;
import com.brisania.tvnews.api.RetrofitModule_RetrofitFactory;

import io.reactivex.Completable;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiExceptionUtilTest {

    /** The app's AppService as its DI modules build it, for the current tvnews.api.url. */
    private static AppService service() {
        // The OkHttp client, Retrofit and AppService factories are wired by hand and built anew on
        // each call, so the URL property in force at that moment is used.
        RetrofitModule module = new RetrofitModule();
        return ApiModule_AppServiceFactory.create(RetrofitModule_RetrofitFactory.create(module,
                RetrofitModule_OkHttpClientFactory.create(module))).get();
    }

    @Test
    public void apiCallsHandSubscribersTheMappedError() throws Exception {
        // useApi runs before any service is built, so the first service uses the address it sets.
        AppDriver.useApi();
        // The stub server has no liveVideo call: a 404 whose body names the path.
        service().liveVideo("c6").onErrorResumeNext(ApiExceptionUtil.transformGeneralError()).test()
                .assertError(e -> e instanceof NotFoundException
                        && e.getMessage().contains("not found: liveVideo/c6"));

        String url = System.getProperty("tvnews.api.url");
        // Nothing is expected to accept connections on port 1, so the call fails before any
        // response and is mapped to NoInternetException.
        System.setProperty("tvnews.api.url", "http://127.0.0.1:1/");
        try {
            service().dataCount().onErrorResumeNext(ApiExceptionUtil.transformGeneralError()).test()
                    .assertError(NoInternetException.class);
        } finally {
            // Restoring the URL in finally keeps later tests on the original address even if the
            // assertion fails.
            System.setProperty("tvnews.api.url", url);
        }
    }

    @Test
    public void timeoutAndUnauthorizedAreMappedOtherErrorsPassUnchanged() {
        // A SocketTimeoutException is mapped to NoInternetException on the Completable path as
        // well.
        Completable.error(new SocketTimeoutException()).onErrorResumeNext(
                ApiExceptionUtil.transformCompletableError()).test()
                .assertError(NoInternetException.class);
        assertTrue(ApiExceptionUtil.generalException(http(401)) instanceof UnAuthorizedException);
        HttpException serverError = http(500);
        // A 500 is not mapped; the same exception instance is returned.
        assertSame(serverError, ApiExceptionUtil.generalException(serverError));
        IllegalStateException other = new IllegalStateException();
        assertSame(other, ApiExceptionUtil.generalException(other));
    }

    private static HttpException http(int code) {
        // Response.error accepts only codes of 400 and above and needs a body, so an empty
        // text/plain body is supplied.
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("text/plain"), "")));
    }
}
