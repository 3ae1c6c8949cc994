package com.lorronex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.lorronex.AppTestBase;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.Constant;
import com.lorronex.news.viewmodel.FollowVM;
import com.lorronex.news.viewmodel.IntegralViewModel;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.lorronex.server.AccountRecords;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * H2: the account calls of SettingLoginViewModel (and FollowVM, IntegralViewModel) as the account
 * screens make them, against the backend replacement.
 */
public class AccountTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RxDataStoreUtil store = RxDataStoreUtil.Companion.getRxDataStoreUtil();
    private SettingLoginViewModel vm;

    @Before
    public void viewModel() {
        vm = new SettingLoginViewModel(app);
    }

    /** The login screen's captcha: the picture at the URL the view model builds (its code is in a header). */
    private String captcha() throws IOException {
        vm.getCodePic();
        HttpURLConnection c = (HttpURLConnection) new URL(vm.mCodeEvent.getValue()).openConnection();
        assertEquals("image/png", c.getContentType());
        assertTrue(c.getInputStream().readAllBytes().length > 0);
        return c.getHeaderField("X-Captcha-Code");
    }

    private UserInfoModel logIn(String mobile, String password) throws IOException {
        vm.login(mobile, password, captcha());
        idleUntil("signed in", () -> ResourcePreloadUtil.getPreload().getUserInfoModel() != null);
        return ResourcePreloadUtil.getPreload().getUserInfoModel();
    }

    private void idleUntilToast(String text) {
        idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logInWithPasswordAndCaptchaStoresTokenAndUser() throws IOException {
        UserInfoModel user = logIn("13800138000", "secret123");

        assertEquals("张三", user.getNickName());
        String token = store.getString("token");
        assertEquals(token, ResourcePreloadUtil.getPreload().getToken());
        assertEquals("u-1", AccountRecords.userOfToken(server.store(), token));
        assertEquals("u-1", store.getObject("APP_LOGIN_USER_INFO", UserInfoModel.class).getId());
        // the follows are synced after login: the seed user follows one media account
        idleUntil("follow count", () -> vm.mCntFollow.getValue() != null);
        assertEquals(1, (int) vm.mCntFollow.getValue());
    }

    @Test
    public void wrongPasswordOrCaptchaIsRefused() throws IOException {
        vm.login("13800138000", "wrong-pass", captcha());
        idleUntilToast("账号或密码错误");
        vm.login("13800138000", "secret123", "no-captcha");
        idleUntilToast("图形验证码错误");

        assertNull(store.getString("token"));
        assertNull(ResourcePreloadUtil.getPreload().getUserInfoModel());
    }

    @Test
    public void logInBySmsCode() throws IOException {
        vm.sendLoginVerificationCode("13900139000", captcha());
        idleUntil("sms code", () -> vm.numberCode.getValue() != null);
        vm.loginByPhoneCode("13900139000", vm.numberCode.getValue(), "sms", null);
        idleUntil("signed in", () -> ResourcePreloadUtil.getPreload().getUserInfoModel() != null);

        assertEquals("李四", ResourcePreloadUtil.getPreload().getUserInfoModel().getNickName());
    }

    @Test
    public void logOutClearsTheUser() throws IOException {
        logIn("13800138000", "secret123");
        vm.logout();

        assertNull(ResourcePreloadUtil.getPreload().getUserInfoModel());
        assertNull(ResourcePreloadUtil.getPreload().getToken());
        assertNull(store.getString("token"));
        assertNull(store.getString("APP_LOGIN_USER_INFO"));
    }

    @Test
    public void registerThenLogIn() throws IOException {
        vm.sendVerificationCode("13800138000");
        idleUntilToast("该手机号已注册");
        assertEquals(Constant.Status.FAIL, vm.mStatus.getValue());

        vm.sendVerificationCode("13700137000");
        idleUntil("sms code", () -> vm.numberCode.getValue() != null);
        vm.registerUser("13700137000", vm.numberCode.getValue(), "newpass1");
        idleUntil("registered", () -> vm.mRegisterEvent.getValue() != null);

        assertEquals("用户7000", logIn("13700137000", "newpass1").getNickName());
    }

    @Test
    public void profileIsSavedAndCached() throws IOException {
        logIn("13800138000", "secret123");
        UserInfoModel edited = store.getObject("APP_LOGIN_USER_INFO", UserInfoModel.class);
        edited.setNickName("张三丰");
        edited.setAddress("北京");
        vm.saveUserInfo(edited);
        idleUntil("saved", () -> vm.mStatus.getValue() == Constant.Status.SUCCESS);

        JsonObject record = AccountRecords.user(server.store(), "13800138000");
        assertEquals("张三丰", record.get("nicknamePublish").getAsString());
        assertEquals("北京", record.get("address").getAsString());
        assertEquals("张三丰", store.getObject("APP_LOGIN_USER_INFO", UserInfoModel.class).getNickName());

        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});
        vm.uploadUserHead(avatar.getPath());
        idleUntil("avatar", () -> AccountRecords.user(server.store(), "13800138000").has("headImgPublishUrl")
                && !AccountRecords.user(server.store(), "13800138000").get("headImgPublishUrl").getAsString().isEmpty());

        vm.getUserClass();
        idleUntil("title", () -> "活跃读者".equals(ResourcePreloadUtil.getPreload().getUserInfoModel().getGrade()));
    }

    @Test
    public void followAndUnfollowMedia() throws IOException {
        logIn("13800138000", "secret123");
        FollowVM follow = new FollowVM(app);
        follow.followMedia("m-1");
        idleUntil("followed", () -> "m-1".equals(follow.followEvent.getValue()));
        assertTrue(AccountRecords.followedMedia(server.store(), "u-1").contains("m-1"));
        assertEquals(1, StateDatabaseFactory.getITEM().queryByStateModel(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                "u-1", "m-1", StateDatabaseFactory.StateType.FOLLOW).size());

        follow.removeMedia("m-1");
        idleUntil("unfollowed", () -> "m-1".equals(follow.cancelFollowEvent.getValue()));
        assertTrue(!AccountRecords.followedMedia(server.store(), "u-1").contains("m-1"));
    }

    @Test
    public void pointsAreAwarded() throws IOException {
        logIn("13800138000", "secret123");
        new IntegralViewModel(app).addIntegral(Constant.IntegralType.INTEGRAL_SHARE);

        idleUntil("points", () -> AccountRecords.points(server.store(), "u-1") == 130);
    }
}
