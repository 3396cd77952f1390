/*
 * Sets up a first-run guide. It builds the pages for the AbsGuideActivity pager, supplies the dot
 * indicator bitmaps and the container id, and ends with an EntryFragment page. entryApp records
 * that the guide was seen, opens LoginActivity and closes the guide.
 */
package com.norbelix.carshop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norbelix.carshop.R;
import com.norbelix.carshop.fragment.EntryFragment;
import com.norbelix.carshop.ui.guide.AbsGuideActivity;
import com.norbelix.carshop.ui.guide.SinglePage;
import com.norbelix.carshop.util.sharedpreference.SettingSharedPreUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AbsGuideActivity {
    /**
     * Total number of guide pages, counting the closing entry page.
     */
    private static final int GUIDE_PAGE_COUNT = 4;

    private int[] imgResArr = {R.drawable.page1, R.drawable.page2, R.drawable.page3, R.drawable.page4};

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    public List<SinglePage> buildGuideContent() {
        List<SinglePage> guideContent = new ArrayList<>();
        // Runs GUIDE_PAGE_COUNT - 1 times (i = 0, 1, 2), so three image pages use page1 to page3
        // and the fourth slot goes to the entry page below.
        for (int i = 0; i < GUIDE_PAGE_COUNT - 1; i++) {
            SinglePage page = new SinglePage();
            page.mBackground = getResources().getDrawable(imgResArr[i]);

            guideContent.add(page);
        }

        // 最后一页为进入应用的自定义页面
        SinglePage page = new SinglePage();
        page.mCustomFragment = new EntryFragment();
        guideContent.add(page);

        return guideContent;
    }

    @Override
    public boolean drawDot() {
        return true;
    }

    @Override
    public Bitmap dotDefault() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.ic_indicators_default);
    }

    @Override
    public Bitmap dotSelected() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.ic_indicators_now);
    }

    @Override
    public int getPagerId() {
        return R.id.guide_container;
    }


    /**
     * The guide flag is saved before leaving; WelcomeActivity reads it to skip the guide on later
     * launches. finish removes the guide from the back stack, so Back from login does not return
     * here.
     */
    public void entryApp() {
        SettingSharedPreUtils.setGuideState(this, true);

        Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
        startActivity(intent);
        GuideActivity.this.finish();
    }
}
