/*
 * Gives typed access to the toolbar layout's single view and the static entry points that create
 * its binding. inflate and bind both pass R.layout.toolbar with the default component, so
 * DataBinderMapperImpl checks the tag and builds ToolbarBindingImpl.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;
import cn.briroza.xframework.core.weiget.TitleBar;

/**
 * Binding for R.layout.toolbar, the title bar that five screens include as toolbarLayout. The
 * layout's root is the TitleBar itself; it has no variables.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated TitleBar is also added to root, just as LayoutInflater
    // does.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarBinding bind(@NonNull View view) {
    // Throws IllegalArgumentException from the mapper if the view's tag is not "layout/toolbar_0".
    return (ToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar);
  }
}
