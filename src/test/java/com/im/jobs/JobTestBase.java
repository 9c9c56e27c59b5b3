package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.im.MainActivity;
import com.im.fragment.MeFragment;
import com.im.activity.SplashActivity;
import com.im.activity.UserLoginActivity;
import com.im.framework.domain.DomainCacheManager;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.MmkvUtils;
import com.im.framework.util.DebugUtils;
import com.im.tydomain.provider.bean.DomainBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StubServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Runs the app from its launcher against the backend stand-in (started here on a free port) and
 * the in-process IM stand-in. The app reaches the server through its own settings: the test
 * environment mode (plain http) and the stored domain.
 */
public abstract class JobTestBase {

    /** Seeded users (stubs/server/seed.json); every password is PASSWORD. */
    public static final String ALICE_PHONE = "13800000001", ALICE_ID = "1001", BOB_ID = "1002", PASSWORD = "a123456";

    protected StubServer server;

    /** The screens this test opened: they end with it, so none of them gets a later test's events. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // statics outlive a test in Robolectric's sandbox: end the previous test's session
        LoginManager.logout();
        // requests run on the calling thread, so none of them outlives its test (a late one failing
        // against a stopped server would make the app fail over to its built-in domain)
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new StubServer(0).start();
        DebugUtils.setCurrentEnvModel(DebugUtils.ENV_TEST);
        DomainCacheManager.getInstance().setNewDomain(new DomainBean("http://127.0.0.1:" + server.getPort(), "", ""));
        // Framework starts the network set-up 600 ms after the application
        idleFor(1000);
    }

    @After
    public void stopServer() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) {
                OPENED.get(i).pause().stop().destroy();
            }
        }
        OPENED.clear();
        server.stop();
        RxJavaPlugins.reset();
        // like an uninstall: the next test's app starts without this one's login, agreement and domain
        LoginManager.logout();
        MmkvUtils.clearAll();
    }

    /** Runs the main looper for this long (posted and delayed tasks). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper, 20 ms of its clock at a time (so layout passes run too), until the
     * condition holds; the IM and server answers may come from other threads.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Creates and resumes the activity that {@code from} started last, which must be of this class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(type.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(Robolectric.buildActivity(type, intent));
    }

    /** Creates and resumes the activity; it is destroyed after the test. */
    protected static <T extends Activity> T open(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller.setup().get();
    }

    /** The launcher's countdown, then the login screen. */
    protected static UserLoginActivity launchToLogin() {
        SplashActivity splash = open(Robolectric.buildActivity(SplashActivity.class));
        idleFor(4000);
        return next(splash, UserLoginActivity.class);
    }

    /** Fills the login form (password login, terms agreed) and taps login. */
    protected static void typeLogin(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.cetInputPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPass)).setText(password);
        ((CheckBox) login.findViewById(R.id.rbRead)).setChecked(true);
        login.findViewById(R.id.btLogin).performClick();
    }

    /** Launch, log in as Alice and return the main tabs. */
    protected static MainActivity loginAsAlice() {
        UserLoginActivity login = launchToLogin();
        typeLogin(login, ALICE_PHONE, PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        idleFor(1000);
        return main;
    }

    /** The text of the latest toast, also of a toast with its own view (the login errors). */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        if (toast.getView() != null) {
            return texts(toast.getView());
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean toastIs(String text) {
        return ShadowToast.getLatestToast() != null && text.equals(latestToast());
    }

    protected static void waitToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.getLatestToast() != null && latestToast().contains(text));
    }

    /** Taps closer than 1 s (of the wall clock or the main looper's) are dropped by several screens. */
    protected static void pause() {
        idleFor(1100);
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Every visible text under the view, in layout order, separated by " | ". */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The main tabs' fragment of this class. */
    protected static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the 我 tab (the last) and returns its view. */
    protected static View meTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_selector)).getChildAt(4).performClick();
        idleFor(100);
        return fragment(main, MeFragment.class).getView();
    }

    /** Scrolls the list row by row, as the user would, until the text shows; false if it never does. */
    protected static boolean shows(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int i = 0; !texts(rv).contains(text); i++) {
            if (i >= n) return false;
            rv.scrollToPosition(i);
            idleFor(20);
        }
        return true;
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown row whose texts contain this text. */
    protected static View row(RecyclerView rv, String text) {
        idleFor(100);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    /** Clicks the nearest clickable view around the first text that equals {@code text} (scrolled to). */
    protected static void clickText(View root, String text) {
        if (root instanceof RecyclerView) shows(root, text);
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("no clickable \"" + text + "\" in " + texts(root));
        view.performClick();
        idleFor(50);
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }


    /** The "data" of the answer to this seeded user's request (a session of its own, password login). */
    protected JsonElement api(String mobile, String path, String json) {
        String token = call("/user/login", null, "{\"mobile\":\"" + mobile + "\",\"password\":\"B206802D3E0AD152C4205A4D07BB19FD\"}")
                .getAsJsonObject().get("token").getAsString();
        return call(path, token, json);
    }

    /** The "data" of the server's answer to a JSON post; fails on an error answer. */
    protected JsonElement call(String path, String token, String json) {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("Authorization", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
            return envelope.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

}
