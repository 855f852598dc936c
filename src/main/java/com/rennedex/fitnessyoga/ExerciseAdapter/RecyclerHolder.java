/*
 * Holds the views of one exercise row. It looks them up by id once, when the holder is built, so
 * binding can set them directly without searching the view tree again.
 */
package com.rennedex.fitnessyoga.ExerciseAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennedex.fitnessyoga.Interface.ItemClickListener;
import com.rennedex.fitnessyoga.R;

public class RecyclerHolder extends RecyclerView.ViewHolder {

    public TextView exText,exTime,ex_desc;
    public ImageView exImage,unlockadd;
    public RelativeLayout layout;

private ItemClickListener clickListener;

    public RecyclerHolder(View itemView) {
        // super stores itemView so RecyclerView can recycle this holder.
        super(itemView);
        // Each id must be this view type in the layout, or construction throws
        // ClassCastException.
        exImage = itemView.findViewById(R.id.ex_img);
        exText = itemView.findViewById(R.id.ex_name);
        exTime = itemView.findViewById(R.id.ex_time);
        unlockadd = itemView.findViewById(R.id.unlockadd);
        // This is the row's RelativeLayout, which receives the click listener in RecyclerAdapter.
        layout = itemView.findViewById(R.id.layout);

    }
}
