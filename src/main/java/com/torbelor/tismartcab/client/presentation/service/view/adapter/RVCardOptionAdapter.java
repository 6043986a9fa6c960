/*
 * Lists saved payment cards as tappable rows showing the last four digits and a brand icon, and
 * tracks which card is selected. updateCards loads the list and a selected token and sets
 * isFirstTime; each bind of the selected card highlights it and reports it through the listener,
 * and taps report the tapped card. The listener gets isFirstTime so it can tell the first
 * automatic report after a load from later ones.
 */
package com.torbelor.tismartcab.client.presentation.service.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.CardEntity;
import com.torbelor.tismartcab.client.presentation.utils.creditcard.enums.CreditCardTypeEnum;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class RVCardOptionAdapter extends RecyclerView.Adapter<RVCardOptionAdapter.VHCard> {

    public Context context;
    public ArrayList<CardEntity> lst;
    private String selectedCardId;
    private RVCardOptionAdapterListener rvCardOptionAdapterListener;
    /**
     * True from updateCards until the first bind that highlights the selected card, and passed to
     * the listener with every report.
     */
    private boolean isFirstTime;


    public RVCardOptionAdapter(Context context, RVCardOptionAdapterListener rvCardOptionAdapterListener) {
        this.context = context;
        this.rvCardOptionAdapterListener = rvCardOptionAdapterListener;
        this.lst = new ArrayList<>();
    }

    @Override
    public VHCard onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHCard(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(VHCard holder, int position) {


        final CardEntity card = lst.get(position);
        CreditCardTypeEnum creditCardType = CreditCardTypeEnum.getEnumByName(card.getPaymentMethod());
        int image;

        // Brands other than Visa, Amex and Mastercard map to 0, meaning no icon.
        switch (creditCardType) {

            case VISA:
                image = R.drawable.ic_visa;
                break;
            case AMEX:
                image = R.drawable.ic_amex;
                break;
            case MASTERCARD:
                image = R.drawable.ic_master;
                break;
            default:
                image = 0;
        }

        // From this bind on, a card flagged as default becomes the selection and overrides the
        // token given to updateCards for rows bound later.
        if (card.isDefault()) {
            selectedCardId = card.getTokenId();
        }

        Drawable drawableEnd = image != 0 ? ContextCompat.getDrawable(context, image) : null;
        // The icon goes in the top slot, above the digits.
        holder.tvCard.setCompoundDrawablesWithIntrinsicBounds(null, drawableEnd, null, null);
        // Expects a card number of at least four characters; "4111111111111111" shows "1111".
        holder.tvCard.setText(card.getCardNumber().substring(card.getCardNumber().length() - 4));
        // onCardClicked finds the card in lst through this position tag.
        holder.tvCard.setTag(position);
        holder.tvCard.setOnClickListener(onCardClicked);

        if (!TextUtils.isEmpty(selectedCardId) &&
                selectedCardId.equals(card.getTokenId())) {
            holder.tvCard.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.tvCard.setSelected(true);
            // Reports the selected card as if it were tapped, each time its row is bound; only the
            // first report after updateCards carries firstTime true, because the flag is cleared
            // right after.
            onCardClicked.onClick(holder.tvCard);
            isFirstTime = false;

        } else {
            holder.tvCard.setTextColor(ContextCompat.getColor(context, R.color.colorTextViewText));
            holder.tvCard.setSelected(false);
        }
    }

    private View.OnClickListener onCardClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            CardEntity card = lst.get(pos);
            rvCardOptionAdapterListener.onCardClicked(card, isFirstTime);

        }
    };

    @Override
    public int getItemCount() {
        return lst.size();
    }

    public void updateCards(List<CardEntity> cardsList, String selectedCardId) {
        this.selectedCardId = selectedCardId;
        isFirstTime = true;

        // The selection and the flag are updated even when the list is null, and in that case the
        // rows stay as they were.
        if (lst == null || cardsList == null) {
            return;
        }

        lst.clear();
        lst.addAll(cardsList);
        notifyDataSetChanged();
    }

    public class VHCard extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCard)
        CustomTextView tvCard;

        public VHCard(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only changes the default flags in lst; the rows change once rebound, where the default card
     * becomes the selection.
     */
    public void updateDefaultCard(String cardId) {
        for (CardEntity cardEntity : lst) {
            if (cardEntity.getTokenId().equals(cardId)) {
                cardEntity.setDefault(true);
            } else {
                cardEntity.setDefault(false);
            }
        }
    }

    public interface RVCardOptionAdapterListener {

        void onCardClicked(CardEntity cardEntity, boolean firstTime);
    }
}
