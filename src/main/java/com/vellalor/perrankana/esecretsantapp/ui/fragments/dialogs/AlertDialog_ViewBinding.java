/*
 * Fills AlertDialog's four view fields from a root view by id and type, and clears them again on
 * unbind. A lookup throws an exception naming the field if its id is missing or the view has the
 * wrong class. unbind may run only once; a second call throws because target is already null.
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

public class AlertDialog_ViewBinding implements Unbinder {
  private AlertDialog target;

  @UiThread
  public AlertDialog_ViewBinding(AlertDialog target, View source) {
    this.target = target;

    target.mQuestionTextView = Utils.findRequiredViewAsType(source, R.id.santa_question, "field 'mQuestionTextView'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.santa_avatar, "field 'mAvatar'", ImageView.class);
    target.mOkButton = Utils.findRequiredViewAsType(source, R.id.save_santa, "field 'mOkButton'", ImageButton.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.remove_santa, "field 'mCancelButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.mQuestionTextView = null;
    target.mAvatar = null;
    target.mOkButton = null;
    target.mCancelButton = null;
  }
}
