// Stand-in for flowlayout-lib (com.zhy:flowlayout-lib): a FlowLayout of tags from a TagAdapter,
// one of which can be selected; a tap selects it and reports to the two listeners.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mLayout = this;
        showTags();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /** Builds one child per item; the adapter's selected positions start selected. */
    void showTags() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            tagView.setSelected(mTagAdapter.mCheckedPosList.contains(i));
            addView(tagView);
        }
    }

    /** Makes position the one selected tag; the select listener hears of a change only. */
    private void select(int position) {
        boolean changed = false;
        for (int i = 0; i < getChildCount(); i++) {
            changed |= getChildAt(i).isSelected() != (i == position);
            getChildAt(i).setSelected(i == position);
        }
        if (changed && mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(Collections.singleton(position)));
        }
    }
}
