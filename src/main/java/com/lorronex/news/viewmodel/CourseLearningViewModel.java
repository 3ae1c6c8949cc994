/*
 * Tracks video watching for the lessons of one course and reports it to the server. Switching
 * lessons through setCurrentLesson first snapshots the outgoing lesson's position and duration. It
 * then reports that lesson through updateTraineeSchedule, resets the per-lesson flags and seeds
 * play state in the shared VideoProgressManager singleton from the stored position. While a lesson
 * plays, a runnable on the handler polls the attached player once a second and passes position and
 * duration to the manager, which decides completion. Completion reaches observers once per lesson
 * through learnCompleteEvent, and syncProgressFromServer asks the server for a start position only
 * when none is stored locally.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.news.model.CourseDetailsModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.CourseDetailEntity;
import com.lorronex.news.utils.CourseModelFactory;
import com.lorronex.news.utils.VideoProgressManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CourseLearningViewModel extends BaseViewModel {

    private static final String TAG = "CourseLearningViewModel";

    /**
     * Receives a start position in milliseconds: the locally stored position, the server watch
     * time times 1000, or 0 when nothing is known or the request fails.
     */
    public interface OnProgressSyncCallback {
        void onSyncComplete(int position);
    }

    /**
     * Posts true at most once per lesson, when completion is first detected by the poll or forced;
     * hasCompleted blocks repeats until the next setCurrentLesson resets it.
     */
    public SingleLiveEvent<Boolean> learnCompleteEvent = new SingleLiveEvent<>();

    private StandardGSYVideoPlayer player;
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the view model; the 500 ms player probe and the one-second poll both run there.
     */
    private Handler handler = new Handler();
    private Runnable progressRunnable;

    private boolean hasCompleted = false;

    private String courseId;
    private String studentId;
    private String currentLessonId;
    /**
     * Holds the lesson being left, copied from currentLessonId before a switch, or set to the new
     * lesson on the first switch; it is the classModuleId sent when the outgoing lesson is
     * reported.
     */
    private String previousLessonId;
    private CourseDetailsModel.ClassModules currentLesson;
    private List<CourseDetailsModel> allChapters;
    private String currentChapterId;
    /**
     * Stays 0 until setPlayer's probe reads a positive duration; after that the poll replaces it
     * whenever the player reports a different duration.
     */
    private long currentVideoDuration = 0;
    private boolean hasSwitchedVideo = false;

    /**
     * Snapshot of the outgoing lesson in milliseconds, taken by saveCurrentAsPrevious and saved
     * locally by reportPreviousLessonIfNeeded.
     */
    private int previousPosition;
    private int previousDuration;

    private NetWorkModel mNetWorkModel = new NetWorkModel();

    public CourseLearningViewModel(Application application) {
        super(application);
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setCurrentChapterId(String chapterId) {
        this.currentChapterId = chapterId;
    }

    public void setAllChapters(List<CourseDetailsModel> allChapters) {
        this.allChapters = allChapters;
    }

    public int loadProgress(String studentId, String lessonId) {
        return VideoProgressManager.getInstance(getApplication()).getLastPosition(studentId, lessonId);
    }

    public boolean isFinished(String studentId, String lessonId) {
        return VideoProgressManager.getInstance(getApplication()).isFinished(studentId, lessonId);
    }

    public int getTotalWatchedTime(String studentId, String lessonId) {
        return VideoProgressManager.getInstance(getApplication()).getTotalWatchedTime(studentId, lessonId);
    }

    /**
     * Order matters: the snapshot is taken while currentLessonId and player still describe the old
     * lesson, and currentLesson is assigned before the report so that re-selecting the lesson
     * already playing reports nothing. Example: moving from lesson A to B reports A with its
     * snapshot; selecting A again while on A skips the report.
     */
    public void setCurrentLesson(String studentId, CourseDetailsModel.ClassModules lesson) {
        saveCurrentAsPrevious();

        this.currentLesson = lesson;
        reportPreviousLessonIfNeeded();

        // Stops the old poll before the ID changes, so no tick records the old player's position
        // against the new lesson.
        stopProgressCheck();

        this.currentLessonId = (currentLesson != null) ? currentLesson.getLessonId() : null;
        // On the very first switch there is no earlier lesson, so the previous ID starts out equal
        // to the current one.
        if (TextUtils.isEmpty(previousLessonId)) {
            previousLessonId = currentLessonId;
        }
        this.hasCompleted = false;
        currentVideoDuration = 0;
        hasSwitchedVideo = true;

        // The position is looked up under the studentId argument, while play state is initialised
        // with the studentId field.
        int savedPosition = VideoProgressManager.getInstance(getApplication()).getLastPosition(studentId, currentLessonId);
        VideoProgressManager.getInstance(getApplication()).initPlayState(this.studentId, courseId, currentChapterId, currentLessonId, savedPosition);
    }

    /**
     * Same switch without a lesson model: currentLesson is cleared, the lesson being left is
     * reported unless it is lessonId, and previousLessonId is not seeded here.
     */
    public void setCurrentLesson(String studentId, String lessonId) {
        saveCurrentAsPrevious();

        this.currentLesson = null;
        if (!TextUtils.equals(lessonId, currentLessonId)) {
            reportPreviousLessonIfNeeded();
        }

        stopProgressCheck();

        this.currentLessonId = lessonId;
        this.hasCompleted = false;
        currentVideoDuration = 0;
        hasSwitchedVideo = true;

        int savedPosition = VideoProgressManager.getInstance(getApplication()).getLastPosition(studentId, currentLessonId);
        VideoProgressManager.getInstance(getApplication()).initPlayState(this.studentId, courseId, currentChapterId, currentLessonId, savedPosition);
    }

    public String getCurrentLesson() {
        return currentLessonId;
    }

    /**
     * A freshly attached player usually reports no duration yet, so the duration is read after 500
     * ms; if it is still 0 or less, this call starts no poll.
     */
    public void setPlayer(StandardGSYVideoPlayer player) {
        this.player = player;
        handler.postDelayed(() -> {
            if (this.player != null && this.player.getDuration() > 0) {
                currentVideoDuration = this.player.getDuration();
                startProgressCheck();
            }
        }, 500);
    }

    /**
     * Replaces any running poll and runs the new one at once, then every 1000 ms. It ends when
     * stopProgressCheck removes it, or when a tick finds no player or no lesson ID and does not
     * reschedule. Manager-side tracking, which stopProgressCheck pauses, is resumed for the
     * current lesson.
     */
    public void startProgressCheck() {
        stopProgressCheck();
        VideoProgressManager.getInstance(getApplication()).initPlayState(currentLessonId, player.getCurrentPositionWhenPlaying());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Returning here without posting again ends the poll for good.
                if (player == null) return;
                if (TextUtils.isEmpty(currentLessonId)) return;

                int duration = player.getDuration();
                int position = player.getCurrentPositionWhenPlaying();

                // Duration not yet loaded, or position past duration (for example duration 0 while
                // buffering): this tick is skipped but polling continues.
                if (duration <= 0 || duration < position) {
                    handler.postDelayed(this, 1000);
                    return;
                }

                if (currentVideoDuration > 0 && duration != currentVideoDuration) {
                    currentVideoDuration = duration;
                }

                // updateProgress reports whether the manager now counts the played span as
                // complete; the isFinished check on the stored record must also pass before the
                // event fires.
                boolean isCompleted = VideoProgressManager.getInstance(getApplication())
                        .updateProgress(position, duration);

                if (isCompleted && !hasCompleted) {
                    if (VideoProgressManager.getInstance(getApplication())
                            .isFinished(studentId, currentLessonId)) {
                        hasCompleted = true;
                        learnCompleteEvent.postValue(true);
                    }
                }

                handler.postDelayed(this, 1000);
            }
        };
        handler.post(progressRunnable);
    }

    /**
     * Also stops tracking inside the manager, so every caller that pauses the poll pauses
     * manager-side tracking too.
     */
    public void stopProgressCheck() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
        VideoProgressManager.getInstance(getApplication()).stopProgressTracking();
    }

    /**
     * Stops the poll as a side effect. When the player is missing or has no duration, the stored
     * duration is used instead; if that is also 0, nothing is saved.
     */
    public void saveProgressOnly(int currentPosition) {
        if (TextUtils.isEmpty(currentLessonId)) return;

        stopProgressCheck();

        int duration = player != null ? player.getDuration() : 0;
        if (duration <= 0) {
            duration = VideoProgressManager.getInstance(getApplication()).getVideoDuration(studentId, currentLessonId);
        }
        if (duration > 0) {
            VideoProgressManager.getInstance(getApplication()).saveCurrentProgress(currentPosition, duration);
        }
    }

    /**
     * Marks the lesson complete even when no duration is known, passing 0 in that case. The event
     * and the server report happen only the first time per lesson.
     */
    public void forceLessonComplete() {
        if (TextUtils.isEmpty(currentLessonId)) {
            return;
        }

        stopProgressCheck();

        int duration = player != null ? player.getDuration() : 0;
        if (duration <= 0) {
            duration = VideoProgressManager.getInstance(getApplication()).getVideoDuration(studentId, currentLessonId);
        }

        VideoProgressManager.getInstance(getApplication()).markLessonCompleted(currentLessonId, duration > 0 ? duration : 0);

        if (!hasCompleted) {
            hasCompleted = true;
            learnCompleteEvent.postValue(true);
            reportProgressToServer(duration);
        }
    }

    /**
     * saveProgressOnly stops the poll and saves when a duration is known. The second save here
     * passes 0 when no duration is found, and the current lesson is then reported to the server.
     */
    public void onPlayPageDestroy(int position) {
        saveProgressOnly(position);

        if (!TextUtils.isEmpty(currentLessonId)) {
            int duration = player != null ? player.getDuration() : 0;
            if (duration <= 0) {
                duration = VideoProgressManager.getInstance(getApplication()).getVideoDuration(studentId, currentLessonId);
            }
            VideoProgressManager.getInstance(getApplication()).saveCurrentProgress(position, duration > 0 ? duration : 0);
            reportProgressToServer(position);
        }
    }

    /**
     * Seeking is allowed only in lessons the student has already finished; an empty ID always
     * returns false.
     */
    public boolean canSeek(String lessonId) {
        if (TextUtils.isEmpty(lessonId)) {
            return false;
        }
        return VideoProgressManager.getInstance(getApplication()).isFinished(studentId, lessonId);
    }

    public boolean canSeek() {
        return canSeek(currentLessonId);
    }

    /**
     * Does nothing when no lesson is current, which leaves the earlier snapshot in place. Example:
     * a player at 90000 of 300000 ms gives previousPosition 90000 and previousDuration 300000; if
     * the player reports duration 0, the stored duration is used.
     */
    private void saveCurrentAsPrevious() {
        if (!TextUtils.isEmpty(currentLessonId)) {
            previousLessonId = currentLessonId;
            previousPosition = player != null ? player.getCurrentPositionWhenPlaying() : 0;
            previousDuration = player != null ? player.getDuration() : 0;
            if (previousDuration <= 0) {
                previousDuration = VideoProgressManager.getInstance(getApplication())
                        .getVideoDuration(studentId, currentLessonId);
            }
        }
    }

    // Called before currentLessonId is switched: reports the lesson being left unless it is the new one.
    private void reportPreviousLessonIfNeeded() {
        if (TextUtils.isEmpty(currentLessonId)) return;
        if (currentLesson != null && currentLesson.getLessonId().equals(currentLessonId)) return;

        VideoProgressManager manager = VideoProgressManager.getInstance(getApplication());
        // The snapshot is saved locally before the report is built, so the finish flag and watched
        // time read below can include it.
        manager.saveCurrentProgress(previousPosition, previousDuration);

        CourseDetailEntity.PlayProgress playProgress = new CourseDetailEntity.PlayProgress();
        playProgress.traineeId = studentId != null ? studentId : "";
        playProgress.courseId = courseId != null ? courseId : "";
        playProgress.courseChaptersId = currentChapterId != null ? currentChapterId : "";
        playProgress.classModuleId = previousLessonId;
        playProgress.finish = manager.isFinished(studentId, previousLessonId);
        // Sent in whole seconds: total watched milliseconds are divided by 1000 and truncated, so
        // 125800 ms becomes 125.
        playProgress.watchTime = manager.getTotalWatchedTime(studentId, previousLessonId) / 1000;

        List<CourseDetailEntity.PlayProgress> listData = new ArrayList<>();
        listData.add(playProgress);

        // The returned disposable is not kept, so nothing here cancels the request if the view
        // model is cleared first.
        mNetWorkModel.updateTraineeSchedule(listData)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.<BaseResponse>exceptionTransformer())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.d(TAG, "切换视频-开始上报: " + previousLessonId);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only code 0 marks the lesson as synced locally; other codes and errors
                        // leave it unsynced, and nothing here retries.
                        if (response.getCode() == 0) {
                            Log.d(TAG, "切换视频-上报成功: " + playProgress.classModuleId);
                            manager.markSynced(studentId, playProgress.classModuleId);
                        } else {
                            Log.e(TAG, "切换视频-上报失败: code=" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "切换视频-上报异常: " + throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the report for the current lesson from stored state: the manager's finish flag and
     * total watched time, with missing IDs sent as empty strings.
     */
    public void reportProgressToServer(int position) {
        if (TextUtils.isEmpty(currentLessonId)) {
            Log.w(TAG, "上报失败：lessonId为空");
            return;
        }

        VideoProgressManager manager = VideoProgressManager.getInstance(getApplication());

        CourseDetailEntity.PlayProgress playProgress = new CourseDetailEntity.PlayProgress();
        playProgress.traineeId = studentId != null ? studentId : "";
        playProgress.courseId = courseId != null ? courseId : "";
        playProgress.courseChaptersId = currentChapterId != null ? currentChapterId : "";
        playProgress.classModuleId = currentLessonId;
        playProgress.finish = manager.isFinished(studentId, currentLessonId);
        playProgress.watchTime = manager.getTotalWatchedTime(studentId, currentLessonId) / 1000;

        List<CourseDetailEntity.PlayProgress> listData = new ArrayList<>();
        listData.add(playProgress);

        mNetWorkModel.updateTraineeSchedule(listData)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.<BaseResponse>exceptionTransformer())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.d(TAG, "开始上报学习进度: lessonId=" + currentLessonId + ", watchTime=" + playProgress.watchTime + "s");
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            Log.d(TAG, "上报学习进度成功: lessonId=" + playProgress.classModuleId);
                            // A successful upload marks the reported lesson as synced.
                            // The lesson ID sent in the request is used, so a lesson switch in
                            // the meantime does not change which ID is marked.
                            manager.markSynced(studentId, playProgress.classModuleId);
                        } else {
                            Log.e(TAG, "上报学习进度失败: code=" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "上报学习进度异常: " + throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A positive local position always wins and is returned without a network call; a missing
     * courseId or lesson returns 0 at once.
     */
    public void syncProgressFromServer(String studentId, CourseDetailsModel.ClassModules lesson, OnProgressSyncCallback callback) {
        if (TextUtils.isEmpty(courseId) || lesson == null) {
            if (callback != null) {
                callback.onSyncComplete(0);
            }
            return;
        }

        int localPosition = VideoProgressManager.getInstance(getApplication())
                .getLastPosition(studentId, lesson.getLessonId());
        if (localPosition > 0) {
            Log.d(TAG, "使用本地进度: lessonId=" + lesson.getLessonId() + ", position=" + localPosition);
            if (callback != null) {
                callback.onSyncComplete(localPosition);
            }
            return;
        }

        // The request uses the lesson's own course and chapter IDs, not the courseId and
        // currentChapterId fields.
        mNetWorkModel.getTraineeSchedule(lesson.getCourseId(), lesson.getChapterId(), lesson.getLessonId())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.<BaseResponse<CourseDetailEntity.PlayProgress>>exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<CourseDetailEntity.PlayProgress>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.d(TAG, "从服务器获取进度: lessonId=" + lesson.getLessonId());
                    }

                    @Override
                    public void onNext(BaseResponse<CourseDetailEntity.PlayProgress> response) {
                        int position = 0;
                        if (response.getCode() == 0 && response.getData() != null) {
                            CourseDetailsModel.PlayProgress progress = CourseModelFactory.getFactory().getPlayProgress(response.getData());
                            // The server watch time is in seconds and is converted to
                            // milliseconds, for example 125 becomes 125000.
                            position = progress.getWatchTime() * 1000;
                            VideoProgressManager manager = VideoProgressManager.getInstance(getApplication());

                            // A lesson finished on the server is marked complete locally only if
                            // its video time is known. A videoTime of 300 marks it with 300000 ms;
                            // a videoTime of 0 skips the marking.
                            if (progress.isFinish()) {
                                int duration = lesson.getVideoTime() != 0 ? lesson.getVideoTime() * 1000 : 0;
                                if (duration > 0) {
                                    manager.markLessonCompleted(lesson.getLessonId(), duration);
                                }
                            }

                            Log.d(TAG, "同步服务器进度成功: lessonId=" + lesson.getLessonId() + ", watchTime=" + position + "ms, finish=" + progress.isFinish());
                        }
                        // The callback still runs when the code is not 0 or data is null, and then
                        // receives 0.
                        if (callback != null) {
                            callback.onSyncComplete(position);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "获取服务器进度失败: " + throwable.getMessage());
                        if (callback != null) {
                            callback.onSyncComplete(0);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stops the poll, clears the manager's play state and drops the player reference. Removing all
     * handler callbacks also cancels a pending 500 ms probe from setPlayer.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        stopProgressCheck();
        VideoProgressManager.getInstance(getApplication()).resetPlayState();
        player = null;
        handler.removeCallbacksAndMessages(null);
    }
}
