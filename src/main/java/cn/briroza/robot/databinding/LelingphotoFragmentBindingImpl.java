/*
 * Concrete binding for lelingphoto_fragment. It finds the top bar and the WebView by id and
 * captures the root LinearLayout, but binds no expressions to them. The dirty flags still follow
 * the usual cycle: invalidateAll sets them to 0x2 and executeBindings clears them, so
 * hasPendingBindings is true only until that first pass runs. The click listener is stored without
 * touching the flags, and setVariable accepts no other variable.
 */
package cn.briroza.robot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.BR;
import cn.briroza.robot.R;

public class LelingphotoFragmentBindingImpl extends LelingphotoFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // topbar goes to bindings index 1 and the WebView to index 2, matching the constructor's
    // casts; index 0 is the root, found by tag.
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.test_bridge_webView, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public LelingphotoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LelingphotoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is registered, so onFieldChange has no slot to
    // report.
    super(bindingComponent, root, 0
        , (WebView) bindings[2]
        , (RelativeLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this binding uses, and executeBindings clears it without updating
        // any view.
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
    // Only clickListener is accepted. Any other id returns false.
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
        // No dirty bit or rebind follows, because executeBindings reads nothing from this
        // listener.
        this.mClickListener = ClickListener;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags is the whole pass, and it is what makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
