/*
 * Declares the handles for the activity_unregister layout, which are an included toolbar binding
 * and the unregister text view. It also declares two bindable variables, the click listener and a
 * LoginInfoBean. The subclass implements both setters, and getClickListener and getBean return the
 * stored fields. The static inflate and bind overloads create instances, and the ones without a
 * component argument pass DataBindingUtil's default component along.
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

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.LoginInfoBean;

public abstract class ActivityUnregisterBinding extends ViewDataBinding {

    /**
     * Holds the binding of the included toolbar layout rather than a plain view; the subclass
     * refreshes it along with this binding.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TextView unregister;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected LoginInfoBean mBean;

    /**
     * Stores the views found in the inflated hierarchy; _localFieldCount counts the fields the
     * subclass observes, one for the toolbar.
     */
    protected ActivityUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding toolbarLayout, TextView unregister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.unregister = unregister;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setBean(@Nullable LoginInfoBean bean);

    @Nullable
    public LoginInfoBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_unregister and uses the default component.
     */
    public static ActivityUnregisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUnregisterBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityUnregisterBinding)bind(component, view, R.layout.activity_unregister);
    }
}
