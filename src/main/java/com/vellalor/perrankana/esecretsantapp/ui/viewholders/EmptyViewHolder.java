/*
 * Adds no fields or lookups to its itemView, so there is nothing to set on it per row.
 */
package com.vellalor.perrankana.esecretsantapp.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the placeholder row shown while the list is empty.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
