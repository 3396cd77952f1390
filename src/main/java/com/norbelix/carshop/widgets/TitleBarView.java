/*
 * Title bar built in code, with a centred white 18sp title and a left image that stays hidden
 * until initTitleWithLeftImg shows it. A click on the image goes to the listener that is current
 * at that moment, so the listener can be set before or after the image is shown. Only the
 * two-argument constructor exists, so the bar can be inflated from a layout but cannot be created
 * with a context alone.
 */
package com.norbelix.carshop.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：居中标题，可选左侧图片（如返回）
 */
public class TitleBarView extends RelativeLayout {
    private TextView tv_title;
    private ImageView iv_left;
    private OnLeftImgClickListener onLeftImgClickListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tv_title = new TextView(context);
        tv_title.setTextColor(Color.WHITE);
        // This overload of setTextSize takes scaled pixels (sp).
        tv_title.setTextSize(18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tv_title, titleParams);

        iv_left = new ImageView(context);
        // 24 px of padding on each side makes the touch area wider than the image itself.
        iv_left.setPadding(24, 0, 24, 0);
        iv_left.setVisibility(GONE);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLeftImgClickListener != null) {
                    onLeftImgClickListener.onClick();
                }
            }
        });
        // Added after the title, so it draws on top wherever the two overlap; it spans the bar's
        // full height at the default left-top position.
        addView(iv_left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void initOnlyTitle(String title) {
        tv_title.setText(title);
        // Hides the image again when a bar that showed one is reused with a title only.
        iv_left.setVisibility(GONE);
    }

    public void initTitleWithLeftImg(String title, int leftImgRes) {
        tv_title.setText(title);
        iv_left.setImageResource(leftImgRes);
        iv_left.setVisibility(VISIBLE);
    }

    public void setOnLeftImgClickListener(OnLeftImgClickListener listener) {
        onLeftImgClickListener = listener;
    }

    public interface OnLeftImgClickListener {
        void onClick();
    }
}
