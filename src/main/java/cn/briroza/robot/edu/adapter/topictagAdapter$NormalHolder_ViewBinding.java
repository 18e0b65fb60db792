/*
 * Binds the holder's button field to the required TextView with id button in the source view, and
 * unbind clears that field again.
 */
package cn.briroza.robot.edu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class topictagAdapter$NormalHolder_ViewBinding implements Unbinder {
    private topictagAdapter.NormalHolder target;

    public topictagAdapter$NormalHolder_ViewBinding(topictagAdapter.NormalHolder target, View source) {
        this.target = target;

        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    }

    @Override
    public void unbind() {
        topictagAdapter.NormalHolder target = this.target;
        // A null target means unbind already ran, so a second call fails here rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
    }
}
