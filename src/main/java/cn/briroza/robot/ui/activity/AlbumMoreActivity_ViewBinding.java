/*
 * Assigns AlbumMoreActivity's two annotated views, the category list and the title, from a root
 * view, and nulls them again on unbind. A second unbind throws.
 */
package cn.briroza.robot.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class AlbumMoreActivity_ViewBinding implements Unbinder {
  private AlbumMoreActivity target;

  @UiThread
  public AlbumMoreActivity_ViewBinding(AlbumMoreActivity target) {
    // With no root given, the window's decor view is searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumMoreActivity_ViewBinding(AlbumMoreActivity target, View source) {
    this.target = target;

    target.categoryrvv = Utils.findRequiredViewAsType(source, R.id.categoryrvv, "field 'categoryrvv'", RecyclerView.class);
    target.bbtv_title = Utils.findRequiredViewAsType(source, R.id.bbtv_title, "field 'bbtv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumMoreActivity target = this.target;
    // Only the first unbind finds a target; a repeat call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryrvv = null;
    target.bbtv_title = null;
  }
}
