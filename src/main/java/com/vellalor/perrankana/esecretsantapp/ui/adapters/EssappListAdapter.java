/*
 * Feeds a RecyclerView with a list of SecretSanta rows and shows a single placeholder row while
 * the list is empty. getItemCount and getItemViewType follow the same rule: with size 0 there is
 * one EMPTY_TYPE row, otherwise one ITEM_TYPE row per santa. The add, remove and update methods
 * change mList and then send the matching notify call, so the view updates the right rows. Taps
 * and long taps on item rows go through one shared pair of listeners to an optional
 * EssappAdapterListener, which is dropped when the adapter is detached.
 */
package com.vellalor.perrankana.esecretsantapp.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellalor.perrankana.esecretsantapp.R;
import com.vellalor.perrankana.esecretsantapp.model.SecretSanta;
import com.vellalor.perrankana.esecretsantapp.ui.viewholders.EmptyViewHolder;
import com.vellalor.perrankana.esecretsantapp.ui.viewholders.SantaViewHolder;
import com.vellalor.perrankana.esecretsantapp.utilities.AvatarUtility;

import java.util.ArrayList;

public class EssappListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final String TAG = EssappListAdapter.class.getSimpleName();
    static final int EMPTY_TYPE = 0;
    static final int ITEM_TYPE = 1;
    private EssappAdapterListener mListener;
    private ArrayList<SecretSanta> mList = new ArrayList<>();

    /**
     * Shared by every item row; the row's tag holds its SantaViewHolder, and getAdapterPosition
     * gives the row's current index, so clicks still map to the right santa after inserts or
     * removals.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                SantaViewHolder holder = (SantaViewHolder) view.getTag();
                SecretSanta santa =  mList.get(holder.getAdapterPosition());
                mListener.onItemClick(holder.getAdapterPosition(), santa);
            }
        }
    };

    /**
     * Returns the listener's answer, which tells Android whether the long press was consumed; with
     * no listener it returns false.
     */
    View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (mListener != null) {
                SantaViewHolder holder = (SantaViewHolder) view.getTag();
                SecretSanta santa =  mList.get(holder.getAdapterPosition());
                return mListener.onItemLongClick(holder.getAdapterPosition(), santa);
            }
            return false;
        }
    };

    public EssappListAdapter(ArrayList<SecretSanta> list) {
        // Copies the passed list, so later changes to the caller's list do not reach the adapter.
        mList = new ArrayList<>(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null only for a viewType other than the two constants, which
        // getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case EMPTY_TYPE:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_list, parent, false);
                holder = new EmptyViewHolder(emptyView);
                break;
            case ITEM_TYPE:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_secretsanta_item, parent, false);
                SantaViewHolder itemHolder = new SantaViewHolder(itemView);
                itemHolder.itemView.setLongClickable(true);
                // Storing the holder as the view's tag lets the shared listeners find the holder
                // from the clicked view.
                itemHolder.itemView.setTag(itemHolder);
                itemHolder.itemView.setOnClickListener(mOnClickListener);
                itemHolder.itemView.setOnLongClickListener(mOnLongClickListener);
                holder = itemHolder;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The placeholder row has nothing to bind; only item rows read mList at the position.
        if (viewHolder.getItemViewType() == ITEM_TYPE) {
            final SecretSanta santa = mList.get(position);
            SantaViewHolder holder = (SantaViewHolder) viewHolder;
            holder.getSantaName().setText(santa.getName());
            holder.getSantaEmail().setText(santa.getEmail());
            holder.getSantaAvatar().setBackgroundResource(AvatarUtility.getRAvatarID(santa.getAvatar()));
        }
    }

    @Override
    public int getItemCount() {
        // Return 1 (EMPTY) or size of the list
        return (mList.size() == 0) ? 1 : mList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops the listener, so a detached adapter keeps no reference to it and no longer reports
        // clicks.
        mListener = null;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list size, not on the position: with three santas every
        // position is ITEM_TYPE, and with none the single position 0 is EMPTY_TYPE.
        int type = EMPTY_TYPE;
        if (mList.size() > 0) {
            type = ITEM_TYPE;
        }
        return type;
    }

    public void setListener(EssappAdapterListener listener) {
        mListener = listener;
    }

    public interface EssappAdapterListener {
        void onItemClick(int position, SecretSanta santa);

        boolean onItemLongClick(int position, SecretSanta santa);
    }

    public void add(SecretSanta santa) {
        mList.add(santa);
        // When the first santa arrives, the placeholder at row 0 becomes an item row and the count
        // stays 1, so row 0 is reported changed; going from 2 to 3 santas, getItemCount is 3 and
        // row 2 is reported inserted.
        if (mList.size() == 1) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void remove(int position) {
        // position must lie in 0 to size minus 1, or ArrayList throws; with 3 santas, removing
        // index 1 leaves 2 rows and reports row 1 removed.
        mList.remove(position);
        // The placeholder row takes the last item's place, so the count stays 1: a change.
        if (mList.size() == 0) {
            notifyItemChanged(0);
        } else {
            notifyItemRemoved(position);
        }
    }

    public void update(int position, SecretSanta santa) {
        // position must already exist; set replaces the entry without changing the count, so a
        // change notice is enough.
        mList.set(position, santa);
        notifyItemChanged(position);
    }

    public void update(ArrayList<SecretSanta> list) {
        // Adopts the given list object itself, unlike the constructor, which copies;
        // notifyDataSetChanged then rebinds every row, including a switch to or from the
        // placeholder.
        mList = list;
        notifyDataSetChanged();
    }

    public ArrayList<SecretSanta> getSantas() {
        // Returns the backing list itself, so callers that change it must notify the adapter
        // themselves.
        return mList;
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, so ids shift when rows are inserted or removed.
        return position;
    }
}
