/*
 * Carries the logged-in user's data as plain fields: identity and login token, profile texts,
 * level and score, contact details, three bound social accounts and a list of tags. Each setter
 * stores its argument as given with no checks, and each getter returns the stored value, so a
 * field that was never set reads back as null. The nested tag type is Serializable too, as Java
 * serialization requires of every object reached through the tag list.
 */
package com.lorronex.common.base;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user as the app keeps it (ResourcePreloadUtil, and stored as
 * "APP_LOGIN_USER_INFO"): profile fields, bound accounts, tags and the login token.
 */
public class UserInfoModel implements Serializable {
    private String id;
    private String token;
    private String name;
    private String nickName;
    private String userName;
    private String icon;
    private String leveName;
    private String grade;
    /**
     * Score and grade are kept as text, exactly as received, not as numbers.
     */
    private String scoreNow;
    private String email;
    private String address;
    private String reporterID;
    private String sax;
    private String birthday;
    private String mobile;
    private String introduction;
    private String socialPosition;
    private String myCode;
    private String qqCode;
    private String qqName;
    private String wechatCode;
    private String wechatName;
    private String weiboCode;
    private String weiboName;
    /**
     * Holds the very list passed to setTagList, not a copy, so later changes the caller makes to
     * that list show up here; null until set.
     */
    private List<TagModel> tagList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * name, nickName and userName are separate fields: setting one leaves the other two unchanged.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLeveName(String leveName) {
        this.leveName = leveName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setScoreNow(String scoreNow) {
        this.scoreNow = scoreNow;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setReporterID(String reporterID) {
        this.reporterID = reporterID;
    }

    public String getSax() {
        return sax;
    }

    public void setSax(String sax) {
        this.sax = sax;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSocialPosition() {
        return socialPosition;
    }

    public void setSocialPosition(String socialPosition) {
        this.socialPosition = socialPosition;
    }

    public void setMyCode(String myCode) {
        this.myCode = myCode;
    }

    /**
     * Each bound account (QQ, WeChat, Weibo) is a code and name pair, set separately; setting one
     * half leaves the other as it was.
     */
    public void setQqCode(String qqCode) {
        this.qqCode = qqCode;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setWeiboCode(String weiboCode) {
        this.weiboCode = weiboCode;
    }

    public void setWeiboName(String weiboName) {
        this.weiboName = weiboName;
    }

    /**
     * 修改资料时提交的昵称：即本对象当前的昵称
     */
    public String getModifyNickName() {
        // Reads the same nickName field as getNickName, so a setNickName call changes both
        // results.
        return nickName;
    }

    public void setTagList(List<TagModel> tagList) {
        this.tagList = tagList;
    }

    /**
     * 用户标签
     */
    public static class TagModel implements Serializable {
        /**
         * Each tag is an id, a name and a URL, filled only through its setters.
         */
        private String id;
        private String name;
        private String url;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
