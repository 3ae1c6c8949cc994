/*
 * Mutable record of one student's progress on one lesson video. The four ids act as its key, and
 * the three millisecond counters plus the finished flag describe where playback stands. Every
 * setter stores its value as given, and nothing links lastPosition or totalWatchedTime to
 * videoDuration, so callers must keep those values consistent.
 */
package com.lorronex.news.model;

/**
 * Locally kept progress of one lesson video of one student (times in milliseconds).
 */
public class LessonProgress {
    private String studentId;
    private String courseId;
    private String chapterId;
    private String lessonId;
    /**
     * An int of milliseconds tops out at 2147483647, about 596 hours, which bounds any single
     * duration or total stored here.
     */
    private int videoDuration;
    private int totalWatchedTime;
    private int lastPosition;
    /**
     * A stored flag, not derived from the counters; it stays false until setFinished(true) is
     * called.
     */
    private boolean finished;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getTotalWatchedTime() {
        return totalWatchedTime;
    }

    public void setTotalWatchedTime(int totalWatchedTime) {
        this.totalWatchedTime = totalWatchedTime;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
