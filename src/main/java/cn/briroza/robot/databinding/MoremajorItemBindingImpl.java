/*
 * Builds the binding for one row of major classes. mapBindings fills six slots, and the private
 * constructor hands slots 1 to 5 to the parent and keeps the root itself. Two dirty bits drive the
 * pass. setClickListener sets 0x1 and schedules a rebind, invalidateAll sets 0x2, and
 * executeBindings copies the listener onto buttonyueke when either bit is set. setUser touches no
 * bit, so on its own it never causes a pass.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.MajorClassBean;

/**
 * Six slots: the root at 0, buttonyueke at 1 (tagged: it gets the click listener), the other four
 * views by id. user is stored only: no view reads it.
 */
public class MoremajorItemBindingImpl extends MoremajorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four ids fill slots 2 to 5; slot 1 has no entry here.
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.ivbg, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.tv, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public MoremajorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the highest id slot, 5, below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MoremajorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        // The binding tags of buttonyueke and the root are needed only while mapBindings locates
        // the views, so both are cleared once mapping is done.
        this.buttonyueke.setTag(null);
        // The root is kept in a private field because it is not passed to the parent constructor.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 rather than 0x1, because 0x1 belongs to clickListener. Giving full rebind
                // its own bit lets executeBindings test both with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.clickListener (2) and BR.user (11). A value of the wrong type throws
        // ClassCastException; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.user == variableId) {
            setUser((MajorClassBean.Majors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // OR keeps any bit already pending, so a full rebind requested earlier is not lost when
        // the listener changes.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that clickListener changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable MajorClassBean.Majors User) {
        // Unlike setClickListener, this neither notifies observers nor schedules a pass.
        this.mUser = User;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A setter that runs during the pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Example: after construction the flags are 0x2, and after setClickListener they are 0x1;
        // either way 0x3 matches and the listener is applied. A null listener is passed on too,
        // removing the view's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonyueke.setOnClickListener(clickListener);
        }
    }
    // dirty flags: 0x1L clickListener, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
