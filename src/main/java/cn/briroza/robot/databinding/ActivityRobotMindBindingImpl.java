/*
 * Builds the binding for the robot control screen in two constructor steps. The public constructor
 * has mapBindings walk the inflated tree once and fill a 57-slot array. The private one casts each
 * slot to its view type and hands it to the parent's fields. After that the only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it. A
 * listener given through setVariable or setClickListener is kept in mClickListener and is not
 * applied to any view here.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

/**
 * Concrete binding for activity_robot_mind: the root robotmind at slot 0 and every other view by
 * id (57 slots). No view carries a binding expression; clickListener is stored only.
 */
public class ActivityRobotMindBindingImpl extends ActivityRobotMindBinding  {

    /**
     * The layout has no include tags, so null tells mapBindings not to look for included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to slot index: a view listed here lands in that slot of the bindings array,
     * whatever its depth in the tree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id bb_bottom is stored at bindings[1] and becomes the first view
        // argument of the super call below.
        sViewsWithIds.put(R.id.bb_bottom, 1);
        sViewsWithIds.put(R.id.bb_layout, 2);
        sViewsWithIds.put(R.id.bb_line, 3);
        sViewsWithIds.put(R.id.bb_text, 4);
        sViewsWithIds.put(R.id.btn_layout, 5);
        sViewsWithIds.put(R.id.closeremind, 6);
        sViewsWithIds.put(R.id.decode_preview, 7);
        sViewsWithIds.put(R.id.decode_preview2, 8);
        sViewsWithIds.put(R.id.feet_controll_center1, 9);
        sViewsWithIds.put(R.id.feet_controll_down, 10);
        sViewsWithIds.put(R.id.feet_controll_down1, 11);
        sViewsWithIds.put(R.id.feet_controll_left, 12);
        sViewsWithIds.put(R.id.feet_controll_left1, 13);
        sViewsWithIds.put(R.id.feet_controll_right, 14);
        sViewsWithIds.put(R.id.feet_controll_right1, 15);
        sViewsWithIds.put(R.id.feet_controll_up, 16);
        sViewsWithIds.put(R.id.feet_controll_up1, 17);
        sViewsWithIds.put(R.id.feet_layout, 18);
        sViewsWithIds.put(R.id.feet_layout1, 19);
        sViewsWithIds.put(R.id.head_controll_center, 20);
        sViewsWithIds.put(R.id.head_controll_center1, 21);
        sViewsWithIds.put(R.id.head_controll_down, 22);
        sViewsWithIds.put(R.id.head_controll_down1, 23);
        sViewsWithIds.put(R.id.head_controll_left, 24);
        sViewsWithIds.put(R.id.head_controll_left1, 25);
        sViewsWithIds.put(R.id.head_controll_right, 26);
        sViewsWithIds.put(R.id.head_controll_right1, 27);
        sViewsWithIds.put(R.id.head_controll_up, 28);
        sViewsWithIds.put(R.id.head_controll_up1, 29);
        sViewsWithIds.put(R.id.head_layout, 30);
        sViewsWithIds.put(R.id.head_layout1, 31);
        sViewsWithIds.put(R.id.input_text, 32);
        sViewsWithIds.put(R.id.iv_back, 33);
        sViewsWithIds.put(R.id.iv_back1, 34);
        sViewsWithIds.put(R.id.mon_text, 35);
        sViewsWithIds.put(R.id.monitor, 36);
        sViewsWithIds.put(R.id.monitor_layout, 37);
        sViewsWithIds.put(R.id.monitor_line, 38);
        sViewsWithIds.put(R.id.msg_recycle_view, 39);
        sViewsWithIds.put(R.id.nocontrol, 40);
        sViewsWithIds.put(R.id.nocontrol_iv, 41);
        sViewsWithIds.put(R.id.notremind, 42);
        sViewsWithIds.put(R.id.record_time_layout, 43);
        sViewsWithIds.put(R.id.record_time_tx, 44);
        sViewsWithIds.put(R.id.record_video_iv, 45);
        sViewsWithIds.put(R.id.refresh_layout, 46);
        sViewsWithIds.put(R.id.remindlayout, 47);
        sViewsWithIds.put(R.id.rl_rtc_videos, 48);
        sViewsWithIds.put(R.id.rl_rtc_videos1, 49);
        sViewsWithIds.put(R.id.robotmonitor, 50);
        sViewsWithIds.put(R.id.send, 51);
        sViewsWithIds.put(R.id.size_up, 52);
        sViewsWithIds.put(R.id.status, 53);
        sViewsWithIds.put(R.id.switch_v, 54);
        sViewsWithIds.put(R.id.take_photo, 55);
        sViewsWithIds.put(R.id.title_bar, 56);
    }

    /**
     * 57 slots is one more than the highest index in sViewsWithIds, so title_bar at 56 fits and
     * slot 0 stays free for the root.
     */
    public ActivityRobotMindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityRobotMindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are watched. The view arguments follow the
        // parent's parameter order, not slot order. The root, bindings[0], is passed between
        // bindings[49] and bindings[50], in the place of the parent's robotmind. A slot whose view
        // is not of its cast type throws ClassCastException here, so the layout and these casts
        // must change together.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.tutk.libTUTKMedia.CameraDecodePreview) bindings[7]
            , (com.tutk.libTUTKMedia.CameraDecodePreview) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.EditText) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.Button) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.Switch) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (cn.briroza.xframework.core.weiget.TitleBar) bindings[56]
            );
        // Removes the root's layout tag now that the mapper has matched it; setRootTag then
        // records this binding on the root so it can be looked up from that view.
        this.robotmind.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass; since executeBindings applies
        // nothing, that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 instead of OR-ing it in is enough, because 0x1 is the only flag
                // this class defines.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers take, so a change made on another
            // thread is seen. The result is true from construction until the first pass, because
            // the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry by BR id, e.g. setVariable(BR.clickListener, l). clickListener (id 2) is the
     * only variable accepted. Any other id, such as BR.user, returns false and changes nothing. A
     * value that is not a View.OnClickListener throws ClassCastException; null is stored as given.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Sets no dirty flag and requests no rebind, so storing a listener never causes a pass.
        this.mClickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Afterwards hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag 0x1L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
