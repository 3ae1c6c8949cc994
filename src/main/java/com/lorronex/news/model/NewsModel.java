/*
 * Holds one item of a news list: an item type passed to BaseItemModel, plus every field that any
 * item style may need. Those fields cover article text and links, media and video, an ad, the
 * author, comment data, safe-month state and nested lists of further NewsModel items. The item
 * type constants below pick the style. Nearly all members are plain getters and setters with no
 * checks, so an unset field stays null, zero or false unless it has an explicit default. Identity
 * comes from equals and hashCode: items that both carry comment data compare by comment id, and
 * all others compare by item type, id and article type.
 */
package com.lorronex.news.model;

import android.text.TextUtils;

import com.lorronex.ad.model.AdModel;
import com.lorronex.common.model.BaseItemModel;
import com.lorronex.news.Constant;
import com.lorronex.news.network.entity.MediaEntity;
import com.lorronex.news.network.entity.MediaInfoEntity;
import com.lorronex.news.network.entity.NewsStoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 新闻实体，该实体用于各个新闻子类实体超集，比如如果新增了一个特殊样式，
 * 在该实体中增加一个字段，在设置当前实体时，为该字段加上固定值，以此区分不同的实体。
 * <p>
 * 需要注意，该类设置为“新闻基类”实体，需要将{@link Constant.ArticleType}和{@link NewsModel}设置为
 * 一一对应的关系。<p/>
 */
public class NewsModel extends BaseItemModel {
    /**
     * 小图，列表左图
     */
    public static final int TYPE_SMALL_ITEM_LEFT_IMAGE = 1;
    /**
     * 图文
     */
    public static final int TYPE_SMALL_ITEM_PICTURE_BOOK = 2;
    /**
     * 大图
     */
    public static final int TYPE_SMALL_ITEM_PICTURE_BIG = 3;
    /**
     *
     * @deprecated
     */
    @Deprecated
    public static final int TYPE_SMALL_ITEM_VIDEO = 4;
    /**
     * 无图
     */
    public static final int TYPE_SMALL_ITEM_NO_PICTURE = 5;

    /**
     * 四宫格
     */
    public static final int TYPE_SMALL_ITEM_SQUARE_PICTURE = 7;
    /**
     * 三宫格
     */
    public static final int TYPE_SMALL_ITEM_SHORT_PICTURE = 6;

    /**
     * Each _SELECT value is its base style plus 200: 1 becomes 201, 2 becomes 202, 3 becomes 203,
     * 5 becomes 205, 6 becomes 206 and 7 becomes 207. There is no 204, since style 4 has no
     * _SELECT form.
     */
    public static final int TYPE_SMALL_ITEM_LEFT_IMAGE_SELECT = 201;
    public static final int TYPE_SMALL_ITEM_PICTURE_BOOK_SELECT = 202;
    public static final int TYPE_SMALL_ITEM_PICTURE_BIG_SELECT = 203;
    public static final int TYPE_SMALL_ITEM_NO_PICTURE_SELECT = 205;
    public static final int TYPE_SMALL_ITEM_SHORT_PICTURE_SELECT = 206;
    public static final int TYPE_SMALL_ITEM_SQUARE_PICTURE_SELECT = 207;

    /**
     * The _FOR_MEDIA values run from 209 to 212, just after TYPE_MULTI_ACT at 208, and do not
     * follow the plus-200 pattern of the _SELECT values.
     */
    public static final int TYPE_SMALL_ITEM_LEFT_IMAGE_FOR_MEDIA = 209;
    public static final int TYPE_SMALL_ITEM_PICTURE_BIG_FOR_MEDIA = 210;
    public static final int TYPE_SMALL_ITEM_PICTURE_BOOK_FOR_MEDIA = 211;
    public static final int TYPE_SMALL_ITEM_NO_PICTURE_FOR_MEDIA = 212;
    /**
     * 水平大图
     */
    public static final int TYPE_SMALL_ITEM_HORIZONTAL_PICTURE_BIG = 9;
    /**
     * 水平小图
     */
    public static final int TYPE_SMALL_ITEM_HORIZONTAL_PICTURE_SMALL = 10;
    /**
     * 小视频
     */
    public static final int TYPE_SMALL_ITEM_SHORT_VIDEO = 11;
    /**
     * 直播/视频列表
     */
    public static final int TYPE_ACTIVITY_LIST_LIVE_TABLES = 13;


    /**
     * The 2001 to 2004 range holds TYPE_SKELETON_ITEM_LEFT_IMAGE, TYPE_PDF, this constant and
     * AFFAIRS_ITEM, which are declared in separate places, so check all four before reusing a
     * value in that range.
     */
    public static final int TYPE_ATTACHEDFILE_BUTTON = 2003;
    /**
     * 快讯
     */
    public static final int TYPE_SMALL_ITEM_NEWS_FLASH = 8;
    /**
     * 广告
     */
    public static final int TYPE_LIST_AD_ITEM = 999;
    /**
     * 广告详情页面
     */
    public static final int TYPE_LIST_AD_DETAIL_ITEM = 998;
    /**
     * 滚动文章
     */
    public static final int TYPE_ROLL_PREVIEW = 1006;
    /**
     * 骨架屏图文布局
     */
    public static final int TYPE_SKELETON_ITEM_LEFT_IMAGE = 2001;


    public static final int TYPE_PDF = 2002;

    /**
     * These two follow TYPE_ROLL_PREVIEW at 1006 in the 1000 to 1008 range, which also holds
     * TYPE_INTERVAL, the column-head types, TYPE_HOT_DISCUSS, the banner and
     * TYPE_SMALL_ITEM_NEWS_TOP.
     */
    public static final int TYPE_CPNN_TOP_LIST = 1007;
    public static final int TYPE_CPNN_TOP_ITEM = 1008;

    /**
     * 快讯
     */
    public static final int TYPE_SMALL_ITEM_NEWS_TOP = 1005;
    /**
     * 快讯banner
     */
    public static final int TYPE_SMALL_ITEM_BANNER = 1004;
    /**
     * 小标签
     */
    public static final int TYPE_SMALL_COLUMN_HEAD_ITEM1 = 1001;
    /**
     * 大标签
     */
    public static final int TYPE_SMALL_COLUMN_HEAD_ITEM2 = 1002;
    /**
     * 热门讨论
     */
    public static final int TYPE_HOT_DISCUSS = 1003;

    /**
     * Shares the 300 to 303 range with TYPE_SPECIAL_BANNER_LIST, TYPE_SPECIAL_NARROW_IMAGE and
     * TYPE_SPECIAL_NARROW_RECOMMAND_IMAGE.
     */
    public static final int TYPE_SPECIAL_ITEM_LIST_LEFT_IMAGE = 301;
    /**
     * 区间数据 需要插入到列表的某个位置
     */
    public static final int TYPE_INTERVAL = 1000;
    /**
     * 市场研判
     */
    public static final int TYPE_SPECIAL_ITEM_LIST_4 = 19;

    public static final int AFFAIRS_ITEM = 2004;

    /**
     * 专题
     */
    public static final int TYPE_SPECIAL_ITEM_LIST_BIG_IMAGE = 20;

    public static final int TYPE_GPS_LOCATION_CITY = 21;

    /**
     * 窄图专题
     */
    public static final int TYPE_SPECIAL_NARROW_IMAGE = 302;
    /**
     * 号推荐
     */
    public static final int TYPE_SPECIAL_NARROW_RECOMMAND_IMAGE = 303;

    /**
     * 专题banner
     */
    public static final int TYPE_SPECIAL_BANNER_LIST = 300;
    /**
     * Every item type constant in this class has a distinct value. Because equals compares item
     * type for items without comment data, a new constant should take an unused value, or items of
     * two styles with the same id could compare equal.
     */
    public static final int TYPE_MULTI_ACT = 208;
    public static final int USER_ITEM = 24;
    public static final int SHORT_VIDEO_COLUMN_ITEM = 25;
    public static final int MEDIA_STYLE_LIST = 22;
    public static final int MEDIA_STYLE_ITEM = 23;
    public static final int MEDIA_STYLE_LIST_NEW = 26;
    public static final int MEDIA_STYLE_ITEM_NEW = 27;
    /**
     * Takes 12, filling the gap between TYPE_SMALL_ITEM_SHORT_VIDEO at 11 and
     * TYPE_ACTIVITY_LIST_LIVE_TABLES at 13.
     */
    public static final int TYPE_AUDIO_LIST_TABLES = 12;

    /**
     * 专题/今日
     */
    public static final int SPECIAL_LIST_VERTICAL = 28;


    /**
     * 特殊选中类型的横版列表样式
     */
    public static final int SELECTED_HORIZONTAL_SPECIAL = 31;

    // 专题
    private ArrayList<NewsModel> selectedSpecialList;

    /**
     * 专题
     */
    private List<NewsModel> listEntity;
    //短视频专题
    private List<NewsModel> shortVideoEntity;
    /**
     * 广告
     */
    private AdModel adModel;

    /**
     * id
     */
    private String id;

    /**
     * 媒体id
     */
    private String channelId;
    /**
     * 媒体样式文章 媒体id respDto.liveLinkVo.linkTargetId
     */
    private String linkTargetId;

    /**
     * The column this item belongs to. It is set by the two-argument constructor or by
     * setColumEntity, and stays null otherwise.
     */
    private NewsColumnModel columEntity;

    private String title;

    private String time;

    private String source;

    /**
     * A free-form string kept only through getTempParams and setTempParams; no method in this
     * class reads it.
     */
    private String tempParams;

    private String url;

    /**
     * Declared as ArrayList rather than List, so both getAttachedFiles and setAttachedFiles
     * require that concrete type.
     */
    private ArrayList<NewsStoryEntity.AttachedFile> attachedFiles;
    /**
     * 视频地址
     */
    private String mediaUrl;

    private boolean appletFlag;

    //上次匹配到的位置
    private int scrollPosition;

    /**
     * 是否被点击选中
     */
    private boolean isChecked;

    private NewsStoryEntity.VideoEntity videoEntity;

    private String mediaUuid;

    private MediaInfoEntity mediaInfo;

    /**
     * 加密资讯
     */
    private boolean encryption;

    private String mediaAvatar;

    private String mediaCoverImage;
    /**
     * {@link Constant.ArticleType} type
     */
    private Constant.ArticleType type;

    private String firstFrameUrl;

    private String iconUrl;

    /**
     * Starts true, unlike the other booleans in this class without an initializer, so the flag
     * stays on until setShowTitle(false) is called.
     */
    private boolean isShowTitle = true;


    /**
     * page and index are plain ints set only through their setters. When unset they stay 0, which
     * a caller cannot tell apart from a real page or index of 0.
     */
    private int page;

    private int index;

    //0未关注  1已关注
    private int isFollow;
    //0未收藏  1已收藏
    private int isCollect;

    /**
     * 作者
     */
    private AuthorModel authorModel;

    /**
     * 点赞数量
     */
    private int countCollect;

    /**
     * When both this item and the other one hold comment data, equals and hashCode switch to the
     * comment id alone and ignore item type, id and article type.
     */
    private CommentData commentData;

    /**
     * Like the other lists in this class, thumbnails is stored and returned as the same reference,
     * with no copy and no null check.
     */
    private List<NewsImageModel> thumbnails;

    private String shareUrl;

    private String description;
    /**
     * publishTime is a separate string from time. Each has its own setter, and neither is derived
     * from the other.
     */
    private String publishTime;

    /**
     * 0图文 1上传海报样式
     */
    private String posterShare;

    /**
     * 显示封面样式
     * 0 默认单图
     * 1 三张图片
     * 2 一张大图  比如 媒体样式
     */
    private int coverStyle;

    private boolean original;// 是否是原创

    private boolean isNoComment;

    private boolean isNoShare;

    private boolean isLike;

    private boolean preview;

    /**
     * safeMonthUserId, safeMonthModel and the three safe-month flags declared further down are
     * each set on their own, and no method here keeps them in step.
     */
    private String safeMonthUserId;

    private int shortVideoColumnPosition;

    /**
     * 挡板页面 轮流播放的 类型
     */
    private List<NewsModel> linkTargetList;


    /**
     * The item type goes straight to BaseItemModel and has no setter in this class, so pick one of
     * the constants above at construction. The column is left null.
     */
    public NewsModel(int itemType) {
        super(itemType);
    }

    /**
     * Works like the one-argument constructor but also records the column in columEntity.
     */
    public NewsModel(int itemType, NewsColumnModel entity) {
        super(itemType);
        this.columEntity = entity;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public String getSafeMonthUserId() {
        return safeMonthUserId;
    }

    public void setSafeMonthUserId(String safeMonthUserId) {
        this.safeMonthUserId = safeMonthUserId;
    }

    public boolean isNoComment() {
        return isNoComment;
    }

    public void setNoComment(boolean noComment) {
        isNoComment = noComment;
    }

    public boolean isNoShare() {
        return isNoShare;
    }

    public void setNoShare(boolean noShare) {
        isNoShare = noShare;
    }

    public String getFirstFrameUrl() {
        return firstFrameUrl;
    }

    public void setFirstFrameUrl(String firstFrameUrl) {
        this.firstFrameUrl = firstFrameUrl;
    }

    public String getMediaUuid() {
        return mediaUuid;
    }

    public void setMediaUuid(String mediaUuid) {
        this.mediaUuid = mediaUuid;
    }

    public String getMediaAvatar() {
        return mediaAvatar;
    }

    public void setMediaAvatar(String mediaAvatar) {
        this.mediaAvatar = mediaAvatar;
    }

    public NewsStoryEntity.VideoEntity getVideoEntity() {
        return videoEntity;
    }

    public void setVideoEntity(NewsStoryEntity.VideoEntity videoEntity) {
        this.videoEntity = videoEntity;
    }

    public boolean isEncryption() {
        return encryption;
    }

    public boolean isShowCircle() {
        return showCircle;
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    /**
     * Declared between methods and has no initializer, so it starts false.
     */
    private boolean showCircle;

    public void setEncryption(boolean encryption) {
        this.encryption = encryption;
    }

    public String getTempParams() {
        return tempParams;
    }

    public void setTempParams(String tempParams) {
        this.tempParams = tempParams;
    }

    public CommentData getCommentData() {
        return commentData;
    }

    public void setCommentData(CommentData commentData) {
        this.commentData = commentData;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * Stores any int unchecked. The field comments give 0 and 1 as the expected values for both
     * isFollow and isCollect.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getCountCollect() {
        return countCollect;
    }

    public void setCountCollect(int countCollect) {
        this.countCollect = countCollect;
    }

    public String getId() {
        return id;
    }

    /**
     * id is one of the three fields that equals and hashCode use when there is no comment data.
     * Changing it while the item is in a HashSet or is a HashMap key changes its hash, and the
     * entry can no longer be found.
     */
    public void setId(String id) {
        this.id = id;
    }

    public NewsColumnModel getColumEntity() {
        return columEntity;
    }

    public void setColumEntity(NewsColumnModel columEntity) {
        this.columEntity = columEntity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Constant.ArticleType getType() {
        return type;
    }

    /**
     * type also takes part in equals and hashCode, where it is compared with == rather than
     * equals.
     */
    public void setType(Constant.ArticleType type) {
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this item.
     */
    public List<NewsModel> getListEntity() {
        return listEntity;
    }

    /**
     * listEntity, shortVideoEntity, linkTargetList and selectedSpecialList all hold nested
     * NewsModel items, and each nested item keeps its own item type and identity for equals.
     */
    public void setListEntity(List<NewsModel> listEntity) {
        this.listEntity = listEntity;
    }

    public AuthorModel getAuthorModel() {
        return authorModel;
    }

    public void setAuthorModel(AuthorModel authorModel) {
        this.authorModel = authorModel;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosterShare() {
        return posterShare;
    }

    public void setPosterShare(String posterShare) {
        this.posterShare = posterShare;
    }

    public List<NewsImageModel> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<NewsImageModel> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public AdModel getAdModel() {
        return adModel;
    }

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) { this.original = original; }

    public int getCoverStyle() {
        return coverStyle;
    }

    /**
     * Stores any int. The field comment lists 0, 1 and 2 as the known cover styles, and nothing
     * here rejects other values.
     */
    public void setCoverStyle(int coverStyle) {
        this.coverStyle = coverStyle;
    }

    public List<NewsModel> getShortVideoEntity() {
        return shortVideoEntity;
    }

    public void setShortVideoEntity(List<NewsModel> shortVideoEntity) {
        this.shortVideoEntity = shortVideoEntity;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaCoverImage() {
        return mediaCoverImage;
    }

    public void setMediaCoverImage(String mediaCoverImage) {
        this.mediaCoverImage = mediaCoverImage;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is always equal to itself, even when its comment id is empty and the
        // comment branch below would return false.
        if (this == obj) return true;
        // Uses getClass instead of instanceof, so an instance of a subclass never equals a plain
        // NewsModel, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) return false;
        NewsModel that = (NewsModel) obj;
        // This branch runs only when both sides hold comment data. If just one side does, the else
        // branch compares item type, id and type instead.
        if (commentData != null && that.getCommentData() != null) {

            // An empty or null comment id on either side makes two distinct objects unequal, so
            // two separate items whose comment ids are both empty compare false.
            if (TextUtils.isEmpty(commentData.getId()) || TextUtils.isEmpty(that.getCommentData().getId()))
                return false;
            // For example, comment ids "c1" and "c1" give true even when the two items have
            // different item types, ids or article types.
            return commentData.getId().equals(that.getCommentData().getId());

        } else {
            // Objects.equals treats two null ids as equal, so two items with the same item type
            // and article type and no id compare equal.
            return getItemType() == that.getItemType() && Objects.equals(id, that.id) && type == that.type;
        }
    }

    @Override
    public int hashCode() {
        // Built from the comment id when one is present, as the comment branch of equals compares
        // it alone; otherwise from item type, id and article type, the same fields the
        // non-comment branch of equals compares.
        if (commentData != null && !TextUtils.isEmpty(commentData.getId())) {
            return commentData.getId().hashCode();
        }
        // Objects.hash accepts a null id or type, so an item without them still gets a hash
        // instead of throwing.
        return Objects.hash(getItemType(), id, type);
    }

    public MediaEntity getMediaEntity() {
        return mediaEntity;
    }

    public void setMediaEntity(MediaEntity mediaEntity) {
        this.mediaEntity = mediaEntity;
    }

    public ArrayList<NewsStoryEntity.AttachedFile> getAttachedFiles() {
        return attachedFiles;
    }

    public void setAttachedFiles(ArrayList<NewsStoryEntity.AttachedFile> attachedFiles) {
        this.attachedFiles = attachedFiles;
    }

    /**
     * Declared after its accessors, among the methods; it stays null until setMediaEntity is
     * called.
     */
    private MediaEntity mediaEntity;


    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public boolean isAppletFlag() {
        return appletFlag;
    }

    public void setAppletFlag(boolean appletFlag) {
        this.appletFlag = appletFlag;
    }

    public MediaInfoEntity getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfoEntity mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public int getShortVideoColumnPosition() {
        return shortVideoColumnPosition;
    }

    public void setShortVideoColumnPosition(int shortVideoColumnPosition) {
        this.shortVideoColumnPosition = shortVideoColumnPosition;
    }

    public List<NewsModel> getLinkTargetList() {
        return linkTargetList;
    }

    public void setLinkTargetList(List<NewsModel> linkTargetList) {
        this.linkTargetList = linkTargetList;
    }

    public ArrayList<NewsModel> getSelectedSpecialList() {
        return selectedSpecialList;
    }

    public void setSelectedSpecialList(ArrayList<NewsModel> selectedSpecialList) {
        this.selectedSpecialList = selectedSpecialList;
    }

    public SafeMonthModel getSafeMonthModel() {
        return safeMonthModel;
    }

    public void setSafeMonthModel(SafeMonthModel safeMonthModel) {
        this.safeMonthModel = safeMonthModel;
    }

    public boolean isNeedSafeMonthCount() {
        return needSafeMonthCount;
    }

    public void setNeedSafeMonthCount(boolean needSafeMonthCount) {
        this.needSafeMonthCount = needSafeMonthCount;
    }

    /**
     * The explicit false matches the Java default, and only setNeedSafeMonthCount changes it.
     */
    private boolean needSafeMonthCount = false;

    public boolean isSafeMonthStudyFinish() {
        return safeMonthStudyFinish;
    }

    public void setSafeMonthStudyFinish(boolean safeMonthStudyFinish) {
        this.safeMonthStudyFinish = safeMonthStudyFinish;
    }

    private boolean safeMonthStudyFinish = false;
    private SafeMonthModel safeMonthModel;

    public String getLinkTargetId() {
        return linkTargetId;
    }

    public void setLinkTargetId(String linkTargetId) {
        this.linkTargetId = linkTargetId;
    }

    public boolean isShowSafeMonthCount() {
        return showSafeMonthCount;
    }

    public void setShowSafeMonthCount(boolean showSafeMonthCount) {
        this.showSafeMonthCount = showSafeMonthCount;
    }

    /**
     * Starts true, so this flag is on for a new item until setShowSafeMonthCount(false) is called.
     */
    private boolean showSafeMonthCount = true;
}
