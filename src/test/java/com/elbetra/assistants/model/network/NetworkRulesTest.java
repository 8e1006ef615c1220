/*
 * Tests the network layer against the backend set up by start(). getUser runs the login-only
 * endpoint through BaseCallBack: it must end in onErr with code 1002 before login or after
 * UserInfo.logout, and in onOk while signed in. ApiWrapper.MyCallback is driven directly with
 * hand-built Retrofit responses: 777 in the body still reaches onFinish and opens a refusal
 * dialog, 777 as HTTP status reaches neither listener method yet opens the dialog, and an HTTP 500
 * or a thrown ConnectException reaches onFailure.
 */
package com.elbetra.assistants.model.network;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.UserInfo;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Call;
import retrofit2.Response;

/** The envelope rules every backend call rests on: ConmdBean codes in BaseCallBack, 777 in ApiWrapper.MyCallback, the token header. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {
    static final String PHONE = "13800000100";

    /** Runs getUser (a login-only endpoint) and returns "ok <nick>" or "err <code> <msg>". */
    static String getUser() {
        // The callback writes the result and the test thread reads it; waitFor fails the assertion
        // if neither onOk nor onErr runs in time.
        AtomicReference<String> got = new AtomicReference<>();
        ApiWrapper.getInstance().getUser(new BaseCallBack<UserInfo>() {
            @Override
            protected void onOk(int code, String msg, UserInfo data) {
                got.set("ok " + data.getNickName());
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<UserInfo>> call) {
                got.set("err " + code + " " + msg);
            }
        });
        assertTrue(waitFor(() -> got.get() != null));
        return got.get();
    }

    @Test
    public void errorEnvelopeWithoutDataGoesToOnErrWithTheServersCode() {
        start();
        // Without login the server's own code and message reach onErr unchanged.
        assertEquals("err 1002 请先登录", getUser());
        login(PHONE);
        // The same call succeeds once logged in, so the 1002 above came from the missing token,
        // not from the endpoint.
        assertTrue(getUser().startsWith("ok "));
    }

    @Test
    public void afterLogoutTheOldTokenIsNoLongerSent() {
        start();
        login(PHONE);
        assertTrue(getUser().startsWith("ok ")); // the header carried the token
        UserInfo.logout(false); // the current screens' logout (Me -> settings)
        assertEquals("err 1002 请先登录", getUser());
    }

    @Test
    public void code777InTheBodyOrAsStatusShowsTheRefusal() {
        start();
        host(); // a screen in front for the dialog
        AtomicReference<Object> finished = new AtomicReference<>();
        AtomicReference<FailureModel> failed = new AtomicReference<>();
        ApiWrapper.CallbackListener<ConmdBean<Object>> listener = new ApiWrapper.CallbackListener<ConmdBean<Object>>() {
            @Override
            public void onFinish(ConmdBean<Object> data) {
                finished.set(data);
            }

            @Override
            public void onFailure(FailureModel failureModel) {
                failed.set(failureModel);
            }
        };
        ConmdBean<Object> refused = new ConmdBean<>();
        refused.setCode(777);
        // Response.success wraps the body with HTTP 200, so 777 is present only inside the
        // envelope.
        new ApiWrapper.MyCallback<ConmdBean<Object>>(listener).onResponse(null, Response.success(refused));
        // Runs the work queued on the main looper, so a dialog posted there exists before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        assertEquals(refused, finished.get()); // the listener still gets the body
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前账号无法使用该服务", shadowMessage(dialog));
        dialog.dismiss();

        // Cleared so that the null check below is about the second response only.
        finished.set(null);
        // Response.error needs a status outside 2xx; 777 meets that, so here the code sits only in
        // the HTTP status and the body is an empty JSON object.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(777).message("refused").protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://127.0.0.1/").build()).build();
        new ApiWrapper.MyCallback<ConmdBean<Object>>(listener).onResponse(null,
                Response.error(ResponseBody.create(MediaType.parse("application/json"), "{}"), raw));
        ShadowLooper.idleMainLooper();
        assertNull(finished.get());
        assertNull(failed.get());
        // The first dialog was dismissed, so a showing dialog proves the status-only 777 raised
        // one again.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void serverErrorAndLostConnectionReachTheListener() {
        start();
        AtomicReference<FailureModel> failed = new AtomicReference<>();
        ApiWrapper.CallbackListener<ConmdBean<Object>> listener = new ApiWrapper.CallbackListener<ConmdBean<Object>>() {
            @Override
            public void onFinish(ConmdBean<Object> data) {
            }

            @Override
            public void onFailure(FailureModel failureModel) {
                failed.set(failureModel);
            }
        };
        okhttp3.Response raw = new okhttp3.Response.Builder().code(500).message("Server Error").protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://127.0.0.1/").build()).build();
        // A plain-text body with status 500, so there is no envelope to parse.
        new ApiWrapper.MyCallback<ConmdBean<Object>>(listener).onResponse(null,
                Response.error(ResponseBody.create(MediaType.parse("text/plain"), "down"), raw));
        // Read without idling the looper, so the failure must already be delivered when onResponse
        // returns, carrying the HTTP status as its code.
        assertEquals(500, failed.get().getCode()); // the screen can stop its loading state
        failed.set(null);
        // A ConnectException stands for a lost connection; only its arrival at onFailure is
        // checked.
        new ApiWrapper.MyCallback<ConmdBean<Object>>(listener).onFailure(null, new java.net.ConnectException("refused"));
        assertTrue(failed.get() != null);
    }

    static String shadowMessage(AlertDialog d) {
        // String.valueOf turns a null message into "null", so the equality check fails instead of
        // throwing.
        return String.valueOf(org.robolectric.Shadows.shadowOf(d).getMessage());
    }
}
