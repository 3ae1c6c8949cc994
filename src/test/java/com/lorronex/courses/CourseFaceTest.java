/*
 * Drives a lesson that requires face sign-in from the course catalog. pickPhoto answers the picker
 * that the app started for a result with one local photo. nextScreen skips the picker's own
 * activity when looking for what the app opened next. The first tap records a face and must leave
 * the lesson closed; the second tap verifies the face, which works only after the consent box is
 * ticked, and then opens CourseLearningActivity.
 */
package com.lorronex.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorronex.news.R;
import com.lorronex.news.activity.CourseDetailActivity;
import com.lorronex.news.activity.CourseLearningActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

public class CourseFaceTest extends CourseTestBase {

    /** The picture picker the catalog started comes back with a photo (the picker ignores taps within 0.6 s). */
    void pickPhoto(Activity host) throws Exception {
        // The picked LocalMedia points at this file in the app's cache, which is written with a
        // few bytes.
        File photo = new File(app.getCacheDir(), "face.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Replies to the intent the host started for a result with RESULT_OK and the picked list,
        // encoded the way PictureSelector reads its results.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Running the main looper for a second lets the upload finish and gets past the picker's
        // 0.6 s guard before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The next screen the app opened, past the picture picker's. */
    Intent nextScreen() {
        // Idling first records any pending starts. The loop then drains picker starts and returns
        // the first other intent, or null when none is left.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && next.getComponent().getClassName().equals(PictureSelectorSupporterActivity.class.getName()));
        return next;
    }

    @Test
    public void aSignInLessonOpensOnlyAfterTheFaceIsRecordedAndVerified() throws Exception {
        signIn();
        // Camera and storage are granted up front, so the tap below goes on to the permission note
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CourseDetailActivity a = openCourse("course-2");
        View lesson = catalogRow(a, 1).findViewById(R.id.rowCourse);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // no face on file: the permission note, then the upload sheet, then the picker
        lesson.performClick();
        // Dialogs are taken as they open: the note's ok button, then the upload sheet's button,
        // which starts the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_btn).performClick();
        pickPhoto(a);
        idleUntil("face recorded", () -> "人脸录入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextScreen());  // the lesson stays closed

        // a face on file: verification, which needs the consent ticked
        lesson.performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        // Without the consent box ticked, verify only shows the toast.
        verify.findViewById(R.id.verify_btn).performClick();
        assertEquals("请先勾选同意《服务授权书》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) verify.findViewById(R.id.cb)).setChecked(true);
        verify.findViewById(R.id.verify_btn).performClick();
        pickPhoto(a);
        idleUntil("verified", () -> "人脸验证通过".equals(ShadowToast.getTextOfLatestToast()));
        Intent[] opened = new Intent[1];
        // opened holds the intent because the lambda cannot assign a local; the lesson is started
        // only after verification passes.
        idleUntil("lesson opened", () -> (opened[0] = nextScreen()) != null);
        assertEquals(CourseLearningActivity.class.getName(), opened[0].getComponent().getClassName());
    }
}
