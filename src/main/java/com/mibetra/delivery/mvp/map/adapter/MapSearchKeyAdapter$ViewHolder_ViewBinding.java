/*
 * Fills the three view fields of a map search result row holder by looking up their ids under the
 * row view, and clears them on unbind. Each lookup throws if its id is missing or the view has the
 * wrong type. Clearing target first means unbind works once, and a second call throws.
 */
package com.mibetra.delivery.mvp.map.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class MapSearchKeyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MapSearchKeyAdapter.ViewHolder target;

    @UiThread
    public MapSearchKeyAdapter$ViewHolder_ViewBinding(MapSearchKeyAdapter.ViewHolder viewHolder, View source) {
        this.target = viewHolder;
        // The layout must hold a RelativeLayout with id map_search_layout plus two text views, or
        // the binding fails while the row is being created.
        viewHolder.map_search_layout = Utils.findRequiredViewAsType(source, R.id.map_search_layout, "field 'map_search_layout'", RelativeLayout.class);
        viewHolder.map_search_name = Utils.findRequiredViewAsType(source, R.id.map_search_name, "field 'map_search_name'", TextView.class);
        viewHolder.map_search_address = Utils.findRequiredViewAsType(source, R.id.map_search_address, "field 'map_search_address'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSearchKeyAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Cleared before the fields so that any repeat call falls through to the exception
            // below.
            this.target = null;
            viewHolder.map_search_layout = null;
            viewHolder.map_search_name = null;
            viewHolder.map_search_address = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
