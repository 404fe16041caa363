/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind, not served by any registry): only
 * the members this app calls.
 */
package com.contrarywind.listener;

/** Told the index of the item a wheel stops on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
