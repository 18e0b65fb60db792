package cn.briroza.robot.ui.activity;

import android.view.View;

/**
 * Holds the item listener that list screens implement.
 */
public class RvAdapter {
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }
}
