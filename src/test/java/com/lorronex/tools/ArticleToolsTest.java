/*
 * Tests the article tool bar fragment, which is built through its router path, and the comment
 * dialog against the test server. Each test starts signed out and calls signIn where a user is
 * needed. It then queries server.store() to confirm that likes, collects, comments and points
 * reached the backend. The text helper returns "" for a hidden view, so a count that has not
 * loaded yet never matches the expected digits. ShareTest reuses ARTICLE, article(), host() and
 * openToolBar.
 */
package com.lorronex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.AppTestBase;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivityContainerDetails;
import com.lorronex.news.databinding.CommentButtonLayoutBinding;
import com.lorronex.news.fragment.DetailToolsFragment;
import com.lorronex.news.fragment.comment.CommentDialogFragment;
import com.lorronex.news.model.NewsModel;
import com.lorronex.server.AccountRecords;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Like, collect and the counts of the article tool bar; the comment dialog. */
public class ArticleToolsTest extends AppTestBase {

    /**
     * The id of the fixture article; the counts asserted below (12 likes, 3 comments, 5 shares)
     * come from the server's data for this id.
     */
    static final String ARTICLE = "s-1001";

    @Before
    public void signedOut() {
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
        ResourcePreloadUtil.getPreload().setToken(null);
    }

    /**
     * Builds a MANUSCRIPT-type NewsModel for ARTICLE with a title and a local h5 URL; the poster
     * test checks the same title.
     */
    static NewsModel article() {
        NewsModel model = new NewsModel(1);
        model.setId(ARTICLE);
        model.setTitle("全省春播进度过半 粮食作物长势良好");
        model.setType(Constant.ArticleType.MANUSCRIPT);
        model.setUrl("http://localhost:8089/h5/story-s-1001.html");
        return model;
    }

    /**
     * Returns a bare AppCompatActivity that has gone through setup and serves only as a container
     * for fragments and dialogs.
     */
    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The tool bar as the article pages add it: its route with the article as "param". */
    static DetailToolsFragment openToolBar(AppCompatActivity host) {
        // The fragment is built through the router with the article under "param", then added with
        // commitNow so that its view exists when the method returns.
        Fragment bar = (Fragment) ARouter.getInstance().build("/tools/detail/fgt").withSerializable("param", article()).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar).commitNow();
        return (DetailToolsFragment) bar;
    }

    /**
     * A hidden view reads as empty, so conditions wait until a count is both visible and correct.
     */
    static String text(TextView view) {
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void likeAndCollectReachTheBackendAndTheBarShowsTheCounts() throws Exception {
        signIn();
        // Records the points before the actions so that the final check compares a difference.
        int points = AccountRecords.points(server.store(), "u-1");
        DetailToolsFragment bar = openToolBar(host());
        CommentButtonLayoutBinding b = bar.binding.commentLayout;
        // The test also waits until the like status is known, so the first tap acts on a loaded
        // state.
        idleUntil("counts", () -> text(b.txtZanCount).equals("12") && text(b.tvCommentCount).equals("3")
                && text(b.txtShareCount).equals("5") && bar.binding.getViewModel().mZanStatusEvent.getValue() != null);

        b.ivZan.performClick();
        idleUntil("liked", () -> text(b.txtZanCount).equals("13"));
        // 12 + 1 = 13, both on screen and in the server's like count.
        assertEquals(13, server.store().likeCount(ARTICLE));
        assertTrue(bar.binding.getViewModel().mZanStatusEvent.getValue());

        b.ivCollection.performClick();
        idleUntil("collected", () -> Boolean.TRUE.equals(bar.binding.getViewModel().mCollectEvent.getValue()));
        assertTrue(server.store().isCollected("u-1", ARTICLE));

        // The expected gain is the praise points plus the collect points, and exactly one
        // behaviour with code 1 must be recorded for the article.
        int earned = Constant.IntegralType.INTEGRAL_PRAISE.getPoint() + Constant.IntegralType.INTEGRAL_COLLECT.getPoint();
        idleUntil("points for the like and the collect", () -> AccountRecords.points(server.store(), "u-1") == points + earned
                && server.store().behaviorCount(ARTICLE, 1) == 1);
    }

    @Test
    public void aSecondTapTakesTheLikeAndTheCollectBack() throws Exception {
        signIn();
        DetailToolsFragment bar = openToolBar(host());
        CommentButtonLayoutBinding b = bar.binding.commentLayout;
        // The like state must be known before the first tap toggles it.
        idleUntil("like state", () -> bar.binding.getViewModel().mZanStatusEvent.getValue() != null);
        b.ivZan.performClick();
        idleUntil("liked", () -> text(b.txtZanCount).equals("13"));
        b.ivCollection.performClick();
        idleUntil("collected", () -> Boolean.TRUE.equals(bar.binding.getViewModel().mCollectEvent.getValue()));

        // Second taps on both buttons bring the like count back from 13 to 12 and turn the collect
        // flag false.
        b.ivZan.performClick();
        b.ivCollection.performClick();
        idleUntil("taken back", () -> text(b.txtZanCount).equals("12")
                && Boolean.FALSE.equals(bar.binding.getViewModel().mCollectEvent.getValue()));
        assertEquals(12, server.store().likeCount(ARTICLE));
        assertFalse(bar.binding.getViewModel().mZanStatusEvent.getValue());
        assertFalse(server.store().isCollected("u-1", ARTICLE));
    }

    @Test
    public void withoutASignedInUserCommentAndLikeOpenTheLoginScreen() throws Exception {
        // There is no signIn here; @Before leaves the user signed out.
        DetailToolsFragment bar = openToolBar(host());
        idleUntil("counts", () -> text(bar.binding.commentLayout.txtZanCount).equals("12"));

        // Both taps should start the login screen instead of opening the comment window or sending
        // a like.
        bar.binding.commentLayout.llInput.performClick();
        bar.binding.commentLayout.ivZan.performClick();

        // Two intents are queued, one per tap, and each must be the details container opened with
        // LOGIN as its "key".
        for (int i = 0; i < 2; i++) {
            Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ActivityContainerDetails.class.getName(), login.getComponent().getClassName());
            assertEquals(Constant.ActivityType.LOGIN, login.getSerializableExtra("key"));
        }
        // No comment dialog and an unchanged like count of 12 show that neither action went ahead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(12, server.store().likeCount(ARTICLE));
    }

    /**
     * Waits until the row at the given position is bound before returning its view, because
     * findViewHolderForAdapterPosition is null for rows not yet laid out.
     */
    private static View row(RecyclerView list, int position) {
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Types into the comment window that is showing and sends. */
    private static Dialog send(String content) {
        // Uses the latest dialog, so the comment window must be the one shown most recently.
        Dialog window = ShadowDialog.getLatestDialog();
        ((EditText) window.findViewById(R.id.et_comment_input)).setText(content);
        window.findViewById(R.id.tv_comment_send).performClick();
        return window;
    }

    @Test
    public void commentsAreListedLikedRepliedToAndPosted() throws Exception {
        signIn();
        AppCompatActivity host = host();
        CommentDialogFragment dialog = CommentDialogFragment.newInstance(article());
        dialog.show(host.getSupportFragmentManager(), "comment");
        // executePendingTransactions makes the dialog fragment's view available at once for
        // requireView.
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_comment_list);
        // The server has two comments, and row 1 must also be bound before its text is read.
        idleUntil("comments", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("希望粮价稳定。", rowText(list, 0, R.id.tv_comment_content));
        assertEquals("今年风调雨顺，好兆头！", rowText(list, 1, R.id.tv_comment_content));
        // Row 1 shows its existing reply as name, full-width colon, then content.
        assertEquals("张三：同意！", rowText(list, 1, R.id.tv_comment_replies));

        row(list, 1).findViewById(R.id.tv_comment_like).performClick();
        // The like label changes at once on the tap; the server's count reaching 6 is awaited
        // separately.
        assertEquals("已赞 6", rowText(list, 1, R.id.tv_comment_like));
        idleUntil("comment liked", () -> server.store().commentLikeCount("cm-1") == 6);

        // Replying on row 1 stores the reply under comment cm-1 and appends it to that row's
        // replies.
        row(list, 1).findViewById(R.id.tv_comment_reply).performClick();
        Dialog window = send("说得好");
        idleUntil("reply stored", () -> server.store().commentContents(ARTICLE, "cm-1").contains("说得好"));
        idleUntil("reply listed", () -> rowText(list, 1, R.id.tv_comment_replies).endsWith("张三：说得好"));
        assertFalse(window.isShowing());

        // A new top-level comment is stored with no parent (null) and appears as row 0, making
        // three rows.
        dialog.requireView().findViewById(R.id.tv_comment_input).performClick();
        send("盼丰收");
        idleUntil("comment listed", () -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null
                && rowText(list, 0, R.id.tv_comment_content).equals("盼丰收"));
        // commentContents with a null parent lists top-level comments, and index 0 is expected to
        // hold the newest.
        assertEquals("盼丰收", server.store().commentContents(ARTICLE, null).get(0));
    }

    @Test
    public void anEmptyCommentIsRefusedAndTheWindowStays() throws Exception {
        signIn();
        int points = AccountRecords.points(server.store(), "u-1");
        DetailToolsFragment bar = openToolBar(host());
        idleUntil("counts", () -> text(bar.binding.commentLayout.tvCommentCount).equals("3"));

        bar.binding.commentLayout.llInput.performClick();
        // An empty comment shows a toast, leaves the window open and does not reach the server,
        // which still holds 2 comments.
        Dialog window = send("");
        idleUntil("refusal", () -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(window.isShowing());
        assertEquals(2, server.store().commentContents(ARTICLE, null).size());

        // Real text sent through the same window raises the bar's count from 3 to 4, closes the
        // window and awards the comment points, with behaviour code 3 recorded once.
        send("好消息");
        idleUntil("count", () -> text(bar.binding.commentLayout.tvCommentCount).equals("4"));
        assertFalse(window.isShowing());
        idleUntil("points for the comment", () -> AccountRecords.points(server.store(), "u-1")
                == points + Constant.IntegralType.INTEGRAL_COMMENT.getPoint() && server.store().behaviorCount(ARTICLE, 3) == 1);
    }
}
