/*
 * One answer type for every course call, so each call fills only part of it and leaves the rest
 * null, zero or false. Counts and times arrive as strings that callers must parse. chapters and
 * classModules are public fields read directly. Nested types cover the course, lecturers, a
 * trainee, a chapter, a lesson, courseware, the service contact and a lesson's play progress,
 * which the progress calls both send and read.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程: what the course calls answer, one shape for all of them. The course detail fills course,
 * lecturers and the totals; a chapter of the catalogue fills chapters and its lessons
 * (classModules); the learning progress fills watchTime and finish. Times are in seconds.
 */
public class CourseDetailEntity implements Serializable {
    private Course course;
    private List<Lecturer> lecturers;
    /**
     * Counts and times are strings, so a caller's parse can throw on an empty or non-numeric
     * value.
     */
    private String courseTime;  // 总课时
    private String chaptersNum;
    private String classModuleNum;
    /**
     * chapterCount and lessonCount sit beside chaptersNum and classModuleNum, and nothing here
     * ties the pairs together.
     */
    private String chapterCount;
    private String lessonCount;
    private String studentCount;
    private String watchTime;  // 已学时长
    private String finish;  // 已学完的课时数
    private String quizName;
    private String quizQuestionCount;
    private String quizH5Url;
    /**
     * Public with no getter, unlike the fields above. On a catalogue answer it names the chapter
     * that classModules belongs to.
     */
    public Chapters chapters;
    /**
     * The chapter's lessons in the order the answer lists them; each lesson also carries its own
     * order int.
     */
    public List<ClassModules> classModules;

    public Course getCourse() {
        return course;
    }

    public List<Lecturer> getLecturers() {
        return lecturers;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public String getChaptersNum() {
        return chaptersNum;
    }

    public String getClassModuleNum() {
        return classModuleNum;
    }

    public String getChapterCount() {
        return chapterCount;
    }

    public String getLessonCount() {
        return lessonCount;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public String getWatchTime() {
        return watchTime;
    }

    public String getFinish() {
        return finish;
    }

    public String getQuizName() {
        return quizName;
    }

    public String getQuizQuestionCount() {
        return quizQuestionCount;
    }

    public String getQuizH5Url() {
        return quizH5Url;
    }

    public static class Course implements Serializable {
        private String uuid;
        private String name;
        private String coverImg;
        private int isCompulsory;  // 1: 必修课
        private String comment;  // 课程介绍
        private String courseOutline;  // 课程大纲 (HTML)
        /**
         * Gson maps these by field name, so the keys are isStatus and isSign; unset, both read
         * false.
         */
        private boolean isStatus;
        private boolean isSign;  // lessons need face verification

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getIsCompulsory() {
            return isCompulsory;
        }

        public String getComment() {
            return comment;
        }

        public String getCourseOutline() {
            return courseOutline;
        }

        public boolean isStatus() {
            return isStatus;
        }

        public boolean isSign() {
            return isSign;
        }
    }

    public static class Lecturer implements Serializable {
        private String uuid;
        private String name;
        private String introduction;
        private String avatar;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * One trainee's ids and contact details, all read-only here.
     */
    public static class StudentEntity implements Serializable {
        private String uuid;
        private String ucsId;
        private String faceId;
        private String name;
        private String sex;
        private String mobile;
        private String email;

        public String getUuid() {
            return uuid;
        }

        public String getUcsId() {
            return ucsId;
        }

        public String getFaceId() {
            return faceId;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }
    }

    /**
     * 章
     */
    public static class Chapters implements Serializable {
        public String uuid;
        public String name;
        /**
         * Position of the chapter; nothing here sorts by it.
         */
        public int order;
    }

    /**
     * 课时: one lesson (a video) of a chapter.
     */
    public static class ClassModules implements Serializable {
        public String uuid;
        public String name;
        public String courseId;
        public String courseChaptersId;
        public String studyUrl;  // video url
        public int studyTime;  // video length
        public int order;
        /**
         * A per-lesson boolean, unlike the outer finish, which is a string count of finished
         * lessons.
         */
        public boolean finish;
        private int coursewareCount;
        /**
         * answerCount is a string while coursewareCount is an int; an absent coursewareCount reads
         * 0.
         */
        private String answerCount;

        public int getCoursewareCount() {
            return coursewareCount;
        }

        public String getAnswerCount() {
            return answerCount;
        }
    }

    /**
     * 课件
     */
    public static class CourseWareEntity implements Serializable {
        public String uuid;
        public String name;
        public String coursewareUrl;
        /**
         * Free text from the answer; nothing here limits its values.
         */
        public String type;
    }

    /**
     * 客服
     */
    public static class CustomerInfoEntity implements Serializable {
        public String avatar;
        public String name;
        public String tel;
        /**
         * Field-name mapping matches the key QRCode exactly, capitals included.
         */
        public String QRCode;
        public String workTime;
    }

    /**
     * 学习进度 of one lesson of one trainee, sent and read by the progress calls.
     */
    public static class PlayProgress implements Serializable {
        /**
         * Filled by the app as the progress body or read back from the answer; its ids must match
         * the course, chapter and lesson it reports on.
         */
        public String traineeId;
        public String courseId;
        public String courseChaptersId;
        public String classModuleId;
        public boolean finish;
        /**
         * An int here, while the outer watchTime is a string.
         */
        public int watchTime;
    }
}
