/*
 * Hooks the required view with id shanchu in the source view to the adapter's no-argument onClick
 * through a debouncing listener. On unbind it removes that listener and drops both references.
 */
package cn.briroza.robot.edu.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class topictagAdapter_ViewBinding implements Unbinder {
  private topictagAdapter target;

  private View shanchuView;

  public topictagAdapter_ViewBinding(final topictagAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shanchu, "method 'onClick'");
    shanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled on the first unbind, so calling unbind twice throws instead of touching
    // a cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shanchuView.setOnClickListener(null);
    shanchuView = null;
  }
}
