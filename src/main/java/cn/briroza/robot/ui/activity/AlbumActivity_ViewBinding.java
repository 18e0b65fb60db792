/*
 * Assigns AlbumActivity's annotated view fields from a root view, and clears them again on unbind.
 * Each field is looked up by its layout id and cast to its declared type, with the field name used
 * in the error if the view is missing. unbind forgets the target first and then nulls every field,
 * so a second call throws. The back layout is not annotated and is looked up in the activity
 * itself.
 */
package cn.briroza.robot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // With no explicit root, the window's decor view is searched, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    // If the id is not found or the view has another type, the lookup throws, and the quoted field
    // name identifies which binding failed.
    target.albumrv = Utils.findRequiredViewAsType(source, R.id.albumrv, "field 'albumrv'", RecyclerView.class);
    target.bbtv_title = Utils.findRequiredViewAsType(source, R.id.bbtv_title, "field 'bbtv_title'", TextView.class);
    target.listnum = Utils.findRequiredViewAsType(source, R.id.listnum, "field 'listnum'", TextView.class);
    target.play_all = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'play_all'", LinearLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.album_bg = Utils.findRequiredViewAsType(source, R.id.album_bg, "field 'album_bg'", ImageView.class);
    target.image_favourite = Utils.findRequiredViewAsType(source, R.id.image_favourite, "field 'image_favourite'", ImageView.class);
    target.image_favourite_ly = Utils.findRequiredViewAsType(source, R.id.image_favourite_ly, "field 'image_favourite_ly'", RelativeLayout.class);
    target.normal_layout_bg = Utils.findRequiredViewAsType(source, R.id.normal_layout_bg, "field 'normal_layout_bg'", ImageView.class);
    // tvJuBao is declared as a plain View, so it is looked up without a type cast.
    target.tvJuBao = Utils.findRequiredView(source, R.id.tvJuBao, "field 'tvJuBao'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumrv = null;
    target.bbtv_title = null;
    target.listnum = null;
    target.play_all = null;
    target.info = null;
    target.album_bg = null;
    target.image_favourite = null;
    target.image_favourite_ly = null;
    target.normal_layout_bg = null;
    target.tvJuBao = null;
  }
}
