/*
 * Shows inbox messages in a RecyclerView, filling each row with title, body and date and giving
 * unread rows a highlight background. The adapter keeps its own list, which clearAllAndAddAll
 * refills before redrawing every row. One shared click listener reads the tapped entity from the
 * row tag, marks it read, redraws the first row with the same inbox id, and then passes the entity
 * to the optional listener.
 */
package com.torbelor.tismartcab.client.presentation.inbox.view.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.InboxEntity;
import com.torbelor.tismartcab.client.presentation.inbox.view.adapter.recyclerview.listeners.RVInboxAdapterListener;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class RVInboxAdapter extends RecyclerView.Adapter<RVInboxAdapter.RVInboxAdapterViewHolder> {

    private List<InboxEntity> mLstInboxEntity;

    private RVInboxAdapterListener mRVInboxAdapterListener;

    public RVInboxAdapter(RVInboxAdapterListener mRVInboxAdapterListener) {
        this.mLstInboxEntity = new ArrayList<>();
        this.mRVInboxAdapterListener = null;
        this.mRVInboxAdapterListener = mRVInboxAdapterListener;
    }

    /**
     * Clears and refills the same list instance in place; a null argument makes addAll throw after
     * the clear has already run.
     */
    public void clearAllAndAddAll(List<InboxEntity> lstInboxEntity) {
        mLstInboxEntity.clear();
        mLstInboxEntity.addAll(lstInboxEntity);
        notifyDataSetChanged();
    }

    @Override
    public RVInboxAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVInboxAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox, parent, false));
    }

    @Override
    public void onBindViewHolder(RVInboxAdapterViewHolder holder, int position) {
        final InboxEntity inboxEntity = mLstInboxEntity.get(position);

        // The row's tag carries its entity, so the shared click listener can find the tapped item
        // without tracking positions.
        holder.itemView.setTag(inboxEntity);
        holder.itemView.setOnClickListener(itemViewOnClickListener);

        holder.tvItemInboxTitle.setText(inboxEntity.getTitle());
        holder.tvItemInboxBody.setText(inboxEntity.getBody());
        holder.tvItemInboxDate.setText(inboxEntity.getDate());

        // Both branches set a color, so a recycled row never keeps the shading of the item it
        // showed before.
        if (inboxEntity.isRead()) {
            // Fully transparent white
            holder.itemView.setBackgroundColor(0x00FFFFFF);
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorInboxItemBackground));
        }

    }

    @Override
    public int getItemCount() {
        return mLstInboxEntity.size();
    }

    static class RVInboxAdapterViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvItemInboxTitle, tvItemInboxBody, tvItemInboxDate;

        public RVInboxAdapterViewHolder(View itemView) {
            super(itemView);
            tvItemInboxTitle = (CustomTextView) itemView.findViewById(R.id.tvItemInboxTitle);
            tvItemInboxBody = (CustomTextView) itemView.findViewById(R.id.tvItemInboxBody);
            tvItemInboxDate = (CustomTextView) itemView.findViewById(R.id.tvItemInboxDate);
        }

    }

    /**
     * A single instance serves every row; the row it handles comes from the view's tag.
     */
    private final View.OnClickListener itemViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            InboxEntity inboxEntity = (InboxEntity)v.getTag();
            inboxEntity.setRead(true);

            // Matches by inbox id instead of by adapter position, and stops at the first match, so
            // only that one row is redrawn with its new read shading.
            for (int i = 0; i < mLstInboxEntity.size(); i++) {
                if (inboxEntity.getInboxId().equals(mLstInboxEntity.get(i).getInboxId())) {
                    notifyItemChanged(i);
                    break;
                }
            }

            // With no listener the row is still marked read and redrawn.
            if (mRVInboxAdapterListener != null) {
                mRVInboxAdapterListener.onSelectInbox(inboxEntity);
            }
        }
    };

}
