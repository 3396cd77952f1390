/*
 * One guide page: when mCustomFragment is non-null it is shown in place of the mBackground image.
 */
package com.norbelix.carshop.ui.guide;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

/**
 * 引导页的一页：一张图片，或一个自定义Fragment
 */
public class SinglePage {
    public Drawable mBackground;
    public Fragment mCustomFragment;
}
