/*
 * Maps the layout root into one slot and passes it to the parent as titleBar. The only state is a
 * one-bit dirty flag, set by invalidateAll and read by hasPendingBindings.
 */
package cn.briroza.robot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.briroza.xframework.core.weiget.TitleBar;

/**
 * Concrete toolbar binding: one slot, the TitleBar root; nothing is bound into it, so a pass only
 * clears the dirty flag.
 */
public class ToolbarBindingImpl extends ToolbarBinding  {

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, with no id table and no includes: the TitleBar root is the only view mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleBar) bindings[0]
            );
        // Clears the layout tag from the TitleBar now that the mapper has matched it, before
        // setRootTag ties this binding to the root.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id, BR.clickListener included, is refused and
        // the value is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag 0x1L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
