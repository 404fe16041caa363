/*
 * Stand-in for the BGA base adapter library (not served by any registry): only the members this
 * app calls.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/** Called when a row of a {@link BGARecyclerViewAdapter} is tapped. */
public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
