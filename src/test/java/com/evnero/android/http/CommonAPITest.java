/*
 * Runs CommonAPI end to end against a local MockWebServer: each test queues canned JSON replies
 * and subscribes through await. It checks the parsed responses, the thread results arrive on, and
 * the form-encoded request body. It also checks how a non-zero process_status and a transport
 * failure become errors.
 */
package com.evnero.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnero.android.buiness.GetAppURLRequest;
import com.evnero.android.buiness.GetAppURLResponse;
import com.evnero.android.buiness.GetAppVersionRequest;
import com.evnero.android.buiness.GetAppVersionResponse;
import com.evnero.android.rx.RequestErrorThrowable;
import com.evnero.android.rx.RxHttpHelper;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.Observable;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class CommonAPITest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws IOException {
        server.start();
        // RetrofitClient reads baseUrl only when constructed, so this must run before a test
        // builds its CommonAPI. url("/") supplies the trailing slash that relative service paths
        // need.
        RetrofitClient.baseUrl = server.url("/").toString();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void getAppVersionPostsTheRequestAndFillsTheResponse() throws Exception {
        // A process_status of "0" marks success. Each field must land in its response field, some
        // under another name, such as appVersion into versionName.
        server.enqueue(new MockResponse().setBody("{\"process_status\":\"0\",\"versionCode\":25,"
                + "\"appVersion\":\"2.5.0\",\"apkUrl\":\"http://example.com/app.apk\",\"updateNotes\":\"修复问题\","
                + "\"TMC_AndroidCurrentVersion\":\"2.4.0\",\"TMC_AndroidCurrentVersionCode\":24,"
                + "\"TMC_AndroidNewVersion\":\"2.5.0\",\"TMC_AndroidNewVersionCode\":25,"
                + "\"TMC_AndroidNewVersionUrl\":\"http://example.com/new.apk\",\"TMC_AndroidNewVersionExplain\":\"新版\"}"));

        TestSubscriber<GetAppVersionResponse> subscriber = await(new CommonAPI().getAppVersion(new GetAppVersionRequest()));

        subscriber.assertNoErrors();
        GetAppVersionResponse response = subscriber.getOnNextEvents().get(0);
        assertEquals(25, response.versionCode);
        assertEquals("2.5.0", response.versionName);
        assertEquals("http://example.com/app.apk", response.apkUrl);
        assertEquals("修复问题", response.updateNotes);
        assertEquals("2.4.0", response.mTMC_AndroidCurrentVersion);
        assertEquals(24, response.mTMC_AndroidCurrentVersionCode);
        assertEquals("2.5.0", response.mTMC_AndroidNewVersion);
        assertEquals(25, response.mTMC_AndroidNewVersionCode);
        assertEquals("http://example.com/new.apk", response.mTMC_AndroidNewVersionUrl);
        assertEquals("新版", response.mTMC_AndroidNewVersionExplain);
        // Results arrive on the main looper's thread, which is why await must keep idling that
        // looper.
        assertSame(Looper.getMainLooper().getThread(), subscriber.getLastSeenThread());

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/common_1_1/GetAppVersion/api/", request.getPath());
        String form = request.getBody().readUtf8();
        // The body is one form field, Json, holding the URL-encoded request JSON; substring(5)
        // drops the five characters of "Json=".
        assertTrue(form.startsWith("Json="));
        JsonObject json = new Gson().fromJson(URLDecoder.decode(form.substring(5), "UTF-8"), JsonObject.class);
        // Neither request class declares fields, so appId and processTime come from RequestData;
        // processTime is only checked for being non-empty, since it follows the clock.
        assertEquals(1, json.get("appId").getAsInt());
        assertTrue(json.get("processTime").getAsString().length() > 0);
    }

    @Test
    public void getAppURLDeliversTheResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"process_status\":\"0\",\"result\":\"http://example.com/h5/\"}"));

        TestSubscriber<GetAppURLResponse> subscriber = await(new CommonAPI().getAppURL(new GetAppURLRequest()));

        subscriber.assertNoErrors();
        assertEquals("http://example.com/h5/", subscriber.getOnNextEvents().get(0).URL);
        assertEquals("/User_1_5/GetSourceH5Path/api/", server.takeRequest().getPath());
    }

    @Test
    public void aStatusOtherThanZeroEndsInAnError() {
        // The three replies are consumed in queue order by the three calls below.
        server.enqueue(new MockResponse().setBody("{\"process_status\":\"1\",\"errorCode\":\"1001\",\"errorMessage\":\"参数错误\"}"));
        server.enqueue(new MockResponse().setBody("{\"process_status\":\"2\",\"errorMessage\":\"服务繁忙\"}"));
        server.enqueue(new MockResponse().setBody("{\"process_status\":\"1\",\"errorCode\":\"E1\"}"));

        RequestErrorThrowable error = (RequestErrorThrowable) errorOf(new CommonAPI().getAppVersion(new GetAppVersionRequest()));
        // A numeric errorCode string becomes the int code, and errorMessage becomes the
        // throwable's message.
        assertEquals(1001, error.errorCode);
        assertEquals("参数错误", error.getMessage());

        error = (RequestErrorThrowable) errorOf(new CommonAPI().getAppURL(new GetAppURLRequest()));
        // With no errorCode in the reply, the code falls back to -1 while errorMessage still
        // supplies the message.
        assertEquals(-1, error.errorCode);
        assertEquals("服务繁忙", error.getMessage());

        // A non-numeric errorCode such as "E1" surfaces as the NumberFormatException itself, not
        // as a RequestErrorThrowable.
        assertTrue(errorOf(new CommonAPI().getAppVersion(new GetAppVersionRequest())) instanceof NumberFormatException);
    }

    @Test
    public void anUnreachableServerEndsInConvertIOEErrorsError() throws IOException {
        // With the server already shut down, connecting fails with an IOException. The error must
        // carry NETWORK_ERROR_CODE and keep that exception as its cause.
        server.shutdown();
        RequestErrorThrowable error = (RequestErrorThrowable) errorOf(new CommonAPI().getAppVersion(new GetAppVersionRequest()));
        assertEquals(RxHttpHelper.NETWORK_ERROR_CODE, error.errorCode);
        assertTrue(error.getCause() instanceof IOException);
    }

    private static Throwable errorOf(Observable<?> observable) {
        TestSubscriber<?> subscriber = await(observable);
        // Exactly one error event is required, so a success fails the test here.
        assertEquals(1, subscriber.getOnErrorEvents().size());
        return subscriber.getOnErrorEvents().get(0);
    }

    /** Subscribes, then runs the main looper until the result that is delivered there arrives. */
    private static <T> TestSubscriber<T> await(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // At most 500 waits of 10 ms cap the wait near five seconds, idling the main looper where
        // delivery is posted. Only a completion or an error ends the loop, so an onNext alone
        // keeps it waiting.
        for (int i = 0; i < 500 && subscriber.getCompletions() + subscriber.getOnErrorEvents().size() == 0; i++) {
            subscriber.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return subscriber;
    }
}
