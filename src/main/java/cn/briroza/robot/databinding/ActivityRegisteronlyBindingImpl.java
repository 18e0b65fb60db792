/*
 * Fills the registeronly binding's fields from a 23-slot view array and keeps one shared click
 * listener on seven views in step with the field that holds it. mapBindings uses the two static
 * tables to place views, and the constructor casts each slot, clears the slot tags and forces a
 * first full bind. Changes are recorded as bits in mDirtyFlags (0x1 toolbar, 0x2 listener, 0x4
 * full refresh). executeBindings swaps those bits out under the lock, reapplies the listener when
 * bit 0x2 or 0x4 is set, and then lets the toolbar binding run.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class ActivityRegisteronlyBindingImpl extends ActivityRegisteronlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 23 slots: 0 to 7 are tagged views, 8 is the toolbar included under the root,
        // and 9 to 22 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {R.layout.toolbar});
        // Id-only views get no listener and carry no tag to clear. For example, R.id.tv_birth maps
        // to slot 20, which becomes the tvBirth EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phonelayout, 9);
        sViewsWithIds.put(R.id.arealayout, 10);
        sViewsWithIds.put(R.id.mobile, 11);
        sViewsWithIds.put(R.id.verify_code_et, 12);
        sViewsWithIds.put(R.id.password, 13);
        sViewsWithIds.put(R.id.infolayout, 14);
        sViewsWithIds.put(R.id.tips, 15);
        sViewsWithIds.put(R.id.titlesex, 16);
        sViewsWithIds.put(R.id.boy_icon, 17);
        sViewsWithIds.put(R.id.girl_icon, 18);
        sViewsWithIds.put(R.id.titlebirth, 19);
        sViewsWithIds.put(R.id.tv_birth, 20);
        sViewsWithIds.put(R.id.titlename, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
    }

    public ActivityRegisteronlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityRegisteronlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example, boyIcon is
        // the third argument but reads slot 17.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (cn.briroza.robot.databinding.ToolbarBinding) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[12]
            );
        // Clears the tags on slots 0 to 7, which are the root and the seven views that receive the
        // listener.
        this.activityRegister.setTag(null);
        this.buttonfinish.setTag(null);
        this.getVerifyCode.setTag(null);
        this.login.setTag(null);
        this.phonearea.setTag(null);
        this.phonecode.setTag(null);
        this.privacyProtocol.setTag(null);
        // Marks the toolbar at slot 8 as a child binding of this one.
        setContainedBinding(this.toolbarLayout);
        this.userProtocol.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first executeBindings applies the listener
        // even if setClickListener was never called; in that case the views get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x4 alone already triggers every binding in
                // this class.
                mDirtyFlags = 0x4L;
        }
        // Needed separately because the toolbar's dirty state is kept in its own binding.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either this binding or the toolbar still has work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.clickListener. Other ids are ignored and report false to the
        // caller, while a non-listener value for that id fails the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets only the listener bit; the field written just before is read back inside
            // executeBindings after it takes the same lock.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then schedules a rebind instead of applying the
        // listener immediately.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding observes the same owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the toolbar, is handled, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((cn.briroza.robot.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(cn.briroza.robot.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        // Only BR._all, the whole child binding, sets the toolbar bit. Other property ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change made during this pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // For example, with flags 0x3 (toolbar and listener changed), 0x3 & 0x6 = 0x2, so all
        // seven views get the listener. With 0x1 alone the result is 0, and they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonfinish.setOnClickListener(clickListener);
            this.getVerifyCode.setOnClickListener(clickListener);
            this.login.setOnClickListener(clickListener);
            this.phonearea.setOnClickListener(clickListener);
            this.phonecode.setOnClickListener(clickListener);
            this.privacyProtocol.setOnClickListener(clickListener);
            this.userProtocol.setOnClickListener(clickListener);
        }
        // Always executed, regardless of which bits were set.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
