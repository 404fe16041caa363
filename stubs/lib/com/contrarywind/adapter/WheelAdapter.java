/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind, not served by any registry): only
 * the members this app calls.
 */
package com.contrarywind.adapter;

/** The items of a {@link com.contrarywind.view.WheelView}. */
public interface WheelAdapter<T> {
    int getItemsCount();

    /**
     * The library's interface also declares indexOf; this one has only these two methods.
     */
    T getItem(int index);
}
