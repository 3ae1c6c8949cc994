/*
 * Holds an activity type and six flag strings: three plain flags and three study flags, one of
 * each for knowledge, declaration and answer. Each setter stores its value unchecked.
 */
package com.lorronex.news.model;

public class SafeMonthUserJoin {

    private String activityType;
    /**
     * The flags are kept as strings rather than booleans or numbers, so any parsing or comparison
     * is left to callers, and an unset flag reads as null.
     */
    private String activityKnowledgeFlag;
    private String activityDeclarationFlag;
    private String activityAnswerFlag;
    /**
     * Each study flag pairs by name with one of the three flags above. The two sets are stored
     * independently, and nothing here keeps them in step.
     */
    private String activityKnowledgeStudyFlag;
    private String activityDeclarationStudyFlag;
    private String activityAnswerStudyFlag;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityKnowledgeFlag() {
        return activityKnowledgeFlag;
    }

    public void setActivityKnowledgeFlag(String activityKnowledgeFlag) {
        this.activityKnowledgeFlag = activityKnowledgeFlag;
    }

    public String getActivityDeclarationFlag() {
        return activityDeclarationFlag;
    }

    public void setActivityDeclarationFlag(String activityDeclarationFlag) {
        this.activityDeclarationFlag = activityDeclarationFlag;
    }

    public String getActivityAnswerFlag() {
        return activityAnswerFlag;
    }

    public void setActivityAnswerFlag(String activityAnswerFlag) {
        this.activityAnswerFlag = activityAnswerFlag;
    }

    public String getActivityKnowledgeStudyFlag() {
        return activityKnowledgeStudyFlag;
    }

    public void setActivityKnowledgeStudyFlag(String activityKnowledgeStudyFlag) {
        this.activityKnowledgeStudyFlag = activityKnowledgeStudyFlag;
    }

    public String getActivityDeclarationStudyFlag() {
        return activityDeclarationStudyFlag;
    }

    public void setActivityDeclarationStudyFlag(String activityDeclarationStudyFlag) {
        this.activityDeclarationStudyFlag = activityDeclarationStudyFlag;
    }

    public String getActivityAnswerStudyFlag() {
        return activityAnswerStudyFlag;
    }

    public void setActivityAnswerStudyFlag(String activityAnswerStudyFlag) {
        this.activityAnswerStudyFlag = activityAnswerStudyFlag;
    }
}
