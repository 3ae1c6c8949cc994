/*
 * Opens each kind of article in ActivityNewsDetails and checks what its fragment shows once the
 * story arrives from the test server. For a manuscript that means the header, body, related lists
 * and media card, plus reading it aloud. The gallery tests cover paging and saving, the special
 * topic its column tabs, and the H5 page its JavaScript bridge. Saved images are detected through
 * the shadow content resolver's insert statements into MediaStore's external images URI. The last
 * test skips the screens and feeds a JSON story straight to NewsModelFactory to check the order of
 * the detail model's children.
 */
package com.lorronex.article;

import static com.lorronex.news.Constant.ArticleType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorronex.coremodel.db.DBHelper;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivityNewsDetails;
import com.lorronex.news.base.BaseJSInterface;
import com.lorronex.news.fragment.CompoDetailFragment;
import com.lorronex.news.fragment.GalleryDetailFragment;
import com.lorronex.news.fragment.NewsListFragment;
import com.lorronex.news.fragment.PhotoDetailFragment;
import com.lorronex.news.fragment.SpecialDetailFragment;
import com.lorronex.news.fragment.WebViewFragment;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.entity.NewsStoryEntity;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.NewsModelFactory;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Each kind of article, opened from a list item, shows the story from the server. */
public class ReadArticleTest extends ArticleTestBase {

    /**
     * Base64 image data that the H5 test hands to the page bridge inside a data:image/png URI.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC";

    /**
     * Returns one string per NewsModel of the given item type, in list order: the commenter's name
     * for type 1003, the hot comments, and the title for any other type, such as the 1001 section
     * headings.
     */
    private static List<String> texts(BaseQuickAdapter<?, ?> list, int itemType) {
        List<String> out = new ArrayList<>();
        for (Object o : list.getData()) {
            NewsModel m = (NewsModel) o;
            if (m.getItemType() == itemType) {
                out.add(itemType == 1003 ? m.getCommentData().getName() : m.getTitle());
            }
        }
        return out;
    }

    @Test
    public void aManuscriptShowsItsTextRelatedNewsHotCommentsAndMediaAndIsKeptInTheHistory() {
        ActivityNewsDetails activity = open(item("s-1013", "合作社带动百户增收", MANUSCRIPT), ActivityNewsDetails.class);
        CompoDetailFragment page = fragment(activity, CompoDetailFragment.class);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) page.binding.recycleView.getAdapter();
        // The checks below run only once the hot comments heading has reached the list data.
        waitFor("hot comments", () -> texts(list, 1001).contains(activity.getString(R.string.about_hot_discurss)));

        // The title, body WebView and media card live in the adapter's header view, not in its
        // data rows.
        View header = list.getHeaderLayout();
        assertEquals("合作社带动百户增收", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        // The body is loaded with loadDataWithBaseURL; the HTML must hold the story's paragraph
        // and link news.css from the app's assets.
        String html = shadowOf(find(header, WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>某合作社带动百户农民增收。</p>") && html.contains("file:///android_asset/news.css"));
        // The section headings must appear in exactly this order: recommended, related, then hot
        // comments.
        assertEquals(List.of(activity.getString(R.string.recommend_news), activity.getString(R.string.about_news),
                activity.getString(R.string.about_hot_discurss)), texts(list, 1001));
        assertTrue(list.getData().stream().anyMatch(o -> "高标准农田建设新增千万亩".equals(((NewsModel) o).getTitle())));
        assertEquals(List.of("张三", "李四"), texts(list, 1003));
        View media = header.findViewById(R.id.media_layout);
        // The media card is awaited until it is visible, and then it must show the publishing
        // account's name.
        waitFor("the media card", () -> media.getVisibility() == View.VISIBLE);
        assertEquals("丰收合作社", ((TextView) media.findViewById(R.id.tv_name)).getText().toString());
        // Opening the article stores it in the local news table reached through DBHelper; the
        // check scans all stored rows for one with this story id and title.
        assertTrue(DBHelper.Companion.getInstance().getDaoSession().getNewsDao().loadAll().stream()
                .anyMatch(n -> "s-1013".equals(n.getStoryId()) && "合作社带动百户增收".equals(n.getTitle())));
    }

    @Test
    public void theArticleIsReadAloudToItsEnd() {
        CompoDetailFragment page = fragment(open(item("s-1013", "合作社带动百户增收", MANUSCRIPT), ActivityNewsDetails.class),
                CompoDetailFragment.class);
        // The listen button is awaited until it becomes visible, since the story has to load
        // first.
        idleUntil("the listen button", () -> page.binding.viewTopBar.rlRightVoice.getVisibility() == View.VISIBLE);

        // Tapping it shows the listen bar, which hides itself once reading reaches the end of the
        // text; the final wait checks exactly that.
        page.binding.viewTopBar.rlRightVoice.performClick();
        assertEquals(View.VISIBLE, page.binding.listenLayout.getVisibility());
        waitFor("the end of the text", () -> page.binding.listenLayout.getVisibility() == View.GONE);
    }

    @Test
    public void aGalleryPagesThroughItsPhotosAndSavesOne() {
        ActivityNewsDetails activity = open(item("s-1005", "图集｜金色麦浪迎丰收", PICTURE), ActivityNewsDetails.class);
        GalleryDetailFragment gallery = fragment(activity, GalleryDetailFragment.class);
        ViewPager2 pager = gallery.binding.viewPager;
        // The pager's adapter is only set once the photos load, so the null check comes before the
        // count of 3; without it the condition would throw.
        waitFor("the photos", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        // A caption reads position/count followed by the photo's text, so 1/3 marks the first of
        // three photos.
        assertEquals("1/3 麦田里的收割机", gallery.binding.text.getText().toString());
        // Jumping to index 1 without a smooth scroll changes the caption to 2/3.
        pager.setCurrentItem(1, false);
        waitFor("the second caption", () -> "2/3 晾晒新麦".equals(gallery.binding.text.getText().toString()));

        waitFor("the photo page", () -> fragment(gallery.getChildFragmentManager(), PhotoDetailFragment.class) != null);
        // A plain tap on the photo hides the caption block ll as INVISIBLE, which keeps its space
        // in the layout.
        fragment(gallery.getChildFragmentManager(), PhotoDetailFragment.class).binding.ivImage.performClick();
        assertEquals(View.INVISIBLE, gallery.binding.ll.getVisibility());

        // The more button saves the current photo, and the save shows up as an insert into the
        // external images URI on the shadow content resolver.
        gallery.binding.viewTopBar.rlRightMore.performClick();
        waitFor("the photo saved", () -> shadowOf(activity.getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(s.getUri())));
    }

    @Test
    public void aGalleryLinkedToAMiniProgramOpensItOnATap() {
        NewsModel linked = item("s-1060", "图集｜梯田里的夏天", GALLERY);
        // setAppletFlag(true) changes what a tap on the photo does, so the caption block stays
        // VISIBLE, unlike in the gallery test above.
        linked.setAppletFlag(true);
        GalleryDetailFragment gallery = fragment(open(linked, ActivityNewsDetails.class), GalleryDetailFragment.class);
        waitFor("the photo page", () -> fragment(gallery.getChildFragmentManager(), PhotoDetailFragment.class) != null);

        // the tap goes to WeChat (not installed here, so nothing opens) instead of hiding the captions
        fragment(gallery.getChildFragmentManager(), PhotoDetailFragment.class).binding.ivImage.performClick();
        assertEquals(View.VISIBLE, gallery.binding.ll.getVisibility());
    }

    @Test
    public void aSpecialTopicShowsOneTabPerColumn() {
        // The topic is looked up by this id on the server, and the header then shows the server's
        // title, which differs from the item title passed here.
        ActivityNewsDetails activity = open(item("64c8cba5e4b0837bdccf8740", "专题：2025乡村振兴在行动", SPECIAL), ActivityNewsDetails.class);
        SpecialDetailFragment special = fragment(activity, SpecialDetailFragment.class);
        // One tab per column, and this topic has two columns.
        waitFor("the column tabs", () -> special.binding.newsColumnListView.getTabCount() == 2);
        assertEquals("2025乡村振兴在行动", special.binding.title.getText().toString());
        assertEquals("专题要点", special.binding.newsColumnListView.getTabAt(0).getText().toString());
        assertEquals("专题图集", special.binding.newsColumnListView.getTabAt(1).getText().toString());
        // the first tab lists its column's stories
        waitFor("the first column's stories", () -> fragment(special.getChildFragmentManager(), NewsListFragment.class) != null
                && ((BaseQuickAdapter<?, ?>) fragment(special.getChildFragmentManager(), NewsListFragment.class).binding.newsList.getAdapter()).getData()
                .stream().anyMatch(o -> "乡村振兴：产业兴旺是重点".equals(((NewsModel) o).getTitle())));
    }

    @Test
    public void anH5PageOpensInTheBrowserWithTheAppsBridge() throws Exception {
        NewsModel h5 = item("s-1012", "H5｜互动地图：看看家乡特产", H5);
        h5.setUrl("http://localhost:8089/h5/map.html");
        // getDetailActivity starts the screen for an H5 item; launch brings up that
        // ActivityNewsDetails through a controller that is kept so its lifecycle can be driven
        // later.
        DetailUtils.getDetailActivity(h5);
        ActivityController<ActivityNewsDetails> controller = launch(ActivityNewsDetails.class);
        WebViewFragment page = fragment(controller.get(), WebViewFragment.class);
        // The WebView sits inside webViewLayout and is located there by its class.
        WebView web = find(page.binding.webViewLayout, WebView.class);
        assertEquals("http://localhost:8089/h5/map.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("H5｜互动地图：看看家乡特产", page.binding.viewTopBar.tvTitle.getText().toString());

        // the page asks for the user: nobody is signed in, so the login screen opens
        BaseJSInterface bridge = (BaseJSInterface) shadowOf(web).getJavascriptInterface("android");
        // The bridge is registered under the name android, and with nobody signed in its token is
        // null.
        assertNull(bridge.initToken());
        // The JSON names the page's callback, onUser, which the bridge calls later with the user's
        // data.
        bridge.getUserInfo("{\"callBack\":\"onUser\"}");
        assertEquals(Constant.ActivityType.LOGIN, shadowOf(controller.get()).getNextStartedActivity().getSerializableExtra("key"));
        // back from a successful login, the page gets the user through its callback
        signIn();
        // The stop-and-restart cycle is the return from the login screen: on resume the screen
        // evaluates onUser(...) with the now signed-in user, whose data contains u-1.
        controller.pause().stop().restart().start().resume();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("onUser(") && js.contains("u-1"));
        // and it saves an image it hands over
        bridge.longPress_save_image("data:image/png;base64," + PNG);
        assertTrue(shadowOf(controller.get().getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(s.getUri())));
    }

    @Test
    public void aStoryKeepsItsAudiosBesideTheEditorsPicks() {
        // The JSON holds one audio and one editor's pick. The factory puts the audio's filename
        // first among the children and the pick's title second, so both lists end up in
        // getChildren.
        NewsStoryEntity story = new Gson().fromJson("{\"storyType\":\"MANUSCRIPT\",\"audios\":[{\"url\":\"a.mp3\",\"filename\":\"早新闻\"}],"
                + "\"editorRecommends\":[{\"id\":\"s-1\",\"title\":\"荐读\"}]}", NewsStoryEntity.class);
        List<NewsDetailModel> children = NewsModelFactory.getFactory().getNewsDetailModel(story).getChildren();
        assertEquals("早新闻", children.get(0).getTitle());
        assertEquals("荐读", children.get(1).getTitle());
    }
}
