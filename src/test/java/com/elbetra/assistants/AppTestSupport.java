package com.elbetra.assistants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import com.dramerix.elbetra.assistant.LaunchActivity;
import com.elbetra.assistants.model.LoginManager;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.common.manager.ActivityManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;

/** What the tests share: the consent, a bounded wait for backend answers, a login through the app's own LoginModel. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The consent as LaunchActivity stores it, so MyApp starts as after consent; no user logged in, no screen open. */
    public static void consentAndLoggedOut() {
        // Retrofit posts answers to the main thread only on a VM it recognises as Android's ("Dalvik"); on the test JVM
        // they would run on OkHttp threads and touch views from there.
        System.setProperty("java.vm.name", "Dalvik");
        BackendServer.start();
        ActivityManager.finishAll(); // screens of an earlier test in this JVM are still tracked
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putBoolean("ws_baby_protocol_new", true).commit();
        SpUtils.getCommSp().put("ws_baby_protocol_new", true);
        UserInfo.logout(false);
        com.elbetra.assistants.bean.UserInfo.logout(false); // the older twin caches the token the requests carry
    }

    /** The backend stand-in, the consent given, no user logged in. */
    public static BackendServer start() {
        consentAndLoggedOut();
        return BackendServer.start();
    }

    /** A screen of the program to start others from: the main screen reached from the launcher. */
    public static Activity host() {
        return startMain();
    }

    /** The activity the given one started last, checked to be of the class and built the way Android starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** The text of the latest toast (ToastUtils shows it in a custom view), or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            TextView tv = t.getView().findViewById(com.dramerix.elbetra.assistant.R.id.viewToastTv);
            if (tv != null) return tv.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The logged-in user read again from the backend through LoginModel. */
    public static void reloadUser() {
        AtomicReference<String> state = new AtomicReference<>();
        LoginManager.getInstance().getLoginModel().getUserInfo(new ICallBack<Object>() {
            @Override
            public void onOk(Object o) {
                state.set("ok");
            }

            @Override
            public void onErr(int code, String msg) {
                state.set("err " + code + " " + msg);
            }
        });
        assertTrue(waitFor(() -> state.get() != null));
        assertEquals("ok", state.get());
    }

    /**
     * Clicks a row of a list as the user sees it: the row the screen's own layout shows at that position, scrolled into
     * view as a user scrolls to it.
     */
    public static void clickRow(androidx.recyclerview.widget.RecyclerView rv, int position) {
        assertTrue("the list holds row " + position, waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position));
        rv.scrollToPosition(position); // the user scrolls the list to the row
        assertTrue("row " + position + " is laid out", waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null));
        android.view.View row = rv.findViewHolderForAdapterPosition(position).itemView;
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        ShadowLooper.idleMainLooper();
        assertTrue("row " + position + " is shown", row.isShown() && row.getHeight() > 0
                && row.getGlobalVisibleRect(new android.graphics.Rect()));
        row.performClick();
    }

    /** The shown tile of the picker screen's grid whose name is the given one, or null. */
    public static android.view.View pickerTile(androidx.recyclerview.widget.RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(com.dramerix.elbetra.assistant.R.id.picker_item_name);
            if (name.contentEquals(label.getText())) return grid.getChildAt(i);
        }
        return null;
    }

    /** Up to 5 s, running the main looper, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /**
     * Up to 5 s, running the main looper, until no backend call made through ApiWrapper is in flight: a late reply then
     * reaches this test's screens, not the next test's set-up (where Robolectric has no activity thread yet).
     */
    public static void settle() throws Exception {
        Field retrofit = ApiWrapper.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(ApiWrapper.getInstance())).callFactory()).dispatcher();
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0;
        });
    }

    /** The launcher after consent: LaunchActivity hands over to MainActivity, which is built and returned. */
    public static MainActivity startMain(Intent launch) {
        return startMainScreen(launch).get();
    }

    /** As startMain, the main screen's controller, which a test can recreate (the user turns the phone). */
    public static ActivityController<MainActivity> startMainScreen(Intent launch) {
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().visible();
    }

    public static MainActivity startMain() {
        return startMainScreen().get();
    }

    public static ActivityController<MainActivity> startMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        return startMainScreen(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** A login by SMS code through LoginModel (code from the backend stand-in); returns once the profile is loaded. */
    public static void login(String phone) {
        AtomicReference<String> state = new AtomicReference<>();
        ICallBack<Object> cb = new ICallBack<Object>() {
            @Override
            public void onOk(Object o) {
                state.set("ok");
            }

            @Override
            public void onErr(int code, String msg) {
                state.set("err " + code + " " + msg);
            }
        };
        LoginManager.getInstance().getLoginModel().getMsgCode(phone, cb);
        assertTrue(waitFor(() -> state.get() != null));
        assertEquals("ok", state.get());
        state.set(null);
        LoginManager.getInstance().getLoginModel().loginMsgCode(phone, BackendServer.start().smsCode(phone), cb);
        assertTrue(waitFor(() -> state.get() != null));
        assertEquals("ok", state.get());
        assertTrue(UserInfo.isLogin());
    }

    /** GET on the backend stand-in with the logged-in user's token: the envelope's data. */
    public static JsonObject backendGet(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.url() + path.replaceFirst("^/", "")).openConnection();
        c.setRequestProperty("token", UserInfo.getUserToken());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
