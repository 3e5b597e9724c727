/*
 * Binds HaulManDialog's two grids and search field to their views by id after the parent class
 * binds its own, and clears them again on unbind.
 */
package com.mibetra.delivery.base.dialog;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.mibetra.delivery.R;
import com.mibetra.delivery.widget.gridview.NoScrollGridView;

public class HaulManDialog_ViewBinding extends CommDevDialog_ViewBinding {
    private HaulManDialog target;

    @UiThread
    public HaulManDialog_ViewBinding(HaulManDialog target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view has a different type.
        target.hauledGrid = Utils.findRequiredViewAsType(source, R.id.hauledGrid, "field 'hauledGrid'", NoScrollGridView.class);
        target.unhauledGrid = Utils.findRequiredViewAsType(source, R.id.unhauledGrid, "field 'unhauledGrid'", GridView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        HaulManDialog target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.hauledGrid = null;
        target.unhauledGrid = null;
        target.et_search = null;

        // This class's fields are nulled before the parent clears its own bindings.
        super.unbind();
    }
}
