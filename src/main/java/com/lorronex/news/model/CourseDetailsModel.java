/*
 * Serializable model tree for a course. The outer object carries the course header, lecturers,
 * count and learning-time strings, quiz fields, one current chapter and its list of lessons. It
 * may also hold a list of further CourseDetailsModel objects, so one instance can nest others of
 * the same shape. The nested static classes describe the parts; none refers back to the outer
 * object, so each can be built, serialized or passed on alone. Accessors throughout store and
 * return references as given, with no validation.
 */
package com.lorronex.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程: a course as the course screens show it (detail, chapter with its lessons, progress or
 * quiz), with its nested parts.
 */
public class CourseDetailsModel implements Serializable {
    /**
     * Null until setCourse is called, so readers of getCourse must check before dereferencing it.
     */
    private Course course;
    private List<Lecturer> lecturers;
    /**
     * This count and the other counts and times down to totalLearningChapters are strings passed
     * through unparsed. Any arithmetic on them needs a parse, which can fail on empty or
     * non-numeric text.
     */
    private String totalHour;
    private String chapterCount;
    private String lessonCount;
    private String studentCount;
    private String totalLearningTime;
    private String totalLearningChapters;
    private String quizName;
    private String quizCount;
    private String quizH5Url;
    /**
     * A single chapter, not a list. Its lessons sit beside it in sections rather than inside it.
     */
    private Chapters chapters;
    /**
     * Each ClassModules entry repeats its own course and chapter ids, so a lesson keeps those keys
     * even when taken out of this list.
     */
    private List<ClassModules> sections;
    /**
     * A self-typed list, so an instance can contain others of the same type; how deep the nesting
     * goes is decided by whoever fills it.
     */
    private List<CourseDetailsModel> courseDetailsModelList;

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public List<Lecturer> getLecturers() {
        return lecturers;
    }

    public void setLecturers(List<Lecturer> lecturers) {
        this.lecturers = lecturers;
    }

    public String getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(String totalHour) {
        this.totalHour = totalHour;
    }

    public String getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(String chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(String lessonCount) {
        this.lessonCount = lessonCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getTotalLearningTime() {
        return totalLearningTime;
    }

    public void setTotalLearningTime(String totalLearningTime) {
        this.totalLearningTime = totalLearningTime;
    }

    public String getTotalLearningChapters() {
        return totalLearningChapters;
    }

    public void setTotalLearningChapters(String totalLearningChapters) {
        this.totalLearningChapters = totalLearningChapters;
    }

    public String getQuizName() {
        return quizName;
    }

    public void setQuizName(String quizName) {
        this.quizName = quizName;
    }

    public void setQuizCount(String quizCount) {
        this.quizCount = quizCount;
    }

    public String getQuizH5Url() {
        return quizH5Url;
    }

    public void setQuizH5Url(String quizH5Url) {
        this.quizH5Url = quizH5Url;
    }

    public Chapters getChapters() {
        return chapters;
    }

    public void setChapters(Chapters chapters) {
        this.chapters = chapters;
    }

    public List<ClassModules> getSections() {
        return sections;
    }

    public void setSections(List<ClassModules> sections) {
        this.sections = sections;
    }

    public List<CourseDetailsModel> getCourseDetailsModelList() {
        return courseDetailsModelList;
    }

    public void setCourseDetailsModelList(List<CourseDetailsModel> courseDetailsModelList) {
        this.courseDetailsModelList = courseDetailsModelList;
    }

    /**
     * Course header. Like every nested type here it is Serializable, so the whole tree serializes
     * along with the outer object.
     */
    public static class Course implements Serializable {
        private String courseId;
        private String courseTitle;
        private String coverImg;
        private int courseMust;  // 1: 必修课
        private String comment;  // 课程介绍
        private String courseOutline;  // 课程大纲 (HTML)
        private boolean status;
        private boolean sign;  // lessons need face verification

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setCourseMust(int courseMust) {
            this.courseMust = courseMust;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCourseOutline() {
            return courseOutline;
        }

        public void setCourseOutline(String courseOutline) {
            this.courseOutline = courseOutline;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        /**
         * True only when courseMust is exactly 1; 0, 2 or a negative value all read as not
         * required. For example, setCourseMust(1) makes this true and setCourseMust(2) makes it
         * false.
         */
        public boolean isRequiredCourse() {
            return courseMust == 1;
        }
    }

    /**
     * One entry of the outer lecturers list; name, introduction and avatar can be read back for
     * display.
     */
    public static class Lecturer implements Serializable {
        private String uuid;
        private String name;
        private String introduction;
        private String avatar;

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Student identity fields. The outer class has no field of this type, so an instance is
     * created and passed on separately from a CourseDetailsModel.
     */
    public static class StudentModel implements Serializable {
        private String studentId;
        private String ucsId;
        private String faceId;
        private String name;
        private String sex;
        private String mobile;
        private String email;

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setUcsId(String ucsId) {
            this.ucsId = ucsId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * Despite the plural name, this holds one chapter, and the outer class keeps a single instance
     * of it. order is a string, so sorting on it compares text unless it is parsed first; for
     * example, "10" sorts before "9".
     */
    public static class Chapters implements Serializable {
        private String chapterId;
        private String chapterTitle;
        private String order;

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }

    /**
     * One lesson of a chapter. It carries its course id and chapter id next to its lesson id, so
     * those three keys travel together without the parent object.
     */
    public static class ClassModules implements Serializable {
        private String lessonId;
        private String lessonTitle;
        private String courseId;
        private String chapterId;
        private String videoUrl;
        private int videoTime;  // seconds
        /**
         * wareCount is an int while answerCount is a string. A new instance starts with wareCount
         * 0 and answerCount null.
         */
        private int wareCount;
        private String answerCount;
        private String order;
        /**
         * Starts false; getCourseFinish is its reader.
         */
        private boolean courseFinish;

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public void setLessonTitle(String lessonTitle) {
            this.lessonTitle = lessonTitle;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Returns seconds. LessonProgress keeps milliseconds, so a value of 125 here matches a
         * videoDuration of 125000 there.
         */
        public int getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(int videoTime) {
            this.videoTime = videoTime;
        }

        public int getWareCount() {
            return wareCount;
        }

        public void setWareCount(int wareCount) {
            this.wareCount = wareCount;
        }

        public String getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public boolean getCourseFinish() {
            return courseFinish;
        }

        public void setCourseFinish(boolean courseFinish) {
            this.courseFinish = courseFinish;
        }
    }

    /**
     * One course material: a name to show, a URL to fetch and a type kept as a raw string, so any
     * branching on the type compares strings.
     */
    public static class CourseWare implements Serializable {
        private String wareId;
        private String wareName;
        private String wareUrl;
        private String wareType;

        public void setWareId(String wareId) {
            this.wareId = wareId;
        }

        public String getWareName() {
            return wareName;
        }

        public void setWareName(String wareName) {
            this.wareName = wareName;
        }

        public String getWareUrl() {
            return wareUrl;
        }

        public void setWareUrl(String wareUrl) {
            this.wareUrl = wareUrl;
        }

        public String getWareType() {
            return wareType;
        }

        public void setWareType(String wareType) {
            this.wareType = wareType;
        }
    }

    /**
     * Support contact details, set only through the constructor. There are no setters, so a built
     * instance does not change through its own methods.
     */
    public static class CustomerInfo implements Serializable {
        private String customerAvatar;
        private String customerName;
        private String customerPhone;
        private String customerQrUrl;
        private String customerWorkTime;

        /**
         * Arguments are stored in the order given: avatar, name, phone, QR URL, work time. All
         * five are strings, so passing two of them in swapped order still compiles.
         */
        public CustomerInfo(String customerAvatar, String customerName, String customerPhone,
                            String customerQrUrl, String customerWorkTime) {
            this.customerAvatar = customerAvatar;
            this.customerName = customerName;
            this.customerPhone = customerPhone;
            this.customerQrUrl = customerQrUrl;
            this.customerWorkTime = customerWorkTime;
        }

        public String getCustomerAvatar() {
            return customerAvatar;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getCustomerQrUrl() {
            return customerQrUrl;
        }

        public String getCustomerWorkTime() {
            return customerWorkTime;
        }
    }

    /**
     * A titled text block with an optional teacher name and avatar. There are no setters, so the
     * constructor chosen decides which fields are filled.
     */
    public static class DetailModule implements Serializable {
        private String courseDetailContent;
        private String courseDetailTitle;
        private String teacherName;
        private String teacherAvatar;

        /**
         * Text-only block: teacherName and teacherAvatar stay null, so readers must handle null
         * for those two fields.
         */
        public DetailModule(String courseDetailContent, String courseDetailTitle) {
            this.courseDetailContent = courseDetailContent;
            this.courseDetailTitle = courseDetailTitle;
        }

        /**
         * The argument order differs from the two-argument form: title comes before content here
         * but after it there. For example, DetailModule("Intro", "Title") and DetailModule(t, a,
         * "Title", "Intro") give the same title and content.
         */
        public DetailModule(String teacherName, String teacherAvatar, String courseDetailTitle,
                            String courseDetailContent) {
            this.teacherName = teacherName;
            this.teacherAvatar = teacherAvatar;
            this.courseDetailTitle = courseDetailTitle;
            this.courseDetailContent = courseDetailContent;
        }

        public String getCourseDetailContent() {
            return courseDetailContent;
        }

        public String getCourseDetailTitle() {
            return courseDetailTitle;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }
    }

    /**
     * Per-lesson playback progress. Its watchTime is in seconds, unlike LessonProgress, which
     * keeps milliseconds. The three ids can only be set, while watchTime and finish can also be
     * read.
     */
    public static class PlayProgress implements Serializable {
        private String courseId;
        private String courseChaptersId;
        private String classModuleId;
        private int watchTime;  // seconds
        /**
         * Stored independently of watchTime. Nothing here derives it from the time, so the caller
         * decides when a lesson counts as finished.
         */
        private boolean finish;

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseChaptersId(String courseChaptersId) {
            this.courseChaptersId = courseChaptersId;
        }

        public void setClassModuleId(String classModuleId) {
            this.classModuleId = classModuleId;
        }

        public int getWatchTime() {
            return watchTime;
        }

        public void setWatchTime(int watchTime) {
            this.watchTime = watchTime;
        }

        public boolean isFinish() {
            return finish;
        }

        public void setFinish(boolean finish) {
            this.finish = finish;
        }
    }
}
