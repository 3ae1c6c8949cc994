/*
 * Turns network entities from a course-detail response into the display models the course screens
 * use, with one public method for each piece of data: course, student, chapters, courseware, quiz,
 * customer contact and progress. Each public method returns null for a null single entity and a
 * new empty list for a null or empty list, so callers only need to handle those two cases. Nested
 * pieces are built by private converters: chapter lists go through convertChapter, which calls
 * convertSection for each lesson. The factory holds no data of its own, so one shared instance
 * serves every caller.
 */
package com.lorronex.news.utils;

import com.lorronex.news.model.CourseDetailsModel;
import com.lorronex.news.network.entity.CourseDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：model工厂类（将entity转化成对应的model）
 */
public class CourseModelFactory {
    /**
     * Declared volatile so that a thread seeing a non-null reference in the unlocked check also
     * sees a fully constructed object.
     */
    private static volatile CourseModelFactory instance;

    private CourseModelFactory() {
    }

    /**
     * Returns the shared instance using double-checked locking. The outer check avoids taking the
     * lock once the instance exists, and the inner check stops two threads that both saw null from
     * each creating one.
     */
    public static CourseModelFactory getFactory() {
        if (instance == null) {
            synchronized (CourseModelFactory.class) {
                if (instance == null) {
                    instance = new CourseModelFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Copies the student's identity and contact fields one by one, and the entity's uuid becomes
     * the model's studentId.
     */
    public CourseDetailsModel.StudentModel getStudentInfo(CourseDetailEntity.StudentEntity student) {
        if (student == null) return null;
        CourseDetailsModel.StudentModel studentModel = new CourseDetailsModel.StudentModel();
        studentModel.setStudentId(student.getUuid());
        studentModel.setUcsId(student.getUcsId());
        studentModel.setFaceId(student.getFaceId());
        studentModel.setName(student.getName());
        studentModel.setSex(student.getSex());
        studentModel.setMobile(student.getMobile());
        studentModel.setEmail(student.getEmail());
        return studentModel;
    }

    /**
     * Builds a lighter course model than convertBaseInfo: cover image, status and sign flag are
     * not copied, so they keep the model's defaults. The entity name becomes courseTitle and
     * isCompulsory becomes courseMust.
     */
    public CourseDetailsModel.Course getCourseListModel(CourseDetailEntity.Course course) {
        if (course == null) return null;
        CourseDetailsModel.Course courseModel = new CourseDetailsModel.Course();
        courseModel.setCourseId(course.getUuid());
        courseModel.setCourseTitle(course.getName());
        courseModel.setCourseMust(course.getIsCompulsory());
        courseModel.setComment(course.getComment());
        courseModel.setCourseOutline(course.getCourseOutline());
        return courseModel;
    }

    /**
     * Fills a fresh model with the course, lecturers and count totals through convertBaseInfo,
     * while quiz and progress fields stay at their defaults.
     */
    public CourseDetailsModel getCourseDetailModel(CourseDetailEntity courseDetailEntity) {
        if (courseDetailEntity == null) return null;
        CourseDetailsModel model = new CourseDetailsModel();
        convertBaseInfo(model, courseDetailEntity);
        return model;
    }

    /**
     * Maps each chapter entity to its own model through convertChapter. Null entities and entities
     * without a chapters object are dropped, because convertChapter reads entity.chapters without
     * a check; three inputs where one lacks chapters give a list of two.
     */
    public List<CourseDetailsModel> getChapterListModel(List<CourseDetailEntity> courseChapters) {
        if (courseChapters == null || courseChapters.isEmpty()) return new ArrayList<>();
        List<CourseDetailsModel> courseChaptersModels = new ArrayList<>();
        for (CourseDetailEntity entity : courseChapters) {
            if (entity == null || entity.chapters == null) continue;
            courseChaptersModels.add(convertChapter(entity));
        }
        return courseChaptersModels;
    }

    /**
     * Copies the watch position fields across, so watchTime and finish keep the entity's values
     * unchanged.
     */
    public CourseDetailsModel.PlayProgress getPlayProgress(CourseDetailEntity.PlayProgress playProgressEntity) {
        if (playProgressEntity == null) return null;
        CourseDetailsModel.PlayProgress playProgress = new CourseDetailsModel.PlayProgress();
        playProgress.setClassModuleId(playProgressEntity.classModuleId);
        playProgress.setCourseChaptersId(playProgressEntity.courseChaptersId);
        playProgress.setCourseId(playProgressEntity.courseId);
        playProgress.setWatchTime(playProgressEntity.watchTime);
        playProgress.setFinish(playProgressEntity.finish);
        return playProgress;
    }

    /**
     * Handles the null and empty case here so that convertCourseWares can assume a non-null list.
     */
    public List<CourseDetailsModel.CourseWare> getCourseWareListModel(List<CourseDetailEntity.CourseWareEntity> courseWareList) {
        if (courseWareList == null || courseWareList.isEmpty()) return new ArrayList<>();
        return convertCourseWares(courseWareList);
    }

    /**
     * Returns a model holding only the quiz name, question count and H5 page URL, with every other
     * field at its default.
     */
    public CourseDetailsModel getQuizInfoModel(CourseDetailEntity courseDetailEntity) {
        if (courseDetailEntity == null) return null;
        CourseDetailsModel model = new CourseDetailsModel();
        convertQuizInfo(model, courseDetailEntity);
        return model;
    }

    public CourseDetailsModel.CustomerInfo getCustomerInfoModel(CourseDetailEntity.CustomerInfoEntity customerInfoEntity) {
        if (customerInfoEntity == null) return null;
        return convertCustomerInfo(customerInfoEntity);
    }

    /**
     * Reuses the detail model to carry two totals: the entity's watchTime becomes
     * totalLearningTime and its finish value becomes totalLearningChapters.
     */
    public CourseDetailsModel getCourseProgressModel(CourseDetailEntity courseDetailEntity) {
        if (courseDetailEntity == null) return null;
        CourseDetailsModel model = new CourseDetailsModel();
        model.setTotalLearningTime(courseDetailEntity.getWatchTime());
        model.setTotalLearningChapters(courseDetailEntity.getFinish());
        return model;
    }

    /**
     * Writes into the passed model instead of returning one. The course block is set only when
     * present, and lecturers only when the list is non-empty, otherwise the model keeps its
     * default. The three totals below are copied either way, so a response with no course still
     * yields hours, chapter and lesson counts.
     */
    private void convertBaseInfo(CourseDetailsModel model, CourseDetailEntity courseDetailEntity) {
        // 基本课程信息
        if (courseDetailEntity.getCourse() != null) {
            CourseDetailEntity.Course coursesEntity = courseDetailEntity.getCourse();
            CourseDetailsModel.Course course = new CourseDetailsModel.Course();
            course.setCourseId(coursesEntity.getUuid());
            course.setCourseTitle(coursesEntity.getName());
            course.setCoverImg(coursesEntity.getCoverImg());
            course.setCourseMust(coursesEntity.getIsCompulsory());
            course.setComment(coursesEntity.getComment());
            course.setCourseOutline(coursesEntity.getCourseOutline());
            course.setStatus(coursesEntity.isStatus());
            course.setSign(coursesEntity.isSign());
            model.setCourse(course);
        }
        //讲师
        if (courseDetailEntity.getLecturers() != null && !courseDetailEntity.getLecturers().isEmpty()) {
            List<CourseDetailsModel.Lecturer> lecturerModels = new ArrayList<>();
            for (CourseDetailEntity.Lecturer lecturerEntity : courseDetailEntity.getLecturers()) {
                CourseDetailsModel.Lecturer lecturer = new CourseDetailsModel.Lecturer();
                lecturer.setUuid(lecturerEntity.getUuid());
                lecturer.setName(lecturerEntity.getName());
                lecturer.setIntroduction(lecturerEntity.getIntroduction());
                lecturer.setAvatar(lecturerEntity.getAvatar());
                lecturerModels.add(lecturer);
            }
            model.setLecturers(lecturerModels);
        }
        // courseTime maps to totalHour, chaptersNum to chapterCount and classModuleNum to
        // lessonCount.
        model.setTotalHour(courseDetailEntity.getCourseTime());
        model.setChapterCount(courseDetailEntity.getChaptersNum());
        model.setLessonCount(courseDetailEntity.getClassModuleNum());
    }

    /**
     * Copies chapter, lesson and student counts plus the two learning totals into the given model;
     * the entity must be non-null because it is read without a check.
     */
    private void convertStatsInfo(CourseDetailsModel model, CourseDetailEntity courseDetailEntity) {
        // 统计信息
        model.setChapterCount(courseDetailEntity.getChapterCount());
        model.setLessonCount(courseDetailEntity.getLessonCount());
        model.setStudentCount(courseDetailEntity.getStudentCount());
        model.setTotalLearningTime(courseDetailEntity.getWatchTime());
        model.setTotalLearningChapters(courseDetailEntity.getFinish());
    }

    private void convertQuizInfo(CourseDetailsModel model, CourseDetailEntity courseDetailEntity) {
        // 测验信息
        model.setQuizName(courseDetailEntity.getQuizName());
        model.setQuizCount(courseDetailEntity.getQuizQuestionCount());
        model.setQuizH5Url(courseDetailEntity.getQuizH5Url());
    }

    /**
     * The fields are passed by position, so their order must match the CustomerInfo constructor:
     * avatar, name, tel, QRCode, then workTime.
     */
    private CourseDetailsModel.CustomerInfo convertCustomerInfo(CourseDetailEntity.CustomerInfoEntity customerInfoEntity) {
        if (customerInfoEntity == null) return null;
        return new CourseDetailsModel.CustomerInfo(customerInfoEntity.avatar, customerInfoEntity.name, customerInfoEntity.tel, customerInfoEntity.QRCode, customerInfoEntity.workTime);
    }

    /**
     * Expects a non-null list, and skips null entries, so the result can be shorter than the
     * input. Entity uuid, name, coursewareUrl and type map to the ware id, name, URL and type.
     */
    private List<CourseDetailsModel.CourseWare> convertCourseWares(List<CourseDetailEntity.CourseWareEntity> courseWares) {
        List<CourseDetailsModel.CourseWare> courseWareModels = new ArrayList<>();
        for (CourseDetailEntity.CourseWareEntity entity : courseWares) {
            if (entity == null) continue;
            CourseDetailsModel.CourseWare courseWare = new CourseDetailsModel.CourseWare();
            courseWare.setWareId(entity.uuid);
            courseWare.setWareName(entity.name);
            courseWare.setWareUrl(entity.coursewareUrl);
            courseWare.setWareType(entity.type);
            courseWareModels.add(courseWare);
        }
        return courseWareModels;
    }

    /**
     * Maps each non-null entity through convertChapter; each one must carry a chapters object,
     * since convertChapter reads it directly.
     */
    private List<CourseDetailsModel> convertChapters(List<CourseDetailEntity> list) {
        List<CourseDetailsModel> chapterModels = new ArrayList<>();
        for (CourseDetailEntity entity : list) {
            if (entity == null) continue;
            chapterModels.add(convertChapter(entity));
        }
        return chapterModels;
    }

    /**
     * Each chapter becomes its own CourseDetailsModel holding the chapter header and its lessons.
     * The numeric order is stored as text, so an order of 3 becomes "3".
     */
    private CourseDetailsModel convertChapter(CourseDetailEntity entity) {
        CourseDetailsModel model = new CourseDetailsModel();
        CourseDetailsModel.Chapters chapter = new CourseDetailsModel.Chapters();
        chapter.setChapterId(entity.chapters.uuid);
        chapter.setChapterTitle(entity.chapters.name);
        chapter.setOrder(String.valueOf(entity.chapters.order));
        model.setChapters(chapter);
        // A missing or empty lesson list is stored as a new empty list, so sections are never null
        // after this method.
        if (entity.classModules == null || entity.classModules.isEmpty()) {
            model.setSections(new ArrayList<>());
        } else {
            List<CourseDetailsModel.ClassModules> classModules = new ArrayList<>();
            for (CourseDetailEntity.ClassModules section : entity.classModules) {
                classModules.add(convertSection(section));
            }
            model.setSections(classModules);
        }
        return model;
    }

    /**
     * Maps one lesson: studyUrl and studyTime become the video URL and length, courseChaptersId
     * links it back to its chapter, and order is stored as a string.
     */
    private CourseDetailsModel.ClassModules convertSection(CourseDetailEntity.ClassModules section) {
        CourseDetailsModel.ClassModules classModules = new CourseDetailsModel.ClassModules();
        classModules.setLessonId(section.uuid);
        classModules.setLessonTitle(section.name);
        classModules.setCourseId(section.courseId);
        classModules.setChapterId(section.courseChaptersId);
        classModules.setVideoUrl(section.studyUrl);
        classModules.setVideoTime(section.studyTime);
        classModules.setWareCount(section.getCoursewareCount());
        classModules.setAnswerCount(section.getAnswerCount());
        classModules.setOrder(String.valueOf(section.order));
        classModules.setCourseFinish(section.finish);
        return classModules;
    }

}
