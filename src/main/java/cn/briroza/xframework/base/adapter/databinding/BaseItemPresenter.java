package cn.briroza.xframework.base.adapter.databinding;

/**
 * Receives the clicks of a data-bound list item (the itemP variable of the Item* bindings): the
 * item's data and its position in the list.
 */
public interface BaseItemPresenter<T> {
    void onItemClick(T item, int position);

    /** Returns true if the long click was consumed. */
    boolean onItemLongClick(T item, int position);
}
