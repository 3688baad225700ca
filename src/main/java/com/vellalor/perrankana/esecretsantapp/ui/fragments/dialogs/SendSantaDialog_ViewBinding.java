/*
 * findRequiredViewAsType throws if a view is missing or of another type, so a layout without
 * santa_question, email_content, remove_santa or save_santa fails as soon as the dialog's views
 * are bound. The cancel and ok buttons live under the ids remove_santa and save_santa, the same
 * ids that AppConsole's cancel and ok click in every dialog.
 */
package com.vellalor.perrankana.esecretsantapp.ui.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalor.perrankana.esecretsantapp.R;

/**
 * Binds SendSantaDialog's views from its inflated layout, and unbind releases them.
 */
public class SendSantaDialog_ViewBinding implements Unbinder {
  private SendSantaDialog target;

  @UiThread
  public SendSantaDialog_ViewBinding(SendSantaDialog target, View source) {
    this.target = target;

    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.santa_question, "field 'mQuestion'", TextView.class);
    target.mEmailContent = Utils.findRequiredViewAsType(source, R.id.email_content, "field 'mEmailContent'", EditText.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.remove_santa, "field 'mCancelButton'", ImageButton.class);
    target.mOkButton = Utils.findRequiredViewAsType(source, R.id.save_santa, "field 'mOkButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSantaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mQuestion = null;
    target.mEmailContent = null;
    target.mCancelButton = null;
    target.mOkButton = null;
  }
}
