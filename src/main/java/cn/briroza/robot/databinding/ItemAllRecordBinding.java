/*
 * Gives typed access to the item_all_record layout, two TextViews named leftText and rightText,
 * plus a clickListener variable. The inflate overloads funnel into ViewDataBinding.inflateInternal
 * and the bind overloads into ViewDataBinding.bind, each with R.layout.item_all_record. Forms
 * without a component use DataBindingUtil.getDefaultComponent(). The concrete object returned
 * comes from the data binding library, and its setClickListener decides what storing the listener
 * does.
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

public abstract class ItemAllRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The two TextViews are final and set only here; ItemAllRecordBindingImpl passes 0 for
     * _localFieldCount.
     */
    protected ItemAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is false, root only supplies layout parameters
        // and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAllRecordBinding>inflateInternal(inflater, R.layout.item_all_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null root and false, so the inflated row stands alone until a caller adds it to a
        // parent.
        return ViewDataBinding.<ItemAllRecordBinding>inflateInternal(inflater, R.layout.item_all_record, null, false, component);
    }

    @NonNull
    public static ItemAllRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAllRecordBinding) bind(component, view, R.layout.item_all_record);
    }
}
