/*
 * Drives the main screen against the stub server through its bottom navigation. The tests cover
 * tab switching that keeps one fragment per tab and hides the rest, a recreated activity showing a
 * single tab, sign-in once per day, a feed of ten posts that loads more on scrolling, search with
 * and without matches, switching the profile lists, and log out returning to login with the user
 * and tokens cleared.
 */
package com.test.demo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.test.demo1.Fragmentview.homeFragment;
import com.test.demo1.Fragmentview.likeFragment;
import com.test.demo1.Post.Deliver.DeliverPostActivity;
import com.test.demo1.Post.SearchPostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainTabsTest extends AppTestBase {

    /**
     * Selecting the item fires MainActivity's navigation listener; waitFor(() -> true) idles the
     * main looper once so the fragment transaction runs.
     */
    static void tab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottomview)).setSelectedItemId(id);
        waitFor(() -> true);
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        MainActivity main = openMain();
        // The home fragment is the first one added at start.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof homeFragment);
        tab(main, R.id.community);
        List<Fragment> frags = main.getSupportFragmentManager().getFragments();
        // Switching hides the old tab rather than removing it, and the community fragment is added
        // second.
        assertTrue(home.isHidden());
        assertTrue(frags.get(1) instanceof likeFragment);
        // The community grid holds two cards.
        list(main, R.id.rvTagCloud, 2);
        tab(main, R.id.mess);
        tab(main, R.id.profile);
        tab(main, R.id.home);
        // After all four tabs are visited, four fragments exist and home is the same instance,
        // shown again, so each tab is added once and then reused.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        assertSame(home, main.getSupportFragmentManager().getFragments().get(0));
        assertFalse(home.isHidden());

        main.findViewById(R.id.btnCenter).performClick();
        next(main, DeliverPostActivity.class);
    }

    @Test
    public void aRecreatedMainShowsOneTab() {
        // Built directly with the "id" extra, without going through login.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", 1)).setup();
        tab(main.get(), R.id.mess);
        // Recreation restores the fragments the manager held, home and messages; switching back to
        // home must not add a second home, so two fragments remain with one visible.
        main.recreate();
        tab(main.get(), R.id.home);
        List<Fragment> frags = main.get().getSupportFragmentManager().getFragments();
        assertEquals(2, frags.size());
        assertEquals(1, frags.stream().filter(f -> !f.isHidden()).count());
    }

    @Test
    public void signInOncePerDay() {
        openMain();
        // The first login of the day gets the success toast with +10 experience; a second openMain
        // the same day gets the already-signed-in toast.
        waitFor(() -> "签到成功！+10经验".equals(ShadowToast.getTextOfLatestToast()));
        openMain();
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedListsApprovedPostsAndLoadsMore() {
        MainActivity main = openMain();
        // The first page holds 10 posts; scrolling to the last row fetches the next page, and the
        // stub data has 2 more, 12 in all.
        RecyclerView rv = list(main, R.id.home_recyclerView, 10);
        rv.scrollToPosition(9);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void searchFindsByTitleWordOrNothing() {
        MainActivity main = openMain();
        ((EditText) main.findViewById(R.id.etSearch)).setText("咖啡");
        main.findViewById(R.id.btnSearch).performClick();
        SearchPostActivity search = next(main, SearchPostActivity.class);
        // One post title holds the search word.
        list(search, R.id.rvResult, 1);

        ((EditText) main.findViewById(R.id.etSearch)).setText("没有这个词");
        main.findViewById(R.id.btnSearch).performClick();
        // Counted before the screen opens, so the wait can see its search request reach the
        // server.
        int before = server.requestCount();
        SearchPostActivity none = next(main, SearchPostActivity.class);
        waitFor(() -> server.requestCount() > before);
        // With no rows to wait for, settle() gives the reply time to land before the list is
        // checked for empty.
        settle();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rvResult)).getAdapter().getItemCount());
    }

    @Test
    public void profileTabListsChangeWithTheChosenList() {
        MainActivity main = openMain();
        tab(main, R.id.profile);
        // The stub user has four own posts and no liked ones, so the list drops to zero after the
        // like button.
        RecyclerView rv = list(main, R.id.my_workRecycleView, 4);
        main.findViewById(R.id.like_post).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        MainActivity main = openMain();
        // Tokens are saved first so the test can see log out clear them.
        new TokenManager(main).saveTokens("a", "r");
        tab(main, R.id.profile);
        main.findViewById(R.id.outline).performClick();
        next(main, LoginActivity.class);
        // Log out finishes the main screen after starting login.
        assertTrue(main.isFinishing());
        assertNull(UserHolder.getInstance().getUser());
        assertNull(new TokenManager(main).getAccess());
    }
}
