/*
 * Keeps per-student, per-lesson video playback progress in a private SharedPreferences file as
 * JSON, alongside boolean flags for sync state, face verification, face enrollment and whether a
 * lesson was played. A player screen first sets the current student, course, chapter and lesson
 * through initPlayState. It then feeds positions to updateProgress or saveCurrentProgress, which
 * merge them into the stored LessonProgress and mark it unsynced. batchReportOnAppExit later reads
 * every stored record, sends them in one request and marks them synced on a zero response code.
 * All keys are a prefix followed by studentId, an underscore and lessonId, so readers and writers
 * must pass the same strings.
 */
package com.lorronex.news.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.news.model.LessonProgress;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.CourseDetailEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * - 本地缓存，进度以最大观看时长为准
 * - 提供 initPlayState() 方法
 */
public class VideoProgressManager {
    private static final String TAG = "VideoProgressManager";
    private static final String SP_NAME = "video_progress";
    private static final String KEY_PROGRESS_PREFIX = "progress_";
    private static final String KEY_VERIFICATION_PREFIX = "verification_";
    private static final String KEY_SYNC_PREFIX = "synced_"; // 上报状态标记
    private static final String KEY_FACEID_PREFIX = "faceId_"; // 是否录入人脸
    private static final String KEY_PLAYED_PREFIX = "played_"; // 视频是否播放过
    /**
     * Single shared instance created lazily by getInstance, so the current-play fields below
     * describe one playback at a time across the whole app.
     */
    private static VideoProgressManager instance;
    /**
     * Backing store for every record and flag; all writes use apply(), which updates the in-memory
     * map at once and writes to disk in the background.
     */
    private SharedPreferences sp;
    private Context context;
    /**
     * Used only by batchReportOnAppExit to send the collected progress.
     */
    private NetWorkModel netWorkModel = new NetWorkModel();
    /**
     * Converts LessonProgress to and from the JSON strings stored under progress_ keys.
     */
    private Gson gson;

    //申明全局当前播放状态
    private String studentId;
    /**
     * Lesson that updates apply to; while it is empty, updateProgress and saveCurrentProgress
     * return without writing anything.
     */
    private String currentLessonId;
    private String currentCourseId;
    private String currentChapterId;
    private int lastRecordPosition = 0;
    /**
     * Gate for updateProgress only; saveCurrentProgress and markLessonCompleted ignore it.
     */
    private boolean isPlaying = false;

    private VideoProgressManager(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not keep an Activity alive.
        this.context = context.getApplicationContext();
        this.sp = this.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        this.gson = new Gson();
    }

    /**
     * Synchronized so two threads cannot both create an instance; only the first call's context is
     * used, and later context arguments are ignored.
     */
    public static synchronized VideoProgressManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoProgressManager(context);
        }
        return instance;
    }
    
    /**
     * 初始化播放状态（在打开视频/音频详情页时调用）
     * @param studentId 学生ID
     * @param currentCourseId 课程ID
     * @param currentChapterId 章节ID
     * @param currentLessonId 课时ID
     * @param lastRecordPosition 上次播放进度
     */
    public void initPlayState(String studentId, 
                             String currentCourseId, 
                             String currentChapterId, 
                             String currentLessonId, 
                             int lastRecordPosition) {
        // Replaces all current-play fields at once; later keys are built from this studentId, so a
        // different or null ID writes records under a different key.
        this.studentId = studentId;
        this.currentCourseId = currentCourseId;
        this.currentChapterId = currentChapterId;
        this.currentLessonId = currentLessonId;
        this.lastRecordPosition = lastRecordPosition;
        this.isPlaying = true;
    }
    
    /**
     * 初始化播放状态（仅设置课时ID和上次播放进度）
     * @param currentLessonId 课时ID
     * @param lastRecordPosition 上次播放进度
     */
    public void initPlayState(String currentLessonId, int lastRecordPosition){
        // Leaves studentId, course and chapter as set by an earlier call, so updates afterward
        // still stamp those earlier values on the record.
        this.currentLessonId = currentLessonId;
        this.lastRecordPosition = lastRecordPosition;
        this.isPlaying = true;
    }
    
    /**
     * 设置学生ID
     */
    public void setStudentId(String studentId) {
        // Every key built from the current play state uses this value, and saveProgress refuses to
        // store a record while it is empty.
        this.studentId = studentId;
    }
    
    /**
     * 更新播放进度（返回是否完播）
     * 进度以最大观看进度为准
     * @param currentPosition 当前播放位置（毫秒）
     * @param videoDuration 视频总时长（毫秒）
     * @return 是否完播
     */
    public boolean updateProgress(int currentPosition, int videoDuration) {
        // 如果没有播放任何课程，直接返回
        if (!isPlaying || TextUtils.isEmpty(currentLessonId) || videoDuration <= 0) {
            return false;
        }
        // A stored record that fails to parse also comes back null, so it is replaced by a fresh
        // record here.
        LessonProgress progress = getProgress(studentId, currentLessonId);
        boolean wasFinished = false;
        if (progress == null) {
            // 首次初始化 LessonProgress
            progress = new LessonProgress();
            progress.setLessonId(currentLessonId);
            progress.setCourseId(currentCourseId);
            progress.setChapterId(currentChapterId);
            progress.setStudentId(studentId);
            // Duration is stored only when the record is created; later calls with a different
            // duration do not change it.
            progress.setVideoDuration(videoDuration);
            progress.setTotalWatchedTime(0); // 从 0 开始记录本地实际观看时长
            progress.setLastPosition(currentPosition); // 但 lastPosition 记录当前播放位置
            progress.setFinished(false);
        }
        //读取完整的进度,所有必要字段都已设置
        progress.setCourseId(currentCourseId);
        progress.setChapterId(currentChapterId);
        progress.setStudentId(studentId);
        // totalWatchedTime记录本地上过的最大进度,只有当前播放位置超过已记录的最大进度时，才更新
        if (currentPosition > progress.getTotalWatchedTime()) {
            progress.setTotalWatchedTime(currentPosition);
        }
        // lastPosition用于保存当前播放位置
        progress.setLastPosition(currentPosition);
        lastRecordPosition = currentPosition;
        // 判断是否完播
        wasFinished = progress.isFinished();
        // Finishing allows one second of slack: with videoDuration 60000, a furthest position of
        // 59000 or more counts as finished.
        boolean isFinished = progress.getTotalWatchedTime() >= videoDuration - 1000;
        // Returns true only on the call where the record first turns finished; once that is
        // stored, later calls take the else branch and return false, so callers see the transition
        // once.
        if (isFinished && !wasFinished) {
            progress.setFinished(true);
            saveProgress(progress);
            markUnsynced(studentId, currentLessonId);
            return true; // 返回是否完播
        } else {
            // Both branches save and clear the sync flag on every call, so the stored record and
            // its flag always reflect the latest position.
            saveProgress(progress);
            markUnsynced(studentId, currentLessonId); // 标记需要同步新进度
        }
        return false;
    }
    
    /**
     * 保存当前进度（供外部调用，如拖动进度条、暂停播放等）
     * 同时更新totalWatchedTime和lastPosition
     * @param currentPosition 当前播放位置（毫秒）
     * @param videoDuration 视频总时长（毫秒）
     */
    public void saveCurrentProgress(int currentPosition, int videoDuration) {
        // Unlike updateProgress, this does not check isPlaying, so it still records after
        // stopProgressTracking. With no known duration it never marks the lesson finished.
        if (TextUtils.isEmpty(currentLessonId)) {
            return; // 如果没有播放任何课程，直接返回
        }
        LessonProgress progress = getProgress(studentId, currentLessonId);
        if (progress == null) {
            // 首次初始化 LessonProgress
            progress = new LessonProgress();
            progress.setLessonId(currentLessonId);
            progress.setCourseId(currentCourseId);
            progress.setChapterId(currentChapterId);
            progress.setStudentId(studentId);
            progress.setVideoDuration(videoDuration);
            progress.setTotalWatchedTime(0);
        }
        //更新所有进度信息（补充强制重新设置）
        progress.setStudentId(studentId);
        progress.setCourseId(currentCourseId);
        progress.setChapterId(currentChapterId);
        // totalWatchedTime记录本地上过的最大进度,只有当前播放位置超过已记录的最大进度时，才更新
        if (currentPosition > progress.getTotalWatchedTime()) {
            progress.setTotalWatchedTime(currentPosition);
        }
        // lastPosition用于保存当前播放位置
        progress.setLastPosition(currentPosition);
        lastRecordPosition = currentPosition;
        // The finished flag is only ever set to true here, never cleared, so rewinding after
        // completion keeps the lesson finished.
        if (!progress.isFinished() && videoDuration > 0) {
            boolean isFinished = progress.getTotalWatchedTime() >= videoDuration - 1000;
            if (isFinished) {
                progress.setFinished(true);
            }
        }
        // 保存到本地并标记需要同步
        saveProgress(progress);
        markUnsynced(studentId, currentLessonId);
    }
    
    /**
     * 标记课时已完成
     * @param lessonId 课时ID
     * @param videoDuration 视频总时长（毫秒）
     */
    public void markLessonCompleted(String lessonId, int videoDuration) {
        if (TextUtils.isEmpty(lessonId)) {
            return;
        }
        // The lookup uses the current studentId field, not a parameter, so the student must be set
        // before this is called.
        LessonProgress progress = getProgress(studentId, lessonId);
        //如果没有找到就新建进度记录
        if (progress == null) {
            progress = new LessonProgress();
            progress.setLessonId(lessonId);
            progress.setCourseId(currentCourseId);
            progress.setChapterId(currentChapterId);
            progress.setStudentId(studentId);
            progress.setVideoDuration(videoDuration);
        }
        //完成课时时，记录完整的观看信息
        progress.setTotalWatchedTime(videoDuration);
        progress.setLastPosition(videoDuration);
        progress.setFinished(true);
        saveProgress(progress);
        markUnsynced(studentId, lessonId);
    }
    
    /**
     * 停止进度追踪
     */
    public void stopProgressTracking() {
        // Only updateProgress checks this flag; stored progress and the current IDs are kept.
        this.isPlaying = false;
    }
    
    /**
     * 重置播放状态
     */
    public void resetPlayState() {
        // studentId is left in place, so a following initPlayState(lessonId, position) still
        // writes under the same student.
        this.currentLessonId = null;
        this.currentCourseId = null;
        this.currentChapterId = null;
        this.lastRecordPosition = 0;
        this.isPlaying = false;
    }

    /**
     * 标记课时进度需要同步
     * @param lessonId 课时ID
     */
    public void markUnsynced(String studentId, String lessonId) {
        if (TextUtils.isEmpty(lessonId)) {
            return;
        }
        // False means needs upload; studentId is concatenated as is, so a null student puts the
        // text null into the key.
        String key = KEY_SYNC_PREFIX + studentId + "_" + lessonId;
        sp.edit().putBoolean(key, false).apply();
    }

    /**
     * 标记课时进度已同步
     * @param lessonId 课时ID
     */
    public void markSynced(String studentId, String lessonId) {
        if (TextUtils.isEmpty(lessonId)) {
            return;
        }
        String key = KEY_SYNC_PREFIX + studentId + "_" + lessonId;
        sp.edit().putBoolean(key, true).apply();
    }

    /**
     * 检查课时进度是否已同步
     * @param lessonId 课时ID
     * @return true:已同步或无需同步, false:需要上报
     */
    public boolean isSynced(String studentId, String lessonId) {
        // 如果lessonId为空，说明没有课时记录，不需要同步
        if (TextUtils.isEmpty(lessonId)) {
            return true;
        }
        String key = KEY_SYNC_PREFIX + studentId + "_" + lessonId;
        // 默认为true，未标记过的课时视为无需上报
        return sp.getBoolean(key, true);
    }

    /**
     * 获取所有课时进度
     * @return List<LessonProgress> 所有进度列表
     */
    public List<LessonProgress> getAllProgress() {
        // Collects every stored record across all students, synced or not; sync flags are not
        // consulted.
        List<LessonProgress> progressList = new ArrayList<>();
        // 获取所有SharedPreferences中的键值对
        Map<String, ?> allEntries = sp.getAll();
        for (String key : allEntries.keySet()) {
            // 只处理进度记录的键（以 progress_ 开头）
            if (key.startsWith(KEY_PROGRESS_PREFIX)) {
                // The cast relies on every progress_ key holding a String, which holds for keys
                // written by saveProgress.
                String json = (String) allEntries.get(key);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        LessonProgress progress = gson.fromJson(json, LessonProgress.class);
                        if (progress != null) {
                            progressList.add(progress);
                        }
                    } catch (Exception e) {
                        // A corrupt entry is logged and skipped so one bad record does not drop
                        // the rest.
                        Log.e(TAG, "解析进度失败: " + key);
                    }
                }
            }
        }
        return progressList;
    }

    /**
     * 批量上报本地所有进度（退出APP时统一执行）
     */
    public void batchReportOnAppExit() {
        // 获取所有本地课时进度
        List<LessonProgress> allProgress = getAllProgress();
        if (allProgress.isEmpty()) {
            Log.d(TAG, "没有未同步的进度");
            return;
        }
        Log.d(TAG, "退出APP-批量上报 " + allProgress.size() + " 个视频");
        // 构建批量上报的数据
        List<CourseDetailEntity.PlayProgress> progressList = new ArrayList<>();
        for (LessonProgress progress : allProgress) {
            CourseDetailEntity.PlayProgress p = new CourseDetailEntity.PlayProgress();
            p.traineeId = progress.getStudentId();
            // Null course and chapter IDs are sent as empty strings; student and lesson IDs pass
            // through as stored.
            p.courseId = progress.getCourseId() != null ? progress.getCourseId() : "";
            p.courseChaptersId = progress.getChapterId() != null ? progress.getChapterId() : "";
            p.classModuleId = progress.getLessonId();
            p.finish = progress.isFinished();
            // Integer division truncates: a lastPosition of 59999 ms sends 59 s. The resume
            // position is sent, not the furthest position held in totalWatchedTime.
            p.watchTime = progress.getLastPosition() / 1000; // 转换为秒
            progressList.add(p);
        }
        // 批量上报
        netWorkModel.updateTraineeSchedule(progressList)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "开始批量上报 " + progressList.size() + " 个视频");
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only code 0 marks records synced, and it marks every record from the
                        // list read above.
                        if (response.getCode() == 0) {
                            // 上报成功，标记所有进度为已同步
                            for (LessonProgress progress : allProgress) {
                                markSynced(progress.getStudentId(), progress.getLessonId());
                            }
                            Log.d(TAG, "批量上报成功: " + allProgress.size() + " 个视频");
                        } else {
                            Log.e(TAG, "批量上报失败: code=" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is retried on failure, and the sync flags stay as they were.
                        Log.e(TAG, "批量上报异常: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取课时进度
     * @param lessonId 课时ID
     * @return LessonProgress 进度信息，不存在返回 null
     */
    public LessonProgress getProgress(String studentId, String lessonId) {
        if (TextUtils.isEmpty(lessonId)) {
            return null;
        }
        // The key must match the one saveProgress builds from the record's own student and lesson
        // IDs.
        String key = KEY_PROGRESS_PREFIX + studentId +"_" + lessonId;
        String json = sp.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // Parse errors are swallowed and reported as null, the same as a missing record.
            return gson.fromJson(json, LessonProgress.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 保存课时进度
     * @param progress 进度信息
     */
    private void saveProgress(LessonProgress progress) {
        // A record without a student or lesson ID is dropped silently, so progress made before a
        // student ID is set is not stored, although callers still run markUnsynced for it.
        if (progress == null || TextUtils.isEmpty(progress.getStudentId()) || TextUtils.isEmpty(progress.getLessonId())) {
            return;
        }
        String key = KEY_PROGRESS_PREFIX + progress.getStudentId() + "_" + progress.getLessonId();
        String json = gson.toJson(progress);
        sp.edit().putString(key, json).apply();
    }

    /**
     * 获取最后播放位置（毫秒）
     * @param lessonId 课时ID
     * @return 最后播放位置，不存在返回 0
     */
    public int getLastPosition(String studentId, String lessonId) {
        LessonProgress progress = getProgress(studentId, lessonId);
        // Zero for a missing or unreadable record, so playback then starts from the beginning.
        return progress != null ? progress.getLastPosition() : 0;
    }

    /**
     * 检查课时是否已完成
     * @param lessonId 课时ID
     * @return true 已完成
     */
    public boolean isFinished(String studentId, String lessonId) {
        LessonProgress progress = getProgress(studentId, lessonId);
        return progress != null && progress.isFinished();
    }

    /**
     * 获取累计观看时长（毫秒）
     * @param lessonId 课时ID
     * @return 累计观看时长
     */
    public int getTotalWatchedTime(String studentId, String lessonId) {
        LessonProgress progress = getProgress(studentId, lessonId);
        // This is the furthest position reached, not the time actually spent watching.
        return progress != null ? progress.getTotalWatchedTime() : 0;
    }

    /**
     * 获取视频总时长（毫秒）
     * @param lessonId 课时ID
     * @return 视频总时长
     */
    public int getVideoDuration(String studentId, String lessonId) {
        LessonProgress progress = getProgress(studentId, lessonId);
        // The duration recorded when the record was first created.
        return progress != null ? progress.getVideoDuration() : 0;
    }

    /**
     * 人脸比对结果
     * @return  true:成功; false:失败
     */
    public boolean isFaceVerification(String studentId, String lessonId) {
        // Verification is kept per student and lesson and reads false when never saved.
        if (TextUtils.isEmpty(studentId) || TextUtils.isEmpty(lessonId)) {
            return false;
        }
        String key = KEY_VERIFICATION_PREFIX + studentId + "_" + lessonId;
        return sp.getBoolean(key, false);
    }

    /**
     * 人脸比对结果
     */
    public void saveFaceVerification(String studentId, String lessonId, boolean isFaceVerification) {
        if (TextUtils.isEmpty(studentId) || TextUtils.isEmpty(lessonId)) {
            return;
        }
        String key = KEY_VERIFICATION_PREFIX + studentId + "_" + lessonId;
        sp.edit().putBoolean(key, isFaceVerification).apply();
    }

    /**
     * 查询当前账号是否录入人脸
     * @param studentId 学生ID
     * @return true:已录入, false:未录入
     */
    public boolean hasFaceId(String studentId) {
        if (TextUtils.isEmpty(studentId)) {
            return false;
        }
        // Face enrollment is stored per student only, independent of any lesson.
        String key = KEY_FACEID_PREFIX + studentId;
        return sp.getBoolean(key, false);
    }

    /**
     * 保存当前账号的人脸录入状态
     * @param studentId 学生ID
     * @param hasFace true:已录入, false:未录入
     */
    public void saveFaceId(String studentId, boolean hasFace) {
        if (TextUtils.isEmpty(studentId)) {
            return;
        }
        String key = KEY_FACEID_PREFIX + studentId;
        sp.edit().putBoolean(key, hasFace).apply();
    }

    /**
     * 查询课程是否已播放过（不区分完播）
     * @param studentId 学生ID
     * @param lessonId 课时ID
     * @return true:已播放过, false:未播放过
     */
    public boolean isHasPlayed(String studentId, String lessonId) {
        if (TextUtils.isEmpty(studentId) || TextUtils.isEmpty(lessonId)) {
            return false;
        }
        String key = KEY_PLAYED_PREFIX + studentId + "_" + lessonId;
        // Set only by saveHasPlayed; progress updates never touch this flag.
        return sp.getBoolean(key, false);
    }

    /**
     * 标记课程已播放过
     * @param studentId 学生ID
     * @param lessonId 课时ID
     */
    public void saveHasPlayed(String studentId, String lessonId) {
        if (TextUtils.isEmpty(studentId) || TextUtils.isEmpty(lessonId)) {
            return;
        }
        String key = KEY_PLAYED_PREFIX + studentId + "_" + lessonId;
        sp.edit().putBoolean(key, true).apply();
    }

    /**
     * 清除课时进度及其同步标记
     * @param lessonId 课时ID
     */
    public void clear(String studentId, String lessonId) {
        // Removes only the progress record and its sync flag; verification and played flags for
        // the lesson remain.
        sp.edit()
                .remove(KEY_PROGRESS_PREFIX + studentId + "_" + lessonId)
                .remove(KEY_SYNC_PREFIX + studentId + "_" + lessonId)
                .apply();
    }
}
