/*
 * Declares the typed view handles and bindable variables for the activity_set_shenfen layout. It
 * creates instances either by inflating that layout or by attaching to a view that is already
 * inflated. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to the overloads that take one, and those give ViewDataBinding the
 * activity_set_shenfen layout id. Subclasses implement the setters, so getClickListener and
 * getData only return what the subclass last stored in mClickListener and mData.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.EquipmentGet;

public abstract class ActivitySetShenfenBinding extends ViewDataBinding {

    @NonNull
    public final TextView addDevice;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView headIv;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A view from the layout whose name is root; it is not the binding's top-level view, which
     * getRoot returns.
     */
    @NonNull
    public final View root;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected EquipmentGet mData;

    /**
     * Keeps the views already found in the inflated hierarchy; _localFieldCount is how many
     * observed fields the subclass registers, zero in the subclass shown.
     */
    protected ActivitySetShenfenBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView addDevice, ImageView close, ImageView headIv,
            RecyclerView recyclerView, View root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevice = addDevice;
        this.close = close;
        this.headIv = headIv;
        this.recyclerView = recyclerView;
        this.root = root;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setData(@Nullable EquipmentGet data);

    @Nullable
    public EquipmentGet getData() {
        return mData;
    }

    @NonNull
    public static ActivitySetShenfenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetShenfenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySetShenfenBinding>inflateInternal(inflater, R.layout.activity_set_shenfen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetShenfenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetShenfenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySetShenfenBinding>inflateInternal(inflater, R.layout.activity_set_shenfen, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_set_shenfen instead of inflating a new one, and
     * uses the default component.
     */
    public static ActivitySetShenfenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetShenfenBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivitySetShenfenBinding)bind(component, view, R.layout.activity_set_shenfen);
    }
}
