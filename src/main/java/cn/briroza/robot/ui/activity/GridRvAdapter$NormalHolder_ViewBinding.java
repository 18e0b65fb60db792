/*
 * Connects the three view fields of GridRvAdapter.NormalHolder to views looked up by id in the
 * item view, and clears them again on unbind. The constructor uses Utils.findRequiredViewAsType,
 * which throws when an id is missing or has the wrong view type.
 */
package cn.briroza.robot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class GridRvAdapter$NormalHolder_ViewBinding implements Unbinder {
    private GridRvAdapter.NormalHolder target;

    @UiThread
    public GridRvAdapter$NormalHolder_ViewBinding(GridRvAdapter.NormalHolder target, View source) {
        this.target = target;

        target.gird_iv = Utils.findRequiredViewAsType(source, R.id.gird_iv, "field 'gird_iv'", ImageView.class);
        target.grid_name = Utils.findRequiredViewAsType(source, R.id.grid_name, "field 'grid_name'", TextView.class);
        target.gird_layout = Utils.findRequiredViewAsType(source, R.id.gird_layout, "field 'gird_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridRvAdapter.NormalHolder target = this.target;
        // unbind works only once: the first call sets target to null, so any later call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gird_iv = null;
        target.grid_name = null;
        target.gird_layout = null;
    }
}
