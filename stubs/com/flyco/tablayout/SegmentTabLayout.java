package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Stand-in for FlycoTabLayout's SegmentTabLayout (not served): a row of tabs.
 */
public class SegmentTabLayout extends LinearLayout {
    private OnTabSelectListener listener;
    private int current;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab);
        }
        setCurrentTab(current);
    }

    protected void onTabClick(int position) {
        if (position != current) {
            setCurrentTab(position);
            // Unlike FlycoTabLayout, which skips a missing listener, this stub calls it unchecked,
            // so a click before setOnTabSelectListener throws.
            listener.onTabSelect(position);
        } else {
            listener.onTabReselect(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1 : 0.5f);
        }
    }
}
