/*
 * Declares the typed handles for the activity_share layout: three clickable text views, an
 * empty-state text, a list and an included toolbar binding. It also declares the click listener
 * variable. The static inflate and bind overloads build instances; the ones without a component
 * argument pass DataBindingUtil's default component to the overloads that take one, and those give
 * ViewDataBinding the activity_share layout id. The subclass implements setClickListener, and
 * getClickListener returns what it stored.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.briroza.robot.R;

public abstract class ActivityShareBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView qq;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the binding object of the included toolbar layout rather than a plain view; the
     * subclass observes it and refreshes it together with this layout.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TextView wechat;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Keeps the views found in the inflated hierarchy; _localFieldCount is the number of observed
     * fields the subclass registers, one for the toolbar.
     */
    protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancel, TextView emptyText, TextView qq, RecyclerView recyclerView,
            ToolbarBinding toolbarLayout, TextView wechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.emptyText = emptyText;
        this.qq = qq;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        this.wechat = wechat;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root or only takes its
        // layout parameters from root.
        return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
    }

    public static ActivityShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
    }
}
