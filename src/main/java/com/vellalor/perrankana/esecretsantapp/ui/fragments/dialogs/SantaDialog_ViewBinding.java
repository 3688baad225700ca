/*
 * Fills SantaDialog's five view fields from the inflated dialog layout by id and type, and clears
 * them on unbind. Each lookup throws, naming the field, if its id is absent or the view is of
 * another class. unbind drops the target reference first, so a second unbind throws instead of
 * repeating.
 */
package com.vellalor.perrankana.esecretsantapp.ui.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalor.perrankana.esecretsantapp.R;

public class SantaDialog_ViewBinding implements Unbinder {
  private SantaDialog target;

  @UiThread
  public SantaDialog_ViewBinding(SantaDialog target, View source) {
    this.target = target;

    // santa_name and santa_email only need to be TextViews, so the layout may use any TextView
    // subclass, such as an EditText.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.santa_name, "field 'mNameTextView'", TextView.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.santa_email, "field 'mEmailTextView'", TextView.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.santa_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.save_santa, "field 'mSaveButton'", ImageButton.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.remove_santa, "field 'mCancelButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SantaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mEmailTextView = null;
    target.mAvatarImageView = null;
    target.mSaveButton = null;
    target.mCancelButton = null;
  }
}
