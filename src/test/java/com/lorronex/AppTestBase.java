package com.lorronex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.lorronex.server.NewsServer;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend replacement runs on loopback at the address the app's setting names
 * (environment.xml), fresh from its seed data for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = NewsServer.start(NewsServer.DEFAULT_PORT, Paths.get(NewsServer.DEFAULT_SEED));
        // ARouter initialises once per JVM and keeps the first Application, while each test has its own
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        server.stop();
        // the signed-in user and the font size live in a singleton that outlasts the test
        ResourcePreloadUtil.getPreload().setToken(null);
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
        ResourcePreloadUtil.getPreload().setFontSize(1.0F);
        // the picture picker ignores a tap within 0.6 s of its last one, kept by the host's clock, which restarts each test
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    /** Signs in the seed user 13800138000 (u-1) as the login screen does: a captcha from the server, then SettingLoginViewModel.login. */
    protected void signIn() throws IOException {
        HttpURLConnection captcha = (HttpURLConnection) new URL(server.baseUrl() + "ucs/api/v1/captchas").openConnection();
        String code = captcha.getHeaderField("X-Captcha-Code");
        captcha.disconnect();
        new SettingLoginViewModel(RuntimeEnvironment.getApplication()).login("13800138000", "secret123", code);
        idleUntil("signed in", () -> ResourcePreloadUtil.getPreload().getUserInfoModel() != null);
    }

    /** Runs the main looper until the condition holds: network work runs on io threads and delivers here. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The first view of the given class under root. */
    protected static <V extends View> V find(View root, Class<V> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
