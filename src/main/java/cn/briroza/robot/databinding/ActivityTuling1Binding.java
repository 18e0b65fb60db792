/*
 * Declares the handles for the activity_tuling1 layout, which are an included toolbar binding and
 * a WebView, along with a bindable click listener that the subclass sets and getClickListener
 * returns. The inflate and bind overloads without a component argument forward DataBindingUtil's
 * default component to the overloads that take one. Those overloads pass the activity_tuling1
 * layout id to ViewDataBinding.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;

public abstract class ActivityTuling1Binding extends ViewDataBinding {

    /**
     * Holds the binding of the included toolbar layout; the subclass observes it and refreshes it
     * together with this binding.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final WebView webView;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Stores the views found when the layout was inflated or bound; _localFieldCount counts the
     * fields the subclass observes, one for the toolbar.
     */
    protected ActivityTuling1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding toolbarLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityTuling1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTuling1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTuling1Binding>inflateInternal(inflater, R.layout.activity_tuling1, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTuling1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTuling1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTuling1Binding>inflateInternal(inflater, R.layout.activity_tuling1, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_tuling1 rather than inflating a new one, and
     * uses the default component.
     */
    public static ActivityTuling1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTuling1Binding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityTuling1Binding)bind(component, view, R.layout.activity_tuling1);
    }
}
