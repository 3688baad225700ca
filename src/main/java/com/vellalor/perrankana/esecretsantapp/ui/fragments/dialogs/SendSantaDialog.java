/*
 * Asks for confirmation before sending, then in a second step collects the email text and hands it
 * to an optional Listener. The dialog view is inflated and bound with ButterKnife. The first OK
 * tap swaps the question for the email_content field, and a second OK tap sends the text and
 * dismisses. Cancel closes the dialog at either step.
 */
package com.vellalor.perrankana.esecretsantapp.ui.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellalor.perrankana.esecretsantapp.R;

public class SendSantaDialog extends DialogFragment {
    public static final String TAG = SendSantaDialog.class.getSimpleName();
    private Listener mListener;
    @BindView(R.id.santa_question)
    TextView mQuestion;

    @BindView(R.id.email_content)
    EditText mEmailContent;

    @BindView(R.id.remove_santa)
    ImageButton mCancelButton;

    @BindView(R.id.save_santa)
    ImageButton mOkButton;

    /**
     * Takes no arguments, so each instance starts from the layout's own initial visibility.
     */
    public static SendSantaDialog newInstance() {
        return new SendSantaDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_send_santa, null);
        ButterKnife.bind(this, dialogView);

        mOkButton.setOnClickListener(mOnOkListener);
        mCancelButton.setOnClickListener(mOnCancelListener);
        builder.setView(dialogView);
        return builder.create();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    View.OnClickListener mOnOkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The field's visibility marks the step: GONE means the question is still showing, so
            // this tap only reveals the editor and keeps the dialog open; if the layout starts
            // with the field visible, the first tap sends at once.
            if (mEmailContent.getVisibility() == View.GONE) {
                mEmailContent.setVisibility(View.VISIBLE);
                mQuestion.setVisibility(View.GONE);
                // Making the field focusable first lets requestFocus succeed and places the cursor
                // in it.
                mEmailContent.setFocusable(true);
                mEmailContent.setFocusableInTouchMode(true);
                mEmailContent.requestFocus();
            } else {
                if (mListener != null) {
                    // The text is passed on as typed, even when empty.
                    mListener.onSend(mEmailContent.getText().toString());
                }
                dismiss();
            }
        }
    };

    View.OnClickListener mOnCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public interface Listener {
        void onSend(String emailContent);
    }

}
