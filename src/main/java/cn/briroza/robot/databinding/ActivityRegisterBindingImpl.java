/*
 * Connects the register screen's views to one shared click listener and to an included toolbar
 * binding. The static tables tell mapBindings where each view lands in a 12-slot array, and the
 * constructor casts those slots into the parent's fields and calls invalidateAll. setClickListener
 * and toolbar change callbacks set bits in mDirtyFlags (0x1 toolbar, 0x2 listener, 0x4 full
 * refresh). executeBindings later reads and clears those bits under the object lock, reapplies the
 * listener when needed and always runs the toolbar's pending bindings.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the toolbar layout, and that layout's binding is placed at
        // slot 7 of the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {R.layout.toolbar});
        // Views that carry only an id, with no expression, take slots 8 to 11. For example,
        // R.id.mobile goes to slot 9, which the constructor casts to the mobile EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arealayout, 8);
        sViewsWithIds.put(R.id.mobile, 9);
        sViewsWithIds.put(R.id.verify_code_et, 10);
        sViewsWithIds.put(R.id.password, 11);
    }

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the toolbar binding, at local id 0. The
        // slot casts must match both the tables above and the parent's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (cn.briroza.robot.databinding.ToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[10]
            );
        // Clears the tags that mapBindings used to find slots 0 to 6, which are the root and the
        // six views that receive the listener.
        this.activityRegister.setTag(null);
        this.getVerifyCode.setTag(null);
        this.login.setTag(null);
        this.phonearea.setTag(null);
        this.phonecode.setTag(null);
        this.privacyProtocol.setTag(null);
        // The toolbar at slot 7 is registered as a child binding instead of having a tag cleared.
        setContainedBinding(this.toolbarLayout);
        this.userProtocol.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, and replaces them with the
        // single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: earlier bits are dropped because 0x4 already makes
                // executeBindings reapply the listener.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.clickListener is accepted. Any other id returns false and leaves state
        // unchanged, and a value that is not an OnClickListener fails the cast.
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
            // The field is written before the flag, so the next executeBindings, reading under the
            // same lock, picks up the new listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar shares the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((cn.briroza.robot.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(cn.briroza.robot.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        // Only BR._all, the whole toolbar binding, marks it dirty. Other ids return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x6 covers the listener bit and the full-refresh bit. After setClickListener the flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so all six views get the listener. After only a toolbar
        // change they are 0x1, and 0x1 & 0x6 = 0, so the views are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.getVerifyCode.setOnClickListener(clickListener);
            this.login.setOnClickListener(clickListener);
            this.phonearea.setOnClickListener(clickListener);
            this.phonecode.setOnClickListener(clickListener);
            this.privacyProtocol.setOnClickListener(clickListener);
            this.userProtocol.setOnClickListener(clickListener);
        }
        // Runs whether or not any bit was set, so the toolbar's own pending bindings are applied
        // in the same pass.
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
