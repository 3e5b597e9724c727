/*
 * Binds the image, delete and play-overlay ImageViews of ImageAndVedioAdapter's row holder from an
 * inflated item view, and nulls them on unbind.
 */
package com.mibetra.delivery.mvp.main.waitshipping.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class ImageAndVedioAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageAndVedioAdapter.ViewHolder target;

  @UiThread
  public ImageAndVedioAdapter$ViewHolder_ViewBinding(ImageAndVedioAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    // Because ImageAndVedioAdapter inflates item_image, that layout must contain a play_img
    // ImageView, or this lookup throws.
    target.play_img = Utils.findRequiredViewAsType(source, R.id.play_img, "field 'play_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAndVedioAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here; target is cleared first, then the three view fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvDelete = null;
    target.play_img = null;
  }
}
