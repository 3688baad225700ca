/*
 * Shows a confirmation dialog with a question, an avatar image and OK and cancel buttons, and
 * reports OK to an optional AlertDialogListener. newInstance stores the question and the avatar id
 * as fragment arguments. onCreateDialog binds the inflated layout's views with ButterKnife, then
 * reads those arguments into the views. OK calls the listener and then dismisses; cancel only
 * dismisses.
 */
package com.vellalor.perrankana.esecretsantapp.ui.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellalor.perrankana.esecretsantapp.R;
import com.vellalor.perrankana.esecretsantapp.utilities.AvatarUtility;

public class AlertDialog extends DialogFragment {
    public static final String TAG = AlertDialog.class.getSimpleName();

    public static final String QUESTION = "question";
    public static final String AVATAR_ID = "avatar_id";

    private int mAvatarId;
    private String mQuestion;

    @BindView(R.id.santa_question)
    TextView mQuestionTextView;

    @BindView(R.id.santa_avatar)
    ImageView mAvatar;

    @BindView(R.id.save_santa)
    ImageButton mOkButton;

    @BindView(R.id.remove_santa)
    ImageButton mCancelButton;


    private AlertDialogListener mListener;


    /**
     * Values passed as arguments rather than fields are kept by the framework when it recreates
     * the fragment.
     */
    public static AlertDialog newInstance(String question, int avatarId) {
        AlertDialog dialog = new AlertDialog();
        Bundle bundle = new Bundle();
        bundle.putString(QUESTION, question);
        bundle.putInt(AVATAR_ID, avatarId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because none exists yet; the builder attaches the view later
        // through setView.
        View dialogView = inflater.inflate(R.layout.dialog_santa_alert, null);
        // Must run before the views are used below; it fills mQuestionTextView, mAvatar, mOkButton
        // and mCancelButton, and it throws if the layout lacks any of them.
        ButterKnife.bind(this, dialogView);

        //Checks if the dialog was invoked with a
        //Bundle or use the default values
        Bundle bundle = getArguments();
        if (bundle != null) {
            mQuestion = bundle.getString(QUESTION);
            // getInt gives 0 for a missing key; with no arguments at all, mAvatarId stays 0 and
            // mQuestion stays null.
            mAvatarId = bundle.getInt(AVATAR_ID);
        }

        mAvatar.setBackgroundResource(AvatarUtility.getRAvatarID(mAvatarId));
        mQuestionTextView.setText(mQuestion);

        mOkButton.setOnClickListener(mOnOkListener);
        mCancelButton.setOnClickListener(mOnCancelListener);
        builder.setView(dialogView);
        return builder.create();
    }

    public void setListener(AlertDialogListener listener) {
        mListener = listener;
    }

    View.OnClickListener mOnOkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onOkClick();
            }
            // Runs whether or not a listener is set, so OK always closes the dialog.
            dismiss();
        }
    };

    View.OnClickListener mOnCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public interface AlertDialogListener {
        void onOkClick();
    }

}
