// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served): the
// layout -> binding table that the toolchain generates for the app (cn.briroza.robot.DataBinderMapperImpl).
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding of a layout root inflated from layoutId, or null if layoutId is no binding layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id of a root tag "layout/<name>_0", or 0. */
    public abstract int getLayoutId(String tag);
}
