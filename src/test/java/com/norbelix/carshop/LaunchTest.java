/*
 * Robolectric tests of what happens when the app starts. The first launch opens the guide. A later
 * launch waits five seconds before opening the quick login, or opens it as soon as the skip button
 * is tapped. A saved token sends that same launch to the home screen instead. The guide shows four
 * pages whose dots follow the current page, and its entry button opens login and leaves the next
 * launch off the guide. Each test relies on the inherited setup, which resets the server and
 * clears the token before it runs.
 */
package com.norbelix.carshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norbelix.carshop.activity.GuideActivity;
import com.norbelix.carshop.activity.LoginActivity;
import com.norbelix.carshop.activity.MainActivity;
import com.norbelix.carshop.fragment.EntryFragment;
import com.norbelix.carshop.global.GlobalData;
import com.norbelix.carshop.util.sharedpreference.SettingSharedPreUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {
    /**
     * Pixel colour, in ARGB, that dotColor expects from the selected dot's bitmap.
     */
    private static final int ORANGE = 0xFFFF8C1A;

    @Test
    public void firstStartOpensGuide() throws Exception {
        // Fresh preferences hold no guide flag, so the launcher starts the guide straight away.
        assertEquals(GuideActivity.class.getName(), next(launch()));
    }

    @Test
    public void welcomeOpensLoginAfterFiveSecondsOrOnSkip() throws Exception {
        // Marks the guide as seen so that the launch takes the delayed path.
        SettingSharedPreUtils.setGuideState(RuntimeEnvironment.getApplication(), true);
        Activity welcome = launch();
        // 4900 ms falls just short of the delay, so nothing has started yet; the next 100 ms bring
        // the total to exactly 5000.
        idleFor(4900);
        assertNull(next(welcome));
        idleFor(100);
        assertEquals(LoginActivity.class.getName(), next(welcome));

        welcome = launch();
        welcome.findViewById(R.id.btn_jump).performClick();
        // 300 ms gives the skip click's posted work time to run on the main looper.
        idleFor(300);
        assertEquals(LoginActivity.class.getName(), next(welcome));
    }

    @Test
    public void welcomeOpensMainWithSavedToken() throws Exception {
        SettingSharedPreUtils.setGuideState(RuntimeEnvironment.getApplication(), true);
        // Logging in saves the token; clearing the in-memory copy afterwards makes the launch rely
        // only on the saved one.
        login("123456");
        String token = GlobalData.getAccessToken();
        GlobalData.setAccessToken(null);
        Activity welcome = launch();
        idleFor(5000);
        assertEquals(MainActivity.class.getName(), next(welcome));
        // MainActivity's initData restores the saved token, because the in-memory copy is null at
        // this point.
        start(MainActivity.class);
        assertEquals(token, GlobalData.getAccessToken());
    }

    @Test
    public void guidePagesDotsAndEntry() throws Exception {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_container);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(4, pages.getCount());
        assertTrue(pages.getItem(3) instanceof EntryFragment);
        // Child 1 of the pager's parent is the dot row that AbsGuideActivity adds after the pager.
        ViewGroup dots = (ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1);
        assertEquals(ORANGE, dotColor(dots, 0));

        pager.setCurrentItem(3);
        // idleFor(0) runs the pending main-looper work so the page-change listener can repaint the
        // dots.
        idleFor(0);
        assertEquals(ORANGE, dotColor(dots, 3));
        assertTrue(dotColor(dots, 0) != ORANGE);

        guide.findViewById(R.id.btn_entry).performClick();
        assertEquals(LoginActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());
        // The entry button has saved the guide as seen, so a new launch starts nothing
        // immediately.
        assertNull(next(launch()));
    }

    private static int dotColor(ViewGroup dots, int index) {
        ImageView dot = (ImageView) dots.getChildAt(index);
        // Samples the pixel at (8, 8), so the dot bitmap has to be at least 9 px on each side.
        return ((BitmapDrawable) dot.getDrawable()).getBitmap().getPixel(8, 8);
    }
}
