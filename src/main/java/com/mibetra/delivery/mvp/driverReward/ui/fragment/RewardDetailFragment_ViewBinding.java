/*
 * Fills RewardDetailFragment's two view fields with the views of matching id and type from the
 * given root, and nulls them again on unbind.
 */
package com.mibetra.delivery.mvp.driverReward.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;
import com.mibetra.delivery.utils.refresh.SwipeRefreshLayout;

public class RewardDetailFragment_ViewBinding implements Unbinder {
    private RewardDetailFragment target;

    @UiThread
    public RewardDetailFragment_ViewBinding(RewardDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is of another type, so a
        // layout without these views breaks binding.
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardDetailFragment target = this.target;
        // target is cleared right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the fragment's delayed refresh and load runnables skip their work
        // through their null checks.
        target.swipe_refresh_layout = null;
        target.recycle = null;
    }
}
