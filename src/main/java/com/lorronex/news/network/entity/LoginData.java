/*
 * Mirror of the older login answer. user_info carries the profile and token wraps the session
 * token one level down, so callers read getToken().getToken(). Field names with underscores match
 * the JSON keys as written. Both parts can only be read and may be null when absent.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 登录结果 (older login answer): the user and the token.
 */
public class LoginData implements Serializable {
    /**
     * Named with an underscore to match the key user_info; under field-name mapping, renaming it
     * would leave it unfilled.
     */
    private UserInfo user_info;
    private Token token;

    public UserInfo getUser_info() {
        return user_info;
    }

    public Token getToken() {
        return token;
    }

    /**
     * A wrapper object rather than a bare string, since the answer nests the token in its own
     * object.
     */
    public static class Token implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }
    }

    public static class UserInfo implements Serializable {
        private String id;
        private String name;
        private String nickName;
        private String relname;
        private String head;
        private String level_name;
        /**
         * A string, so callers must parse it before doing arithmetic.
         */
        private String scoreNow;
        private String email;
        private String address;
        private String reporterID;
        /**
         * An absent key reads 0 and so shows as female.
         */
        private int sex;  // 0 female, otherwise male
        private String birthday;
        private String mobile;
        private String qqName;
        private String wechatName;
        private String weiboName;
        private String introduction;
        private String myCode;
        /**
         * Spelled as the key is; the list may be null when no labels are sent.
         */
        private List<LableModel> lable;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRelname() {
            return relname;
        }

        public String getHead() {
            return head;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getScoreNow() {
            return scoreNow;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getReporterID() {
            return reporterID;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQqName() {
            return qqName;
        }

        public String getWechatName() {
            return wechatName;
        }

        public String getWeiboName() {
            return weiboName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getMyCode() {
            return myCode;
        }

        public List<LableModel> getLable() {
            return lable;
        }
    }

    /**
     * One label with its display name and icon path, read-only.
     */
    public static class LableModel implements Serializable {
        private String id;
        private String lablename;
        private String iconpath;

        public String getId() {
            return id;
        }

        public String getLablename() {
            return lablename;
        }

        public String getIconpath() {
            return iconpath;
        }
    }
}
