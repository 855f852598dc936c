/*
 * Turns a list of ListExcerciseModel items into RecyclerHolder rows inflated from
 * item_single_exercise, and sends each row's tap to one of two caller-supplied callbacks, chosen
 * by the item's flag. The purchase callback also gets the row's adapter position. When the
 * purchase goes through, the caller hands that position back to purchased_product, which sets the
 * item's flag to "0" and rebinds the row. The rebind hides the lock and installs a listener that
 * goes to the open-card callback.
 */
package com.rennedex.fitnessyoga.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennedex.fitnessyoga.ExerciseAdapter.RecyclerHolder;
import com.rennedex.fitnessyoga.Model.ListExcerciseModel;
import com.rennedex.fitnessyoga.R;

import java.util.List;

/**
 * Lists category cards. A card flagged "1" shows the lock and a tap starts its purchase; an open
 * card ("0") hides the lock and a tap opens it.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerHolder> {

    /**
     * The caller's list is stored as given, so purchased_product changes the caller's own items in
     * place.
     */
    private List<? extends ListExcerciseModel> list;
    private final VenueAdapterClickCallbacks venueAdapterClickCallbacks;
    private final VenueAdapterClickCallbacksPurchase venueAdapterClickCallbacksPurchase;

    public RecyclerViewAdapter(List<? extends ListExcerciseModel> list, Context context, Activity activity,
                               VenueAdapterClickCallbacks venueAdapterClickCallbacks,
                               VenueAdapterClickCallbacksPurchase venueAdapterClickCallbacksPurchase) {
        this.list = list;
        this.venueAdapterClickCallbacks = venueAdapterClickCallbacks;
        this.venueAdapterClickCallbacksPurchase = venueAdapterClickCallbacksPurchase;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_exercise, parent, false);
        return new RecyclerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerHolder holder, int position) {
        final ListExcerciseModel item = list.get(position);
        // Read once per bind. Only the exact string "1" locks the card, any other value counts as
        // open, and the flag must not be null.
        final boolean locked = item.getFlag().equals("1");
        holder.exImage.setImageResource(item.getImage_id());
        holder.exText.setText(item.getName());
        holder.exTime.setText(item.getTime());
        // Set on every bind because holders are recycled and may still carry the previous item's
        // state. GONE also frees the lock's space.
        holder.unlockadd.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    // The position is read at tap time rather than bind time, so it still points
                    // at this card if earlier rows have moved.
                    venueAdapterClickCallbacksPurchase.onCardClick(item.getImage_id(), item.getName(),
                            item.getProduct_id(), holder.getAdapterPosition());
                } else {
                    venueAdapterClickCallbacks.onCardClick(item.getImage_id(), item.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Opens the card at position once its product is bought, and redraws it without the lock.
     */
    public void purchased_product(int position) {
        list.get(position).setFlag("0");
        notifyItemChanged(position);
    }

    public interface VenueAdapterClickCallbacks {
        void onCardClick(int ex_image, String exe_name);
    }

    public interface VenueAdapterClickCallbacksPurchase {
        void onCardClick(int ex_image, String exe_name, String product_id, int position);
    }
}
