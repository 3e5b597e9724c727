/*
 * Binds the dialog's seven spinners and three text fields from the inflated view to the PlotDialog
 * fields with the same names, after the base dialog's binding has run. unbind reverses this: it
 * clears the same fields, then lets the base binding clear its own. A second unbind call is
 * rejected with an exception.
 */
package com.mibetra.delivery.base.dialog.plot;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.Utils;

import com.mibetra.delivery.R;
import com.mibetra.delivery.base.dialog.CommDevDialog_ViewBinding;

public class PlotDialog_ViewBinding extends CommDevDialog_ViewBinding {
    private PlotDialog target;

    @UiThread
    public PlotDialog_ViewBinding(PlotDialog target, View source) {
        // The base binding runs first, so the inherited dialog views are in place before this
        // class's fields.
        super(target, source);

        this.target = target;

        // ButterKnife's required lookup fails with an exception naming the field when the id is
        // absent from the layout or has another type.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
        target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", AppCompatSpinner.class);
        target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", AppCompatSpinner.class);
        target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", AppCompatSpinner.class);
        target.spinner4 = Utils.findRequiredViewAsType(source, R.id.spinner4, "field 'spinner4'", AppCompatSpinner.class);
        target.spinner5 = Utils.findRequiredViewAsType(source, R.id.spinner5, "field 'spinner5'", AppCompatSpinner.class);
        target.spinner6 = Utils.findRequiredViewAsType(source, R.id.spinner6, "field 'spinner6'", AppCompatSpinner.class);
        target.home_name = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'home_name'", EditText.class);
        target.community_address = Utils.findRequiredViewAsType(source, R.id.community_address, "field 'community_address'", EditText.class);
        target.community_distance = Utils.findRequiredViewAsType(source, R.id.community_distance, "field 'community_distance'", EditText.class);
    }

    @Override
    public void unbind() {
        PlotDialog target = this.target;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so any later call to unbind fails at
        // the check above.
        this.target = null;

        target.spinner = null;
        target.spinner1 = null;
        target.spinner2 = null;
        target.spinner3 = null;
        target.spinner4 = null;
        target.spinner5 = null;
        target.spinner6 = null;
        target.home_name = null;
        target.community_address = null;
        target.community_distance = null;

        // The base views are released last, the reverse of the binding order.
        super.unbind();
    }
}
