/*
 * Shows the list of workout categories and lets the user buy locked ones through in-app billing,
 * with a banner ad at the top. onCreate loads the ad and creates the BillingProcessor first, then
 * fills exerciseList, whose last step asks bp which products are owned, and only then builds the
 * RecyclerViewAdapter over that list. The adapter calls back into this activity either to open
 * ViewExercise for a card or to start a purchase. The row index for a purchase is kept in
 * position_adapter until the library reports success, and then set_adapter_button passes it to the
 * adapter.
 */
package com.rennedex.fitnessyoga;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rennedex.fitnessyoga.Adapter.RecyclerViewAdapter;
import com.rennedex.fitnessyoga.Model.ListExcerciseModel;

import java.util.ArrayList;
import java.util.List;

public class ListExercise extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerViewAdapter adapter;
    int counter = 0;

    /**
     * Row index of the card whose purchase was started last. The purchase callback in onCreate
     * writes it and onProductPurchased reads it, so with one purchase in progress it names the row
     * to update.
     */
    int position_adapter ;
    private static int ordinal = 1;
    private static final String ACTIVITY_NUMBER = "activity_num";
    private AdView adView;
    private String interstitialPlacementId;
    private String incentivizedPlacementId;

    private static final String LOG_TAG_FRAGMENT = "NEWFRAGMENT";

    private static final String LOG_TAG = "iabv3";
    private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    /**
     * Billing client shared by onCreate, listpurchases, the options menu and onActivityResult. It
     * is created in onCreate before initData runs and released in onDestroy.
     */
    private BillingProcessor bp;
    private boolean readyToPurchase = false;
    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    /**
     * Rows shown by the list. initData fills it before it is passed to the adapter in onCreate.
     */
    List<ListExcerciseModel> exerciseList = new ArrayList<>();

    AdView madView  ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_exercise);

         madView = this.findViewById(R.id.addViewMainAct);
        AdRequest adRequest = new AdRequest.Builder().build();
        madView.loadAd(adRequest);


        // If the billing service is missing, only a toast is shown and setup goes on, so the
        // processor is still created.
        boolean isAvailable = BillingProcessor.isIabServiceAvailable(this);
        if (!isAvailable) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }
        bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                Log.d(LOG_TAG, "onProductPurchased: " + productId);

                // Uses the index saved when the purchase started, because the library reports only
                // the product id and not which card was tapped.
                set_adapter_button(position_adapter);

            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Log.d(LOG_TAG, "onBillingError: " + Integer.toString(errorCode));
            }

            @Override
            public void onBillingInitialized() {
                Log.d(LOG_TAG, "onBillingInitialized");
                readyToPurchase = true;
            }

            @Override
            public void onPurchaseHistoryRestored() {
                Log.d(LOG_TAG, "onBillingInitialized");
                // Only logs owned items. Row flags come from listpurchases during initData, not
                // from this callback.
                for (String sku : bp.listOwnedProducts())
                    Log.d(LOG_TAG, "Owned Managed Product: " + sku);
                for (String sku : bp.listOwnedSubscriptions())
                    Log.d(LOG_TAG, "Owned Subscription: " + sku);


            }
        });

        // Must come after bp is created, because initData ends in listpurchases, which queries bp.
        // It must also come before the adapter is built, so the rows exist with their flags
        // already set.
        initData();



        recyclerView = findViewById(R.id.list_ex);


        // Takes two callbacks: a plain card tap opens ViewExercise with the drawable id and the
        // name as extras, and a purchase tap starts the billing flow for that card's product id.
        adapter = new RecyclerViewAdapter(exerciseList, this, this, new RecyclerViewAdapter.VenueAdapterClickCallbacks() {
                                              @Override
                                              public void onCardClick(int imageResourceId,String name) {


                                                  Intent intent = new Intent(ListExercise.this, ViewExercise.class);
                                                  intent.putExtra("image_id", imageResourceId);
                                                  intent.putExtra("ex_name", name);
                                                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                  startActivity(intent);
                                              }},
                new RecyclerViewAdapter.VenueAdapterClickCallbacksPurchase() {
                    @Override
                    public void onCardClick(int imageResourceId, String name, String productid ,int position) {
                        // Saved before purchase() so that onProductPurchased can find the row
                        // after the flow returns.
                        position_adapter = position;
                        bp.purchase(ListExercise.this,productid);

                    }});



        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);





    }

    private void initData(){
        exerciseList.add(new ListExcerciseModel(R.drawable.cover_chest_3,"CHEST","","","0","android.test.purchased"));
        exerciseList.add(new ListExcerciseModel(R.drawable.cover_abs_2,"ABS","","","1","android.test.purchased"));
        exerciseList.add(new ListExcerciseModel(R.drawable.cover_arm_3,"ARM","","","0","android.test.purchased"));
        exerciseList.add(new ListExcerciseModel(R.drawable.cover_shoulder_3,"SHOULDER & BACK","","","0","android.test.purchased"));
          exerciseList.add(new ListExcerciseModel(R.drawable.cover_leg_3,"LEG","","","0","android.test.purchased"));

listpurchases();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_home, menu);
        return true;
    }

    private void showToast(String message) {
        Toast.makeText(ListExercise.this, message, Toast.LENGTH_LONG).show();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.consumePurchase:
                // Consumes the product, so the store lets it be bought again. The rows already
                // shown keep their current flags.
                bp.consumePurchase("android.test.purchased");
                return true;
            case R.id.menuAbout:
                final Intent intent = new Intent(getApplicationContext(), ActivityAbout.class);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }






    /**
     * Android calls this only for changes the activity declares it handles itself. In that case
     * the activity is not recreated, so the get-ready row is switched by hand: horizontal in
     * landscape, vertical otherwise.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LinearLayout layoutGetReady = findViewById(R.id.layout_get_ready);

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutGetReady.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            layoutGetReady.setOrientation(LinearLayout.VERTICAL);

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection before the activity is torn down. The null check covers
        // a bp that was never assigned.
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }


/**
 * Forwards a row index to the adapter's purchased_product. It is called from onProductPurchased
 * with position_adapter.
 */
public void set_adapter_button(int a) {
    adapter.purchased_product(a);
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The purchase flow returns through here. The billing library sees the result first, and
        // only results it does not claim go to the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }




    /**
     * Checks each row's product id against the ids bp reports as owned and sets "0" on each match.
     * Rows that are not owned keep their starting flag. All five rows share one product id, so
     * owning it sets every flag to "0", including ABS, which starts at "1".
     */
    public void listpurchases(){

        List<String> s = new ArrayList<>();
        s = bp.listOwnedProducts();
        for (ListExcerciseModel item : exerciseList) {
            if (s.contains(item.getProduct_id())) {
                item.setFlag("0");
            }
        }

    }
    public String showdata(){

        List<String> s = new ArrayList<>();
        s = bp.listOwnedProducts();

        return "";
    }

}
