/*
 * Shows a list of Exercise items as rows inflated from item_single_exercise, each held by a
 * RecyclerHolder. Binding a row fills its image, name and time and sets its visibilities. Binding
 * also sets a click on the row layout that opens SingleExercise, passing the exercise's image id,
 * name, time and description as extras.
 */
package com.rennedex.fitnessyoga.ExerciseAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennedex.fitnessyoga.Interface.ItemClickListener;
import com.rennedex.fitnessyoga.Model.Exercise;
import com.rennedex.fitnessyoga.R;
import com.rennedex.fitnessyoga.SingleExercise;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder>  {


    private Context context;
    /**
     * Held by reference; getItemCount reads its size on every call.
     */
    private List<Exercise> listExercise;
    private final VenueAdapterClickCallbacks venueAdapterClickCallbacks;

    public RecyclerAdapter(List<Exercise> listExercise, Context context,VenueAdapterClickCallbacks venueAdapterClickCallbacks) {
        this.listExercise = listExercise;
        this.venueAdapterClickCallbacks = venueAdapterClickCallbacks;
        this.context = context;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_exercise, parent, false);


        return new RecyclerHolder((itemView));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        holder.exImage.setImageResource(listExercise.get(position).getImage_id());
        holder.exText.setText(listExercise.get(position).getName());
        holder.exTime.setText(listExercise.get(position).getTime());

		// The values are copied into finals at bind time, so a click sends the data of the
		// exercise bound when the listener was set. A later rebind of a recycled holder replaces
		// the listener.
		final int ex_image = listExercise.get(position).getImage_id();
        final String exe_name=listExercise.get(position).getName();
        final String ex_time=listExercise.get(position).getTime();
        final String ex_desc=listExercise.get(position).getDescrption();

        // Visibility is set on every bind because holders are reused, so a recycled row could keep
        // a previous state.
        holder.unlockadd.setVisibility(View.GONE);
        holder.exImage.setVisibility(View.VISIBLE);
        holder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SingleExercise.class);
                intent.putExtra("ex_image", ex_image);
                intent.putExtra("ex_name", exe_name);
                intent.putExtra("ex_time", ex_time);
                intent.putExtra("ex_desc", ex_desc);
                // NEW_TASK lets startActivity succeed when context is not an Activity, such as the
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });



    }

    @Override
    public int getItemCount() {
        return listExercise.size();
    }

    /**
     * Implements ItemClickListener with an empty body, so a click routed through it has no effect.
     */
    class EmptyItemClickListener implements ItemClickListener {

        @Override
        public void onClick(View view, int position) {
        }
    }


    public interface VenueAdapterClickCallbacks {
         /**
          * Takes the same four values that the row click puts into the intent.
          */
         void onCardClick(int ex_image,String exe_name,String ex_time, String ex_desc);
    }

}
