/*
 * Calls the account methods of SettingLoginViewModel, FollowVM and IntegralViewModel directly,
 * without any screen, and checks both the app's cached state and the test server's records. Each
 * test first signs in through logIn. logIn gets a captcha from the address the view model
 * publishes and waits until ResourcePreloadUtil holds a user.
 */
package com.lorronex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorronex.AppTestBase;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.Constant;
import com.lorronex.news.viewmodel.FollowVM;
import com.lorronex.news.viewmodel.IntegralViewModel;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.lorronex.server.AccountRecords;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The account calls of SettingLoginViewModel (and FollowVM, IntegralViewModel) as the account
 * screens make them, against the backend replacement.
 */
public class AccountTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built fresh before each test, so no LiveData value carries over from one test to the next.
     */
    private SettingLoginViewModel vm;

    @Before
    public void viewModel() {
        vm = new SettingLoginViewModel(app);
    }

    /** The login screen's captcha: the picture at the URL the view model builds (its code is in a header). */
    private String captcha() throws IOException {
        vm.getCodePic();
        // getCodePic publishes the captcha address through mCodeEvent, and the value is read right
        // after the call with no waiting.
        HttpURLConnection c = (HttpURLConnection) new URL(vm.mCodeEvent.getValue()).openConnection();
        assertEquals("image/png", c.getContentType());
        // The response must be a non-empty PNG; the code returned comes from the header, not from
        // the image.
        assertTrue(c.getInputStream().readAllBytes().length > 0);
        return c.getHeaderField("X-Captcha-Code");
    }

    private UserInfoModel logIn(String mobile, String password) throws IOException {
        vm.login(mobile, password, captcha());
        // The cached user info stays null until the login response is handled, so it marks the end
        // of the sign-in.
        idleUntil("signed in", () -> ResourcePreloadUtil.getPreload().getUserInfoModel() != null);
        return ResourcePreloadUtil.getPreload().getUserInfoModel();
    }

    @Test
    public void followAndUnfollowMedia() throws IOException {
        logIn("13800138000", "secret123");
        // the sign-in's sync of the followed media replaces the stored follows when it arrives
        idleUntil("follows synced", () -> StateDatabaseFactory.getITEM().queryByStateModel(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                "u-1", "m-3", StateDatabaseFactory.StateType.FOLLOW).size() == 1);
        FollowVM follow = new FollowVM(app);
        // Following must both add m-1 to the server's list for u-1 and store a FOLLOW row in the
        // local state database.
        follow.followMedia("m-1");
        // followEvent carries the followed media id once the call has succeeded.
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

        // The test asserts the server's running total for u-1, 130 after the share award, not the
        // size of the increment.
        idleUntil("points", () -> AccountRecords.points(server.store(), "u-1") == 130);
    }
}
