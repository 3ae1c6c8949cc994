/*
 * Turns backend response entities into the app's display models: NewsModel lists wrapped in
 * NewsPageModel pages, plus NewsDetailModel, UserInfoModel, SpecialModel, column lists and sign-in
 * tallies. Most list builders pass each story through getNewsModelByNewsStoryEntity. That method
 * picks a list item type from the story's article type, cover style and style card, then calls
 * setAttribEntity to copy ids, titles, images, child cards, column and publisher data. The
 * converters keep no state of their own apart from the lazily created shared instance. Some steps
 * do read outside state: the cached media list in RxDataStoreUtil, and follow flags from
 * StateDatabaseFactory keyed by the preloaded user id. A story that maps to no item type comes
 * back as null, and every list builder here drops it.
 */
package com.lorronex.news.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.utils.DateUtil;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.StringUtils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.Constant;
import com.lorronex.news.model.AuthorModel;
import com.lorronex.news.model.CollectModel;
import com.lorronex.news.model.CommentData;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.NewsPageModel;
import com.lorronex.news.model.RecommendReadsModel;
import com.lorronex.news.model.SpecialModel;
import com.lorronex.news.network.entity.AdsData;
import com.lorronex.news.network.entity.CollectEntity;
import com.lorronex.news.network.entity.ColumnData;
import com.lorronex.news.network.entity.CommentEntity;
import com.lorronex.news.network.entity.CommentPageEntity;
import com.lorronex.news.network.entity.FollowMediaEntity;
import com.lorronex.news.network.entity.LoginData;
import com.lorronex.news.network.entity.MediaCategoryEntity;
import com.lorronex.news.network.entity.MediaEntity;
import com.lorronex.news.network.entity.MediaInfoEntity;
import com.lorronex.news.network.entity.NewsBlocksEntity;
import com.lorronex.news.network.entity.NewsMainData;
import com.lorronex.news.network.entity.NewsStoryEntity;
import com.lorronex.news.network.entity.PageEntity;
import com.lorronex.news.network.entity.PageFollowMedia;
import com.lorronex.news.network.entity.PageMediaEntity;
import com.lorronex.news.network.entity.SearchPage;
import com.lorronex.news.network.entity.SignData;
import com.lorronex.news.network.entity.SpecialChildrenEntity;
import com.lorronex.news.network.entity.SpecialEntity;
import com.lorronex.news.network.entity.StyleCardItem;
import com.lorronex.news.network.entity.UserListEntity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewsModelFactory {

    /**
     * Returns a new instance on every call, so callers of this method never get the shared
     * instance that getFactory hands out; since the class has no instance fields, the two behave
     * alike.
     */
    public static NewsModelFactory getNewsModelFactory() {
        return new NewsModelFactory();
    }

    /**
     * Used only as the lock object for the lazy creation in getFactory.
     */
    private static String TAG = "NewsModelFactory";

    /**
     * Shared instance; stays null until the first getFactory call creates it.
     */
    private static NewsModelFactory instance;

    /**
     * Private so that instances come only from getFactory or getNewsModelFactory.
     */
    private NewsModelFactory() {}


    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists. The
     * inner test, run under the lock, stops two threads that both saw null from each building an
     * instance.
     */
    public static NewsModelFactory getFactory() {
        if (instance == null) {
            synchronized (TAG) {
                if (instance == null) {
                    instance = new NewsModelFactory();
                }
            }
        }
        return instance;
    }

    //根据媒体首页的新闻列表分析
    public NewsPageModel<List<NewsModel>> getNewsPageModelByMediaNews(
        List<NewsStoryEntity> storyEntity) {
        Logger.d( "新闻列表页面返回");
        NewsPageModel<List<NewsModel>> listNewsPageModel = new NewsPageModel<>();
        // A null list gives a page with no data. An empty list, or one whose stories all fail to
        // map, gives the same result, because data is only set once at least one model was built.
        if (storyEntity != null) {
            List<NewsModel> list = new ArrayList<>();
            if (!storyEntity.isEmpty()) {
                for (NewsStoryEntity entity : storyEntity) {
                    // contentType 0 keeps the item type chosen from the story itself, and false
                    // skips the cached-media lookup. Stories whose article type has no item type
                    // come back null and are left out.
                    NewsModel model = getNewsModelByNewsStoryEntity(entity, 0, false);
                    if (model != null) {
                        list.add(model);
                    }
                }
            }
            if (!list.isEmpty()) {
                listNewsPageModel.setData(list);
            }
        }
        return listNewsPageModel;
    }


    /*根据接口的返回信息分析*/
    public NewsPageModel<List<NewsModel>> getNewsPageModelByNewsMainData(NewsMainData data,
        boolean isNeedCheckMedia) {
        Logger.d( "新闻列表页面返回");
        NewsPageModel<List<NewsModel>> listNewsPageModel = new NewsPageModel<>();
        // A null response gives an empty page; otherwise block entries are added first and the
        // plain story list after them, so banner and top-story items precede ordinary items in the
        // result.
        if (data != null) {
            List<NewsModel> list = new ArrayList<>();
            if (data.getBlocks() != null && !data.getBlocks().isEmpty()) {
                // Blocks are converted without the media lookup whatever isNeedCheckMedia says;
                // the flag only reaches the story list below.
                List<NewsModel> blockList = getNewsModelByBlocks(data);
                if (blockList != null && !blockList.isEmpty()) {
                    list.addAll(blockList);
                }
            }
            if (data.getStoryList() != null && !data.getStoryList().isEmpty()) {
                List<NewsModel> temList = getOnlyNewsListByNewsMainData(data, 0,
                    isNeedCheckMedia);
                if (temList != null && !temList.isEmpty()) {
                    list.addAll(temList);
                }
            }

            // Data stays unset when neither blocks nor stories produced a model, matching the
            // other page builders that leave an empty page without a list.
            if (!list.isEmpty()) {
                listNewsPageModel.setData(list);
            }
        }
        return listNewsPageModel;
    }

    /**
     * 返回推荐列表
     */
    public List<NewsModel> getNewsModelByBlocks(NewsMainData mainData) {
        // Never returns null: a null mainData or one without blocks gives an empty list.
        List<NewsModel> result = new ArrayList<>();
        if (mainData != null && mainData.getBlocks() != null && !mainData.getBlocks().isEmpty()) {
            result = new ArrayList<>();
            for (NewsBlocksEntity blocksEntity : mainData.getBlocks()) {
                // getNewsModelByBlock returns null for a block with no stories or with a show type
                // other than banner or topping, so such blocks add nothing.
                NewsModel model = getNewsModelByBlock(blocksEntity);
                if (model != null) {
                    //该类型的区块展开为其子项
                    if (model.getItemType() == 1000) {
                        // A 1000 block whose child list is null or empty contributes no entries at
                        // all.
                        if (model.getListEntity() != null && !model.getListEntity().isEmpty()) {
                            result.addAll(model.getListEntity());
                        }
                    } else {
                        result.add(model);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 频道新闻列表新闻列表
     */
    public NewsPageModel<List<NewsModel>> getOnlyNewsPageModel(NewsMainData mainData,
        int contentType) {
        Logger.d( "新闻列表页面返回");
        NewsPageModel<List<NewsModel>> listNewsPageModel = new NewsPageModel<>();
        // Unlike the other page builders, data is set even when the converted list is empty, so
        // callers receive an empty list rather than null data; a positive contentType forces every
        // item to that item type.
        if (mainData != null) {
            listNewsPageModel.setData(getOnlyNewsListByNewsMainData(mainData, contentType, false));
        }
        return listNewsPageModel;
    }

    public List<NewsModel> getOnlyNewsListByNewsMainData(
        NewsMainData mainData, int contentType, boolean isNeedCheckMedia) {
        // Never returns null; only the story list is read and any blocks in mainData are ignored.
        ArrayList<NewsModel> models = new ArrayList<>();
        if (mainData != null && mainData.getStoryList() != null && mainData.getStoryList() != null
            && !mainData.getStoryList().isEmpty()) {
            getNewsModelByNewStoryEntity(
                mainData.getStoryList(),
                contentType,
                models,
                isNeedCheckMedia);
        }
        return models;
    }

    public List<NewsModel> getUnReadNewsListByNewsMainData(
            NewsMainData mainData, int contentType, boolean isNeedCheckMedia) {
        // Same conversion as getOnlyNewsListByNewsMainData, but over the unread-story list; never
        // returns null.
        ArrayList<NewsModel> models = new ArrayList<>();
        if (mainData != null && mainData.getUnReadStory() != null && mainData.getUnReadStory() != null
                && !mainData.getUnReadStory().isEmpty()) {
            getNewsModelByNewStoryEntity(
                    mainData.getUnReadStory(),
                    contentType,
                    models,
                    isNeedCheckMedia);
        }
        return models;
    }

    /**
     * story对象转newsModel
     */
    public void getNewsModelByNewStoryEntity(List<NewsStoryEntity> newsStoryEntityList,
                                             int contentType,
                                             List<NewsModel> modelList,
                                             boolean isNeedCheckMedia) {
        // Appends into the caller's list instead of returning one. modelList must be non-null and
        // writable, and it keeps anything it already held. newsStoryEntityList is iterated
        // directly, so it must be non-null. Null conversions are skipped, so modelList can grow by
        // fewer entries than the input holds.
        for (NewsStoryEntity entity : newsStoryEntityList) {
            NewsModel newsModel = getNewsModelByNewsStoryEntity(entity, contentType,
                isNeedCheckMedia);
            if (newsModel != null) {
                modelList.add(newsModel);
            }
        }
    }

    /*根据搜索的返回信息分析*/
    public NewsPageModel<List<NewsModel>> getSearchNewsPageModel(SearchPage data) {
        Logger.d( "新闻列表页面返回");
        NewsPageModel<List<NewsModel>> listNewsPageModel = new NewsPageModel<>();
        // A null search result gives an empty page with neither data nor page count.
        if (data != null) {
            List<NewsModel> list = new ArrayList<>();
            if (data.getContent() != null && !data.getContent().isEmpty()) {
                for (NewsStoryEntity entity : data.getContent()) {
                    // Search hits use the story's own item type and skip the media lookup.
                    NewsModel model = getNewsModelByNewsStoryEntity(entity, 0, false);
                    if (model != null) {
                        list.add(model);
                    }
                }
            }
            if (!list.isEmpty()) {
                listNewsPageModel.setData(list);
            }
            // The total page count is copied even when no hit could be converted, so paging still
            // has its bound for an empty result; the current page is not set here.
            listNewsPageModel.setTotalPage(data.getTotalPages());
        }
        return listNewsPageModel;
    }

    //广告随机数列表
    private void getRandomAD(List<AdsData.AdsItem> adsItems) {
        //所有广告权重总和
        int totalWeight = 0;
        // Sum of all weights, each parsed with Integer.valueOf; this sum is the upper bound of the
        // first draw.
        for (AdsData.AdsItem ad : adsItems) {
            totalWeight += Integer.valueOf(ad.getWeight());
        }
        //广告个数
        int count = adsItems.size();
        // 按权重选中一条广告，未选中时取第一条
        int index = 0;
        // Each pass draws a number in 1..totalWeight and takes the current ad when its weight
        // covers the draw. Otherwise that ad's weight leaves the pool, so the next draw covers
        // only the ads not yet tried. Worked case with weights 3 and 1: the first draw is 1 to 4
        // and picks ad 0 for 1, 2 or 3 (three chances in four). On a 4 the pool shrinks to 1, the
        // next draw is 1, and ad 1 is picked.
        for (int i = 0; i < count; i++) {
            // Math.random() lies in [0,1), so floor(r * total + 1) is an integer from 1 to total
            // inclusive.
            int random = (int) Math.floor(Math.random() * totalWeight + 1);
            if (Integer.valueOf(adsItems.get(i).getWeight()) >= random) {
                index = i;
                break;
            } else {
                totalWeight -= Integer.valueOf(adsItems.get(i).getWeight());
            }
        }
        // Swaps the chosen ad with the first one; only those two positions change, and the
        // caller's list is modified directly.
        Collections.swap(adsItems, index, 0);
    }

    /**
     * Flattens the ads of every AdsData into one list and, when asked, moves a weighted random
     * pick to the front. Each ad then becomes an item-type-1 NewsModel. A null or empty input
     * gives an empty list.
     */
    public List<NewsModel> getNewsModelByADS(List<AdsData> adsDataList, boolean isNeedRandom) {
        List<NewsModel> result = new ArrayList<>();
        if (adsDataList != null && !adsDataList.isEmpty()) {
            List<AdsData.AdsItem> adsItems = new ArrayList<>();
            for (AdsData item : adsDataList) {
                // Null AdsData entries are skipped; the ads of every remaining entry are gathered
                // in input order before any reordering.
                if (item != null && !item.getAds().isEmpty()) {
                    adsItems.addAll(item.getAds());
                }
            }
            //随机展示一条广告
            if (isNeedRandom) {
                getRandomAD(adsItems);
            }
            for (AdsData.AdsItem item : adsItems) {
                // Item type 1 for every ad, whatever its link type.
                NewsModel model = new NewsModel(1);
                // The link type decides what the ad opens. A column ad carries the column id in
                // its link URL. An article ad uses the link URL as the article id with MANUSCRIPT
                // type. Activity ads keep the ad id and open the link URL as ACTIVITY. Normal,
                // personalpage and detail ads keep the ad id and open the link URL as H5. Any
                // other link type leaves id, URL and article type unset.
                if ("column".equals(item.getAdLinkType())) {
                    model.setId(item.getId());
                    NewsColumnModel columnModel = new NewsColumnModel();
                    columnModel.setId(item.getLinkUrl());
                    model.setColumEntity(columnModel);
                } else if ("normal".equals(item.getAdLinkType())) {
                    model.setId(item.getId());
                    model.setUrl(item.getLinkUrl());
                    model.setType(Constant.ArticleType.H5);

                } else if ("article".equals(item.getAdLinkType())) {
                    model.setId(item.getLinkUrl());
                    model.setType(Constant.ArticleType.MANUSCRIPT);

                } else if ("activity".equals(item.getAdLinkType())) {
                    model.setId(item.getId());
                    model.setUrl(item.getLinkUrl());
                    model.setType(Constant.ArticleType.ACTIVITY);

                } else if ("personalpage".equals(item.getAdLinkType())) {
                    model.setId(item.getId());
                    model.setUrl(item.getLinkUrl());
                    model.setType(Constant.ArticleType.H5);

                } else if ("detail".equals(item.getAdLinkType())) {
                    model.setId(item.getId());
                    model.setUrl(item.getLinkUrl());
                    model.setType(Constant.ArticleType.H5);
                }
                // The ad's content string serves as the single thumbnail URL and also as the
                // description set below; an empty content gives no thumbnail list.
                if (!TextUtils.isEmpty(item.getContent())) {
                    List<NewsImageModel> list = new ArrayList<>();
                    NewsImageModel newsModel = new NewsImageModel();
                    newsModel.setImageUrl(item.getContent());
                    list.add(newsModel);
                    model.setThumbnails(list);
                }
                model.setTitle(item.getName());
                model.setDescription(item.getContent());
                // The ad id is kept in the poster-share field, separate from the model id set
                // above.
                model.setPosterShare(item.getAdId());
                result.add(model);
            }
        }
        return result;
    }



    //转换登录用户信息
    public UserInfoModel userInfoModel(LoginData.UserInfo user_info) {
        // Copies the login user's profile field by field. A null user_info still gives a
        // UserInfoModel, just with nothing set, never null.
        UserInfoModel userInfoModel = new UserInfoModel();
        if (user_info != null) {
            userInfoModel.setId(user_info.getId());
            userInfoModel.setName(user_info.getName());
            userInfoModel.setNickName(user_info.getNickName());
            // The real-name field of the server data fills userName, while name and nickName are
            // copied as they are.
            userInfoModel.setUserName(user_info.getRelname());
            userInfoModel.setIcon(user_info.getHead());
            userInfoModel.setLeveName(user_info.getLevel_name());
            userInfoModel.setScoreNow(user_info.getScoreNow());
            userInfoModel.setEmail(user_info.getEmail());
            userInfoModel.setAddress(user_info.getAddress());
            userInfoModel.setReporterID(user_info.getReporterID());
            // Sex 0 maps to the female label; every other value, including unknown codes, maps to
            // the male label.
            userInfoModel.setSax((user_info.getSex() == 0) ? "女" : "男");
            userInfoModel.setBirthday(user_info.getBirthday());
            userInfoModel.setMobile(user_info.getMobile());
            // The QQ, WeChat and Weibo code fields are filled from the same name values as the
            // matching name fields.
            userInfoModel.setQqCode(user_info.getQqName());
            userInfoModel.setQqName(user_info.getQqName());
            userInfoModel.setWechatCode(user_info.getWechatName());
            userInfoModel.setWechatName(user_info.getWechatName());
            userInfoModel.setWeiboCode(user_info.getWeiboName());
            userInfoModel.setWeiboName(user_info.getWeiboName());
            // The level name fills both leveName above and grade.
            userInfoModel.setGrade(user_info.getLevel_name());
            userInfoModel.setIntroduction(user_info.getIntroduction());
            userInfoModel.setMyCode(user_info.getMyCode());
            // Labels become tag models with id, label name and icon path; a null or empty label
            // list leaves the tag list unset.
            if (user_info.getLable() != null && !user_info.getLable().isEmpty()) {
                List<UserInfoModel.TagModel> tagModels = new ArrayList<>(
                    user_info.getLable().size());
                for (LoginData.LableModel entity : user_info.getLable()) {
                    UserInfoModel.TagModel tagModel = new UserInfoModel.TagModel();
                    tagModel.setId(entity.getId());
                    tagModel.setName(entity.getLablename());
                    tagModel.setUrl(entity.getIconpath());
                    tagModels.add(tagModel);
                }
                userInfoModel.setTagList(tagModels);

            }
        }
        return userInfoModel;
    }

    //转换登录用户信息
    public UserInfoModel userInfoModel(LoginData loginData) {
        // loginData itself is dereferenced at once and must be non-null. A missing user_info still
        // yields a model, so that the token can be attached.
        UserInfoModel userInfoModel;
        if (loginData.getUser_info() != null) {
            userInfoModel = userInfoModel(loginData.getUser_info());
        } else {
            userInfoModel = new UserInfoModel();
        }
        // The token string comes from the nested token object and stays unset when that object is
        // null.
        if (loginData.getToken() != null) {
            userInfoModel.setToken(loginData.getToken().getToken());
        }

        return userInfoModel;
    }

    public SpecialModel getSpecialModel(SpecialEntity entity) {
        // Never returns null; a null entity gives an empty SpecialModel.
        SpecialModel specialModel = new SpecialModel();
        if (entity != null) {
            // The special's uuid becomes its id, and its URL is kept as the share URL.
            specialModel.setId(entity.getUuid());
            specialModel.setPosition(entity.getPosition());
            specialModel.setTitle(entity.getName());
            specialModel.setHeadUrl(entity.getCoverImageUrl());
            specialModel.setShareUrl(entity.getUrl());
            List<NewsColumnModel> newsColumnModels = new ArrayList<>();

            //有子栏目时逐个加入 否则以专题自身作为唯一栏目
            if (null != entity.getChildren() && entity.getChildren().size() != 0) {
                for (SpecialChildrenEntity item : entity.getChildren()) {
                    NewsColumnModel n = new NewsColumnModel();
                    n.setId(item.getUuid());
                    n.setTitle(item.getName());
                    newsColumnModels.add(n);
                }
            } else {
                NewsColumnModel n = new NewsColumnModel();
                n.setId(entity.getUuid());
                n.setTitle(entity.getName());
                newsColumnModels.add(n);
            }
            // With a non-null entity this test always passes, since either branch above adds at
            // least one column.
            if (!newsColumnModels.isEmpty()) {
                specialModel.setColumnModelList(newsColumnModels);
            }
        }
        return specialModel;
    }

    /**
     * Builds top-level comment items of item type 1003, each tagged with newsId and holding its
     * replies as a nested list. Returns null, not an empty list, when there are no comments.
     */
    public List<NewsModel> getNewsModelList2(List<CommentEntity> commentEntities, String newsId) {
        List<NewsModel> result = null;
        if (commentEntities != null && commentEntities.size() > 0) {
            result = new ArrayList<>(commentEntities.size());
            for (CommentEntity entity : commentEntities) {
                NewsModel model = new NewsModel(1003);
                model.setId(newsId);
                model.setCommentData(getAutherModelByHotDiscussData2(entity));

                // getAutherModelByHotDiscussData2 returns null only for a null entity, so null
                // entries in the input are dropped here.
                if (model.getCommentData() == null) {
                    continue;
                }

                // Top-level comments are flagged with reply true, while
                // getNewsModelListByCommentPageEntity sets false on the entries it builds.
                model.getCommentData().setReply(true);

                if (entity.getChild() != null && entity.getChild().size() > 0) {
                    List<CommentData> childModels = new ArrayList<>(entity.getChild().size());

                    // Children use the same mapper without a filter, so a null child entity
                    // becomes a null element in the nested list.
                    for (CommentEntity childeEntity : entity.getChild()) {
                        childModels.add(getAutherModelByHotDiscussData2(childeEntity));
                    }
                    model.getCommentData().setList(childModels);
                }
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Paged variant of getNewsModelList2 with the same per-comment mapping. When the response has
     * no content, the returned page has no data and no page numbers.
     */
    public NewsPageModel<List<NewsModel>> getDiscussList(CommentPageEntity entities,
        String newsId) {
        NewsPageModel<List<NewsModel>> page = new NewsPageModel<>();
        if (entities != null && entities.getContent() != null && entities.getContent().size() > 0) {
            List<NewsModel> models = new ArrayList<>(entities.getContent().size());
            for (CommentEntity entity : entities.getContent()) {
                NewsModel model = new NewsModel(1003);
                model.setId(newsId);
                model.setCommentData(getAutherModelByHotDiscussData2(entity));

                if (model.getCommentData() == null) {
                    continue;
                }

                model.getCommentData().setReply(true);

                if (entity.getChild() != null && entity.getChild().size() > 0) {
                    List<CommentData> childModels = new ArrayList<>(entity.getChild().size());

                    for (CommentEntity childeEntity : entity.getChild()) {
                        childModels.add(getAutherModelByHotDiscussData2(childeEntity));
                    }
                    model.getCommentData().setList(childModels);
                }
                models.add(model);
            }
            page.setData(models);
            // Current page and total pages are copied straight from the response, only when there
            // was content.
            page.setCurrentPage(entities.getNumber());
            page.setTotalPage(entities.getTotalPages());
        }
        return page;
    }


    /**
     * Maps a page of replies. Each entry becomes an item-type-1003 model whose CommentData uses
     * the reply like flag and reply like count, has no avatar, title or article id, and carries
     * reply false.
     */
    public NewsPageModel<List<NewsModel>> getNewsModelListByCommentPageEntity(
        String newsId, CommentPageEntity commentEntities) {
        NewsPageModel<List<NewsModel>> page = new NewsPageModel<>();
        List<NewsModel> result = null;
        // The empty first branch means a null response, null content or empty content leaves
        // result null, and the page's data is then set to null.
        if (commentEntities == null || commentEntities.getContent() == null || commentEntities
            .getContent().size() <= 0) {
        } else {
            result = new ArrayList<>(commentEntities.getContent().size());
            for (CommentEntity entity : commentEntities.getContent()) {
                NewsModel model = new NewsModel(1003);
                model.setId(newsId);
                CommentData autheModel = new CommentData();
                autheModel.setId(entity.getUuid());
                autheModel.setName(entity.getNickname());
                autheModel.setContext(entity.getContent());
                autheModel.setCreateTime(entity.getCreated());
                autheModel.setPraise(entity.getReplyLikedFlag());
                autheModel.setCountPraise(entity.getReplyLikeCount());
                autheModel.setEmoj(entity.getIsEmotion() == 1);
                autheModel.setReply(false);
                model.setCommentData(autheModel);
                result.add(model);
            }
        }
        // Page numbers are copied whenever the response exists, even when it had no content.
        if (commentEntities != null) {
            page.setCurrentPage(commentEntities.getNumber());
            page.setTotalPage(commentEntities.getTotalPages());
        }
        page.setData(result);
        return page;
    }

    private CommentData getAutherModelByHotDiscussData2(CommentEntity entity) {
        // Null in, null out; callers rely on that null to skip entries.
        CommentData autheModel = null;
        if (entity != null) {
            autheModel = new CommentData();
            autheModel.setAvatar(entity.getAvatar());
            autheModel.setId(entity.getUuid());
            autheModel.setTitle(entity.getTitle());
            autheModel.setArticleId(entity.getArticleId());
            autheModel.setName(entity.getNickname());
            autheModel.setContext(entity.getContent());
            // isEmotion 1 marks an emoji comment; any other value is treated as text.
            autheModel.setEmoj(entity.getIsEmotion() == 1);
            autheModel.setCreateTime(entity.getCreated());
            // Like flag and count come from the comment-level fields, whereas
            // getNewsModelListByCommentPageEntity reads the reply-level ones.
            autheModel.setPraise(entity.getCommentLikeFlag());
            autheModel.setCountPraise(entity.getCommentLikeCount());
        }
        return autheModel;
    }


    public NewsDetailModel getNewsDetailModel(NewsStoryEntity entity) {
        // A null entity gives an empty NewsDetailModel. Otherwise fields are filled in a fixed
        // order, and later steps overwrite the image URL: first cover, then first cover image for
        // audio, then the last video's first frame.
        NewsDetailModel model = new NewsDetailModel();
        if (entity != null) {
            entity.getUrl();
            // The media flag is set true for every non-null entity, whether or not a publisher is
            // present.
            model.setMedia(true);
            // A publisher uuid wins over the column code as the media code; with neither, the
            // media code stays unset.
            if (entity.getMpsPublisher() != null
                && !TextUtils.isEmpty(entity.getMpsPublisher().getUuid())) {
                //媒体下的内容
                model.setMediaCode(entity.getMpsPublisher().getUuid());
            } else if (entity.getColumn() != null) {
                //频道下的内容
                model.setMediaCode(entity.getColumn().getCode());
            }
            model.setColumn(entity.getColumn());
            model.setId(entity.getId());
            model.setTitle(entity.getTitle());
            model.setType(getType(entity));
            model.setContent(entity.getContent());
            model.setSource(entity.getSource());
            // publishTime is parsed by DateUtil and reformatted as display text; the raw string is
            // not kept on the detail model.
            model.setCreatedTime(
                DateUtil.getTimeFormatText(
                    DateUtil.getDateTime(entity.getPublishTime())));
            model.setShareUrl(entity.getUrl());
            // Keywords are joined with the Chinese enumeration comma, so the keywords a, b and c
            // give "a、b、c". A null or empty list leaves the tag unset.
            if (entity.getKeywords() != null && !entity.getKeywords().isEmpty()) {
                StringBuffer stringBuffer = null;
                for (String item : entity.getKeywords()) {
                    if (stringBuffer == null) {
                        stringBuffer = new StringBuffer();
                    } else {
                        stringBuffer.append("、");
                    }
                    stringBuffer.append(item);
                }
                model.setTag(stringBuffer == null ? null : stringBuffer.toString());
            }
            model.setaColumnID(model.getaColumnID());
            model.setChannelId(entity.getChannelId());
            // Default image is the first cover, with a protocol-relative URL prefixed by http;
            // with no covers it is the empty string, not null.
            model.setImageUrl(getBigImageByNewsBaseData(entity.getCovers()));

            //设置作者
            if (entity.getAuthors() != null) {
                // Only author names are copied; a null list leaves the field unset, while an empty
                // list sets an empty list.
                List<AuthorModel> authorModels = new ArrayList<>();
                for (NewsStoryEntity.Author item : entity.getAuthors()) {
                    AuthorModel authorModel = new AuthorModel();
                    authorModel.setName(item.getName());
                    authorModels.add(authorModel);
                }
                model.setAuthor(authorModels);
            }

            //设置编辑
            if (entity.getExecutiveEditors() != null) {
                List<AuthorModel> authorModels = new ArrayList<>();
                for (NewsStoryEntity.Author item : entity.getExecutiveEditors()) {
                    AuthorModel authorModel = new AuthorModel();
                    authorModel.setName(item.getName());
                    authorModels.add(authorModel);
                }
                model.setExecutiveEditors(authorModels);
            }
            //设置记者
            if (entity.getReporters() != null) {
                List<AuthorModel> authorModels = new ArrayList<>();
                for (NewsStoryEntity.Author item : entity.getReporters()) {
                    AuthorModel authorModel = new AuthorModel();
                    authorModel.setName(item.getName());
                    authorModels.add(authorModel);
                }
                model.setReporters(authorModels);
            }


            // Audio articles take the first cover image's URL as their image and get no image
            // models. Every other type gets one NewsImageModel per body image.
            if (model.getType() == Constant.ArticleType.AUDIO) {
                //音频类型下修改封面路径
                if (entity.getCoverImages() != null) {
                    List<NewsImageModel> newsImageModels = new ArrayList<>();
                    // The loop breaks after its first element, so only the first cover image ever
                    // counts.
                    for (NewsStoryEntity.CoverImage item : entity.getCoverImages()) {
                        model.setImageUrl(item.getUrl());
                        break;
                    }
                }
            } else {
                if (entity.getImages() != null) {
                    // Each body image keeps its URL, ratio string as proportion, caption, the
                    // article's author list and, when present, its applet id and URL.
                    List<NewsImageModel> newsImageModels = new ArrayList<>();
                    for (NewsStoryEntity.CoverImage item : entity.getImages()) {
                        NewsImageModel newsImageModel = new NewsImageModel();
                        newsImageModel.setImageUrl(item.getUrl());
                        newsImageModel.setProportion(item.getType());
                        newsImageModel.setContent(item.getComment());
                        newsImageModel.setAuthor(model.getAuthor());
                        if (!TextUtils.isEmpty(item.getAppletId())) {
                            newsImageModel.setAppletId(item.getAppletId());
                            Log.d("appletTest", "applet id is " + item.getAppletId());
                        } else {
                            Log.d("appletTest", "cannot find applet id");
                        }
                        if (!TextUtils.isEmpty(item.getAppletUrl())) {
                            newsImageModel.setAppletUrl(item.getAppletUrl());
                            Log.d("appletTest", "applet id is " + item.getAppletUrl());
                        } else {
                            Log.d("appletTest", "cannot find applet url");
                        }
                        newsImageModels.add(newsImageModel);
                    }
                    model.setImageModels(newsImageModels);
                }
            }

            if (entity.getVideos() != null && !entity.getVideos().isEmpty()) {
                // There is no break, so with several videos the last one's URL and first frame are
                // kept.
                for (NewsStoryEntity.VideoEntity item : entity.getVideos()) {
                    model.setMediaUrl(item.getUrl());
                    model.setImageUrl(item.getFirstFrameUrl());
                }
            }
            //音频
            if (entity.getAudios() != null && !entity.getAudios().isEmpty()) {
                // Each audio file becomes a child detail model with file name, URL and cover. An
                // audio without its own first frame falls back to the first image model gathered
                // above, if there is one.
                List<NewsDetailModel> children = new ArrayList<>();
                for (NewsStoryEntity.AudioEntity item : entity.getAudios()) {
                    NewsDetailModel child = new NewsDetailModel();
                    child.setTitle(item.getFilename());
                    child.setMediaUrl(item.getUrl());
                    if (TextUtils.isEmpty(item.getFirstFrameUrl())) {
                        if (model.getImageModels() != null && model.getImageModels().size() > 0) {
                            child.setImageUrl(model.getImageModels().get(0).getImageUrl());
                        }
                    } else {
                        child.setImageUrl(item.getFirstFrameUrl());
                    }
                    children.add(child);
                }
                model.setChildren(children);
            }

            //直播
            if (("LIVE".equals(entity.getStoryType()))) {
                // For LIVE stories the stream URL and start and end times come from the live
                // block; a missing live block leaves them unset.
                if (entity.getLive() != null) {
                    model.setMediaUrl(entity.getLive().getLiveUrl()); //直播流地址
                    model.setStartTime(entity.getLive().getStartTime()); //开始时间
                    model.setEndTime(entity.getLive().getEndTime()); //结束时间
                }
            }

            //编辑推荐
            if (entity.getEditorRecommends() != null && !entity.getEditorRecommends().isEmpty()) {
                // Appended after the audio children set above, which they must not replace.
                if (model.getChildren() == null) {
                    model.setChildren(new ArrayList<NewsDetailModel>(
                        entity.getEditorRecommends().size()));
                }
                for (NewsStoryEntity.EditorRecommendsEntity item : entity.getEditorRecommends()) {
                    // Each editor recommendation keeps only id, title and URL, the URL stored as
                    // share URL.
                    NewsDetailModel r = new NewsDetailModel();
                    r.setId(item.getId());
                    r.setTitle(item.getTitle());
                    r.setShareUrl(item.getUrl());
                    model.getChildren().add(r);
                }
            }
        }

        //推荐阅读
        if (entity != null && entity.getRecommendReads() != null
            && entity.getRecommendReads().size() > 0) {
            // Recommended reads go through the list-item conversion with default item type and no
            // media lookup, so reads whose type has no item type are left out.
            List<NewsModel> newsModelList = new ArrayList<>();
            for (NewsStoryEntity item : entity.getRecommendReads()) {
                NewsModel recommend = getNewsModelByNewsStoryEntity(item, 0, false);
                if (recommend != null) {
                    newsModelList.add(recommend);
                }
            }
            model.setRecommendReads(newsModelList);
        }

        //附件
        if (entity != null && entity.getAttachedFiles() != null
            && entity.getAttachedFiles().size() > 0) {
            // Attachments are passed on as the entity's own list.
            model.setAttachedFiles(entity.getAttachedFiles());
        }
        return model;
    }

    //转换栏目信息
    public List<NewsColumnModel> getNewsColumModel(List<ColumnData> listTypes) {
        // Returns null, not an empty list, for null or empty input; the list is created on the
        // first element.
        List<NewsColumnModel> newsColumns = null;
        if (listTypes != null && !listTypes.isEmpty()) {
            for (ColumnData entity : listTypes) {
                if (newsColumns == null) {
                    newsColumns = new ArrayList<>(listTypes.size());
                }
                NewsColumnModel newsType = new NewsColumnModel();
                newsType.setCode(entity.getCode());
                newsType.setImageUrl(entity.getCoverImageUrl());
                // Position sets the hide and move flags. Positions 1 and 3 allow both, while 2 and
                // any other value allow neither. Position 9 marks the column hidden and leaves
                // both flags unset.
                switch (entity.getPosition()) {
                    case 1:
                        newsType.setCanBeHide("1");
                        newsType.setCanBeMove("1");
                        break;
                    case 2:
                        newsType.setCanBeHide("0");
                        newsType.setCanBeMove("0");
                        break;
                    case 9:
                        newsType.setHide("HIDE");
                        break;
                    case 3:
                        newsType.setCanBeHide("1");
                        newsType.setCanBeMove("1");
                        break;
                    default:
                        newsType.setCanBeHide("0");
                        newsType.setCanBeMove("0");
                        break;
                }
                newsType.setId(entity.getUuid());
                // Display order is stored both as a number and as its string form.
                newsType.setApporder(entity.getDisplayOrder());
                newsType.setOrder(String.valueOf(entity.getDisplayOrder()));
                newsType.setTitle(entity.getName());
                newsType.setType(String.valueOf(entity.getType()));
                newsType.setParentId(entity.getParentId());
                // Column code decides the content show type: locals always use 5, lawsRegulations
                // sets none, and every other code copies the server value.
                if ("locals".equals(entity.getCode())) {
                    //频道下又分子频道
                    newsType.setContentShowType(5);
                    if (entity.getChildren() != null) {
                        List<NewsColumnModel> children = new ArrayList<>();
                        // Child columns take uuid, name and code as type, plus adcode as
                        // description, with the parent uuid as parentId.
                        for (ColumnData item : entity.getChildren()) {
                            NewsColumnModel child = new NewsColumnModel();
                            child.setId(item.getUuid());
                            child.setTitle(item.getName());
                            child.setParentId(entity.getUuid());
                            child.setType(item.getCode());
                            child.setDescription(item.getAdcode());
                            children.add(child);
                        }
                        newsType.setChildren(children);
                    }
                } else if ("lawsRegulations".equals(entity.getCode())) {
                    //频道下又分子频道
                    if (entity.getChildren() != null) {
                        List<NewsColumnModel> children = new ArrayList<>();
                        for (ColumnData item : entity.getChildren()) {
                            NewsColumnModel child = new NewsColumnModel();
                            child.setId(item.getUuid());
                            child.setTitle(item.getName());
                            child.setParentId(entity.getUuid());
                            child.setType(item.getCode());
                            child.setDescription(item.getAdcode());
                            children.add(child);
                        }
                        newsType.setChildren(children);
                    }

                } else {
                    newsType.setContentShowType(entity.getContentShowType());
                }
                // Any column with a non-empty child list gets its children rebuilt with the same
                // fields, replacing a list set above. For locals and lawsRegulations, the branch's
                // list therefore survives only when the child list is empty.
                if (entity.getChildren() != null && entity.getChildren().size() > 0) {
                    List<NewsColumnModel> children = new ArrayList<>();
                    for (ColumnData item : entity.getChildren()) {
                        NewsColumnModel child = new NewsColumnModel();
                        child.setId(item.getUuid());
                        child.setTitle(item.getName());
                        child.setParentId(entity.getUuid());
                        child.setType(item.getCode());
                        child.setDescription(item.getAdcode());
                        children.add(child);
                    }
                    newsType.setChildren(children);
                }

                newsColumns.add(newsType);
            }
        }

        return newsColumns;
    }

    /**
     * 设置NewsModel与Entity对应属性
     *
     * @param model model
     * @param story story
     */
    private void setAttribEntity(NewsModel model, NewsStoryEntity story) {
        // Specials open their link target: the id comes from the target's uuid, else from
        // linkTargetId, else from the story's own id. All other types use the story id.
        if (model.getType() == Constant.ArticleType.SPECIAL) {
            if (story.getLinkTarget() != null && !TextUtils.isEmpty(
                story.getLinkTarget().getUuid())) {
                model.setId(story.getLinkTarget().getUuid());
            } else if (!TextUtils.isEmpty(story.getLinkTargetId())) {
                model.setId(story.getLinkTargetId());
            } else {
                model.setId(story.getId());
            }
            //专题下标识文章ID
            if (story.getId() != null) {
                model.setLinkTargetId(story.getId());
            }
            // A special's target stories are also converted into linkTargetList, with default item
            // types and without the media lookup.
            if (story.getLinkTarget() != null && story.getLinkTarget().getStoryList() != null
                && story.getLinkTarget().getStoryList().size() > 0) {
                ArrayList<NewsModel> list = new ArrayList<>();
                getNewsModelByNewStoryEntity(story.getLinkTarget().getStoryList(),
                    0,
                    list,
                    false);
                model.setLinkTargetList(list);
            }
        } else {
            model.setId(story.getId());
        }
        model.setTitle(story.getTitle());
        model.setTime(
            DateUtil.getTimeFormatText(DateUtil.getDateTime(story.getPublishTime())));
        model.setPublishTime(story.getPublishTime());
        model.setCoverStyle(story.getCoverStyle());
        // Original flag comes from the story, but it is cleared again further down when the story
        // has a publisher.
        model.setOriginal(story.isOriginal());

        // The applet flag is true only for the exact string "1"; null properties, a null flag or
        // any other value give false.
        if (story.getProperties() != null && story.getProperties().getAppletFlg() != null) {
            if ("1".equals(story.getProperties().getAppletFlg())) {
                model.setAppletFlag(true);
            } else {
                model.setAppletFlag(false);
            }
        } else {
            model.setAppletFlag(false);
        }

        // A non-empty link URL wins over the story URL.
        if (!TextUtils.isEmpty(story.getLinkUrl())) {
            model.setUrl(story.getLinkUrl());
        } else {
            model.setUrl(story.getUrl());
        }
        model.setSource(story.getSource());
        // Only the first author becomes the model's author.
        if (story.getAuthors() != null && !story.getAuthors().isEmpty()) {
            AuthorModel authorModel = new AuthorModel();
            authorModel.setName(story.getAuthors().get(0).getName());
            model.setAuthorModel(authorModel);
        }
        if (!StringUtils.isEmpty(story.getColumnId())) {
            NewsColumnModel columnModel = new NewsColumnModel();
            columnModel.setId(story.getColumnId());
            columnModel.setTitle(story.getColumnName());
            model.setColumEntity(columnModel);
        }

        //设置视频地址获取视频的时长
        if (Constant.ArticleType.VIDEO == model.getType()
            && story.getVideos() != null && !story.getVideos().isEmpty()) {
            for (NewsStoryEntity.VideoEntity item : story.getVideos()) {
                model.setVideoEntity(item);
                model.setMediaUrl(item.getUrl());
                model.setMediaCoverImage(item.getFirstFrameUrl());
                model.setDescription(
                    DateUtil.longTimeToStrTime(item.getDuration()));
                break;
            }
        }
        List<NewsImageModel> imageModelList = null;
        // Thumbnails come from covers when there are any. Otherwise they come from coverImages,
        // where getImageRatioType handles a missing ratio string. A null or empty coverImages list
        // leaves thumbnails unset, because the list is only created inside the loop.
        if (story.getCovers() == null || story.getCovers().isEmpty()) {
            if (story.getCoverImages() != null) {
                for (NewsStoryEntity.CoverImage item : story.getCoverImages()) {
                    if (imageModelList == null) {
                        imageModelList = new ArrayList<>();
                    }
                    NewsImageModel imageModel = new NewsImageModel();
                    getImageRatioType(item != null && item.getType() != null, item, imageModel);
                    imageModel.setImageUrl(item.getUrl());
                    imageModel.setProportion(item.getType());
                    imageModelList.add(imageModel);
                }
                if (imageModelList != null) {
                    model.setThumbnails(imageModelList);
                }
            }
        } else {
            for (NewsStoryEntity.CoverImage item : story.getCovers()) {
                if (imageModelList == null) {
                    imageModelList = new ArrayList<>();
                }
                NewsImageModel imageModel = new NewsImageModel();
                // Known ratio strings map to their ratio types, and any other string gives I_NULL;
                // for example "16:9" gives I_16T9, while "5:4" gives I_NULL.
                switch (item.getType()) {
                    case "1:1":
                        imageModel.setImageRatioType(Constant.ImageRatioType.I_1T1);
                        break;
                    case "2:1":
                        imageModel.setImageRatioType(Constant.ImageRatioType.I_2T1);
                        break;
                    case "3:1":
                        imageModel.setImageRatioType(Constant.ImageRatioType.I_3T1);
                        break;
                    case "3:2":
                        imageModel.setImageRatioType(Constant.ImageRatioType.I_3T2);
                        break;
                    case "4:1":
                        imageModel.setImageRatioType(Constant.ImageRatioType.I_4T1);
                        break;
                    case "4:3":
                        imageModel.setImageRatioType(Constant.ImageRatioType.I_4T3);
                        break;
                    case "16:9":
                        imageModel.setImageRatioType(Constant.ImageRatioType.I_16T9);
                        break;
                    default:
                        imageModel.setImageRatioType(Constant.ImageRatioType.I_NULL);
                        break;
                }
                imageModel.setImageUrl(item.getUrl());
                imageModel.setProportion(item.getType());
                imageModelList.add(imageModel);
            }
            if (imageModelList != null) {
                model.setThumbnails(imageModelList);
            }
        }


        if (story.getLinkTarget() != null) {
            //设置子集栏目
            if (story.getLinkTarget().getStoryList() != null
                && story.getLinkTarget().getStoryList().size() > 0) {
                List<NewsModel> list = new ArrayList<>();
                for (NewsStoryEntity item : story.getLinkTarget().getStoryList()) {
                    // Target stories become children. They keep item type 9 when the parent is a 9
                    // card; otherwise each child takes the type chosen from its own story, and
                    // stories that map to nothing are dropped.
                    NewsModel linkChild = getNewsModelByNewsStoryEntity(item,
                        9 == model.getItemType() ? 9 : 0, false);
                    if (linkChild != null) {
                        list.add(linkChild);
                    }
                }
                model.setListEntity(list);
            }

            // When a link target exists, its uuid replaces whatever id was set above, for every
            // article type, even when that uuid is null or empty.
            model.setId(story.getLinkTarget().getUuid());
        }

        //判断当前是否为媒体介绍卡片
        if (story.getStyleCard() != null) {
            // Media cards: each item becomes an item-type-23 child with icon, name and uuid. Its
            // follow flag, 1 or 0, is read from the local state database for the preloaded user id
            // and the item uuid. The item's data type becomes the child's article type unless it
            // maps to UNKNOWN.
            if (Constant.StyleType.MEDIA_CARD.getDisplayType()
                .equals(story.getStyleCard().getDisplayType())) {

                // This list is iterated without a null test, so a media card needs a non-null
                // items list.
                List<StyleCardItem> sourceList = story.getStyleCard().getItems();

                List<NewsModel> list = new ArrayList<>();

                Constant.ArticleType type;
                for (StyleCardItem item : sourceList) {
                    type = Constant.ArticleType.getTypeByStoryType(item.getDataType());
                    NewsModel child = new NewsModel(23);
                    if (Constant.ArticleType.UNKNOWN != type) {
                        child.setType(type);
                    }
                    child.setIconUrl(item.getImgUrl());
                    child.setTitle(item.getName());
                    child.setId(item.getUuid());
                    child.setIsFollow(
                        StateDatabaseFactory.getITEM().isFollow(
                            StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                            ResourcePreloadUtil.getPreload().getUserId(),
                            item.getUuid(),
                            StateDatabaseFactory.StateType.FOLLOW
                        ) ? 1 : 0
                    );
                    Logger.d( "列表刷新:" + child.getTitle() + ":" +
                        (child.getIsFollow() == 1 ? "已订阅" : "+订阅"));
                    list.add(child);
                }
                model.setListEntity(list);
            } else if (Constant.StyleType.MEDIA_CARD_NEW.getDisplayType()
                .equals(story.getStyleCard().getDisplayType())) {

                List<StyleCardItem> sourceList = story.getStyleCard().getItems();

                List<NewsModel> list = new ArrayList<>();

                Constant.ArticleType type;
                for (StyleCardItem item : sourceList) {
                    type = Constant.ArticleType.getTypeByStoryType(item.getDataType());
                    NewsModel child = new NewsModel(27);
                    if (Constant.ArticleType.UNKNOWN != type) {
                        child.setType(type);
                    }
                    child.setIconUrl(item.getImgUrl());
                    child.setTitle(item.getName());
                    child.setId(item.getUuid());
                    child.setIsFollow(
                        StateDatabaseFactory.getITEM().isFollow(
                            StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                            ResourcePreloadUtil.getPreload().getUserId(),
                            item.getUuid(),
                            StateDatabaseFactory.StateType.FOLLOW
                        ) ? 1 : 0
                    );
                    Logger.d( "列表刷新:" + child.getTitle() + ":" +
                        (child.getIsFollow() == 1 ? "已订阅" : "+订阅"));
                    list.add(child);
                }
                model.setListEntity(list);
            } else if (Constant.StyleType.SIDESLIIP_CARD.getDisplayType()
                .equals(story.getStyleCard().getDisplayType())) {
                if (story.getStyleCard().getItems() != null) {
                    Constant.ArticleType type = Constant.ArticleType.getTypeByStoryType(
                        story.getStyleCard().getItemType());
                    if (Constant.ArticleType.UNKNOWN == type) {
                        if ("SPECIAL".equalsIgnoreCase(
                            story.getStyleCard().getItemType())) {
                            type = Constant.ArticleType.SPECIAL;
                        } else if ("story".equalsIgnoreCase(
                            story.getStyleCard().getItemType())) {
                            type = Constant.ArticleType.MANUSCRIPT;
                        }
                    }
                    List<NewsModel> list = new ArrayList<>(
                        story.getStyleCard().getItems().size());
                    for (StyleCardItem item : story.getStyleCard().getItems()) {
                        // Children inherit the parent's item type, so they render in the same card
                        // layout.
                        NewsModel child = new NewsModel(model.getItemType());
                        child.setId(item.getUuid());
                        child.setTitle(item.getName());
                        child.setType(type);
                        child.setUrl(item.getUrl());
                        // The id set from the uuid is replaced for story cards: by the link
                        // target's uuid, else by linkTargetId, else by the item's id. Special and
                        // other cards keep the uuid.
                        if ("story".equalsIgnoreCase(
                            story.getStyleCard().getItemType())) {
                            if (item.getLinkTarget() != null && !TextUtils.isEmpty(
                                item.getLinkTarget().getUuid())) {
                                child.setId(item.getLinkTarget().getUuid());
                            } else if (!TextUtils.isEmpty(item.getLinkTargetId())) {
                                child.setId(item.getLinkTargetId());
                            } else {
                                child.setId(item.getId());
                            }

                        } else if ("special".equalsIgnoreCase(
                            story.getStyleCard().getItemType())) {
                            child.setId(item.getUuid());
                        } else {
                            child.setId(item.getUuid());
                        }

                        // The type overrides run in order and later ones win. HREF items with
                        // content type 2 become SPECIAL, with 101 INTERNAL_LINK, and otherwise H5.
                        // A special card then forces SPECIAL, and a story card whose item is VIDEO
                        // forces VIDEO. An HREF item inside a story card therefore ends as H5
                        // unless its content type is 2 or 101.
                        if ("HREF".equalsIgnoreCase(item.getStoryType())) {
                            switch (item.getContentType()) {
                                case "2":
                                    child.setType(Constant.ArticleType.SPECIAL);
                                    break;
                                case "101":
                                    child.setType(Constant.ArticleType.INTERNAL_LINK);
                                    break;
                                default:
                                    child.setType(Constant.ArticleType.H5);
                                    break;
                            }

                        }
                        if ("special".equalsIgnoreCase(
                            story.getStyleCard().getItemType())) {
                            child.setType(Constant.ArticleType.SPECIAL);
                        }
                        // For story cards, each item's story type is compared directly, so it has
                        // to be non-null.
                        if ("story".equalsIgnoreCase(
                            story.getStyleCard().getItemType()) && item.getStoryType()
                            .equalsIgnoreCase("VIDEO")) {
                            child.setType(Constant.ArticleType.VIDEO);
                        }
                        NewsImageModel newsImageModel = new NewsImageModel();
                        // The cover image URL wins over the plain image URL; with neither, the
                        // child gets no thumbnail.
                        if (!TextUtils.isEmpty(item.getCoverImageUrl())) {
                            newsImageModel.setImageUrl(item.getCoverImageUrl());
                        } else {
                            if (!TextUtils.isEmpty(item.getImgUrl())) {
                                newsImageModel.setImageUrl(item.getImgUrl());
                            }
                        }

                        if (!TextUtils.isEmpty(newsImageModel.getImageUrl())) {
                            List<NewsImageModel> newsImageModelList = new ArrayList<>();
                            newsImageModelList.add(newsImageModel);
                            child.setThumbnails(newsImageModelList);
                        }

                        list.add(child);
                    }
                    // With an empty items list no list is set, so any children set earlier from a
                    // link target stay in place.
                    if (!list.isEmpty()) {
                        model.setListEntity(list);
                    }
                }
            } else if (Constant.StyleType.HORIZONTAL_SPECIAL.getDisplayType().equals(
                story.getStyleCard().getDisplayType()) && story.getStyleCard().getItems() != null) {

                List<NewsModel> list = new ArrayList<>(story.getStyleCard().getItems().size());
                for (StyleCardItem item : story.getStyleCard().getItems()) {
                    NewsModel child = new NewsModel(model.getItemType());

                    if ("story".equalsIgnoreCase(story.getStyleCard().getItemType())) {
                        if (item.getLinkTarget() != null && !TextUtils.isEmpty(
                            item.getLinkTarget().getUuid())) {
                            child.setId(item.getLinkTarget().getUuid());
                        } else if (!TextUtils.isEmpty(item.getLinkTargetId())) {
                            child.setId(item.getLinkTargetId());
                        } else {
                            child.setId(item.getUuid());
                        }

                    } else {
                        child.setId(item.getUuid());
                    }

                    child.setTitle(item.getName());
                    child.setUrl(item.getUrl());
                    if ("HREF".equalsIgnoreCase(item.getStoryType())) {
                        switch (item.getContentType()) {
                            case "2":
                                child.setType(Constant.ArticleType.SPECIAL);
                                break;
                            case "101":
                                child.setType(Constant.ArticleType.INTERNAL_LINK);
                                break;
                            default:
                                child.setType(Constant.ArticleType.H5);
                                break;
                        }
                    }
                    if ("special".equalsIgnoreCase(
                        story.getStyleCard().getItemType())) {
                        child.setType(Constant.ArticleType.SPECIAL);
                    }
                    NewsImageModel newsImageModel = new NewsImageModel();
                    if (!TextUtils.isEmpty(item.getCoverImageUrl())) {
                        newsImageModel.setImageUrl(item.getCoverImageUrl());
                    } else if (!TextUtils.isEmpty(item.getImgUrl())) {
                        newsImageModel.setImageUrl(item.getImgUrl());
                    }

                    if (!TextUtils.isEmpty(newsImageModel.getImageUrl())) {
                        List<NewsImageModel> newsImageModelList = new ArrayList<>();
                        newsImageModelList.add(newsImageModel);
                        child.setThumbnails(newsImageModelList);
                    }

                    list.add(child);
                }
                if (!list.isEmpty()) {
                    model.setListEntity(list);
                }

            } else if (Constant.StyleType.SELECTED_HORIZONTAL_SPECIAL.getDisplayType().equals(
                story.getStyleCard().getDisplayType()) && story.getStyleCard().getItems() != null){
                // Selected horizontal specials use the side-slip rules for type, id and images.
                // Each item's own story list also becomes a selected-special list.
                Constant.ArticleType type = Constant.ArticleType.getTypeByStoryType(
                        story.getStyleCard().getItemType());


                if (Constant.ArticleType.UNKNOWN == type) {
                    if ("SPECIAL".equalsIgnoreCase(
                            story.getStyleCard().getItemType())) {
                        type = Constant.ArticleType.SPECIAL;
                    } else if ("story".equalsIgnoreCase(
                            story.getStyleCard().getItemType())) {
                        type = Constant.ArticleType.MANUSCRIPT;
                    }
                }

                List<NewsModel> list = new ArrayList<>(story.getStyleCard().getItems().size());
                for (StyleCardItem item : story.getStyleCard().getItems()) {
                    NewsModel child = new NewsModel(model.getItemType());

                    child.setId(item.getUuid());
                    child.setTitle(item.getName());
                    child.setType(type);
                    child.setUrl(item.getUrl());

                    if ("story".equalsIgnoreCase(story.getStyleCard().getItemType())) {
                        if (item.getLinkTarget() != null && !TextUtils.isEmpty(
                                item.getLinkTarget().getUuid())) {
                            child.setId(item.getLinkTarget().getUuid());
                        } else if (!TextUtils.isEmpty(item.getLinkTargetId())) {
                            child.setId(item.getLinkTargetId());
                        } else {
                            child.setId(item.getId());
                        }

                    } else if ("special".equalsIgnoreCase(
                            story.getStyleCard().getItemType())) {
                        child.setId(item.getUuid());
                    } else {
                        child.setId(item.getUuid());
                    }

                    if ("HREF".equalsIgnoreCase(item.getStoryType())) {
                        switch (item.getContentType()) {
                            case "2":
                                child.setType(Constant.ArticleType.SPECIAL);
                                break;
                            case "101":
                                child.setType(Constant.ArticleType.INTERNAL_LINK);
                                break;
                            default:
                                child.setType(Constant.ArticleType.H5);
                                break;
                        }

                    }
                    if ("special".equalsIgnoreCase(
                            story.getStyleCard().getItemType())) {
                        child.setType(Constant.ArticleType.SPECIAL);
                    }
                    if ("story".equalsIgnoreCase(
                            story.getStyleCard().getItemType()) && item.getStoryType()
                            .equalsIgnoreCase("VIDEO")) {
                        child.setType(Constant.ArticleType.VIDEO);
                    }
                    NewsImageModel newsImageModel = new NewsImageModel();
                    if (!TextUtils.isEmpty(item.getCoverImageUrl())) {
                        newsImageModel.setImageUrl(item.getCoverImageUrl());
                    } else {
                        if (!TextUtils.isEmpty(item.getImgUrl())) {
                            newsImageModel.setImageUrl(item.getImgUrl());
                        }
                    }

                    if (!TextUtils.isEmpty(newsImageModel.getImageUrl())) {
                        List<NewsImageModel> newsImageModelList = new ArrayList<>();
                        newsImageModelList.add(newsImageModel);
                        child.setThumbnails(newsImageModelList);
                    }

                    if (item.getStoryList() != null && item.getStoryList().size() > 0){
                        ArrayList<NewsModel> modelArrayList = new ArrayList<>();
                        // Nested stories are converted with default item types and without the
                        // media lookup, and unmappable ones are dropped.
                        getNewsModelByNewStoryEntity(item.getStoryList(), 0, modelArrayList, false);
                        child.setSelectedSpecialList(modelArrayList);
                    }
                    list.add(child);
                }
                if (!list.isEmpty()) {
                    model.setListEntity(list);
                }
            }


        }
        // A story whose column has storyContent 2 gets a fresh column entity that also carries
        // type "2" and the column code, replacing the one built from columnId.
        if (story.getColumn() != null) {
            //如果是直属栏目下的文章 则作为栏目显示 设置追加字段
            if (story.getColumn().getStoryContent() == 2) {
                NewsColumnModel newsColumnModel = new NewsColumnModel();
                newsColumnModel.setId(story.getColumnId());
                newsColumnModel.setType("2");//记入类型以备后续使用
                newsColumnModel.setCode(story.getColumn().getCode()); //设置栏目code
                newsColumnModel.setTitle(story.getColumnName());
                model.setColumEntity(newsColumnModel);
            }
        }

        //是否有媒体介绍
        if (story.getMpsPublisher() != null
            && !TextUtils.isEmpty(story.getMpsPublisher().getUuid())) {
            //如果是来自于媒体个体的渲染显示方案
            model.setOriginal(false);
            if (!TextUtils.isEmpty(story.getMpsPublisher().getAvatarUrl())) {
                model.setMediaAvatar(story.getMpsPublisher().getAvatarUrl());
            } else if (story.getMpsPublisher().getAvatar() != null && !TextUtils
                .isEmpty(story.getMpsPublisher().getAvatar().getUrl())) {
                model.setMediaAvatar(story.getMpsPublisher().getAvatar().getUrl());
            }
            model.setMediaUuid(story.getMpsPublisher().getUuid());
            model.setMediaEntity(story.getMpsPublisher());

        }

        //  判断是否为小视频
        if (story.getContentType() != null && story.getStoryType() != null) {
            if (story.getContentType().equals("15") && story.getStoryType()
                .equalsIgnoreCase("VIDEO")) {
                model.setType(Constant.ArticleType.SHORT);

                ArrayList<NewsModel> models = new ArrayList<>();
                models.add(model);
                model.setShortVideoEntity(models);

                //记录小视频所在栏目的位置
                if (story.getColumn() != null) {
                    model.setShortVideoColumnPosition(story.getColumn().getPosition());
                }
            }
        }
    }


    /**
     * Variant for recommend-read models. It has no special-target ids, applet flag, link-target
     * children, publisher or short-video steps, and it sets the article type itself from
     * storyType.
     */
    private void setAttribEntity(NewsModel model, RecommendReadsModel story) {

        model.setId(story.getId());
        model.setTitle(story.getTitle());
        model.setTime(
            DateUtil.getTimeFormatText(DateUtil.getDateTime(story.getPublishTime())));
        model.setPublishTime(story.getPublishTime());
        model.setCoverStyle(story.getCoverStyle());
        model.setOriginal(story.isOriginal());

        if (!TextUtils.isEmpty(story.getLinkUrl())) {
            model.setUrl(story.getLinkUrl());
        } else {
            model.setUrl(story.getUrl());
        }
        model.setSource(story.getSource());
        if (story.getAuthors() != null && !story.getAuthors().isEmpty()) {
            AuthorModel authorModel = new AuthorModel();
            authorModel.setName(story.getAuthors().get(0).getName());
            model.setAuthorModel(authorModel);
        }
        // The column id here comes from the column's uuid rather than a separate columnId field.
        if (story.getColumn() != null && !StringUtils.isEmpty(story.getColumn().getUuid())) {
            NewsColumnModel columnModel = new NewsColumnModel();
            columnModel.setId(story.getColumn().getUuid());
            columnModel.setTitle(story.getColumnName());
            model.setColumEntity(columnModel);
        }

        // storyType sets the type: VIDEO and AUDIO map directly, PHOTO and GALLERY become PICTURE,
        // and COMPO becomes MANUSCRIPT. HREF follows the content type, where null gives H5. Any
        // other value leaves the model's current type. Switching on a string throws
        // NullPointerException when it is null, so storyType must be present.
        switch (story.getStoryType()) {
            case "VIDEO":
                model.setType(Constant.ArticleType.VIDEO);
                break;
            case "AUDIO":
                model.setType(Constant.ArticleType.AUDIO);
                break;
            case "HREF":
                if (story.getContentType() != null) {
                    switch (story.getContentType()) {
                        case "2":
                            model.setType(Constant.ArticleType.SPECIAL);
                            break;
                        case "101":
                            model.setType(Constant.ArticleType.INTERNAL_LINK);
                            break;
                        default:
                            model.setType(Constant.ArticleType.H5);
                            break;
                    }
                } else {
                    model.setType(Constant.ArticleType.H5);
                }
                break;
            case "PHOTO":
            case "GALLERY":
                model.setType(Constant.ArticleType.PICTURE);
                break;
            case "COMPO":
                model.setType(Constant.ArticleType.MANUSCRIPT);
                break;
            default:
                break;
        }

        //设置视频地址获取视频的时长
        if (Constant.ArticleType.VIDEO == model.getType()
            && story.getVideos() != null && !story.getVideos().isEmpty()) {
            // Only the first video counts, and its duration becomes the description.
            for (NewsStoryEntity.VideoEntity item : story.getVideos()) {
                model.setMediaUrl(item.getUrl());
                model.setMediaCoverImage(item.getFirstFrameUrl());
                model.setDescription(
                    DateUtil.longTimeToStrTime(item.getDuration()));
                break;
            }
        }

        // Only covers feed the thumbnails here; coverImages are not consulted.
        if (story.getCovers() != null && !story.getCovers().isEmpty()) {
            List<NewsImageModel> imageModelList = null;
            for (NewsStoryEntity.CoverImage item : story.getCovers()) {
                if (imageModelList == null) {
                    imageModelList = new ArrayList<>();
                }
                NewsImageModel newsImageModel = new NewsImageModel();
                switch (item.getType()) {
                    case "1:1":
                        newsImageModel.setImageRatioType(Constant.ImageRatioType.I_1T1);
                        break;
                    case "2:1":
                        newsImageModel.setImageRatioType(Constant.ImageRatioType.I_2T1);
                        break;
                    case "3:1":
                        newsImageModel.setImageRatioType(Constant.ImageRatioType.I_3T1);
                        break;
                    case "3:2":
                        newsImageModel.setImageRatioType(Constant.ImageRatioType.I_3T2);
                        break;
                    case "4:1":
                        newsImageModel.setImageRatioType(Constant.ImageRatioType.I_4T1);
                        break;
                    case "4:3":
                        newsImageModel.setImageRatioType(Constant.ImageRatioType.I_4T3);
                        break;
                    case "16:9":
                        newsImageModel.setImageRatioType(Constant.ImageRatioType.I_16T9);
                        break;
                    default:
                        newsImageModel.setImageRatioType(Constant.ImageRatioType.I_NULL);
                        break;
                }
                newsImageModel.setImageUrl(item.getUrl());
                newsImageModel.setProportion(item.getType());
                imageModelList.add(newsImageModel);
            }
            if (imageModelList != null) {
                model.setThumbnails(imageModelList);
            }
        }
        //判断当前是否为媒体介绍卡片
        if (story.getStyleCard() != null) {
            if (Constant.StyleType.MEDIA_CARD.getDisplayType()
                .equals(story.getStyleCard().getDisplayType())) {

                List<StyleCardItem> sourceList = story.getStyleCard().getItems();

                List<NewsModel> list = new ArrayList<>();

                Constant.ArticleType type;
                for (StyleCardItem item : sourceList) {
                    type = Constant.ArticleType.getTypeByStoryType(item.getDataType());
                    NewsModel child = new NewsModel(23);
                    if (Constant.ArticleType.UNKNOWN != type) {
                        child.setType(type);
                    }
                    child.setIconUrl(item.getImgUrl());
                    child.setTitle(item.getName());
                    child.setId(item.getUuid());
                    child.setIsFollow(
                        StateDatabaseFactory.getITEM().isFollow(
                            StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                            ResourcePreloadUtil.getPreload().getUserId(),
                            item.getUuid(),
                            StateDatabaseFactory.StateType.FOLLOW
                        ) ? 1 : 0
                    );
                    Logger.d( "列表刷新:" + child.getTitle() + ":" +
                        (child.getIsFollow() == 1 ? "已订阅" : "+订阅"));
                    list.add(child);
                }
                model.setListEntity(list);
            } else if (Constant.StyleType.SIDESLIIP_CARD.getDisplayType()
                .equals(story.getStyleCard().getDisplayType())) {
                if (story.getStyleCard().getItems() != null) {
                    Constant.ArticleType type = Constant.ArticleType.getTypeByStoryType(
                        story.getStyleCard().getItemType());
                    if (Constant.ArticleType.UNKNOWN == type) {
                        if ("SPECIAL".equalsIgnoreCase(
                            story.getStyleCard().getItemType())) {
                            type = Constant.ArticleType.SPECIAL;
                        }
                    }
                    List<NewsModel> list = new ArrayList<>(
                        story.getStyleCard().getItems().size());
                    for (StyleCardItem item : story.getStyleCard().getItems()) {
                        NewsModel child = new NewsModel(model.getItemType());
                        child.setId(item.getUuid());
                        child.setTitle(item.getName());
                        child.setType(type);
                        child.setUrl(item.getUrl());
                        NewsImageModel newsImageModel = new NewsImageModel();
                        if (!TextUtils.isEmpty(item.getCoverImageUrl())) {
                            newsImageModel.setImageUrl(item.getCoverImageUrl());
                        } else {
                            if (!TextUtils.isEmpty(item.getImgUrl())) {
                                newsImageModel.setImageUrl(item.getImgUrl());
                            }
                        }

                        if (!TextUtils.isEmpty(newsImageModel.getImageUrl())) {
                            List<NewsImageModel> newsImageModelList = new ArrayList<>();
                            newsImageModelList.add(newsImageModel);
                            child.setThumbnails(newsImageModelList);
                        }

                        list.add(child);
                    }
                    if (!list.isEmpty()) {
                        model.setListEntity(list);
                    }
                }
            }

        }
        // As in the story version, a column with storyContent 2 replaces the column entity, here
        // using the column's uuid as id.
        if (story.getColumn() != null) {
            //如果是直属栏目下的文章 则作为栏目显示 设置追加字段
            if (story.getColumn().getStoryContent() == 2) {
                NewsColumnModel newsColumnModel = new NewsColumnModel();
                newsColumnModel.setId(story.getColumn().getUuid());
                newsColumnModel.setType("2");//记入类型以备后续使用
                newsColumnModel.setCode(story.getColumn().getCode()); //设置栏目code
                newsColumnModel.setTitle(story.getColumnName());
                model.setColumEntity(newsColumnModel);
            }
        }
    }

    //获取首张封面图地址
    private String getBigImageByNewsBaseData(List<NewsStoryEntity.CoverImage> covers) {
        // Returns the first cover's URL, with "http:" put in front of a URL starting with "//";
        // the first cover's URL must be non-null. No covers gives "".
        String url = null;
        if (covers != null && !covers.isEmpty()) {
            if (covers.get(0).getUrl().startsWith("//")) {
                url = "http:" + covers.get(0).getUrl();
            } else {
                url = covers.get(0).getUrl();
            }
        }

        return url == null ? "" : url;
    }

    public NewsModel getNewsModelByNewsStoryEntity(NewsStoryEntity entity,
        int contentType,
        boolean isNeedCheckMedia) {
        // Picks the list item type for one story, then fills the model through setAttribEntity.
        // Returns null when the article type falls outside the handled set; entity must be
        // non-null. Worked case: a MANUSCRIPT story with the left-image cover style that is not an
        // HREF special gives item type 1 without the lookup. With the lookup on and a matching
        // column code it gives 209, carrying the matched media info.
        NewsModel model = null;
        boolean isMedia = false;
        MediaInfoEntity mediaInfo = null;
        // With the flag set, the cached media list is read from RxDataStoreUtil and parsed with
        // Gson on every call. An empty record skips the lookup. The story counts as media when an
        // entry's code equals its column code; a story without a column never matches, because
        // equals(null) is false.
        if (isNeedCheckMedia) {
            String record = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("all_media_info");
            if (!TextUtils.isEmpty(record)) {
                Gson gson = new Gson();
                List<MediaInfoEntity> entities = gson.fromJson(record,
                    new TypeToken<List<MediaInfoEntity>>() {
                    }.getType());
                if (entities != null && !entities.isEmpty()) {
                    String name = entity.getColumn() != null ? entity.getColumn().getCode() : null;
                    for (MediaInfoEntity item : entities) {
                        // Each cached entry must have a non-null code, since equals is called on
                        // it.
                        if (item.getCode().equals(name)) {
                            isMedia = true;
                            mediaInfo = item;
                            break;
                        }
                    }
                }
            }
        }

        // The article type is worked out once and used both for the item type choice here and for
        // the model's type afterwards.
        Constant.ArticleType articleType = getType(entity);

        // An HREF special (content type "2") with link style 2 gets item type 28 before any
        // cover-style checks.
        if (entity.getStoryType() != null && entity.getContentType() != null
                && entity.getStoryType().equals("HREF") && "2".equals(entity.getContentType()) && entity.getLinkStyle() == 2) {
            model = new NewsModel(28);
        }else {
            switch (articleType) {
                case SPECIAL:
                case MANUSCRIPT:
                case PICTURE:
                case GALLERY:
                case LIVE:
                case AUDIO:
                case H5:
                case LINK:
                case VIDEO:
                case SHORT:
                case ADVERTISEMENT:
                case INTERNAL_LINK:

                // Left-image cover: an HREF special gives 301, a media story 209, anything else 1.
                if (Constant.CoverStyle.LEFT_IMAGE.getCoverStyleId() == entity.getCoverStyle()) {

                    if (entity.getStoryType().equals("HREF") && "2"
                        .equals(entity.getContentType())) {
                        model = new NewsModel(301);
                    } else {
                        if (isMedia && isNeedCheckMedia) {
                            model = new NewsModel(209);
                            model.setMediaInfo(mediaInfo);
                        } else {
                            model = new NewsModel(1);
                        }
                    }
                } else if (Constant.CoverStyle.BIG_IMAGE.getCoverStyleId() == entity.getCoverStyle()) {
                    if (Constant.ArticleType.SPECIAL == articleType) {
                        model = new NewsModel(20);
                    } else {
                        if (isMedia && isNeedCheckMedia) {
                            model = new NewsModel(210);
                            model.setMediaInfo(mediaInfo);
                        } else {
                            model = new NewsModel(3);
                        }
                    }

                } else if (Constant.CoverStyle.THREE_IMAGE.getCoverStyleId() == entity.getCoverStyle()) {
                    // Three-image cover: 211 for media stories, 2 otherwise.
                    if (isMedia && isNeedCheckMedia) {
                        model = new NewsModel(211);
                        model.setMediaInfo(mediaInfo);
                    } else {
                        model = new NewsModel(2);
                    }
                } else if (Constant.CoverStyle.NARROW_IMAGE.getCoverStyleId() == entity.getCoverStyle() || Constant.CoverStyle.NARROW_IMAGE_2.getCoverStyleId() == entity.getCoverStyle()) {
                    model = new NewsModel(6);

                } else if (Constant.CoverStyle.SPECIAL_HORIZONTAL.getCoverStyleId() == entity.getCoverStyle()) {
                    model = new NewsModel(9);
                } else if (Constant.CoverStyle.TEXT.getCoverStyleId() == entity.getCoverStyle()) {
                    // Text cover: a VIDEO with content type "15" uses item type 1. Otherwise media
                    // stories get 212 and the rest 5.
                    if (articleType == Constant.ArticleType.VIDEO && "15"
                        .equals(entity.getContentType())) {
                        model = new NewsModel(1);
                    } else if (isMedia && isNeedCheckMedia) {
                        model = new NewsModel(212);
                        model.setMediaInfo(mediaInfo);
                    } else {
                        model = new NewsModel(5);
                    }
                } else if (Constant.CoverStyle.LITTLE_VIDEO.getCoverStyleId() == entity.getCoverStyle()) {
                    // Little-video cover always gives item type 1; any unlisted cover style falls
                    // back to 212 or 5 like a text cover.
                    model = new NewsModel(1);
                } else {
                    if (isMedia && isNeedCheckMedia) {
                        model = new NewsModel(212);
                        model.setMediaInfo(mediaInfo);
                    } else {
                        model = new NewsModel(5);
                    }
                }
                break;

            case STYLE_CARD:
                // Style cards map display type to item type: media card 22, new media card 26,
                // side-slip 9, horizontal special 300, selected horizontal special 31. An unknown
                // display type or a missing card gives 5.
                if (entity.getStyleCard() != null) {
                    if (Constant.StyleType.MEDIA_CARD.getDisplayType()
                        .equals(entity.getStyleCard().getDisplayType())) {
                        model = new NewsModel(22);
                    } else if (Constant.StyleType.MEDIA_CARD_NEW.getDisplayType()
                        .equals(entity.getStyleCard().getDisplayType())) {
                        model = new NewsModel(26);
                    } else if (Constant.StyleType.SIDESLIIP_CARD.getDisplayType()
                        .equals(entity.getStyleCard().getDisplayType())) {
                        model = new NewsModel(9);
                    } else if (Constant.StyleType.HORIZONTAL_SPECIAL.getDisplayType()
                            .equals(entity.getStyleCard().getDisplayType())) {
                        model = new NewsModel(300);
                    } else if (Constant.StyleType.SELECTED_HORIZONTAL_SPECIAL.getDisplayType()
                            .equals(entity.getStyleCard().getDisplayType())) {
                        model = new NewsModel(31);
                    } else {
                        model = new NewsModel(5);
                    }
                } else {
                    model = new NewsModel(5);
                }
                break;
            // Any other article type leaves model null, and callers drop the story.
            default:
                break;
        }
    }
    if (model != null) {

            // A positive contentType replaces the chosen model with a fresh one of that item type.
            // The choice above then only decides whether the story is kept, and any media info set
            // on the discarded model is lost.
            if (contentType > 0) {
                model = new NewsModel(contentType);
            }
            // The type is set before setAttribEntity because that method branches on getType, for
            // SPECIAL and VIDEO, and on the item type.
            model.setType(articleType);

            setAttribEntity(model, entity);
        }

        return model;
    }

    private Constant.ArticleType getType(NewsStoryEntity entity) {
        // Starts from the story-type lookup. When that lands on LINK, SPECIAL or INTERNAL_LINK,
        // the content type decides again: "2" gives SPECIAL, "101" INTERNAL_LINK, anything else
        // LINK. For example, a story looked up as SPECIAL but with content type "5" ends as LINK.
        Constant.ArticleType type = Constant.ArticleType
            .getTypeByStoryType(entity.getStoryType());
        if (type == Constant.ArticleType.LINK || type == Constant.ArticleType.SPECIAL
            || type == Constant.ArticleType.INTERNAL_LINK) {
            if ("2".equals(entity.getContentType())) {
                type = Constant.ArticleType.SPECIAL;
            } else if ("101".equals(entity.getContentType())) {
                type = Constant.ArticleType.INTERNAL_LINK;
            } else {
                type = Constant.ArticleType.LINK;
            }
        }

        return type;
    }

    private NewsModel getNewsModelByBlock(NewsBlocksEntity model) {

        NewsModel newsModel = null;
        // Only a block with stories can produce a model; otherwise null is returned.
        if (model.getStoryList() != null && !model.getStoryList().isEmpty()) {
            // A null show type counts as 0 before being mapped to a block show type.
            int type = model.getContentShowType() == null ? 0 : model.getContentShowType();

            // Only BANNER and TOPPING blocks build a model, as item type 1004 with id
            // articleBanner or 1007 with id articleTop, titled from the enum's type name. Every
            // other show type gives null.
            switch (Constant.BlockContentShowType.getBlockContentShowType(type)) {
                //添加处理banner 左右滑动布局
                case BANNER:
                    newsModel = new NewsModel(1004);
                    newsModel.setId("articleBanner");
                    newsModel.setTitle(Constant.BlockContentShowType.BANNER.getTypeName());
                    break;
                //头条
                case TOPPING:
                    newsModel = new NewsModel(1007);
                    newsModel.setId("articleTop");
                    newsModel.setTitle(Constant.BlockContentShowType.TOPPING.getTypeName());
                    break;

                default:
                    break;
            }

            if (newsModel != null) {
                newsModel.setListEntity(new ArrayList<NewsModel>());
                // Children use their own item types without the media lookup, and stories that map
                // to nothing are skipped.
                for (NewsStoryEntity entity : model.getStoryList()) {
                    NewsModel child = getNewsModelByNewsStoryEntity(entity, 0, false);
                    if (child != null) {
                        newsModel.getListEntity().add(child);
                    }
                }
            }
        }
        return newsModel;
    }

    /*根据媒体分类返回解析信息*/
    public List<NewsModel> getMediaCategory(List<MediaCategoryEntity> data) {
        // Never null. Each category becomes an item-type-5 model whose id and column entity both
        // carry the category uuid, with the name as the column title.
        List<NewsModel> list = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (MediaCategoryEntity entity : data) {
                NewsModel model = new NewsModel(5);
                model.setId(entity.getUuid());
                NewsColumnModel columnModel = new NewsColumnModel();
                columnModel.setId(entity.getUuid());
                columnModel.setTitle(entity.getName());
                model.setColumEntity(columnModel);
                list.add(model);
            }
        }
        return list;
    }

    public NewsPageModel<List<NewsModel>> getMediaList(PageMediaEntity data) {
        NewsPageModel<List<NewsModel>> pageNews = new NewsPageModel<>();
        // A null response gives an empty page. Otherwise page numbers are copied even when there
        // is no content, unlike the follow lists.
        if (data != null) {
            List<NewsModel> list = new ArrayList<>();
            if (data.getContent() != null && !data.getContent().isEmpty()) {
                for (MediaEntity entity : data.getContent()) {
                    // Each media entry converts one to one with no filtering, since getNewsModel
                    // never returns null.
                    NewsModel model = getNewsModel(entity);
                    list.add(model);
                }
            }
            pageNews.setCurrentPage(data.getNumber());
            pageNews.setTotalPage(data.getTotalPages());
            if (!list.isEmpty()) {
                pageNews.setData(list);
            }
        }
        return pageNews;
    }

    //添加新闻的图片比例
    private void getImageRatioType(boolean isHaveType, NewsStoryEntity.CoverImage item,
        NewsImageModel newsImageModel) {
        // The first argument says whether a ratio string exists. When false, the item is never
        // dereferenced and I_NULL is set; a true flag maps ratio strings as in the cover switch.
        if (isHaveType) {
            switch (item.getType()) {
                case "1:1":
                    newsImageModel.setImageRatioType(Constant.ImageRatioType.I_1T1);
                    break;
                case "2:1":
                    newsImageModel.setImageRatioType(Constant.ImageRatioType.I_2T1);
                    break;
                case "3:1":
                    newsImageModel.setImageRatioType(Constant.ImageRatioType.I_3T1);
                    break;
                case "3:2":
                    newsImageModel.setImageRatioType(Constant.ImageRatioType.I_3T2);
                    break;
                case "4:1":
                    newsImageModel.setImageRatioType(Constant.ImageRatioType.I_4T1);
                    break;
                case "4:3":
                    newsImageModel.setImageRatioType(Constant.ImageRatioType.I_4T3);
                    break;
                case "16:9":
                    newsImageModel.setImageRatioType(Constant.ImageRatioType.I_16T9);
                    break;
                default:
                    newsImageModel.setImageRatioType(Constant.ImageRatioType.I_NULL);
                    break;
            }
        } else {
            newsImageModel.setImageRatioType(Constant.ImageRatioType.I_NULL);
        }
    }

    /*获取已经关注的媒体用户列表*/
    public NewsPageModel<List<NewsModel>> getMyFollowUsers(PageEntity<UserListEntity> data,
        int model) {
        // Page numbers are copied only when there is content; a null response or empty content
        // leaves both unset and gives no data.
        NewsPageModel<List<NewsModel>> pageNews = new NewsPageModel<>();
        if (data != null) {
            List<NewsModel> list = new ArrayList<>();
            if (data.getContent() != null && !data.getContent().isEmpty()) {
                for (UserListEntity entity : data.getContent()) {
                    NewsModel model2 = getNewsByUser(entity, model);
                    list.add(model2);
                }
                pageNews.setCurrentPage(data.getNumber());
                pageNews.setTotalPage(data.getTotalPages());
            }
            if (!list.isEmpty()) {
                pageNews.setData(list);
            }
        }
        return pageNews;
    }

    /**
     * @param u userListEntity 用户实例
     ***@param model 0：关注 1粉丝
     ***/
    public NewsModel getNewsByUser(UserListEntity u, int model) {
        // Mode 0 reads the followed user's fields and any other value reads the follower's own
        // fields. Either way the follow state comes from the local database for the preloaded user
        // id. Every entry uses item type 24, and the head image fills both avatar and image URL.
        NewsModel model2 = new NewsModel(24);
        AuthorModel authorModel = new AuthorModel();
        if (model == 0) {
            authorModel.setAuthorAvatar(u.getFollowUserHeadimg());
            authorModel.setId(u.getFollowUserId());
            authorModel.setName(u.getFollowUserNickname());
            authorModel.setContext(u.getFollowUserComment());
            authorModel.setFollow(StateDatabaseFactory.getITEM()
                .isFollow(StateDatabaseFactory.ModuleType.USER_FOLLOW,
                    ResourcePreloadUtil.getPreload().getUserId(), u.getFollowUserId(),
                    StateDatabaseFactory.StateType.FOLLOW));
            authorModel.setImageUrl(u.getFollowUserHeadimg());
        } else {
            authorModel.setAuthorAvatar(u.getUserHeadimg());
            authorModel.setId(u.getUserId());
            authorModel.setName(u.getUserNickname());
            authorModel.setContext(u.getUserComment());
            authorModel.setFollow(StateDatabaseFactory.getITEM()
                .isFollow(StateDatabaseFactory.ModuleType.USER_FOLLOW,
                    ResourcePreloadUtil.getPreload().getUserId(), u.getUserId(),
                    StateDatabaseFactory.StateType.FOLLOW));
            authorModel.setImageUrl(u.getUserHeadimg());
        }
        model2.setAuthorModel(authorModel);
        return model2;
    }


    /*根据关注的媒体解析信息*/
    public NewsPageModel<List<NewsModel>> getFollowMediaList(PageFollowMedia data) {
        // Same paging rules as getMyFollowUsers: page numbers only when there is content, data
        // only when the list is non-empty.
        NewsPageModel<List<NewsModel>> pageNews = new NewsPageModel<>();
        if (data != null) {
            List<NewsModel> list = new ArrayList<>();
            if (data.getContent() != null && !data.getContent().isEmpty()) {
                for (FollowMediaEntity entity : data.getContent()) {
                    NewsModel model = getNewsModel(entity);
                    list.add(model);
                }
                pageNews.setCurrentPage(data.getNumber());
                pageNews.setTotalPage(data.getTotalPages());
            }
            if (!list.isEmpty()) {
                pageNews.setData(list);
            }
        }
        return pageNews;
    }

    public NewsModel getNewsModel(FollowMediaEntity data) {
        // Wraps a followed publisher as an item-type-1 model whose column entity carries the
        // publisher's id, code, name, avatar and introduction. The follow flag is read from the
        // local database for the preloaded user id.
        NewsModel model = new NewsModel(1);
        NewsColumnModel columnModel = new NewsColumnModel();
        columnModel.setId(data.getPublisherId());
        columnModel.setCode(data.getPublisherCode());
        columnModel.setTitle(data.getPublisherName());
        columnModel.setImageUrl(data.getPublisherAvatar());
        columnModel.setDescription(data.getPublisherIntroduction());
        columnModel.setFollow(StateDatabaseFactory.getITEM()
            .isFollow(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                ResourcePreloadUtil.getPreload().getUserId(), data.getPublisherId(),
                StateDatabaseFactory.StateType.FOLLOW));
        model.setColumEntity(columnModel);
        return model;
    }

    public NewsModel getNewsModel(MediaEntity data) {
        // Same wrapping for a media entity; avatar URL and introduction are copied only when their
        // nested objects exist.
        NewsModel model = new NewsModel(1);
        NewsColumnModel columnModel = new NewsColumnModel();
        columnModel.setId(data.getUuid());
        columnModel.setTitle(data.getName());
        columnModel.setCode(data.getCode());
        if (data.getAvatar() != null) {
            columnModel.setImageUrl(data.getAvatar().getUrl());
        }
        if (data.getProfile() != null) {
            columnModel.setDescription(data.getProfile().getIntroduction());
        }
        columnModel.setFollow(StateDatabaseFactory.getITEM()
            .isFollow(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                ResourcePreloadUtil.getPreload().getUserId(), data.getUuid(),
                StateDatabaseFactory.StateType.FOLLOW));
        model.setColumEntity(columnModel);
        return model;
    }

    /**
     * 获取收藏列表
     */
    public NewsPageModel<List<NewsModel>> getCollectArticleList(
        PageEntity<CollectEntity> collectPage) {
        // Builds a page of saved articles. Each saved entry's JSON metadata decides its layout and
        // article type, and entries that fail to parse or lack an id or type are left out.
        Logger.d( "新闻列表页面返回");
        NewsPageModel<List<NewsModel>> newsPageModel = new NewsPageModel<>();
        if (null != collectPage) {
            List<NewsModel> list = new ArrayList<>();
            List<CollectEntity> collects = collectPage.getContent();
            if (collects != null && !collects.isEmpty()) {
                NewsModel model;
                for (CollectEntity collect : collects) {
                    // Entries without metadata JSON are skipped entirely.
                    if (!TextUtils.isEmpty(collect.getJsonUrl())) {
                        Gson gson = new Gson();
                        CollectModel json = null;
                        // A parse failure leaves json null, so that entry is skipped rather than
                        // failing the page.
                        try {
                            json = gson.fromJson(collect.getJsonUrl(), CollectModel.class);
                        } catch (Exception e) {
                            //此处逻辑为 避免出线无法解析错误的细节
                        }
                        if (null != json) {
                            // Cover style defaults to 205 and is parsed from the JSON string when
                            // present. An unparseable value such as "abc" keeps 205, which
                            // getModelSelectByCoverStyle then turns into item type 205.
                            int coverStyle = 205;
                            if (!TextUtils.isEmpty(json.getCoverStyle())) {
                                try {
                                    coverStyle = Integer.parseInt(json.getCoverStyle());
                                } catch (Exception e) {
                                    //此项操作手动捕捉出现的错误
                                }
                            }
                            model = new NewsModel(getModelSelectByCoverStyle(coverStyle));
                            model.setId(collect.getItemId());
                            // Title, source and time fall back to empty strings; publishTime is
                            // copied only when present.
                            if (TextUtils.isEmpty(collect.getTitle())) {
                                model.setTitle("");
                            } else {
                                model.setTitle(collect.getTitle());
                            }
                            if (TextUtils.isEmpty(json.getSource())) {
                                model.setSource("");
                            } else {
                                model.setSource(json.getSource());
                            }
                            if (TextUtils.isEmpty(json.getPublishTime())) {
                                model.setTime("");
                            } else {
                                model.setTime(DateUtil.getTimeFormatText(
                                    DateUtil.getDateTime(json.getPublishTime())));
                                model.setPublishTime(json.getPublishTime());
                            }
                            model.setOriginal(json.isOriginal());
                            model.setCoverStyle(coverStyle);
                            // The cover field holds a JSON list of cover images, and only their
                            // URLs are kept. A parse failure leaves thumbnails unset but keeps the
                            // entry.
                            if (!TextUtils.isEmpty(collect.getCoverUrl())) {
                                try {
                                    List<NewsStoryEntity.CoverImage> coverImages =
                                        gson.fromJson(collect.getCoverUrl(),
                                            new TypeToken<List<NewsStoryEntity.CoverImage>>() {
                                            }.getType());
                                    List<NewsImageModel> imageModels = new ArrayList<>();
                                    for (NewsStoryEntity.CoverImage item : coverImages) {
                                        NewsImageModel newsImageModel = new NewsImageModel();
                                        newsImageModel.setImageUrl(item.getUrl());
                                        imageModels.add(newsImageModel);
                                    }
                                    model.setThumbnails(imageModels);
                                } catch (Exception e) {

                                }

                            }
                            // Article type comes from the saved story type and content type
                            // together.
                            model.setType(Constant.ArticleType.getTypeByContextType(
                                json.getStoryType(),
                                json.getContentType()));
                            // The entry is kept only with a non-empty id, a non-null type and a
                            // positive item type.
                            if (!TextUtils.isEmpty(model.getId()) && model.getType() != null
                                && model.getItemType() > 0) {
                                list.add(model);
                            }
                        }
                    }
                }
            }
            if (!list.isEmpty()) {
                newsPageModel.setData(list);
            }
        }
        return newsPageModel;
    }

    private int getModelSelectByCoverStyle(int coverStyle) {
        // Maps cover style to the saved-list layout: left image 201, three image 202, big image
        // 203, text 205, narrow image 206, and anything else 205.
        if (Constant.CoverStyle.LEFT_IMAGE.getCoverStyleId() == coverStyle) {
            return 201;
        } else if (Constant.CoverStyle.THREE_IMAGE.getCoverStyleId() == coverStyle) {
            return 202;
        } else if (Constant.CoverStyle.BIG_IMAGE.getCoverStyleId() == coverStyle) {
            return 203;
        } else if (Constant.CoverStyle.TEXT.getCoverStyleId() == coverStyle) {
            return 205;
        } else if (Constant.CoverStyle.NARROW_IMAGE.getCoverStyleId() == coverStyle) {
            return 206;
        } else {
            return 205;
        }
    }

    public SignData getSignModel(SignData signData) {
        // Fills the given SignData with eight tally items in a fixed order, labelled in Chinese:
        // like, comment, collect, read, post, share, subscribe and dynamic. Each item takes its
        // score from the count field, its times from the score field and its sum from the times
        // field. The same object is returned with its item list replaced.
        ArrayList<SignData.SignItem> list = new ArrayList<>();
        SignData.SignItem praitCount = new SignData.SignItem();
        praitCount.setScore(signData.getPraise_count());
        praitCount.setTimes(signData.getPraise_score());
        praitCount.setSum(signData.getPraise_times());
        praitCount.setName("点赞");
        SignData.SignItem discussCount = new SignData.SignItem();
        discussCount.setScore(signData.getDiscuss_count());
        discussCount.setTimes(signData.getComment_score());
        discussCount.setSum(signData.getComment_times());
        discussCount.setName("评论");
        SignData.SignItem collectCount = new SignData.SignItem();
        collectCount.setScore(signData.getCollect_count());
        collectCount.setTimes(signData.getCollect_score());
        collectCount.setSum(signData.getCollect_times());
        collectCount.setName("收藏");
        SignData.SignItem readCount = new SignData.SignItem();
        readCount.setScore(signData.getRead_count());
        readCount.setTimes(signData.getRead_score());
        readCount.setSum(signData.getRead_times());
        readCount.setName("阅读");
        SignData.SignItem publishCount = new SignData.SignItem();
        publishCount.setScore(signData.getAnswer_count());
        publishCount.setTimes(signData.getAnswer_score());
        publishCount.setSum(signData.getAnswer_times());
        publishCount.setName("发帖");
        SignData.SignItem shareCount = new SignData.SignItem();
        shareCount.setScore(signData.getShare_count());
        shareCount.setTimes(signData.getShare_score());
        shareCount.setSum(signData.getShare_times());
        shareCount.setName("分享");
        SignData.SignItem orderCount = new SignData.SignItem();
        orderCount.setScore(signData.getOrder_count());
        orderCount.setTimes(signData.getSubscribe_score());
        orderCount.setSum(signData.getSubscribe_times());
        orderCount.setName("订阅");
        SignData.SignItem dynamic = new SignData.SignItem();
        dynamic.setScore(signData.getDynamic_count());
        dynamic.setTimes(signData.getDynamic_score());
        dynamic.setSum(signData.getDynamic_times());
        dynamic.setName("发圈");
        // The add order fixes the display order of the items.
        list.add(praitCount);
        list.add(discussCount);
        list.add(collectCount);
        list.add(readCount);
        list.add(publishCount);
        list.add(shareCount);
        list.add(orderCount);
        list.add(dynamic);
        signData.setItems(list);
        return signData;
    }
}
