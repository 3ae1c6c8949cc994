/*
 * Process-wide holder for session and display state: login token, user model, device UUID, font
 * scale, night and gray flags, typefaces, statistics config and a free-form string map. It also
 * builds article HTML: initHtml caches a page template whose base URL comes from
 * OperatingEnvironmentUtil's model. showContent fills that template and, when audio is present,
 * dealWithAudio patches the first audio tag. All state lives on the single PRELOAD instance, so
 * every caller sees the same values.
 */
package com.lorronex.common.utils;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.lorronex.common.base.LocationModel;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.network.entity.StatisticsMap;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.coremodel.utils.StateDatabaseFactory;

import java.util.HashMap;
import java.util.Map;

public class ResourcePreloadUtil {

    /**
     * Created eagerly, and the constructor is private, so getPreload is the only way to reach this
     * state.
     */
    private final static ResourcePreloadUtil PRELOAD = new ResourcePreloadUtil();
    /**
     * Built once by initHtml and then reused, so the base href reflects the environment model seen
     * on the first call.
     */
    private StringBuilder html = null;
    /**
     * Backs put and getKey; a key that was never put returns null, and putting an existing key
     * overwrites it.
     */
    private final Map<String, String> PARAMETER = new HashMap<>(10);
    private StatisticsMap statisticsMap;
    private final LocationModel mLocationModel = new LocationModel();

    private boolean festival;
    private String headImageUrl;
    private String headListImageUrl;
    private boolean gray;
    private boolean isNight;
    private Typeface titleTypeface;
    private Typeface contentTypeface;

    public StatisticsMap getStatisticsMap() {
        return statisticsMap;
    }

    public void setStatisticsMap(StatisticsMap statisticsMap) {
        this.statisticsMap = statisticsMap;
    }

    public Typeface getTitleTypeface() {
        return titleTypeface;
    }

    public void setTitleTypeface(Typeface titleTypeface) {
        this.titleTypeface = titleTypeface;
    }

    public Typeface getContentTypeface() {
        return contentTypeface;
    }

    public void setContentTypeface(Typeface contentTypeface) {
        this.contentTypeface = contentTypeface;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHeadListImageUrl() {
        return headListImageUrl;
    }

    public void setHeadListImageUrl(String headListImageUrl) {
        this.headListImageUrl = headListImageUrl;
    }

    public boolean isFestival() {
        return festival;
    }

    public void setFestival(boolean festival) {
        this.festival = festival;
    }


    public LocationModel getLocationModel() {
        return mLocationModel;
    }

    /**
     * Placeholders that initHtml writes into the body and showContent swaps out with
     * String.replace.
     */
    private final String HTML_CONTENT = "{content}";
    private final String HTML_CSS = "{link_css}";
    private final String HTML_CONTENT_SOURCE = "{content_source}";
    private final String HTML_CONTENT_EDITOR = "{content_editor}";
    private final String CONTENT_SOURCE_HTML = "<div class=\"editorName\"><p style=\"" +
            "font-size: 13px !important;" +
            " color:#999999 !important;" +
            "font-family: Arial !important;\">来源：{content_source}</p></div>";
    private final String CONTENT_EDITOR_HTML = "<div class=\"editorName\"><p style=\"" +
            "font-size: 13px !important;" +
            " color:#999999 !important;" +
            "font-family: Arial !important;\">作者：{content_editor}</p></div>";

    /**
     * Scale factor that setFontSize keeps between 0.85 and 1.3, starting at 1.0.
     */
    private float fontSize = 1.0f;

    public float getFontSize() {
        return fontSize;
    }

    /**
     * For example, 0.5 is stored as 0.85, 2.0 as 1.3 and 1.1 unchanged; NaN fails both comparisons
     * and is stored as is.
     */
    public void setFontSize(float fontSize) {
        if (fontSize < 0.85f) {
            this.fontSize = 0.85f;
        } else if (fontSize > 1.3f) {
            this.fontSize = 1.3f;
        } else {
            this.fontSize = fontSize;
        }
    }

    /**
     * The body holds the content, source and editor placeholders in that order. toString returns a
     * new String each time, so the replacements in showContent never alter the cached builder.
     */
    private String initHtml() {
        if (html == null) {
            html = new StringBuilder();
            html.append("<!DOCTYPE html>");
            html.append("<html>");
            html.append("<head>");
            html.append("<base href=\"");
            // Relative links inside article content resolve against this base URL from the
            // environment model.
            html.append(OperatingEnvironmentUtil.getInstance().getBaseHtmlUrl());
            html.append("\" />");
            html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">");
            html.append("<link rel=\"stylesheet\" type=\"text/css\" href = \"file:///android_asset/news.css\">");
            html.append("</head>");
            html.append("<body>");
            html.append(HTML_CONTENT);
            html.append(HTML_CONTENT_SOURCE);
            html.append(HTML_CONTENT_EDITOR);
            html.append("</body>");
            html.append("</html>");
        }
        return html.toString();
    }

    private ResourcePreloadUtil() {
    }

    public static ResourcePreloadUtil getPreload() {
        return PRELOAD;
    }


    /**
     * 获取用户ID
     */
    public String getUserId() {
        // Returns an empty string rather than null when no user is set or the user has no id.
        return mUserInfoModel != null && mUserInfoModel.getId() != null ? mUserInfoModel.getId() : "";
    }

    /**
     * 获取控制接口的BaseUrl
     */
    public String getBaseUrl() {
        return OperatingEnvironmentUtil.getInstance().getBaseUrl();
    }

    /**
     * 获取活动的BaseUrl
     */
    public String getActivityUrl() {
        return OperatingEnvironmentUtil.getInstance().getBaseHtmlUrl();
    }

    /**
     * 获取当前单位得的频道号
     */
    public String getChannelId() {
        return OperatingEnvironmentUtil.getInstance().getSiteChannelId();
    }


    public String getEmjChannelId() {
        return OperatingEnvironmentUtil.getInstance().getEmojiChannelId();
    }

    /**
     * 获取自定义分享模板接口地址
     */
    public String getShareTemplateURL() {
        return OperatingEnvironmentUtil.getInstance().getShareTemplateUrl();
    }

    /**
     * 设置ToKen
     *
     * @param token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 获取Toke
     */
    public String getToken() {
        return token;
    }


    /**
     * 显示具体内容（来源和作者占位符均置空）
     */
    public String showContent(String content, String contentSource, String contentEditor, String fontSize) {
        // Null or empty content becomes an empty body. The source and editor placeholders are
        // always blanked, so contentSource, contentEditor and fontSize do not change the output.
        // Because replace acts on every occurrence, those placeholder texts are also removed if
        // they appear inside the inserted content.
        content = initHtml().replace(HTML_CONTENT, TextUtils.isEmpty(content) ? "" : content)
                .replace(HTML_CONTENT_SOURCE, "")
                .replace(HTML_CONTENT_EDITOR, "");
        // The audio patch runs only when the content contains "<audio", which is the precondition
        // dealWithAudio relies on.
        content = content.contains("<audio") ? dealWithAudio(new StringBuilder(content)) : content;
        return content;
    }

    //在第一个audio标签中加入controlslist属性，禁止下载和倍速播放
    private String dealWithAudio(StringBuilder builder) {
        String dataContent = builder.toString();
        int DataLength = "<audio".length();
        int audioCharCount = dataContent.indexOf("<audio") + DataLength;
        builder.insert(audioCharCount, " controlslist=\"nodownload noplaybackrate\"");
        return builder.toString();
    }

    private String token;
    private UserInfoModel mUserInfoModel;

    public UserInfoModel getUserInfoModel() {
        return mUserInfoModel;
    }

    /**
     * Passing null, as on logout, also clears everything in the state database through delAll; a
     * non-null model leaves it untouched.
     */
    public void setUserInfoModel(UserInfoModel userInfoModel) {
        this.mUserInfoModel = userInfoModel;
        if (userInfoModel == null) {
            StateDatabaseFactory.getITEM().delAll();
        }
    }

    private float brightness;

    /**
     * Stored only; until set, getBrightness returns the float default of 0.
     */
    public void setScreenBrightness(float brightness) {
        this.brightness = brightness;
    }

    /**
     * 获取屏幕亮度
     */
    public float getBrightness() {
        return brightness;
    }

    private String uuid;

    /**
     * 获取APP的唯一标识字符
     *
     * @return
     */
    public String getUUID() {
        // Checked in order: the in-memory value, then the data store key "app_imei_uuid", then a
        // fresh SystemUtils.getUUID that is written back. Once stored, the same id is returned
        // across launches.
        if (uuid == null) {
            uuid = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("app_imei_uuid", null);
            if (uuid == null || TextUtils.isEmpty(uuid)) {
                uuid = SystemUtils.getUUID();
                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("app_imei_uuid", uuid);
            }
        }
        return uuid;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public boolean isNight() {
        return isNight;
    }

    public void setNight(boolean night) {
        this.isNight = night;
    }

    public void put(String key, String value) {
        PARAMETER.put(key, value);
    }


    public String getKey(String key) {
        return PARAMETER.get(key);
    }
}
