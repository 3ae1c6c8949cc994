/*
 * Turns a layout id and an inflated root view into a new data binding object for one of 120
 * layouts. getDataBinder maps the R.layout id to a fixed local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch on that number picks the layout, and the view's tag must
 * equal the one string that layout accepts or an exception is thrown. getLayoutId goes from tag
 * string back to R.layout id, and convertBrIdToString goes from variable id to name, each through
 * its own nested table. The tables are filled by static blocks and only read afterwards, so
 * callers need no setup call.
 */
package com.lorronex.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorronex.databinding.FragmentTabServiceBindingImpl;
import com.lorronex.news.databinding.ActivityContainerDetailsBindingImpl;
import com.lorronex.news.databinding.ActivityCourseDetailBindingImpl;
import com.lorronex.news.databinding.ActivityCourseLearningBindingImpl;
import com.lorronex.news.databinding.ActivityCourseQuizBindingImpl;
import com.lorronex.news.databinding.ActivityCourseWareBindingImpl;
import com.lorronex.news.databinding.ActivityFlyingCardDetailsBindingImpl;
import com.lorronex.news.databinding.ActivityFullScreenVideoBindingImpl;
import com.lorronex.news.databinding.ActivityNewsDetailsBindingImpl;
import com.lorronex.news.databinding.ActivityPptPreviewBindingImpl;
import com.lorronex.news.databinding.ActivityReportListBindingImpl;
import com.lorronex.news.databinding.ActivitySearchDetailsBindingImpl;
import com.lorronex.news.databinding.CommentButtonLayoutBindingImpl;
import com.lorronex.news.databinding.DialogShortCommentBindingImpl;
import com.lorronex.news.databinding.FragmentAffairsBarBindingImpl;
import com.lorronex.news.databinding.FragmentAffairsBindingImpl;
import com.lorronex.news.databinding.FragmentAffairsListBindingImpl;
import com.lorronex.news.databinding.FragmentAffairsWebViewLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentAudioDetailLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentAudioRecommendListBindingImpl;
import com.lorronex.news.databinding.FragmentAudioShowListBindingImpl;
import com.lorronex.news.databinding.FragmentBusinessListBindingImpl;
import com.lorronex.news.databinding.FragmentCardReadBindingImpl;
import com.lorronex.news.databinding.FragmentCitySwitchListBindingImpl;
import com.lorronex.news.databinding.FragmentCollectBindingImpl;
import com.lorronex.news.databinding.FragmentColumnManagerLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentColumnManagerLayoutbakBindingImpl;
import com.lorronex.news.databinding.FragmentCommentAllBindingImpl;
import com.lorronex.news.databinding.FragmentCommentBindingImpl;
import com.lorronex.news.databinding.FragmentCommentChildBindingImpl;
import com.lorronex.news.databinding.FragmentCourseCatalogBindingImpl;
import com.lorronex.news.databinding.FragmentCourseDetailBindingImpl;
import com.lorronex.news.databinding.FragmentDetailH5LayoutBindingImpl;
import com.lorronex.news.databinding.FragmentDetailLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentFeedbackBindingImpl;
import com.lorronex.news.databinding.FragmentFlyingCardBindingImpl;
import com.lorronex.news.databinding.FragmentFollowBindingImpl;
import com.lorronex.news.databinding.FragmentGalleryDetailLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentHistoryCollectionBindingImpl;
import com.lorronex.news.databinding.FragmentHotRankBindingImpl;
import com.lorronex.news.databinding.FragmentHotRankResultBindingImpl;
import com.lorronex.news.databinding.FragmentIndustryBindingImpl;
import com.lorronex.news.databinding.FragmentInviteCodeLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentLiveDetailAboutLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentLiveDetailChatLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentLiveDetailLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentLiveDetailRoomLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentModifyPasswordBycodeBindingImpl;
import com.lorronex.news.databinding.FragmentMoreCategoriesLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentNewsActBindingImpl;
import com.lorronex.news.databinding.FragmentNewsCollectionBindingImpl;
import com.lorronex.news.databinding.FragmentNewsColumnBindingImpl;
import com.lorronex.news.databinding.FragmentNewsDoubleListBindingImpl;
import com.lorronex.news.databinding.FragmentNewsListBindingImpl;
import com.lorronex.news.databinding.FragmentNewsSearchBindingImpl;
import com.lorronex.news.databinding.FragmentNewsShortListBindingImpl;
import com.lorronex.news.databinding.FragmentNoSupportDetailLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentNumberSearchBindingImpl;
import com.lorronex.news.databinding.FragmentPdfWebViewBindingImpl;
import com.lorronex.news.databinding.FragmentPhotoDetailLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentReadNewsPaperBindingImpl;
import com.lorronex.news.databinding.FragmentSearchActLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentSearchBindingImpl;
import com.lorronex.news.databinding.FragmentSearchLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentSearchNumberLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentServiceBindingImpl;
import com.lorronex.news.databinding.FragmentSetTextSizeBindingImpl;
import com.lorronex.news.databinding.FragmentSettingAboutBindingImpl;
import com.lorronex.news.databinding.FragmentSettingBarBindingImpl;
import com.lorronex.news.databinding.FragmentSettingBingPhoneBindingImpl;
import com.lorronex.news.databinding.FragmentSettingCommentBindingImpl;
import com.lorronex.news.databinding.FragmentSettingFollowBindingImpl;
import com.lorronex.news.databinding.FragmentSettingFollowUserBindingImpl;
import com.lorronex.news.databinding.FragmentSettingLoginBindingImpl;
import com.lorronex.news.databinding.FragmentSettingMessageBindingImpl;
import com.lorronex.news.databinding.FragmentSettingUserInfoBindingImpl;
import com.lorronex.news.databinding.FragmentSettingUserSecurityBindingImpl;
import com.lorronex.news.databinding.FragmentShortVideoDetailItemLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentShortVideoDetailLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentSignBindingImpl;
import com.lorronex.news.databinding.FragmentSpecialDetailLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentSpecialListBindingImpl;
import com.lorronex.news.databinding.FragmentSubscribeLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentSubscriptionChannelLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentTabGovernmentAffairsBindingImpl;
import com.lorronex.news.databinding.FragmentTabLocalBindingImpl;
import com.lorronex.news.databinding.FragmentTabMySettingBindingImpl;
import com.lorronex.news.databinding.FragmentTabVideoBindingImpl;
import com.lorronex.news.databinding.FragmentToolsDetailLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentTradeBindingImpl;
import com.lorronex.news.databinding.FragmentVideoDetailLayoutBindingImpl;
import com.lorronex.news.databinding.FragmentWebLiveBindingImpl;
import com.lorronex.news.databinding.FragmentWebViewLayoutBindingImpl;
import com.lorronex.news.databinding.ItemNumberTablayoutLayoutBindingImpl;
import com.lorronex.news.databinding.ItemServiceIconBindingImpl;
import com.lorronex.news.databinding.ItemServiceMoreBindingImpl;
import com.lorronex.news.databinding.ItemTablayoutLayoutBindingImpl;
import com.lorronex.news.databinding.LayoutBarBindingImpl;
import com.lorronex.news.databinding.LayoutBarBlackBindingImpl;
import com.lorronex.news.databinding.LayoutBarServiceBindingImpl;
import com.lorronex.news.databinding.LayoutBarShortCommentBindingImpl;
import com.lorronex.news.databinding.LayoutCustomerServiceBindingImpl;
import com.lorronex.news.databinding.LayoutLiveBarBindingImpl;
import com.lorronex.news.databinding.LayoutNoDataCommentListBindingImpl;
import com.lorronex.news.databinding.LayoutServiceRowBindingImpl;
import com.lorronex.news.databinding.LoadingFollowNoDataBindingImpl;
import com.lorronex.news.databinding.LoadingNoDataListBindingImpl;
import com.lorronex.news.databinding.NewDetailItemShowBindingImpl;
import com.lorronex.news.databinding.NewsColumnItemShrotVideoBindingImpl;
import com.lorronex.news.databinding.NewsDatailItemChatBindingImpl;
import com.lorronex.news.databinding.NewsDatailItemHotDiscussBindingImpl;
import com.lorronex.news.databinding.NewsDatailItemReportBindingImpl;
import com.lorronex.news.databinding.NewsDetailItemRoomBindingImpl;
import com.lorronex.news.databinding.NewsListItemShrotVideoBindingImpl;
import com.lorronex.news.databinding.ServiceItemBindingImpl;
import com.lorronex.news.databinding.SignItemBindingImpl;
import com.lorronex.news.databinding.SignItemHeaderBindingImpl;
import com.lorronex.news.databinding.SubscribeSearchLayoutBindingImpl;
import com.lorronex.news.databinding.UserLoginPhoneCodeBindingImpl;
import com.lorronex.news.databinding.UserRegisterPhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses DataBinderMapper and overrides five of its methods without keeping any instance
 * fields, so every instance answers the same way from the static tables. Of the 120 binding
 * classes it constructs, FragmentTabServiceBindingImpl is imported from a different package than
 * the other 119, so moving or renaming that class means changing its import here on its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 119 with no gaps, one per layout, in alphabetical order of layout
   * name. 0 is deliberately unused because the lookup returns 0 for a missing key. A new layout
   * needs four things to stay in step: a new unique positive constant, a put in the static block,
   * a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCONTAINERDETAILS = 1;

  /**
   * Every constant is used twice, once as a put value and once as a case label, both through its
   * name, so renumbering a constant moves both together. Giving two constants the same value would
   * fail compilation as duplicate case labels in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 2;

  /**
   * The local numbers stay inside getDataBinder: callers pass in R.layout ids and get back
   * bindings, tags or names, never one of these numbers.
   */
  private static final int LAYOUT_ACTIVITYCOURSELEARNING = 3;

  /**
   * Constant names are LAYOUT_ followed by the layout name upper-cased with its underscores
   * removed, so activity_course_quiz becomes ACTIVITYCOURSEQUIZ, while the tag string in the
   * matching case keeps the underscored spelling.
   */
  private static final int LAYOUT_ACTIVITYCOURSEQUIZ = 4;

  private static final int LAYOUT_ACTIVITYCOURSEWARE = 5;

  private static final int LAYOUT_ACTIVITYFLYINGCARDDETAILS = 6;

  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEO = 7;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 8;

  private static final int LAYOUT_ACTIVITYPPTPREVIEW = 9;

  private static final int LAYOUT_ACTIVITYREPORTLIST = 10;

  private static final int LAYOUT_ACTIVITYSEARCHDETAILS = 11;

  private static final int LAYOUT_COMMENTBUTTONLAYOUT = 12;

  private static final int LAYOUT_DIALOGSHORTCOMMENT = 13;

  /**
   * fragment_affairs takes 14 and fragment_affairs_bar takes 15 because, in the alphabetical run,
   * a name that is a prefix of another sorts before it. The same rule puts fragment_comment (27)
   * before fragment_comment_all (28).
   */
  private static final int LAYOUT_FRAGMENTAFFAIRS = 14;

  private static final int LAYOUT_FRAGMENTAFFAIRSBAR = 15;

  private static final int LAYOUT_FRAGMENTAFFAIRSLIST = 16;

  private static final int LAYOUT_FRAGMENTAFFAIRSWEBVIEWLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTAUDIODETAILLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTAUDIORECOMMENDLIST = 19;

  private static final int LAYOUT_FRAGMENTAUDIOSHOWLIST = 20;

  private static final int LAYOUT_FRAGMENTBUSINESSLIST = 21;

  private static final int LAYOUT_FRAGMENTCARDREAD = 22;

  private static final int LAYOUT_FRAGMENTCITYSWITCHLIST = 23;

  private static final int LAYOUT_FRAGMENTCOLLECT = 24;

  private static final int LAYOUT_FRAGMENTCOLUMNMANAGERLAYOUT = 25;

  /**
   * fragment_column_manager_layoutbak is a separate layout with its own number 26, put, case and
   * tag, even though its name only extends that of 25. The two never collide because their
   * R.layout ids and tag strings differ.
   */
  private static final int LAYOUT_FRAGMENTCOLUMNMANAGERLAYOUTBAK = 26;

  private static final int LAYOUT_FRAGMENTCOMMENT = 27;

  private static final int LAYOUT_FRAGMENTCOMMENTALL = 28;

  private static final int LAYOUT_FRAGMENTCOMMENTCHILD = 29;

  private static final int LAYOUT_FRAGMENTCOURSECATALOG = 30;

  private static final int LAYOUT_FRAGMENTCOURSEDETAIL = 31;

  /**
   * Digits are kept when the name is folded, so fragment_detail_h5_layout becomes
   * FRAGMENTDETAILH5LAYOUT. Because underscores are dropped, two layout names that differ only in
   * underscores would fold to the same field name, and the compiler would reject the second
   * declaration.
   */
  private static final int LAYOUT_FRAGMENTDETAILH5LAYOUT = 32;

  private static final int LAYOUT_FRAGMENTDETAILLAYOUT = 33;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 34;

  private static final int LAYOUT_FRAGMENTFLYINGCARD = 35;

  private static final int LAYOUT_FRAGMENTFOLLOW = 36;

  private static final int LAYOUT_FRAGMENTGALLERYDETAILLAYOUT = 37;

  private static final int LAYOUT_FRAGMENTHISTORYCOLLECTION = 38;

  private static final int LAYOUT_FRAGMENTHOTRANK = 39;

  private static final int LAYOUT_FRAGMENTHOTRANKRESULT = 40;

  private static final int LAYOUT_FRAGMENTINDUSTRY = 41;

  private static final int LAYOUT_FRAGMENTINVITECODELAYOUT = 42;

  /**
   * Numbers 43 to 46 are the four fragment_live_detail layouts in name order: about, chat, the
   * plain layout, then room, since "layout" sorts between "chat" and "room".
   */
  private static final int LAYOUT_FRAGMENTLIVEDETAILABOUTLAYOUT = 43;

  private static final int LAYOUT_FRAGMENTLIVEDETAILCHATLAYOUT = 44;

  private static final int LAYOUT_FRAGMENTLIVEDETAILLAYOUT = 45;

  private static final int LAYOUT_FRAGMENTLIVEDETAILROOMLAYOUT = 46;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORDBYCODE = 47;

  private static final int LAYOUT_FRAGMENTMORECATEGORIESLAYOUT = 48;

  private static final int LAYOUT_FRAGMENTNEWSACT = 49;

  private static final int LAYOUT_FRAGMENTNEWSCOLLECTION = 50;

  private static final int LAYOUT_FRAGMENTNEWSCOLUMN = 51;

  private static final int LAYOUT_FRAGMENTNEWSDOUBLELIST = 52;

  /**
   * Worked trace: getDataBinder with R.layout.fragment_news_list gets 53 from the lookup and takes
   * the case for this constant. It builds FragmentNewsListBindingImpl only when the root view's
   * tag is layout/fragment_news_list_0.
   */
  private static final int LAYOUT_FRAGMENTNEWSLIST = 53;

  private static final int LAYOUT_FRAGMENTNEWSSEARCH = 54;

  private static final int LAYOUT_FRAGMENTNEWSSHORTLIST = 55;

  private static final int LAYOUT_FRAGMENTNOSUPPORTDETAILLAYOUT = 56;

  private static final int LAYOUT_FRAGMENTNUMBERSEARCH = 57;

  private static final int LAYOUT_FRAGMENTPDFWEBVIEW = 58;

  private static final int LAYOUT_FRAGMENTPHOTODETAILLAYOUT = 59;

  private static final int LAYOUT_FRAGMENTREADNEWSPAPER = 60;

  /**
   * Numbers 61 to 64 cover four layouts whose names begin with fragment_search. Ids, constants and
   * tags are all matched as whole values, never by prefix, so each of the four still reaches only
   * its own case.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 61;

  private static final int LAYOUT_FRAGMENTSEARCHACTLAYOUT = 62;

  private static final int LAYOUT_FRAGMENTSEARCHLAYOUT = 63;

  private static final int LAYOUT_FRAGMENTSEARCHNUMBERLAYOUT = 64;

  private static final int LAYOUT_FRAGMENTSERVICE = 65;

  private static final int LAYOUT_FRAGMENTSETTEXTSIZE = 66;

  private static final int LAYOUT_FRAGMENTSETTINGABOUT = 67;

  private static final int LAYOUT_FRAGMENTSETTINGBAR = 68;

  /**
   * The spelling bing in this constant matches the R.layout field and the tag string for case 69.
   * Tags are compared character for character, so the put, the case literal and the
   * InnerLayoutIdLookup entry must keep identical spellings.
   */
  private static final int LAYOUT_FRAGMENTSETTINGBINGPHONE = 69;

  private static final int LAYOUT_FRAGMENTSETTINGCOMMENT = 70;

  private static final int LAYOUT_FRAGMENTSETTINGFOLLOW = 71;

  private static final int LAYOUT_FRAGMENTSETTINGFOLLOWUSER = 72;

  private static final int LAYOUT_FRAGMENTSETTINGLOGIN = 73;

  private static final int LAYOUT_FRAGMENTSETTINGMESSAGE = 74;

  private static final int LAYOUT_FRAGMENTSETTINGUSERINFO = 75;

  private static final int LAYOUT_FRAGMENTSETTINGUSERSECURITY = 76;

  private static final int LAYOUT_FRAGMENTSHORTVIDEODETAILITEMLAYOUT = 77;

  /**
   * fragment_short_video_detail_item_layout (77) comes before fragment_short_video_detail_layout
   * (78) because "item" sorts before "layout"; the numbering follows name order and nothing else.
   */
  private static final int LAYOUT_FRAGMENTSHORTVIDEODETAILLAYOUT = 78;

  private static final int LAYOUT_FRAGMENTSIGN = 79;

  private static final int LAYOUT_FRAGMENTSPECIALDETAILLAYOUT = 80;

  private static final int LAYOUT_FRAGMENTSPECIALLIST = 81;

  private static final int LAYOUT_FRAGMENTSUBSCRIBELAYOUT = 82;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCHANNELLAYOUT = 83;

  private static final int LAYOUT_FRAGMENTTABGOVERNMENTAFFAIRS = 84;

  private static final int LAYOUT_FRAGMENTTABLOCAL = 85;

  private static final int LAYOUT_FRAGMENTTABMYSETTING = 86;

  /**
   * Case 87 is the one whose binding class comes from the other package. Its number, lookup entry
   * and reverse entry work exactly like those of the rest.
   */
  private static final int LAYOUT_FRAGMENTTABSERVICE = 87;

  private static final int LAYOUT_FRAGMENTTABVIDEO = 88;

  private static final int LAYOUT_FRAGMENTTOOLSDETAILLAYOUT = 89;

  private static final int LAYOUT_FRAGMENTTRADE = 90;

  private static final int LAYOUT_FRAGMENTVIDEODETAILLAYOUT = 91;

  private static final int LAYOUT_FRAGMENTWEBLIVE = 92;

  private static final int LAYOUT_FRAGMENTWEBVIEWLAYOUT = 93;

  private static final int LAYOUT_ITEMNUMBERTABLAYOUTLAYOUT = 94;

  private static final int LAYOUT_ITEMSERVICEICON = 95;

  private static final int LAYOUT_ITEMSERVICEMORE = 96;

  private static final int LAYOUT_ITEMTABLAYOUTLAYOUT = 97;

  /**
   * Layout names that already begin with layout_ get the word twice, as in LAYOUT_LAYOUTBAR,
   * because the prefix is added to the whole folded name. Numbers 98 to 104 and 120 follow this
   * pattern.
   */
  private static final int LAYOUT_LAYOUTBAR = 98;

  private static final int LAYOUT_LAYOUTBARBLACK = 99;

  private static final int LAYOUT_LAYOUTBARSERVICE = 100;

  private static final int LAYOUT_LAYOUTBARSHORTCOMMENT = 101;

  private static final int LAYOUT_LAYOUTLIVEBAR = 102;

  private static final int LAYOUT_LAYOUTNODATACOMMENTLIST = 103;

  private static final int LAYOUT_LAYOUTSERVICEROW = 104;

  private static final int LAYOUT_LOADINGFOLLOWNODATA = 105;

  private static final int LAYOUT_LOADINGNODATALIST = 106;

  private static final int LAYOUT_NEWDETAILITEMSHOW = 107;

  /**
   * shrot is spelled the same way in the constant, the R.layout field, the tag string and the
   * binding class of both 108 and 113. R.layout field names follow layout file names, so renaming
   * the file means editing the put, the case tag and the InnerLayoutIdLookup entry together.
   */
  private static final int LAYOUT_NEWSCOLUMNITEMSHROTVIDEO = 108;

  /**
   * Numbers 109 to 111 spell datail and 112 spells detail. These are different strings, so each
   * put, tag and reverse entry must use its own layout's spelling exactly, or the tag check
   * throws.
   */
  private static final int LAYOUT_NEWSDATAILITEMCHAT = 109;

  private static final int LAYOUT_NEWSDATAILITEMHOTDISCUSS = 110;

  private static final int LAYOUT_NEWSDATAILITEMREPORT = 111;

  private static final int LAYOUT_NEWSDETAILITEMROOM = 112;

  private static final int LAYOUT_NEWSLISTITEMSHROTVIDEO = 113;

  private static final int LAYOUT_SERVICEITEM = 114;

  /**
   * sign_item (115) sorts before sign_item_header (116) by the same prefix rule as the affairs and
   * comment pairs.
   */
  private static final int LAYOUT_SIGNITEM = 115;

  private static final int LAYOUT_SIGNITEMHEADER = 116;

  private static final int LAYOUT_SUBSCRIBESEARCHLAYOUT = 117;

  private static final int LAYOUT_USERLOGINPHONECODE = 118;

  /**
   * The highest constant, 119, equals the capacity passed to both lookup tables; adding a layout
   * past it still works, but then the capacities no longer match the entry count.
   */
  private static final int LAYOUT_USERREGISTERPHONE = 119;

  /**
   * The largest local number is 120, held by layout_customer_service. It sits after
   * user_register_phone (119) rather than at its alphabetical place between
   * layout_bar_short_comment (101) and layout_live_bar (102). Order never matters to the lookups;
   * only uniqueness and a positive value do.
   */
  private static final int LAYOUT_LAYOUTCUSTOMERSERVICE = 120;

  /**
   * 119 matches the number of puts in the static block below. It is only an initial capacity:
   * SparseIntArray grows past it if more entries are added, so a wrong number costs a
   * reallocation, not a failure.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(119);

  static {
    // Keys are R.layout ids and values are local numbers. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts changes nothing about lookup
    // results. With 120 keys, a get needs at most seven comparisons, since 2^7 = 128.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_details, LAYOUT_ACTIVITYCONTAINERDETAILS);
    // This block runs once, during class initialization, which completes before any getDataBinder
    // call can run, so no caller has to trigger it first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_learning, LAYOUT_ACTIVITYCOURSELEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_quiz, LAYOUT_ACTIVITYCOURSEQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_ware, LAYOUT_ACTIVITYCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flying_card_details, LAYOUT_ACTIVITYFLYINGCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_video, LAYOUT_ACTIVITYFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ppt_preview, LAYOUT_ACTIVITYPPTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_list, LAYOUT_ACTIVITYREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_details, LAYOUT_ACTIVITYSEARCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_button_layout, LAYOUT_COMMENTBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_short_comment, LAYOUT_DIALOGSHORTCOMMENT);
    // put replaces the value of a key that is already present, so a repeated R.layout id would
    // silently keep only the later number. Resource ids are distinct per layout, so each of the
    // 120 puts here adds a new key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affairs, LAYOUT_FRAGMENTAFFAIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affairs_bar, LAYOUT_FRAGMENTAFFAIRSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affairs_list, LAYOUT_FRAGMENTAFFAIRSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_affairs_web_view_layout, LAYOUT_FRAGMENTAFFAIRSWEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_detail_layout, LAYOUT_FRAGMENTAUDIODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_recommend_list, LAYOUT_FRAGMENTAUDIORECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_show_list, LAYOUT_FRAGMENTAUDIOSHOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_list, LAYOUT_FRAGMENTBUSINESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_read, LAYOUT_FRAGMENTCARDREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_switch_list, LAYOUT_FRAGMENTCITYSWITCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    // Every value must be positive: getDataBinder treats a result of 0 or less as an unowned
    // layout. A put with value 0 would make that layout return null even though it has a matching
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_column_manager_layout, LAYOUT_FRAGMENTCOLUMNMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_column_manager_layoutbak, LAYOUT_FRAGMENTCOLUMNMANAGERLAYOUTBAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_all, LAYOUT_FRAGMENTCOMMENTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_child, LAYOUT_FRAGMENTCOMMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_catalog, LAYOUT_FRAGMENTCOURSECATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_detail, LAYOUT_FRAGMENTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_h5_layout, LAYOUT_FRAGMENTDETAILH5LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_layout, LAYOUT_FRAGMENTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flying_card, LAYOUT_FRAGMENTFLYINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_detail_layout, LAYOUT_FRAGMENTGALLERYDETAILLAYOUT);
    // A layout whose put is missing gets 0 from get. getDataBinder then returns null for it
    // without reading the view's tag, even if a case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_collection, LAYOUT_FRAGMENTHISTORYCOLLECTION);
    // Worked mismatch: R.layout.fragment_hot_rank gives 39 and R.layout.fragment_hot_rank_result
    // gives 40. Passing the first id with a view tagged layout/fragment_hot_rank_result_0 lands in
    // case 39 and throws IllegalArgumentException, since the tag test is exact.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_rank, LAYOUT_FRAGMENTHOTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_rank_result, LAYOUT_FRAGMENTHOTRANKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industry, LAYOUT_FRAGMENTINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_code_layout, LAYOUT_FRAGMENTINVITECODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_detail_about_layout, LAYOUT_FRAGMENTLIVEDETAILABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_detail_chat_layout, LAYOUT_FRAGMENTLIVEDETAILCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_detail_layout, LAYOUT_FRAGMENTLIVEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_detail_room_layout, LAYOUT_FRAGMENTLIVEDETAILROOMLAYOUT);
    // An R.layout id that is not one of these 120 keys finds nothing and yields 0. That is the
    // only way getDataBinder separates its own layouts from every other id it may be handed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_password_bycode, LAYOUT_FRAGMENTMODIFYPASSWORDBYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_categories_layout, LAYOUT_FRAGMENTMORECATEGORIESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_act, LAYOUT_FRAGMENTNEWSACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_collection, LAYOUT_FRAGMENTNEWSCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_column, LAYOUT_FRAGMENTNEWSCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_double_list, LAYOUT_FRAGMENTNEWSDOUBLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_search, LAYOUT_FRAGMENTNEWSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_short_list, LAYOUT_FRAGMENTNEWSSHORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_support_detail_layout, LAYOUT_FRAGMENTNOSUPPORTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_number_search, LAYOUT_FRAGMENTNUMBERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_web_view, LAYOUT_FRAGMENTPDFWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_detail_layout, LAYOUT_FRAGMENTPHOTODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_news_paper, LAYOUT_FRAGMENTREADNEWSPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_act_layout, LAYOUT_FRAGMENTSEARCHACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_layout, LAYOUT_FRAGMENTSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_number_layout, LAYOUT_FRAGMENTSEARCHNUMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_text_size, LAYOUT_FRAGMENTSETTEXTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_about, LAYOUT_FRAGMENTSETTINGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_bar, LAYOUT_FRAGMENTSETTINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_bing_phone, LAYOUT_FRAGMENTSETTINGBINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_comment, LAYOUT_FRAGMENTSETTINGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_follow, LAYOUT_FRAGMENTSETTINGFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_follow_user, LAYOUT_FRAGMENTSETTINGFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_login, LAYOUT_FRAGMENTSETTINGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_message, LAYOUT_FRAGMENTSETTINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user_info, LAYOUT_FRAGMENTSETTINGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user_security, LAYOUT_FRAGMENTSETTINGUSERSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video_detail_item_layout, LAYOUT_FRAGMENTSHORTVIDEODETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video_detail_layout, LAYOUT_FRAGMENTSHORTVIDEODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign, LAYOUT_FRAGMENTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special_detail_layout, LAYOUT_FRAGMENTSPECIALDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special_list, LAYOUT_FRAGMENTSPECIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_layout, LAYOUT_FRAGMENTSUBSCRIBELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_channel_layout, LAYOUT_FRAGMENTSUBSCRIPTIONCHANNELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_government_affairs, LAYOUT_FRAGMENTTABGOVERNMENTAFFAIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_local, LAYOUT_FRAGMENTTABLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_my_setting, LAYOUT_FRAGMENTTABMYSETTING);
    // The value 87 stored here leads to the case that builds the binding class imported from the
    // other package.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_service, LAYOUT_FRAGMENTTABSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_video, LAYOUT_FRAGMENTTABVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools_detail_layout, LAYOUT_FRAGMENTTOOLSDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade, LAYOUT_FRAGMENTTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail_layout, LAYOUT_FRAGMENTVIDEODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_live, LAYOUT_FRAGMENTWEBLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view_layout, LAYOUT_FRAGMENTWEBVIEWLAYOUT);
    // Each value from 1 to 120 appears exactly once in this block, so every case label in
    // getDataBinder is reachable. A number with no put would leave its case compiled but never
    // taken.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_number_tablayout_layout, LAYOUT_ITEMNUMBERTABLAYOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_icon, LAYOUT_ITEMSERVICEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_more, LAYOUT_ITEMSERVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tablayout_layout, LAYOUT_ITEMTABLAYOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar, LAYOUT_LAYOUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar_black, LAYOUT_LAYOUTBARBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar_service, LAYOUT_LAYOUTBARSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar_short_comment, LAYOUT_LAYOUTBARSHORTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_bar, LAYOUT_LAYOUTLIVEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data_comment_list, LAYOUT_LAYOUTNODATACOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_row, LAYOUT_LAYOUTSERVICEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_follow_no_data, LAYOUT_LOADINGFOLLOWNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_no_data_list, LAYOUT_LOADINGNODATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_detail_item_show, LAYOUT_NEWDETAILITEMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_column_item_shrot_video, LAYOUT_NEWSCOLUMNITEMSHROTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_datail_item_chat, LAYOUT_NEWSDATAILITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_datail_item_hot_discuss, LAYOUT_NEWSDATAILITEMHOTDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_datail_item_report, LAYOUT_NEWSDATAILITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_item_room, LAYOUT_NEWSDETAILITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_shrot_video, LAYOUT_NEWSLISTITEMSHROTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item, LAYOUT_SERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_item, LAYOUT_SIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_item_header, LAYOUT_SIGNITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_search_layout, LAYOUT_SUBSCRIBESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_login_phone_code, LAYOUT_USERLOGINPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_register_phone, LAYOUT_USERREGISTERPHONE);
    // This is the 120th put, one more than the 119 given to the SparseIntArray constructor. Its
    // key maps to local 120 and to the case for LAYOUT_LAYOUTCUSTOMERSERVICE, and it is found like
    // any other key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_customer_service, LAYOUT_LAYOUTCUSTOMERSERVICE);
  }

  /**
   * Single-root overload. It returns a new binding for the layout, returns null when layoutId is
   * not among the 120 keys of INTERNAL_LAYOUT_ID_LOOKUP, and throws when the id is owned but the
   * view's tag is missing or wrong; for an owned id it never returns null. component and view go
   * unchanged to the binding's constructor, and a null view with an owned id throws
   * NullPointerException at getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and every local constant is at
    // least 1, so 0 here means the layout id belongs to none of this mapper's layouts. The switch
    // below needs compile-time constants as case labels, which is why each R.layout id is first
    // translated to one of the fixed numbers 1 to 119 instead of being switched on directly.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only owned ids enter this block. For any other id the view is never read, so even a null
    // view returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // getTag() without a key reads the object stored by View.setTag(Object). Keyed tags set with
      // setTag(int, Object) are separate and play no part in the checks below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException, while a wrong tag raises IllegalArgumentException
        // in the cases below. IllegalArgumentException extends RuntimeException, so a handler that
        // catches RuntimeException receives both.
        throw new RuntimeException("view must have a tag");
      }
      // Every case body ends in a return or a throw, so none falls through into the next and no
      // break is needed. From here on, the tag is known to be non-null.
      switch(localizedLayoutId) {
        // The literal is the receiver of equals, so the call works for any tag object. A tag that
        // is not a String, or is a different string, fails the test, and its toString value
        // appears in the message thrown below.
        case  LAYOUT_ACTIVITYCONTAINERDETAILS: {
          if ("layout/activity_container_details_0".equals(tag)) {
            // A fresh binding is constructed on each successful call and nothing is cached, so two
            // calls for the same view return two distinct objects.
            return new ActivityContainerDetailsBindingImpl(component, view);
          }
          // The message names the layout this case expects and the tag actually received. When the
          // two differ, the caller passed a layoutId that does not belong to the view it inflated.
          throw new IllegalArgumentException("The tag for activity_container_details is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.activity_course_detail maps to 2, so this case runs. A view
        // tagged layout/activity_course_detail_0 yields ActivityCourseDetailBindingImpl, while one
        // tagged layout/activity_course_learning_0 throws here even though case 3 would accept it.
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSELEARNING: {
          if ("layout/activity_course_learning_0".equals(tag)) {
            return new ActivityCourseLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_learning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEQUIZ: {
          if ("layout/activity_course_quiz_0".equals(tag)) {
            return new ActivityCourseQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEWARE: {
          if ("layout/activity_course_ware_0".equals(tag)) {
            return new ActivityCourseWareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_ware is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLYINGCARDDETAILS: {
          if ("layout/activity_flying_card_details_0".equals(tag)) {
            return new ActivityFlyingCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flying_card_details is invalid. Received: " + tag);
        }
        // Each case is its own braced block holding one literal, one constructor and one message.
        // Adding a layout means adding a block of this same shape with its own constant, tag
        // literal and binding class.
        case  LAYOUT_ACTIVITYFULLSCREENVIDEO: {
          if ("layout/activity_full_screen_video_0".equals(tag)) {
            return new ActivityFullScreenVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAILS: {
          if ("layout/activity_news_details_0".equals(tag)) {
            return new ActivityNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPTPREVIEW: {
          if ("layout/activity_ppt_preview_0".equals(tag)) {
            return new ActivityPptPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppt_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTLIST: {
          if ("layout/activity_report_list_0".equals(tag)) {
            return new ActivityReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDETAILS: {
          if ("layout/activity_search_details_0".equals(tag)) {
            return new ActivitySearchDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_details is invalid. Received: " + tag);
        }
        // Every accepted tag is the layout name with layout/ in front and _0 behind. A tag with
        // another folder prefix or another numeric suffix matches no case and throws.
        case  LAYOUT_COMMENTBUTTONLAYOUT: {
          if ("layout/comment_button_layout_0".equals(tag)) {
            return new CommentButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHORTCOMMENT: {
          if ("layout/dialog_short_comment_0".equals(tag)) {
            return new DialogShortCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_short_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFFAIRS: {
          if ("layout/fragment_affairs_0".equals(tag)) {
            return new FragmentAffairsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_affairs is invalid. Received: " + tag);
        }
        // fragment_affairs_bar's tag extends fragment_affairs's by _bar, and equals compares whole
        // strings. So layout/fragment_affairs_bar_0 is rejected by case 14 and accepted only here.
        case  LAYOUT_FRAGMENTAFFAIRSBAR: {
          if ("layout/fragment_affairs_bar_0".equals(tag)) {
            return new FragmentAffairsBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_affairs_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFFAIRSLIST: {
          if ("layout/fragment_affairs_list_0".equals(tag)) {
            return new FragmentAffairsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_affairs_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFFAIRSWEBVIEWLAYOUT: {
          if ("layout/fragment_affairs_web_view_layout_0".equals(tag)) {
            return new FragmentAffairsWebViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_affairs_web_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIODETAILLAYOUT: {
          if ("layout/fragment_audio_detail_layout_0".equals(tag)) {
            return new FragmentAudioDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIORECOMMENDLIST: {
          if ("layout/fragment_audio_recommend_list_0".equals(tag)) {
            return new FragmentAudioRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOSHOWLIST: {
          if ("layout/fragment_audio_show_list_0".equals(tag)) {
            return new FragmentAudioShowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_show_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSLIST: {
          if ("layout/fragment_business_list_0".equals(tag)) {
            return new FragmentBusinessListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDREAD: {
          if ("layout/fragment_card_read_0".equals(tag)) {
            return new FragmentCardReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_read is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITYSWITCHLIST: {
          if ("layout/fragment_city_switch_list_0".equals(tag)) {
            return new FragmentCitySwitchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_switch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLUMNMANAGERLAYOUT: {
          if ("layout/fragment_column_manager_layout_0".equals(tag)) {
            return new FragmentColumnManagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_column_manager_layout is invalid. Received: " + tag);
        }
        // This tag ends in layoutbak_0 and case 25's ends in layout_0. A view from either layout
        // passed with the other's id throws, because neither tag equals the other.
        case  LAYOUT_FRAGMENTCOLUMNMANAGERLAYOUTBAK: {
          if ("layout/fragment_column_manager_layoutbak_0".equals(tag)) {
            return new FragmentColumnManagerLayoutbakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_column_manager_layoutbak is invalid. Received: " + tag);
        }
        // fragment_comment, fragment_comment_all and fragment_comment_child are cases 27, 28 and
        // 29 with three different tags. None of the three strings is accepted by another of these
        // cases.
        case  LAYOUT_FRAGMENTCOMMENT: {
          if ("layout/fragment_comment_0".equals(tag)) {
            return new FragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTALL: {
          if ("layout/fragment_comment_all_0".equals(tag)) {
            return new FragmentCommentAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTCHILD: {
          if ("layout/fragment_comment_child_0".equals(tag)) {
            return new FragmentCommentChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSECATALOG: {
          if ("layout/fragment_course_catalog_0".equals(tag)) {
            return new FragmentCourseCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEDETAIL: {
          if ("layout/fragment_course_detail_0".equals(tag)) {
            return new FragmentCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILH5LAYOUT: {
          if ("layout/fragment_detail_h5_layout_0".equals(tag)) {
            return new FragmentDetailH5LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_h5_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILLAYOUT: {
          if ("layout/fragment_detail_layout_0".equals(tag)) {
            return new FragmentDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLYINGCARD: {
          if ("layout/fragment_flying_card_0".equals(tag)) {
            return new FragmentFlyingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flying_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYDETAILLAYOUT: {
          if ("layout/fragment_gallery_detail_layout_0".equals(tag)) {
            return new FragmentGalleryDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYCOLLECTION: {
          if ("layout/fragment_history_collection_0".equals(tag)) {
            return new FragmentHistoryCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTRANK: {
          if ("layout/fragment_hot_rank_0".equals(tag)) {
            return new FragmentHotRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTRANKRESULT: {
          if ("layout/fragment_hot_rank_result_0".equals(tag)) {
            return new FragmentHotRankResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_rank_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDUSTRY: {
          if ("layout/fragment_industry_0".equals(tag)) {
            return new FragmentIndustryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_industry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITECODELAYOUT: {
          if ("layout/fragment_invite_code_layout_0".equals(tag)) {
            return new FragmentInviteCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEDETAILABOUTLAYOUT: {
          if ("layout/fragment_live_detail_about_layout_0".equals(tag)) {
            return new FragmentLiveDetailAboutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_detail_about_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEDETAILCHATLAYOUT: {
          if ("layout/fragment_live_detail_chat_layout_0".equals(tag)) {
            return new FragmentLiveDetailChatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_detail_chat_layout is invalid. Received: " + tag);
        }
        // The four live detail layouts, 43 to 46, differ by one word in the middle of the tag.
        // Because the comparison is exact, a room view passed with this layout's id is reported
        // here as invalid, naming fragment_live_detail_layout.
        case  LAYOUT_FRAGMENTLIVEDETAILLAYOUT: {
          if ("layout/fragment_live_detail_layout_0".equals(tag)) {
            return new FragmentLiveDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEDETAILROOMLAYOUT: {
          if ("layout/fragment_live_detail_room_layout_0".equals(tag)) {
            return new FragmentLiveDetailRoomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_detail_room_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYPASSWORDBYCODE: {
          if ("layout/fragment_modify_password_bycode_0".equals(tag)) {
            return new FragmentModifyPasswordBycodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_password_bycode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORECATEGORIESLAYOUT: {
          if ("layout/fragment_more_categories_layout_0".equals(tag)) {
            return new FragmentMoreCategoriesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_categories_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSACT: {
          if ("layout/fragment_news_act_0".equals(tag)) {
            return new FragmentNewsActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_act is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSCOLLECTION: {
          if ("layout/fragment_news_collection_0".equals(tag)) {
            return new FragmentNewsCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSCOLUMN: {
          if ("layout/fragment_news_column_0".equals(tag)) {
            return new FragmentNewsColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_column is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDOUBLELIST: {
          if ("layout/fragment_news_double_list_0".equals(tag)) {
            return new FragmentNewsDoubleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_double_list is invalid. Received: " + tag);
        }
        // For a view tagged layout/fragment_news_act_0 but passed with
        // R.layout.fragment_news_list, the thrown message reads: The tag for fragment_news_list is
        // invalid. Received: layout/fragment_news_act_0.
        case  LAYOUT_FRAGMENTNEWSLIST: {
          if ("layout/fragment_news_list_0".equals(tag)) {
            return new FragmentNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSSEARCH: {
          if ("layout/fragment_news_search_0".equals(tag)) {
            return new FragmentNewsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSSHORTLIST: {
          if ("layout/fragment_news_short_list_0".equals(tag)) {
            return new FragmentNewsShortListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_short_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOSUPPORTDETAILLAYOUT: {
          if ("layout/fragment_no_support_detail_layout_0".equals(tag)) {
            return new FragmentNoSupportDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_support_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMBERSEARCH: {
          if ("layout/fragment_number_search_0".equals(tag)) {
            return new FragmentNumberSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_number_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFWEBVIEW: {
          if ("layout/fragment_pdf_web_view_0".equals(tag)) {
            return new FragmentPdfWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTODETAILLAYOUT: {
          if ("layout/fragment_photo_detail_layout_0".equals(tag)) {
            return new FragmentPhotoDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADNEWSPAPER: {
          if ("layout/fragment_read_news_paper_0".equals(tag)) {
            return new FragmentReadNewsPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_read_news_paper is invalid. Received: " + tag);
        }
        // layout/fragment_search_layout_0 starts with the same characters as this case's tag but
        // is longer. equals therefore returns false, and only case 63 accepts it.
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHACTLAYOUT: {
          if ("layout/fragment_search_act_layout_0".equals(tag)) {
            return new FragmentSearchActLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_act_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLAYOUT: {
          if ("layout/fragment_search_layout_0".equals(tag)) {
            return new FragmentSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHNUMBERLAYOUT: {
          if ("layout/fragment_search_number_layout_0".equals(tag)) {
            return new FragmentSearchNumberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_number_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTEXTSIZE: {
          if ("layout/fragment_set_text_size_0".equals(tag)) {
            return new FragmentSetTextSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_text_size is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGABOUT: {
          if ("layout/fragment_setting_about_0".equals(tag)) {
            return new FragmentSettingAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGBAR: {
          if ("layout/fragment_setting_bar_0".equals(tag)) {
            return new FragmentSettingBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGBINGPHONE: {
          if ("layout/fragment_setting_bing_phone_0".equals(tag)) {
            return new FragmentSettingBingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_bing_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCOMMENT: {
          if ("layout/fragment_setting_comment_0".equals(tag)) {
            return new FragmentSettingCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_comment is invalid. Received: " + tag);
        }
        // fragment_setting_follow (71) and fragment_setting_follow_user (72) follow the prefix
        // pattern. A follow_user view passed with this id throws here rather than being built as
        // the shorter layout's binding.
        case  LAYOUT_FRAGMENTSETTINGFOLLOW: {
          if ("layout/fragment_setting_follow_0".equals(tag)) {
            return new FragmentSettingFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGFOLLOWUSER: {
          if ("layout/fragment_setting_follow_user_0".equals(tag)) {
            return new FragmentSettingFollowUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_follow_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGLOGIN: {
          if ("layout/fragment_setting_login_0".equals(tag)) {
            return new FragmentSettingLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMESSAGE: {
          if ("layout/fragment_setting_message_0".equals(tag)) {
            return new FragmentSettingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGUSERINFO: {
          if ("layout/fragment_setting_user_info_0".equals(tag)) {
            return new FragmentSettingUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGUSERSECURITY: {
          if ("layout/fragment_setting_user_security_0".equals(tag)) {
            return new FragmentSettingUserSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_user_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTVIDEODETAILITEMLAYOUT: {
          if ("layout/fragment_short_video_detail_item_layout_0".equals(tag)) {
            return new FragmentShortVideoDetailItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video_detail_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTVIDEODETAILLAYOUT: {
          if ("layout/fragment_short_video_detail_layout_0".equals(tag)) {
            return new FragmentShortVideoDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGN: {
          if ("layout/fragment_sign_0".equals(tag)) {
            return new FragmentSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIALDETAILLAYOUT: {
          if ("layout/fragment_special_detail_layout_0".equals(tag)) {
            return new FragmentSpecialDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_special_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIALLIST: {
          if ("layout/fragment_special_list_0".equals(tag)) {
            return new FragmentSpecialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_special_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBELAYOUT: {
          if ("layout/fragment_subscribe_layout_0".equals(tag)) {
            return new FragmentSubscribeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONCHANNELLAYOUT: {
          if ("layout/fragment_subscription_channel_layout_0".equals(tag)) {
            return new FragmentSubscriptionChannelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_channel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABGOVERNMENTAFFAIRS: {
          if ("layout/fragment_tab_government_affairs_0".equals(tag)) {
            return new FragmentTabGovernmentAffairsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_government_affairs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLOCAL: {
          if ("layout/fragment_tab_local_0".equals(tag)) {
            return new FragmentTabLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_local is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMYSETTING: {
          if ("layout/fragment_tab_my_setting_0".equals(tag)) {
            return new FragmentTabMySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_my_setting is invalid. Received: " + tag);
        }
        // This case constructs the binding class imported from the other package. Apart from that
        // import, the check and the construction are the same as in every other case.
        case  LAYOUT_FRAGMENTTABSERVICE: {
          if ("layout/fragment_tab_service_0".equals(tag)) {
            return new FragmentTabServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABVIDEO: {
          if ("layout/fragment_tab_video_0".equals(tag)) {
            return new FragmentTabVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSDETAILLAYOUT: {
          if ("layout/fragment_tools_detail_layout_0".equals(tag)) {
            return new FragmentToolsDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADE: {
          if ("layout/fragment_trade_0".equals(tag)) {
            return new FragmentTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAILLAYOUT: {
          if ("layout/fragment_video_detail_layout_0".equals(tag)) {
            return new FragmentVideoDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBLIVE: {
          if ("layout/fragment_web_live_0".equals(tag)) {
            return new FragmentWebLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWLAYOUT: {
          if ("layout/fragment_web_view_layout_0".equals(tag)) {
            return new FragmentWebViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_layout is invalid. Received: " + tag);
        }
        // item_number_tablayout_layout and item_tablayout_layout, cases 94 and 97, share their
        // ending but not their start, so neither tag matches the other's case.
        case  LAYOUT_ITEMNUMBERTABLAYOUTLAYOUT: {
          if ("layout/item_number_tablayout_layout_0".equals(tag)) {
            return new ItemNumberTablayoutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number_tablayout_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEICON: {
          if ("layout/item_service_icon_0".equals(tag)) {
            return new ItemServiceIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEMORE: {
          if ("layout/item_service_more_0".equals(tag)) {
            return new ItemServiceMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLAYOUTLAYOUT: {
          if ("layout/item_tablayout_layout_0".equals(tag)) {
            return new ItemTablayoutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tablayout_layout is invalid. Received: " + tag);
        }
        // This case accepts only layout/layout_bar_0. The black, service and short_comment
        // variants have tags that extend this one and are handled by cases 99 to 101.
        case  LAYOUT_LAYOUTBAR: {
          if ("layout/layout_bar_0".equals(tag)) {
            return new LayoutBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBARBLACK: {
          if ("layout/layout_bar_black_0".equals(tag)) {
            return new LayoutBarBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bar_black is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBARSERVICE: {
          if ("layout/layout_bar_service_0".equals(tag)) {
            return new LayoutBarServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bar_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBARSHORTCOMMENT: {
          if ("layout/layout_bar_short_comment_0".equals(tag)) {
            return new LayoutBarShortCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bar_short_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEBAR: {
          if ("layout/layout_live_bar_0".equals(tag)) {
            return new LayoutLiveBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNODATACOMMENTLIST: {
          if ("layout/layout_no_data_comment_list_0".equals(tag)) {
            return new LayoutNoDataCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_data_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSERVICEROW: {
          if ("layout/layout_service_row_0".equals(tag)) {
            return new LayoutServiceRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_service_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGFOLLOWNODATA: {
          if ("layout/loading_follow_no_data_0".equals(tag)) {
            return new LoadingFollowNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_follow_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGNODATALIST: {
          if ("layout/loading_no_data_list_0".equals(tag)) {
            return new LoadingNoDataListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_no_data_list is invalid. Received: " + tag);
        }
        // new_detail_item_show begins with new, not news, and takes 107 just before the news_
        // names. Its tag test follows that spelling exactly.
        case  LAYOUT_NEWDETAILITEMSHOW: {
          if ("layout/new_detail_item_show_0".equals(tag)) {
            return new NewDetailItemShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_detail_item_show is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSCOLUMNITEMSHROTVIDEO: {
          if ("layout/news_column_item_shrot_video_0".equals(tag)) {
            return new NewsColumnItemShrotVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_column_item_shrot_video is invalid. Received: " + tag);
        }
        // The tag checked here uses datail, matching this layout's name. A tag written with
        // detail, as case 112 uses for its own layout, fails this test.
        case  LAYOUT_NEWSDATAILITEMCHAT: {
          if ("layout/news_datail_item_chat_0".equals(tag)) {
            return new NewsDatailItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_datail_item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDATAILITEMHOTDISCUSS: {
          if ("layout/news_datail_item_hot_discuss_0".equals(tag)) {
            return new NewsDatailItemHotDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_datail_item_hot_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDATAILITEMREPORT: {
          if ("layout/news_datail_item_report_0".equals(tag)) {
            return new NewsDatailItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_datail_item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILITEMROOM: {
          if ("layout/news_detail_item_room_0".equals(tag)) {
            return new NewsDetailItemRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_item_room is invalid. Received: " + tag);
        }
        // news_list_item_shrot_video (113) and news_column_item_shrot_video (108) build different
        // binding classes. A view tagged layout/news_list_item_shrot_video_0 but passed with the
        // column layout's id throws at case 108 instead of being bound with the class built here.
        case  LAYOUT_NEWSLISTITEMSHROTVIDEO: {
          if ("layout/news_list_item_shrot_video_0".equals(tag)) {
            return new NewsListItemShrotVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_shrot_video is invalid. Received: " + tag);
        }
        // service_item (114) and item_service_icon (95) use the same words in a different order.
        // They are distinct tags with distinct cases and binding classes.
        case  LAYOUT_SERVICEITEM: {
          if ("layout/service_item_0".equals(tag)) {
            return new ServiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNITEM: {
          if ("layout/sign_item_0".equals(tag)) {
            return new SignItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_item is invalid. Received: " + tag);
        }
        // sign_item_header has its own case after sign_item's. Each binding is built only when the
        // tag matches whole, so the longer tag never reaches case 115's constructor.
        case  LAYOUT_SIGNITEMHEADER: {
          if ("layout/sign_item_header_0".equals(tag)) {
            return new SignItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIBESEARCHLAYOUT: {
          if ("layout/subscribe_search_layout_0".equals(tag)) {
            return new SubscribeSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLOGINPHONECODE: {
          if ("layout/user_login_phone_code_0".equals(tag)) {
            return new UserLoginPhoneCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_login_phone_code is invalid. Received: " + tag);
        }
        // The last case, for constant 119. Every constant from 1 to 119 has exactly one case, and
        // each case either returns a binding or throws.
        case  LAYOUT_USERREGISTERPHONE: {
          // A view tagged layout/user_register_phone_0 but passed with
          // R.layout.user_login_phone_code reaches case 118 and throws there, so it never gets to
          // this test.
          if ("layout/user_register_phone_0".equals(tag)) {
            return new UserRegisterPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_register_phone is invalid. Received: " + tag);
        }
        // Case 120 is the last in the switch, after the one for 119. With it, the cases cover
        // every value the lookup can return, 1 through 120, so the return after the switch is
        // reached only when the lookup gave 0.
        case  LAYOUT_LAYOUTCUSTOMERSERVICE: {
          if ("layout/layout_customer_service_0".equals(tag)) {
            return new LayoutCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_customer_service is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts this mapper does not own. Every local id from 1 to 119 has a case
    // that either returns or throws, so an owned layout never gets here.
    return null;
  }

  /**
   * Multi-root overload, for a root given as an array of views. It returns null for a null or
   * empty array and for any unowned id, and it throws when the id is owned and the first view has
   * no tag. Otherwise it reaches a switch with no cases, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for both null and zero length first means views[0] below is always within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table as the single-root overload, so an id counts as owned in one
    // exactly when it does in the other.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read and the other elements are never inspected. A null
      // first element with an owned id throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every owned id with a tagged first view leaves the switch directly
      // and reaches the null return below, just as an unowned id does.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This is the reverse of the tag check in getDataBinder: a root tag string gives back the
   * R.layout id, so the two calls compose. For layout/sign_item_0 it returns R.layout.sign_item,
   * whose lookup gives 115, and that case then builds SignItemBindingImpl for a view carrying that
   * tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here for null means InnerLayoutIdLookup is not touched, so a null tag neither
    // initializes that nested class nor reaches HashMap.get.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. Its 120 puts therefore happen on the first non-null call rather than when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int, and tmpVal is unboxed only on the branch where it is non-null,
    // so an unknown tag yields 0 instead of a NullPointerException. 0 is the null resource id on
    // Android, so callers can read it as not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, whose first use initializes that class. Ids 0 through 10
   * return names, and any other id returns null because SparseArray.get gives null for an absent
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 10 gives viewModel, 0 gives _all, and 11 or -1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and four new mapper instances on every call, so nothing is shared between
   * calls or with this object.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 equals the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list keeps the order of these adds, with the androidx base adapters mapper first and the
    // other three after it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each add names its class by fully qualified name instead of an import, because all four
    // classes share the simple name DataBinderMapperImpl with this one and an import would clash
    // with it.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lorronex.common.DataBinderMapperImpl());
    // Adding a further dependency means another add here and a larger capacity above, to keep the
    // two matched.
    result.add(new com.lorronex.coremodel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of the 11 binding variable names, keyed by id. As a nested class it is initialized on
   * the first read of sKeys, which only convertBrIdToString performs, so the names are not built
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 11 equals the number of puts, ids 0 to 10, so the arrays need no growth during the
     * block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 holds _all, and ids 1 to 10 follow the names in ASCII order, where capital letters
      // sort before lowercase ones.
      sKeys.put(0, "_all");
      sKeys.put(1, "commModel");
      sKeys.put(2, "downloadModel");
      sKeys.put(3, "followVM");
      sKeys.put(4, "locationModel");
      // userDataOF (5) comes before userId (6) because D sorts before I; the same ordering puts
      // userList before userName.
      sKeys.put(5, "userDataOF");
      sKeys.put(6, "userId");
      sKeys.put(7, "userList");
      sKeys.put(8, "userName");
      // vModel is 9 and viewModel is 10 because the capital M in vModel sorts before the lowercase
      // i in viewModel.
      sKeys.put(9, "vModel");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * The reverse of the per-case tag test in getDataBinder: it maps each accepted tag string to its
   * R.layout id. It holds 119 entries, one for each local constant, and is read only by
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(119) rounds its table up to 128 buckets with a resize threshold of 128 × 0.75 = 96.
     * The 119 entries below pass 96, so the table doubles to 256 once while this static block
     * runs; the argument sets the starting size, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(119);

    static {
      // Each key is the exact string that one case in getDataBinder accepts, and each value is the
      // R.layout id whose INTERNAL_LAYOUT_ID_LOOKUP entry leads to that case. Every line here must
      // therefore name the same layout as one put and one case.
      sKeys.put("layout/activity_container_details_0", R.layout.activity_container_details);
      // This block makes 120 puts. HashMap(119) starts with 128 buckets and a threshold of 96, so
      // the table doubles to 256 when the 97th key goes in.
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_course_learning_0", R.layout.activity_course_learning);
      sKeys.put("layout/activity_course_quiz_0", R.layout.activity_course_quiz);
      sKeys.put("layout/activity_course_ware_0", R.layout.activity_course_ware);
      sKeys.put("layout/activity_flying_card_details_0", R.layout.activity_flying_card_details);
      sKeys.put("layout/activity_full_screen_video_0", R.layout.activity_full_screen_video);
      sKeys.put("layout/activity_news_details_0", R.layout.activity_news_details);
      sKeys.put("layout/activity_ppt_preview_0", R.layout.activity_ppt_preview);
      sKeys.put("layout/activity_report_list_0", R.layout.activity_report_list);
      sKeys.put("layout/activity_search_details_0", R.layout.activity_search_details);
      // Keys are compared with String.equals after hashing, so lookups need exact case and the _0
      // ending. layout/comment_button_layout without the suffix returns 0 from getLayoutId.
      sKeys.put("layout/comment_button_layout_0", R.layout.comment_button_layout);
      sKeys.put("layout/dialog_short_comment_0", R.layout.dialog_short_comment);
      sKeys.put("layout/fragment_affairs_0", R.layout.fragment_affairs);
      sKeys.put("layout/fragment_affairs_bar_0", R.layout.fragment_affairs_bar);
      sKeys.put("layout/fragment_affairs_list_0", R.layout.fragment_affairs_list);
      sKeys.put("layout/fragment_affairs_web_view_layout_0", R.layout.fragment_affairs_web_view_layout);
      sKeys.put("layout/fragment_audio_detail_layout_0", R.layout.fragment_audio_detail_layout);
      sKeys.put("layout/fragment_audio_recommend_list_0", R.layout.fragment_audio_recommend_list);
      sKeys.put("layout/fragment_audio_show_list_0", R.layout.fragment_audio_show_list);
      sKeys.put("layout/fragment_business_list_0", R.layout.fragment_business_list);
      sKeys.put("layout/fragment_card_read_0", R.layout.fragment_card_read);
      sKeys.put("layout/fragment_city_switch_list_0", R.layout.fragment_city_switch_list);
      sKeys.put("layout/fragment_collect_0", R.layout.fragment_collect);
      // The entries for column_manager_layout and its layoutbak variant are separate keys with
      // separate values. Removing either one makes getLayoutId return 0 for that tag while
      // getDataBinder still accepts it.
      sKeys.put("layout/fragment_column_manager_layout_0", R.layout.fragment_column_manager_layout);
      sKeys.put("layout/fragment_column_manager_layoutbak_0", R.layout.fragment_column_manager_layoutbak);
      sKeys.put("layout/fragment_comment_0", R.layout.fragment_comment);
      sKeys.put("layout/fragment_comment_all_0", R.layout.fragment_comment_all);
      sKeys.put("layout/fragment_comment_child_0", R.layout.fragment_comment_child);
      sKeys.put("layout/fragment_course_catalog_0", R.layout.fragment_course_catalog);
      sKeys.put("layout/fragment_course_detail_0", R.layout.fragment_course_detail);
      sKeys.put("layout/fragment_detail_h5_layout_0", R.layout.fragment_detail_h5_layout);
      sKeys.put("layout/fragment_detail_layout_0", R.layout.fragment_detail_layout);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_flying_card_0", R.layout.fragment_flying_card);
      sKeys.put("layout/fragment_follow_0", R.layout.fragment_follow);
      sKeys.put("layout/fragment_gallery_detail_layout_0", R.layout.fragment_gallery_detail_layout);
      sKeys.put("layout/fragment_history_collection_0", R.layout.fragment_history_collection);
      sKeys.put("layout/fragment_hot_rank_0", R.layout.fragment_hot_rank);
      sKeys.put("layout/fragment_hot_rank_result_0", R.layout.fragment_hot_rank_result);
      sKeys.put("layout/fragment_industry_0", R.layout.fragment_industry);
      sKeys.put("layout/fragment_invite_code_layout_0", R.layout.fragment_invite_code_layout);
      sKeys.put("layout/fragment_live_detail_about_layout_0", R.layout.fragment_live_detail_about_layout);
      sKeys.put("layout/fragment_live_detail_chat_layout_0", R.layout.fragment_live_detail_chat_layout);
      sKeys.put("layout/fragment_live_detail_layout_0", R.layout.fragment_live_detail_layout);
      sKeys.put("layout/fragment_live_detail_room_layout_0", R.layout.fragment_live_detail_room_layout);
      sKeys.put("layout/fragment_modify_password_bycode_0", R.layout.fragment_modify_password_bycode);
      sKeys.put("layout/fragment_more_categories_layout_0", R.layout.fragment_more_categories_layout);
      sKeys.put("layout/fragment_news_act_0", R.layout.fragment_news_act);
      sKeys.put("layout/fragment_news_collection_0", R.layout.fragment_news_collection);
      sKeys.put("layout/fragment_news_column_0", R.layout.fragment_news_column);
      sKeys.put("layout/fragment_news_double_list_0", R.layout.fragment_news_double_list);
      sKeys.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
      sKeys.put("layout/fragment_news_search_0", R.layout.fragment_news_search);
      sKeys.put("layout/fragment_news_short_list_0", R.layout.fragment_news_short_list);
      sKeys.put("layout/fragment_no_support_detail_layout_0", R.layout.fragment_no_support_detail_layout);
      sKeys.put("layout/fragment_number_search_0", R.layout.fragment_number_search);
      sKeys.put("layout/fragment_pdf_web_view_0", R.layout.fragment_pdf_web_view);
      sKeys.put("layout/fragment_photo_detail_layout_0", R.layout.fragment_photo_detail_layout);
      sKeys.put("layout/fragment_read_news_paper_0", R.layout.fragment_read_news_paper);
      // layout/fragment_search_0 and the three longer search tags after it are separate keys. A
      // hash lookup matches one whole string, so no entry shadows another that starts the same
      // way.
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_act_layout_0", R.layout.fragment_search_act_layout);
      sKeys.put("layout/fragment_search_layout_0", R.layout.fragment_search_layout);
      sKeys.put("layout/fragment_search_number_layout_0", R.layout.fragment_search_number_layout);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/fragment_set_text_size_0", R.layout.fragment_set_text_size);
      sKeys.put("layout/fragment_setting_about_0", R.layout.fragment_setting_about);
      sKeys.put("layout/fragment_setting_bar_0", R.layout.fragment_setting_bar);
      sKeys.put("layout/fragment_setting_bing_phone_0", R.layout.fragment_setting_bing_phone);
      sKeys.put("layout/fragment_setting_comment_0", R.layout.fragment_setting_comment);
      sKeys.put("layout/fragment_setting_follow_0", R.layout.fragment_setting_follow);
      sKeys.put("layout/fragment_setting_follow_user_0", R.layout.fragment_setting_follow_user);
      sKeys.put("layout/fragment_setting_login_0", R.layout.fragment_setting_login);
      sKeys.put("layout/fragment_setting_message_0", R.layout.fragment_setting_message);
      sKeys.put("layout/fragment_setting_user_info_0", R.layout.fragment_setting_user_info);
      sKeys.put("layout/fragment_setting_user_security_0", R.layout.fragment_setting_user_security);
      sKeys.put("layout/fragment_short_video_detail_item_layout_0", R.layout.fragment_short_video_detail_item_layout);
      sKeys.put("layout/fragment_short_video_detail_layout_0", R.layout.fragment_short_video_detail_layout);
      sKeys.put("layout/fragment_sign_0", R.layout.fragment_sign);
      sKeys.put("layout/fragment_special_detail_layout_0", R.layout.fragment_special_detail_layout);
      sKeys.put("layout/fragment_special_list_0", R.layout.fragment_special_list);
      sKeys.put("layout/fragment_subscribe_layout_0", R.layout.fragment_subscribe_layout);
      sKeys.put("layout/fragment_subscription_channel_layout_0", R.layout.fragment_subscription_channel_layout);
      sKeys.put("layout/fragment_tab_government_affairs_0", R.layout.fragment_tab_government_affairs);
      sKeys.put("layout/fragment_tab_local_0", R.layout.fragment_tab_local);
      sKeys.put("layout/fragment_tab_my_setting_0", R.layout.fragment_tab_my_setting);
      // This value is R.layout.fragment_tab_service, which INTERNAL_LAYOUT_ID_LOOKUP maps to 87,
      // the case that builds the binding from the other package.
      sKeys.put("layout/fragment_tab_service_0", R.layout.fragment_tab_service);
      sKeys.put("layout/fragment_tab_video_0", R.layout.fragment_tab_video);
      sKeys.put("layout/fragment_tools_detail_layout_0", R.layout.fragment_tools_detail_layout);
      sKeys.put("layout/fragment_trade_0", R.layout.fragment_trade);
      sKeys.put("layout/fragment_video_detail_layout_0", R.layout.fragment_video_detail_layout);
      sKeys.put("layout/fragment_web_live_0", R.layout.fragment_web_live);
      sKeys.put("layout/fragment_web_view_layout_0", R.layout.fragment_web_view_layout);
      sKeys.put("layout/item_number_tablayout_layout_0", R.layout.item_number_tablayout_layout);
      sKeys.put("layout/item_service_icon_0", R.layout.item_service_icon);
      sKeys.put("layout/item_service_more_0", R.layout.item_service_more);
      sKeys.put("layout/item_tablayout_layout_0", R.layout.item_tablayout_layout);
      sKeys.put("layout/layout_bar_0", R.layout.layout_bar);
      sKeys.put("layout/layout_bar_black_0", R.layout.layout_bar_black);
      sKeys.put("layout/layout_bar_service_0", R.layout.layout_bar_service);
      sKeys.put("layout/layout_bar_short_comment_0", R.layout.layout_bar_short_comment);
      sKeys.put("layout/layout_live_bar_0", R.layout.layout_live_bar);
      sKeys.put("layout/layout_no_data_comment_list_0", R.layout.layout_no_data_comment_list);
      sKeys.put("layout/layout_service_row_0", R.layout.layout_service_row);
      sKeys.put("layout/loading_follow_no_data_0", R.layout.loading_follow_no_data);
      sKeys.put("layout/loading_no_data_list_0", R.layout.loading_no_data_list);
      sKeys.put("layout/new_detail_item_show_0", R.layout.new_detail_item_show);
      // The shrot and datail spellings in these keys must match the case literals in getDataBinder
      // character for character, or getLayoutId and getDataBinder would disagree about the same
      // tag.
      sKeys.put("layout/news_column_item_shrot_video_0", R.layout.news_column_item_shrot_video);
      sKeys.put("layout/news_datail_item_chat_0", R.layout.news_datail_item_chat);
      sKeys.put("layout/news_datail_item_hot_discuss_0", R.layout.news_datail_item_hot_discuss);
      sKeys.put("layout/news_datail_item_report_0", R.layout.news_datail_item_report);
      sKeys.put("layout/news_detail_item_room_0", R.layout.news_detail_item_room);
      sKeys.put("layout/news_list_item_shrot_video_0", R.layout.news_list_item_shrot_video);
      sKeys.put("layout/service_item_0", R.layout.service_item);
      sKeys.put("layout/sign_item_0", R.layout.sign_item);
      sKeys.put("layout/sign_item_header_0", R.layout.sign_item_header);
      sKeys.put("layout/subscribe_search_layout_0", R.layout.subscribe_search_layout);
      sKeys.put("layout/user_login_phone_code_0", R.layout.user_login_phone_code);
      // user_register_phone's entry is the 119th. The one after it, for layout_customer_service,
      // is the 120th and last.
      sKeys.put("layout/user_register_phone_0", R.layout.user_register_phone);
      // This key maps to R.layout.layout_customer_service, which the first table sends to 120. The
      // round trip through getLayoutId and getDataBinder therefore works for this layout as it
      // does for the other 119.
      sKeys.put("layout/layout_customer_service_0", R.layout.layout_customer_service);
    }
  }
}
