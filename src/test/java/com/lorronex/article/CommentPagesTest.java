/*
 * Drives an article's comment screens end to end: the article opens in ActivityNewsDetails, and a
 * tap on the tool bar's comment icon or on a hot comment's reply summary starts
 * ActivityContainerDetails, where the test picks the comment fragment out of that started screen.
 * Rows are always read through row(), which scrolls the RecyclerView to a position and takes its
 * bound view holder. Likes and replies are checked twice: once on the row right after the tap, and
 * once by waiting until server.store() records the change. The last test follows the attachment
 * button to the document viewer and fetches the same file from the test server.
 */
package com.lorronex.article;

import static com.lorronex.news.Constant.ArticleType.MANUSCRIPT;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lorronex.news.R;
import com.lorronex.news.activity.ActivityContainerDetails;
import com.lorronex.news.activity.ActivityNewsDetails;
import com.lorronex.news.fragment.CompoDetailFragment;
import com.lorronex.news.fragment.DetailToolsFragment;
import com.lorronex.news.fragment.PdfWebViewFragment;
import com.lorronex.news.fragment.comment.CommentAllFragment;
import com.lorronex.news.fragment.comment.CommentChildFragment;
import com.lorronex.news.model.NewsModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** An article's comments on pages of their own (all of them, a comment's replies); its attachment in the viewer. */
public class CommentPagesTest extends ArticleTestBase {

    /**
     * Every test here opens story s-2501 as a MANUSCRIPT, so the comment ids and texts asserted
     * below are looked up under that story.
     */
    private static ActivityNewsDetails openArticle() {
        return open(item("s-2501", "秸秆综合利用实施方案发布", MANUSCRIPT), ActivityNewsDetails.class);
    }

    /** The list's bound row at the position, once laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the list bind a holder for an off-screen position; without it
        // findViewHolderForAdapterPosition stays null for that row and the wait cannot succeed.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        // The holder is looked up again after the wait instead of being kept, so a caller that
        // needs the current state, such as the like count after a tap, calls row() again.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Collects tv_user_content for every adapter position in order, going through row() for each
     * one, so the result has one entry per item; an empty adapter gives an empty list.
     */
    private static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), R.id.tv_user_content));
        }
        return out;
    }

    /** The article's row of the given type, once the article's list holds it. */
    private static View articleRow(ActivityNewsDetails activity, int type) {
        RecyclerView list = fragment(activity, CompoDetailFragment.class).binding.recycleView;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The one-element array lets the lambda below store the found index, since a lambda may
        // only capture effectively final locals.
        int[] at = {-1};
        // Each check searches the adapter data again for the first NewsModel of the wanted item
        // type, storing -1 while there is none; the condition holds once the index is 0 or more.
        waitFor("a row of type " + type, () -> (at[0] = IntStream.range(0, adapter.getData().size())
                .filter(i -> ((NewsModel) adapter.getData().get(i)).getItemType() == type).findFirst().orElse(-1)) >= 0);
        // Data indexes leave out header views, so the header count is added: with one header and
        // the match at data index 4, the list position is 5.
        return row(list, adapter.getHeaderLayoutCount() + at[0]);
    }

    @Test
    public void theCommentIconListsAllCommentsPagedAndOneIsLikedAndAnswered() throws Exception {
        signIn();
        ActivityNewsDetails article = openArticle();
        // The tool bar is a child fragment of CompoDetailFragment and is added after the article
        // screen opens, hence the wait before the click.
        waitFor("the tool bar", () -> fragment(fragment(article, CompoDetailFragment.class).getChildFragmentManager(), DetailToolsFragment.class) != null);
        fragment(fragment(article, CompoDetailFragment.class).getChildFragmentManager(), DetailToolsFragment.class).binding.commentLayout.ivComment.performClick();
        // The icon starts ActivityContainerDetails instead of adding a page to the article screen;
        // launchStarted brings up that started screen so its CommentAllFragment can be found.
        CommentAllFragment page = fragment(launchStarted(ActivityContainerDetails.class), CommentAllFragment.class);
        RecyclerView list = page.binding.rvList;
        // The first load gives exactly ten comments, and load more must add just one, so the story
        // has eleven in all.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("期待落地见效。", text(row(list, 0), R.id.tv_user_content));

        // Load more appends, so the eleventh comment lands at position 10, after the first page's
        // ten.
        page.binding.swipeRefresh.autoLoadMore();
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 11);
        View first = row(list, 10);
        assertEquals("方案很实在。", text(first, R.id.tv_user_content));
        assertEquals("9", text(first, R.id.tv_number));

        // The row shows the like at once, taking the count from 9 to 10, and the test then waits
        // until the server's stored like count for cm-2501 is also 10.
        first.findViewById(R.id.iv_zan).performClick();
        assertEquals("10", text(row(list, 10), R.id.tv_number));
        waitFor("the like stored", () -> server.store().commentLikeCount("cm-2501") == 10);

        // tv_count opens the reply dialog for this comment; the text sent from it is stored as a
        // reply under story s-2501 and comment cm-2501.
        row(list, 10).findViewById(R.id.tv_count).performClick();
        // getLatestDialog returns the most recently shown dialog, which here is the reply input
        // opened by the tap just above.
        Dialog window = ShadowDialog.getLatestDialog();
        ((EditText) window.findViewById(R.id.et_comment_input)).setText("赞同");
        window.findViewById(R.id.tv_comment_send).performClick();
        waitFor("the reply stored", () -> server.store().commentContents("s-2501", "cm-2501").contains("赞同"));
    }

    @Test
    public void aHotCommentsRepliesOpenOnTheirOwnPageWhereOneIsLiked() throws Exception {
        signIn();
        // 1003 is the item type of hot comment rows in the article's list, the same type
        // ReadArticleTest filters on to get commenters' names; articleRow returns the first such
        // row.
        View hot = articleRow(openArticle(), 1003);
        // The summary carries the reply count, 2, which the reply page's item count must match
        // below.
        assertEquals("查看全部2条回复 >", text(hot, R.id.tv_sum));
        hot.findViewById(R.id.tv_sum).performClick();
        RecyclerView replies = fragment(launchStarted(ActivityContainerDetails.class), CommentChildFragment.class).binding.rvList;
        waitFor("the replies", () -> replies.getAdapter().getItemCount() == 2);
        assertEquals(List.of("按亩补贴。", "县里有公示。"), contents(replies));

        // After the tap the first reply's row shows 1, and the test waits until the server's
        // stored like count for reply cm-2512 is also 1.
        row(replies, 0).findViewById(R.id.iv_zan).performClick();
        assertEquals("1", text(row(replies, 0), R.id.tv_number));
        waitFor("the reply's like stored", () -> server.store().commentLikeCount("cm-2512") == 1);
    }

    @Test
    public void theAttachmentOpensInTheDocumentViewer() throws Exception {
        // 2003 is the item type of the attachment row; its btnAttachedFile starts the container
        // screen holding PdfWebViewFragment.
        articleRow(openArticle(), 2003).findViewById(R.id.btnAttachedFile).performClick();
        PdfWebViewFragment page = fragment(launchStarted(ActivityContainerDetails.class), PdfWebViewFragment.class);
        String file = server.baseUrl() + "files/s-2501-plan.pdf";
        // The viewer gets the file's address URL-encoded as its src parameter, so the expected URL
        // is built with Uri.encode of the same address and not with the raw one.
        assertEquals("https://view.officeapps.live.com/op/embed.aspx?src=" + Uri.encode(file),
                shadowOf(page.binding.officeView).getLastLoadedUrl());
        // The file is also fetched directly from the test server, and its first four bytes must
        // read %PDF. try-with-resources closes the Response along with its body.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(file).build()).execute()) {
            assertEquals("%PDF", r.body().string().substring(0, 4));
        }
    }
}
