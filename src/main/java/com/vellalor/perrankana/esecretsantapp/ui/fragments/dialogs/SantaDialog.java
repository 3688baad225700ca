/*
 * Collects a santa's name and email in a dialog, blank for a new santa or filled in for an edit,
 * and passes valid input to an optional NewSantaDialogListener. The two newInstance methods store
 * an IS_EDIT flag as fragment arguments, and for an edit they also store the id, name, email and
 * avatar. onCreateDialog binds the views, reads those arguments and shows the avatar. Save checks
 * the fields before it calls the listener and closes; cancel only closes.
 */
package com.vellalor.perrankana.esecretsantapp.ui.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellalor.perrankana.esecretsantapp.R;
import com.vellalor.perrankana.esecretsantapp.utilities.AvatarUtility;

import java.util.Random;

public class SantaDialog extends DialogFragment {
    public static final String TAG = SantaDialog.class.getSimpleName();

    public static final String IS_EDIT = "is_edit";
    public static final String SANTA_ID = "santa_id";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String AVATAR_ID = "avatar_id";

    private NewSantaDialogListener mListener;
    private boolean mIsEdit;
    /**
     * Stays 0 for a new santa, because only the edit branch sets it; onSaveSanta receives it
     * unchanged.
     */
    private int mSantaId;
    private String mName;
    private String mEmail;
    private int mAvatarId;

    @BindView(R.id.santa_name)
    TextView mNameTextView;

    @BindView(R.id.santa_email)
    TextView mEmailTextView;

    @BindView(R.id.santa_avatar)
    ImageView mAvatarImageView;

    @BindView(R.id.save_santa)
    ImageButton mSaveButton;

    @BindView(R.id.remove_santa)
    ImageButton mCancelButton;


    public static SantaDialog newInstance() {
        SantaDialog santaDialog = new SantaDialog();
        Bundle bundle = new Bundle();
        // Sets IS_EDIT even in this form, so onCreateDialog takes the new-santa branch and picks a
        // random avatar.
        bundle.putBoolean(IS_EDIT, false);
        santaDialog.setArguments(bundle);
        return santaDialog;
    }

    public static SantaDialog newInstance(int santaId, String name, String email, int avatarId) {
        SantaDialog santaDialog = new SantaDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_EDIT, true);
        bundle.putInt(SANTA_ID, santaId);
        bundle.putString(NAME, name);
        bundle.putString(EMAIL, email);
        bundle.putInt(AVATAR_ID, avatarId);
        santaDialog.setArguments(bundle);
        return santaDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_new_santa, null);
        ButterKnife.bind(this, dialogView);

        //Checks if the dialog was invoked with a
        //Bundle or use the default values
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With the default false, a bundle without the flag is also treated as a new santa.
            mIsEdit = bundle.getBoolean(IS_EDIT, false);
            if(mIsEdit){
                mSantaId = bundle.getInt(SANTA_ID);
                mName = bundle.getString(NAME);
                mEmail = bundle.getString(EMAIL);
                mAvatarId = bundle.getInt(AVATAR_ID);
                mNameTextView.setText(mName);
                mEmailTextView.setText(mEmail);
            }else{
                // nextInt(4) yields 0 to 3, so a new santa gets one of four avatar ids at random,
                // for example 2.
                mAvatarId = new Random().nextInt(4);
            }
        }

        // With no arguments at all, mAvatarId keeps its default of 0.
        mAvatarImageView.setBackgroundResource(AvatarUtility.getRAvatarID(mAvatarId));
        mSaveButton.setOnClickListener(mOnOkClickListener);
        mCancelButton.setOnClickListener(mOnCancelClickListener);
        builder.setView(dialogView);
        return builder.create();
    }

    private View.OnClickListener mOnOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All three must hold: the name is not empty, the email is not empty and the email
            // matches Android's email pattern; on any failure nothing happens and the dialog stays
            // open so the user can correct the input.
            if( !TextUtils.isEmpty(mNameTextView.getText()) &&
                    !TextUtils.isEmpty(mEmailTextView.getText()) &&
                    Patterns.EMAIL_ADDRESS.matcher(mEmailTextView.getText()).matches()){
                if(mListener!=null) {
                    // Name and email are read from the views, so for an edit the user's changes
                    // replace the values passed in; the avatar is the one set in onCreateDialog.
                    mListener.onSaveSanta(mSantaId,
                            mNameTextView.getText().toString(),
                            mEmailTextView.getText().toString(),
                            mAvatarId);
                }
                // Sits inside the check, so the dialog closes only after valid input, with or
                // without a listener.
                dismiss();
            }
        }
    };

    private View.OnClickListener mOnCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public void setListener(NewSantaDialogListener listener) {
        mListener = listener;
    }

    public interface NewSantaDialogListener {
        void onSaveSanta(int id, String name, String email, int currentAvatar);
    }

}
