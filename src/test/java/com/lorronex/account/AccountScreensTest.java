/*
 * Walks the account screens from the Me tab of ActivityTab the way a user would. Each test taps a
 * row, builds the started ActivityContainerDetails from the recorded intent, fills its fields, and
 * checks both the UI and the records the test server keeps. The tab activity is built once per
 * test and reused, so each mine() call returns the refreshed Me page after a screen on top has
 * finished. Every controller built is kept in launched and destroyed after the test. Captcha and
 * SMS codes come from the server side, through a header on the captcha address or through
 * AccountRecords, not from the screen.
 */
package com.lorronex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorronex.ActivityTab;
import com.lorronex.AppTestBase;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivityContainerDetails;
import com.lorronex.news.fragment.TabMySettingFragment;
import com.lorronex.server.AccountRecords;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in and account screens as a user reaches them from the Me tab, against the backend replacement.
 */
public class AccountScreensTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every activity the test builds, so destroyActivities can tear them all down whether the test
     * passes or fails.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();
    /**
     * Null until the first mine() call; after that the same tab activity is reused for the rest of
     * the test.
     */
    private ActivityController<ActivityTab> tab;

    @After
    public void destroyActivities() {
        launched.forEach(ActivityController::destroy);
    }

    /** The Me tab: the app's tabs opened on their fifth page, or the tab shown again after a screen closed. */
    private View mine() {
        if (tab == null) {
            tab = Robolectric.buildActivity(ActivityTab.class).setup();
            launched.add(tab);
            // The indicator's TextViews are collected depth first, and index 4, the fifth title,
            // switches to the Me page.
            texts(tab.get().findViewById(com.lorronex.R.id.magic_indicator_main), new ArrayList<>()).get(4).performClick();
        } else {
            // Pausing and resuming lets the Me fragment refresh after a screen on top of it has
            // closed, as returning to the tab would.
            tab.pause().resume();
        }
        // Runs the queued main-thread work so the page switch and any posted updates are done
        // before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : tab.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabMySettingFragment) {
                return fragment.getView();
            }
        }
        // Reached when no TabMySettingFragment is attached, for example when the fifth title
        // opened some other page.
        throw new AssertionError("no Me tab");
    }

    /**
     * Appends every TextView under the view to out, depth first, and returns out so calls can
     * chain; a TextView's own children are not visited, and a view that is neither type adds
     * nothing.
     */
    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Forgets the screens the tabs opened on their own. */
    private void skipStarted() {
        // Each call removes one queued intent and returns null once the queue is empty, so the
        // empty loop drains it.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    /** Taps a view and opens the screen it started (the container the app routes to). */
    private ActivityContainerDetails open(View from, int id, Constant.ActivityType expected) {
        // Draining first means the intent read below belongs to this tap and not to a start made
        // earlier.
        skipStarted();
        from.findViewById(id).performClick();
        // The intent is read straight after the click with no waiting, so the row must start its
        // screen inside the click; a null intent fails on the next line.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected, intent.getSerializableExtra("key"));
        ActivityController<ActivityContainerDetails> screen = Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup();
        launched.add(screen);
        return screen.get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The code the captcha picture shows (a new picture from the address the screen loads). */
    private String captcha() throws IOException {
        // getHeaderField opens the connection itself; the code in X-Captcha-Code is typed in place
        // of reading the image.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "ucs/api/v1/captchas").openConnection();
        String code = c.getHeaderField("X-Captcha-Code");
        c.disconnect();
        return code;
    }

    private void logIn(ActivityContainerDetails login, String mobile, String password) throws IOException {
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        type(login, R.id.et_captcha, captcha());
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishes itself on success, so isFinishing marks the end of the
        // sign-in.
        idleUntil("signed in", login::isFinishing);
    }

    @Test
    public void signInByPasswordShowsTheUserAndTheirCounts() throws IOException {
        // While signed out, the rl_user row opens LOGIN.
        logIn(open(mine(), R.id.rl_user, Constant.ActivityType.LOGIN), "13800138000", "secret123");
        // the sign-in syncs the followed media accounts, which the follow count adds
        idleUntil("follows synced", () -> StateDatabaseFactory.getITEM().queryByStateModel(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                "u-1", "", StateDatabaseFactory.StateType.FOLLOW).size() == 1);

        // Calling mine() again pauses and resumes the tab so it shows the signed-in user.
        View mine = mine();
        assertEquals("张三", text(mine, R.id.tv_user_name));
        // The counts load apart from the name, so they are awaited; the follow count of 1 includes
        // the follow synced above.
        idleUntil("counts", () -> "15".equals(text(mine, R.id.tvPraise)) && "1".equals(text(mine, R.id.tvFans))
                && "1".equals(text(mine, R.id.tvAttention)));
        // On the server side, the stored token must map to the signed-in user u-1.
        assertEquals("u-1", AccountRecords.userOfToken(server.store(), RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("token")));
    }

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        ActivityContainerDetails login = open(mine(), R.id.rl_user, Constant.ActivityType.LOGIN);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "wrong-pass");
        type(login, R.id.et_captcha, captcha());
        login.findViewById(R.id.btn_login).performClick();

        // The toast carries the server's refusal; the screen stays open and no user info is
        // cached.
        idleUntil("message", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(ResourcePreloadUtil.getPreload().getUserInfoModel());
    }

    @Test
    public void signInBySmsCode() throws IOException {
        ActivityContainerDetails login = open(mine(), R.id.rl_user, Constant.ActivityType.LOGIN);
        type(login, R.id.et_phone, "13900139000");
        type(login, R.id.et_captcha, captcha());
        login.findViewById(R.id.btn_send_code).performClick();
        // The SMS code is not typed: the test waits for the screen to fill et_sms_code after the
        // send request returns.
        idleUntil("sms code", () -> !text(login.getWindow().getDecorView(), R.id.et_sms_code).isEmpty());
        login.findViewById(R.id.btn_code_login).performClick();
        idleUntil("signed in", login::isFinishing);

        assertEquals("李四", text(mine(), R.id.tv_user_name));
    }

    @Test
    public void registerFromTheLoginScreenThenSignIn() throws IOException {
        ActivityContainerDetails login = open(mine(), R.id.rl_user, Constant.ActivityType.LOGIN);
        // The register screen is opened from the login screen's decor view; the login screen stays
        // built so it can sign in once registration has finished.
        ActivityContainerDetails register = open(login.getWindow().getDecorView(), R.id.tv_register, Constant.ActivityType.REGISTER_PHONE);
        type(register, R.id.et_phone, "13700137000");
        register.findViewById(R.id.btn_send_code).performClick();
        idleUntil("sms code", () -> !text(register.getWindow().getDecorView(), R.id.et_code).isEmpty());
        type(register, R.id.et_password, "newpass1");
        register.findViewById(R.id.btn_register).performClick();
        idleUntil("registered", register::isFinishing);

        logIn(login, "13700137000", "newpass1");
        // The new account has no nickname set, and the expected name ends in 7000, the last four
        // digits of the registered phone.
        assertEquals("用户7000", text(mine(), R.id.tv_user_name));
    }

    @Test
    public void profileAndAvatarAreSaved() throws Exception {
        signIn();
        // Once signed in, the same rl_user row opens USER_INFO instead of LOGIN.
        ActivityContainerDetails info = open(mine(), R.id.rl_user, Constant.ActivityType.USER_INFO);
        View view = info.getWindow().getDecorView();
        // Waiting on the grade title means the profile has arrived before any field is changed.
        idleUntil("title", () -> "活跃读者".equals(text(view, R.id.tv_grade)));

        // The file holds three arbitrary bytes; the screen receives it through the LocalMedia's
        // real path.
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        info.findViewById(R.id.iv_avatar).performClick();
        // The avatar tap starts a picker for a result, and the test answers it directly with
        // PictureSelector's result intent holding the one picked file.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idleUntil("avatar", () -> app.getString(R.string.modify_user_head_tip).equals(ShadowToast.getTextOfLatestToast()));

        type(info, R.id.et_nick_name, "张三丰");
        type(info, R.id.et_address, "北京");
        RadioGroup gender = info.findViewById(R.id.rg_gender);
        // Checks the group's second child, which the server record must then report as the sex
        // asserted below.
        gender.check(gender.getChildAt(1).getId());
        info.findViewById(R.id.btn_save).performClick();
        idleUntil("saved", info::isFinishing);

        // The server's record for the phone confirms each saved field, including a non-empty
        // avatar address from the upload.
        JsonObject record = AccountRecords.user(server.store(), "13800138000");
        assertEquals("张三丰", record.get("nicknamePublish").getAsString());
        assertEquals("北京", record.get("address").getAsString());
        assertEquals("女", record.get("sex").getAsString());
        assertFalse(record.get("headImgPublishUrl").getAsString().isEmpty());
        assertEquals("张三丰", text(mine(), R.id.tv_user_name));
    }

    @Test
    public void passwordIsChangedWithTheSmsCode() throws IOException {
        signIn();
        ActivityContainerDetails security = open(mine(), R.id.rl_security, Constant.ActivityType.USER_SECURITY);
        ActivityContainerDetails password = open(security.getWindow().getDecorView(), R.id.tv_modify_password, Constant.ActivityType.MODIFY_PASSWORD);
        // The modify-password screen pre-fills the signed-in user's phone.
        assertEquals("13800138000", text(password.getWindow().getDecorView(), R.id.et_phone));
        password.findViewById(R.id.btn_send_code).performClick();
        // The code is read from the server's records, and it is awaited because the send request
        // finishes asynchronously.
        idleUntil("sms code", () -> AccountRecords.smsCode(server.store(), "13800138000") != null);
        type(password, R.id.et_code, AccountRecords.smsCode(server.store(), "13800138000"));
        type(password, R.id.et_password, "newpass9");
        password.findViewById(R.id.btn_submit).performClick();

        idleUntil("changed", password::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server's _password field must hold the new value exactly as typed.
        assertEquals("newpass9", AccountRecords.user(server.store(), "13800138000").get("_password").getAsString());
    }

    @Test
    public void aNewPhoneIsBound() throws IOException {
        signIn();
        ActivityContainerDetails security = open(mine(), R.id.rl_security, Constant.ActivityType.USER_SECURITY);
        ActivityContainerDetails bind = open(security.getWindow().getDecorView(), R.id.tv_bing_phone, Constant.ActivityType.BING_PHONE_NUM);
        type(bind, R.id.et_phone, "13600136000");
        type(bind, R.id.et_captcha, captcha());
        bind.findViewById(R.id.btn_send_code).performClick();
        idleUntil("sms code", () -> AccountRecords.smsCode(server.store(), "13600136000") != null);
        type(bind, R.id.et_code, AccountRecords.smsCode(server.store(), "13600136000"));
        bind.findViewById(R.id.btn_bind).performClick();

        idleUntil("bound", bind::isFinishing);
        // Binding moves the new number onto the existing user, so the record found by that number
        // carries uuid u-1.
        assertEquals("u-1", AccountRecords.user(server.store(), "13600136000").get("uuid").getAsString());
    }

    @Test
    public void logOutShowsTheSignInEntryAgain() throws IOException {
        signIn();
        View signedIn = mine();
        // the counts load after the sign-in; a late answer would otherwise land after the sign-out
        idleUntil("counts", () -> "15".equals(text(signedIn, R.id.tvPraise)));
        ActivityContainerDetails security = open(signedIn, R.id.rl_security, Constant.ActivityType.USER_SECURITY);
        security.findViewById(R.id.btn_logout).performClick();

        // Logout finishes the security screen inside the click, with no waiting.
        assertTrue(security.isFinishing());
        View mine = mine();
        assertEquals("点击登录", text(mine, R.id.tv_user_name));
        assertEquals("0", text(mine, R.id.tvPraise));
        // The token is removed from the data store, so getString returns null.
        assertNull(RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("token"));
    }

    @Test
    public void versionAndPushRows() {
        View mine = mine();
        mine.findViewById(R.id.rl_version_detection).performClick();
        // After the check returns, the version row shows the offered release V2.4.0 in its text.
        idleUntil("version", () -> "发现新版本 V2.4.0".equals(text(mine, R.id.tv_version_detection)));

        // Draining first means the next read sees the push row's intent.
        skipStarted();
        mine.findViewById(R.id.rl_push).performClick();
        // Only the intent's action is checked: the push row opens the system notification
        // settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
