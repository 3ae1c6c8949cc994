/*
 * Gathers the news app's fixed values in one place. These are string keys for configuration,
 * stored state, intent extras and notifications, plus Android permission groups, layout codes, and
 * enums that pair server codes with local constants and Android string resource ids. It extends
 * the common Constant class, so code reaches both sets of values through this one name. The lookup
 * helpers in ArticleType, BlockContentShowType and IntegralType each scan values() in declaration
 * order and return the first match, so declaration order decides between constants that share a
 * code. Many enums also expose setters that write into their shared constants, and one static set
 * is mutable, so those values can change at run time for the whole process.
 */
package com.lorronex.news;

import android.Manifest;

import java.util.HashSet;
import java.util.Set;

public class Constant extends com.lorronex.common.utils.Constant {

    /**
     * The string values, not the constant names, are what matching code compares, so a constant
     * can be renamed freely but changing its text makes it stop matching values produced under the
     * old text.
     */
    public static final String CONFIG_STYLE_HEAD = "styleHead";

    public static final String CONFIG_PROMPT_PUSH = "config_prompt_push";

    public static final String CONFIG_PROMPT_PUSH_FOR_MEDIA = "config_prompt_push_for_media";

    public static final String CONFIG_NIGHT_MODE = "isNightMode";

    public static final String CONFIG_SHOW_CANCELLATION = "config_show_cancellation";

    public static final String CONFIG_EMOTIONS = "comment_emotions";

    public static final String CONFIG_PUSH_MODE = "PushMode";

    public static final String CONFIG_PRIVACY_AGREEMENT = "config_privacy_agreement";

    public static final String CONFIG_USER_AGREEMENT = "config_user_agreement";

    public static final String CONFIG_SERVICE_AGREEMENT = "config_service_agreement";

    public static final String CONFIG_ABOUT_US = "config_about_us";

    public static final String CONFIG_PUSH_TOKEN = "app_push_token";

    public static final String CONFIG_PUSH_ID = "app_push_client_id";

    public static final String NOTIFY_SAFE_MONTH_BACK_TO_MAIN = "notify_safe_month_activity_back_to_main";
    public static final String NOTIFY_SAFE_MONTH_CLEAR_SESSION_RELOAD = "notify_safe_month_clear_session_reload";

    public static final String JS_JAVA_INTERFACE_NAME = "app_call";

    public static final String ALL_MEDIA_INFO = "all_media_info";

    public static final String SEEN_NEWS_LIST = "seen_news_list";

    public static final String CHANNELID = "default";

    public static final String APP_VERSION_CODE = "app_version_code";

    /**
     * This key, KEY_COLUMN_NO_SELECT, KEY_COLUMN_SELECT_NUM, KEY_SUBSCRIBED and KEY_SHORT_VIDEO
     * end in an underscore, unlike most keys here, so they read as prefixes to be joined with
     * another part rather than whole keys.
     */
    public static final String KEY_COLUMN_SELECT = "keyColumnIsSelect_";

    public static final String KEY_COLUMN_NO_SELECT = "keyColumnIsNotSelect_";

    //已选栏目的数量
    public static final String KEY_COLUMN_SELECT_NUM = "keyColumnSelectNUM_";

    public static final String KEY_LOCATION_SELECT = "key_location_select";

    //订阅信息
    public static final String KEY_SUBSCRIBED = "subscribed_";

    //视频页视频刷新后保存的最后一个视频的url image title
    public static final String KEY_SHORT_VIDEO = "short_video_";

    public static final String PARAM_NEWS_COLUMN = "column_model";

    public static final String PARAM_SHOW_TITLE = "param_show_title";

    public static final String PARAM_CONSOLE_WINDOW = "console_win";

    public static final String E_PAI_COLUMN_FOLLOW = "e_pai_column_follow";

    public static final String E_PAI_COLUMN_ACTIVITY = "e_pai_column_activity";

    public static final String E_PAI_COLUMN_RECOMMEND = "e_pai_column_recommend";

    public static final String HOME_COLUMN_CODE = "home";

    //ECMA的个人信息显示
    public static final String PRIVACY_USERINFO = "APP_LOGIN_USER_INFO";

    public static final String INTERNAL_TITLE = "internal_title";

    //所有栏目的布局类型  列表布局
    public static final int COLUMN_MODEL_CONTENT_SHOW_TYPE_DOUBLE_LIST = 4;

    //所有栏目的布局类型  定位布局
    public static final int COLUMN_MODEL_CONTENT_SHOW_TYPE_LOCATION_LIST = 5;

    public static final int START_PAGE_NUM = 0;

    //需要动态申请的权限
    public static final String[] HEARD_PERMISSION = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //多媒体权限
    public static final String[] MEDIA_PERMISSION = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    /**
     * Holds 101, the same number as INTERNAL_LINK's contentType string "101", but the two are
     * independent literals, so editing one does not update the other.
     */
    public static final int INTERNAL_POSITION = 101;

    public static final String E_PAPER = "http://epaper.example/";

    //定位权限
    public static final String[] LOCATION_PERMISSION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Static but not final, and backed by a plain HashSet, so any code can replace or modify it
     * and its contents last for the process lifetime. HashSet does no locking, so use from several
     * threads needs outside synchronization.
     */
    public static Set<String> HOME_SHOWED_NEWS_IDS = new HashSet<>();

    public static final String USER_LIST_TYPE = "user_list_type";

    /**
     * 尺寸比例
     */
    public enum ImageRatioType {
        I_1T1, I_4T1, I_4T3, I_2T1, I_3T1, I_3T2, I_16T9, I_608T54, I_NULL
    }

    /**
     * 用户性别
     */
    public enum Gender {
        MALE, FEMALE, SECRECY
    }

    /**
     * 评论等级
     */
    public enum CommType {
        ARTICLE_COMM, ARTICLE_REPLY_COMM
    }

    /**
     * 操作状态
     */
    public enum Status {
        SUCCESS, FAIL
    }

    /**
     * 启动指定activity的code
     */
    public enum ActivityType {
        LOGIN,
        USER_INFO,
        USER_SECURITY,
        NEWS_MORE,
        COLUMN_MANAGER,
        MY_SERVICE_MORE,
        WEB_VIEW,
        CITY_SWITCH,
        MY_SIGN,
        MY_CODE,
        REGISTER_PHONE,
        PHONE_CODE_LOGIN,
        BING_PHONE_NUM,
        MODIFY_PASSWORD,
        SETTING_FONT_SIZE,
        COMMENT_CHILD,
        COMMENT_ALL,
        FEED_BACK,
        ABOUT_US,
        MY_HISTORY,
        MY_COLLECTION,
        MY_FOLLOW,
        MY_MESSAGE,
        MEDIA_MORE,
        USER_SUBSCRIBE,
        MEDIA_SEARCH_DETAIL,
        MEDIA_DETAIL_MORE,
        MINE_COMMENT,
        MINE_FANS,
        MINE_ACTIVITY,
        MINE_TRADE,
        LIST_AFFAIRS,
        ATTACHED_FILE,
        MAIN_AFFAIRS,
        LINK_COLUMN,
        SINGLE_COLUMN_LIST
    }

    /**
     * 文章类型
     */
    public enum ArticleType {
        /**
         * Each constant is (id, contentType, storyType, stringRes). Ids are unique across the
         * enum, but contentType and storyType values repeat, so the lookups below resolve a
         * repeated code to the constant declared first.
         */
        UNKNOWN(0, "-1", "UNKNOWN", R.string.type_unknown),
        MANUSCRIPT(1, "0", "COMPO", R.string.type_manuscritp),
        PICTURE(2, "1", "PHOTO", R.string.type_picture),
        VIDEO(3, "5", "VIDEO", R.string.type_video),
        /**
         * SPECIAL is the first constant with storyType "HREF", so getTypeByStoryType("href")
         * returns SPECIAL. It never returns LINK, INTERNAL_LINK or the three special layouts below
         * that also carry "HREF".
         */
        SPECIAL(4, "2", "HREF", R.string.type_special),
        LINK(5, "", "HREF", R.string.type_link),

        // 内链h5
        INTERNAL_LINK(26, "101", "HREF", R.string.type_h5),
        MULTI_TITLE(6, "", "MULTI_TITLE", R.string.type_multi_title),
        LIVE_VIDEO(7, "7", "LIVE_VIDEO", R.string.type_image_text_live),
        ACTIVITY(8, "", "ACTIVITY", R.string.type_activity),
        ADVERTISEMENT(9, "6", "ADVERISEMENT", R.string.type_advertisement),
        LIVE(10, "3", "LIVE", R.string.type_live),
        H5(11, "", "H5", R.string.type_h5),
        ASK(12, "", "ASK", R.string.type_ask),
        AUDIO(13, "4", "AUDIO", R.string.type_audio),
        /**
         * Shares contentType "1" with PICTURE, which is declared earlier, so a link lookup with
         * refType "1" yields PICTURE. GALLERY is reached only by storyType "GALLERY" or id 14.
         */
        GALLERY(14, "1", "GALLERY", R.string.type_gallery),
        SHORT(15, "15", "SHORT", R.string.type_short_video),
        SHARE_POSTER(16, "16", "POSTER", R.string.type_share_poster),
        MEDIA_NUMBER(17, "17", "MEDIA", R.string.type_share_media),
        DYNAMIC(20, "", "", R.string.type_dynamic),
        STYLE_CARD(22, "", "STYLECARD", R.string.type_style_card),

        // 窄图专题
        NARROW_IMAGE_SPECIAL(23, "", "HREF", R.string.type_narrow_image_special),

        // 横幅专题
        BANNER_SPECIAL(24, "", "HREF", R.string.type_banner_special),

        //左图右文专题
        LEFT_IMAGE_RIGHT_TEXT_SPECIAL(25, "", "HREF", R.string.type_left_image_right_text_special),

        //切换城市的按钮
        GPS(181, "", "", R.string.change_city_button_hint),
        //事务链接
        AFFAIRS_LINK(200, "", "", -1),
        /**
         * WEB_URL and ALL_ARTICLE both have UNKNOWN's contentType "-1" and storyType "UNKNOWN".
         * Because UNKNOWN is declared first, code-based lookups return UNKNOWN, and only
         * getTypeById with 1003 or 999 gives these two.
         */
        WEB_URL(1003, "-1", "UNKNOWN", -1),

        ALL_ARTICLE(999, "-1", "UNKNOWN", R.string.type_all_article),

        /**
         * Tabs of the search result page besides MEDIA_NUMBER (articles, columns, users, boards,
         * posts). Like WEB_URL they repeat UNKNOWN's contentType and storyType, so only getTypeById
         * returns them.
         */
        MEDIA_NEWS(1004, "-1", "UNKNOWN", R.string.type_all_article),
        MEDIA_COLUMN(1005, "-1", "UNKNOWN", -1),
        MEDIA_USER(1006, "-1", "UNKNOWN", -1),
        MEDIA_COMMUNITY(1007, "-1", "UNKNOWN", -1),
        MEDIA_POST(1008, "-1", "UNKNOWN", -1),
        ;

        // 编号
        private int id;

        // ContentType
        private String contentType;

        //StoryType
        private String storyType;

        // 字符id
        private int stringRes;

        /**
         * The fields have no setters, so each constant keeps these constructor values. stringRes
         * is -1 for AFFAIRS_LINK, WEB_URL and MEDIA_COLUMN through MEDIA_POST.
         */
        ArticleType(int id, String contentType, String storyType, int stringRes) {
            this.id = id;
            this.contentType = contentType;
            this.storyType = storyType;
            this.stringRes = stringRes;
        }

        public int getId() {
            return id;
        }

        public String getContentType() {
            return contentType;
        }

        /**
         * Returns a string resource id, not text. Callers must resolve it through resources and
         * handle the -1 carried by constants that have no resource.
         */
        public int getString() {
            return stringRes;
        }

        public String getStoryType() {
            return storyType;
        }

        /**
         * Case-insensitive linear scan, so "photo" gives PICTURE and "href" gives SPECIAL. A null
         * or unmatched type makes every equalsIgnoreCase call false, so the result is UNKNOWN,
         * never null.
         */
        public static ArticleType getTypeByStoryType(String type) {
            ArticleType[] types = values();
            for (ArticleType textType : types) {
                if (textType.getStoryType().equalsIgnoreCase(type))
                    return textType;
            }

            return UNKNOWN;
        }

        /**
         * Matches the numeric id exactly, so 26 gives INTERNAL_LINK. Ids with no constant, such as
         * 18, 19 or 21, fall back to UNKNOWN.
         */
        public static ArticleType getTypeById(int id) {
            ArticleType[] types = values();
            for (ArticleType textType : types) {
                if (textType.getId() == id)
                    return textType;
            }

            return UNKNOWN;
        }

        /**
         * Chooses the field to match by storyType. When storyType equals LINK's "HREF" in any
         * case, refType is compared with contentType; otherwise storyType is compared with
         * storyType. Traces: ("HREF", "101") gives INTERNAL_LINK, ("href", "2") gives SPECIAL, and
         * ("VIDEO", any refType) gives VIDEO. A null storyType takes the second branch and ends at
         * UNKNOWN, as does a null refType in the first.
         */
        public static ArticleType getTypeByContextType(String storyType, String refType) {
            ArticleType[] types = values();
            //链接类型按refType匹配contentType
            if (LINK.getStoryType().equalsIgnoreCase(storyType)) {
                for (ArticleType textType : types) {
                    if (textType.getContentType().equalsIgnoreCase(refType))
                        return textType;
                }
            } else {
                for (ArticleType textType : types) {
                    if (textType.getStoryType().equalsIgnoreCase(storyType))
                        return textType;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * 服务链接类型
     */
    public enum ServiceLinkType {
        /**
         * Constants are (id, value, name), where value is the id written as a string and name is a
         * string resource id.
         */
        GENERAL(0, "0", R.string.general),
        BAIDU(1, "1", R.string.program_baidu),
        WECHAT(2, "2", R.string.program_wechat),
        ALIPAY(3, "3", R.string.program_alipay);

        private int id;
        private String value;
        private int name;

        ServiceLinkType(int id, String value, int name) {
            this.id = id;
            this.value = value;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        /**
         * setId, setValue and setName write into the single shared instance of the constant. A
         * change is visible to every user of that constant for the rest of the process, and
         * nothing here restores the constructor value.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }
    }


    /**
     * 服务类型
     */
    public enum ServiceType {
        /**
         * Same (id, value, name) layout as ServiceLinkType, with value again the id as a string,
         * and its setters likewise change the shared constants.
         */
        LIFE_SERVICE(0, "0", R.string.service_life),
        EDUCATION_SERVICE(1, "1", R.string.service_education),
        TRANSPORTATION_SERVICE(2, "2", R.string.service_transportation),
        PEOPLE_SERVICE(3, "3", R.string.service_people),
        LEGAL_SERVICE(4, "4", R.string.service_legal),
        GOVERNMENT_SERVICE(5, "5", R.string.service_government);


        private int id;
        private String value;
        private int name;

        public void setId(int id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(int name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public int getName() {
            return name;
        }

        /**
         * 构造函数
         *
         * @param id   编号
         * @param s    类型值
         * @param name 名称字符id
         */
        ServiceType(int id, String s, int name) {
            this.id = id;
            this.value = s;
            this.name = name;
        }
    }

    public enum StyleType {
        /**
         * Constants are (id, displayType, value), where value is a string resource id, and ids do
         * not follow declaration order. SIDESLIIP_CARD and MEDIA_CARD share R.string.media, and
         * both horizontal specials share R.string.horizontal_special, so the label alone cannot
         * tell them apart.
         */
        SIDESLIIP_CARD(2, "0103", R.string.media),
        MEDIA_CARD(1, "0104", R.string.media),
        MEDIA_CARD_NEW(4, "0108", R.string.media_new),
        HORIZONTAL_SPECIAL(3, "0100", R.string.horizontal_special),
        SELECTED_HORIZONTAL_SPECIAL(5, "0107", R.string.horizontal_special),
        ;

        private int id;
        private String displayType;
        private int value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDisplayType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }


        StyleType(int id, String displayType, int value) {
            this.id = id;
            this.displayType = displayType;
            this.value = value;
        }
    }

    /**
     * 文章封面图样式
     */
    public enum CoverStyle {
        /**
         * id and coverStyleId are separate numbers; for example, TEXT has id 3 and coverStyleId 9.
         * TEXT and SPECIAL_HORIZONTAL both use id 3, so id cannot tell them apart but coverStyleId
         * (9 against 101) can. coverStyleId has no setter, unlike id and value.
         */
        LEFT_IMAGE(0, 0, "左图右文"),
        BIG_IMAGE(1, 1, "大图"),
        THREE_IMAGE(2, 3, "三图"),
        NARROW_IMAGE(4, 4, "窄图"),
        NARROW_IMAGE_2(5, 11, "窄图"),
        TEXT(3, 9, "文本"),
        SPECIAL_HORIZONTAL(3, 101, "专题横滑"),
        LITTLE_VIDEO(6, 6, "小视频");

        //编号
        private int id;
        private int coverStyleId;
        private String value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCoverStyleId() {
            return coverStyleId;
        }


        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        CoverStyle(int id, int coverStyleId, String value) {
            this.id = id;
            this.coverStyleId = coverStyleId;
            this.value = value;
        }
    }

    /**
     * 栏目 contentCode  用于改变栏目布局
     */
    public enum BlockContentShowType {
        /**
         * UNKNOWN carries 999, so it cannot collide with the block ids 0 to 5. No constant uses id
         * 4.
         */
        UNKNOWN(999, "未知区块定义"),
        BANNER(0, "轮播"),
        TOPPING(1, "置顶"),
        PREVIEW(2, "预告"),
        FLASH(3, "快讯"),
        COLLECTIONS(5, "合辑");
        private int id;
        private String typeName;

        BlockContentShowType(int id, String name) {
            this.id = id;
            this.typeName = name;
        }

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Returns the first constant whose id equals type, and UNKNOWN otherwise. For example, 3
         * gives FLASH and 4 gives UNKNOWN, while 999 also gives UNKNOWN, through the matching
         * constant itself.
         */
        public static BlockContentShowType getBlockContentShowType(int type) {
            BlockContentShowType[] types = values();
            for (BlockContentShowType typeModel : types) {
                if (typeModel.getId() == type)
                    return typeModel;
            }
            return UNKNOWN;
        }
    }

    /**
     * 报送类型
     */
    public enum ReportType {
        /**
         * index runs 0 to 3 in declaration order, matching ordinal(). Both fields are final with
         * no setters, unlike most enums here.
         */
        MANUSCRIPT(0, "manuscript"), CIRCLE(1, "circle"), SHOT(2, "shot"), ACTIVITY(3, "activity");
        private final int index;
        private final String value;

        ReportType(int index, String value) {
            this.index = index;
            this.value = value;
        }

        public int getIndex() {
            return index;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 控制台  显示标题
     */
    public enum ConsoleWin {
        NO_BAR,//  不显示
        SHOW_BAR;//  显示
    }

    public enum NewsActivityType {
        /**
         * The constructor takes (value, title, sName), so title holds the code such as "sign" or
         * "knowledgeQuiz" and sName holds the Chinese label. This means getTitle() returns the
         * code, not the display text.
         */
        SIGN(0, "sign", "签到"),//签到
        VOTE(1, "vote", "投票"),//投票
        ENROLL(2, "enroll", "报名"),//报名
        LOTTERY(3, "lottery", "抽奖"),//抽奖
        SURVEY(4, "survey", "问卷"),//问卷
        KNOW(5, "knowledgeQuiz", "答题");//答题

        private int value;
        private String title;
        private String sName;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getsName() {
            return sName;
        }

        public void setsName(String sName) {
            this.sName = sName;
        }

        NewsActivityType(int value, String title, String sName) {
            this.value = value;
            this.title = title;
            this.sName = sName;
        }
    }

    /**
     * 积分类型
     */
    public enum IntegralType {
        //每日签到
        INTEGRAL_SIGN(2, "每日签到", 10, 1),
        //阅读
        INTEGRAL_READ_ARTICLE(4, "阅读", 30, 10),
        //分享
        INTEGRAL_SHARE(6, "分享", 10, 2),
        //评论
        INTEGRAL_COMMENT(7, "评论", 10, 5),
        //点赞
        INTEGRAL_PRAISE(8, "点赞", 2, 1),
        //订阅
        INTEGRAL_SUBSCRIBE(9, "订阅", 2, 5),
        //收藏
        INTEGRAL_COLLECT(12, "收藏", 2, 5),

        //发圈
        INTEGRAL_PUBLISH_CIRCLE(10, "发圈", 2, 5),
        //发帖
        INTEGRAL_PUBLISH_POST(11, "发帖", 2, 5);


        // 编号
        private int id;
        //中文名
        private String name;
        //积分
        private int point;
        //这个参数  用于和积分流水 对应 日常任务id
        private int taskNum;

        /**
         * Each constant is (id, name, point, taskNum). Ids are neither consecutive nor in
         * declaration order, since INTEGRAL_COLLECT (12) comes before 10 and 11.
         */
        IntegralType(int id, String name, int point, int taskNum) {
            this.id = id;
            this.name = name;
            this.point = point;
            this.taskNum = taskNum;
        }

        public int getId() {
            return id;
        }

        /**
         * Changing id at run time also changes what getIntegralTypeById finds, because the lookup
         * reads each constant's current id.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }


        public void setName(String name) {
            this.name = name;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        /**
         * 根据积分ID获取积分对象
         *
         * @param id 积分ID
         * @return 积分对象
         */
        public static IntegralType getIntegralTypeById(int id) {
            for (IntegralType type : IntegralType.values()) {
                if (type.getId() == id) {
                    return type;
                }

            }
            // Unlike ArticleType and BlockContentShowType, there is no fallback constant here. Ids
            // with no constant, such as 1, 3 or 5, return null, so callers must check for null.
            return null;
        }
    }

    /**
     * 活动状态
     */
    public enum ActivityStatus {
        /**
         * value is the status as a one-character string, "0", "1" or "2". The enum has no method
         * that maps such a string back to a constant, and setValue changes the shared constant.
         */
        BEFORE("0"),
        NOW("1"),
        AFTER("2");
        private String value;

        ActivityStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


}
