/*
 * Drives the About screen, reached through ActivityContainerDetails with the ABOUT_US key, and
 * checks what it shows and what its taps start. Each test builds the activity through setup. It
 * then taps views and waits through idleUntil for an asynchronous result: a started activity, a
 * dialog, or a view model state. Stopping the shared test server partway through a test makes
 * later network calls fail, and two tests use that to reach the failure paths.
 */
package com.lorronex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorronex.AppTestBase;
import com.lorronex.common.base.StateLiveData;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivityContainerDetails;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * About (ActivityContainerDetails, ABOUT_US) shows the version and the agreements and checks for
 * an update against the backend replacement's releases.
 */
public class AboutTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityContainerDetails about() {
        // The "key" extra is what the container routes on; setup runs create, start and resume, so
        // the About fragment is attached and its views can be found.
        Intent intent = new Intent(app, ActivityContainerDetails.class).putExtra("key", Constant.ActivityType.ABOUT_US);
        return Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup().get();
    }

    @Test
    public void aboutShowsVersionAgreementsAndTheNewerRelease() {
        ActivityContainerDetails about = about();
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.version_name)).getText().toString());

        about.findViewById(R.id.privacy).performClick();
        // The privacy tap starts the next activity without blocking, so the test peeks until one
        // is queued; getNextStartedActivity then takes it off the queue.
        idleUntil("privacy page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Constant.ActivityType.WEB_VIEW, privacy.getSerializableExtra("key"));
        assertEquals(app.getString(R.string.setting_privacy_title), ((NewsModel) privacy.getSerializableExtra("model")).getTitle());

        about.findViewById(R.id.version).performClick();
        idleUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V2.4.0", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());
        // a failed download brings the buttons back, so the update can be skipped
        server.stop();
        dialog.findViewById(R.id.update_btn).performClick();
        idleUntil("the buttons back", () -> dialog.findViewById(R.id.not_update_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_btn).getVisibility());
        dialog.findViewById(R.id.not_update_btn).performClick();

        assertFalse(dialog.isShowing());
        // After skipping, the stored app_version_code must be 240; the default of 0 would mean
        // nothing was stored.
        assertEquals(240, RxDataStoreUtil.Companion.getRxDataStoreUtil().getInteger("app_version_code", 0));
    }

    @Test
    public void aRecreatedScreenKeepsOnePage() {
        Intent intent = new Intent(app, ActivityContainerDetails.class).putExtra("key", Constant.ActivityType.ABOUT_US);
        ActivityController<ActivityContainerDetails> controller = Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup();
        // recreate destroys the activity and rebuilds it from saved state; the count catches a
        // second fragment being added to R.id.content on top of the restored one.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.content).count());
    }

    @Test
    public void noDialogWhenTheCheckFails() {
        ActivityContainerDetails about = about();
        Fragment fragment = about.getSupportFragmentManager().findFragmentById(R.id.content);
        // ViewModelProvider on the fragment returns the instance that fragment uses, so its
        // subscribe state reflects the tap below.
        SettingLoginViewModel vm = new ViewModelProvider(fragment).get(SettingLoginViewModel.class);
        // Stopped before the tap, so the version check itself fails.
        server.stop();

        about.findViewById(R.id.version).performClick();
        // Waiting for NoNet first means the check has really ended, so the missing dialog is a
        // result and not just early timing.
        idleUntil("failed check", () -> vm.getSubscribeState().stateEnumMutableLiveData.getValue() == StateLiveData.StateEnum.NoNet);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
