/*
 * Looks up the name, email and avatar views once, when the row is created, so a recycled row is
 * bound without searching the view tree again. The getters hand those views to the code that fills
 * them. The avatar's background is the drawable that AvatarUtility gives, as MainActivityTest
 * checks.
 */
package com.vellalor.perrankana.esecretsantapp.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalor.perrankana.esecretsantapp.R;

/**
 * Holds the views of one santa's row.
 */
public class SantaViewHolder extends RecyclerView.ViewHolder {
    private TextView mSantaName;
    private TextView mSantaEmail;
    private ImageView mSantaAvatar;

    public SantaViewHolder(View itemView) {
        super(itemView);
        mSantaName = itemView.findViewById(R.id.santa_name);
        mSantaEmail = itemView.findViewById(R.id.santa_email);
        mSantaAvatar = itemView.findViewById(R.id.santa_avatar);
    }

    public TextView getSantaName() {
        return mSantaName;
    }

    public TextView getSantaEmail() {
        return mSantaEmail;
    }

    public ImageView getSantaAvatar() {
        return mSantaAvatar;
    }
}
