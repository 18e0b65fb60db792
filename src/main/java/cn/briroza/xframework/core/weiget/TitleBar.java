/*
 * Builds its three children in code: a left back image and its word stacked in the same 48dp slot,
 * and a single-line title centred in the whole bar. The image and word stay hidden until
 * setLeftImageResource shows them. Only the image takes a click listener, set by
 * setLeftClickListener.
 */
package cn.briroza.xframework.core.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a back image on the left, with its word over it, and a centred title.
 */
public class TitleBar extends RelativeLayout {
    private final ImageView mLeftImage;
    private final TextView mLeftWord;
    private final TextView mTitle;

    public TitleBar(Context context) {
        // Chains to the attribute constructor with null attrs, so code and XML share one build
        // path.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(8);
        mLeftImage = new ImageView(context);
        mLeftImage.setPadding(padding, padding, padding, padding);
        mLeftImage.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftImage, leftParams);

        // Not clickable, so a tap on the word reaches the image's listener.
        mLeftWord = new TextView(context);
        mLeftWord.setText("返回");
        mLeftWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLeftWord.setTextColor(Color.WHITE);
        mLeftWord.setGravity(Gravity.CENTER);
        mLeftWord.setVisibility(GONE);
        // The copied params keep the same rules, so the word sits in the image's slot; each child
        // needs its own params object.
        addView(mLeftWord, new LayoutParams(leftParams));

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred in the whole bar, so the title keeps its place whether or not the back image
        // shows.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /** Shows the left image with this drawable. */
    public void setLeftImageResource(int resId) {
        mLeftImage.setImageResource(resId);
        mLeftImage.setVisibility(VISIBLE);
        mLeftWord.setVisibility(VISIBLE);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    private int dp(int value) {
        // Converts dp to pixels for this display and truncates: at density 2.0, dp(8) gives 16 and
        // dp(48) gives 96.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
