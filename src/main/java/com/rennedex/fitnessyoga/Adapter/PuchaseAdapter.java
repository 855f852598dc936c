package com.rennedex.fitnessyoga.Adapter;

import android.app.Activity;
import android.content.Context;

import com.rennedex.fitnessyoga.Model.PurchaseModel;

import java.util.List;

/**
 * Lists the purchase screen's cards. Each is flagged "1", so a tap starts its purchase; once bought,
 * a tap does nothing, since this screen has nothing to open.
 */
public class PuchaseAdapter extends RecyclerViewAdapter {

    public PuchaseAdapter(List<PurchaseModel> list, Context context, Activity activity,
                          VenueAdapterClickCallbacksPurchase venueAdapterClickCallbacksPurchase) {
        super(list, context, activity, (ex_image, exe_name) -> { }, venueAdapterClickCallbacksPurchase);
    }
}
