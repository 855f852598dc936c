/*
 * Purchase screen with a banner ad, a top button for one product and a list of categories that
 * each start their own purchase. initiateBilling creates bp, which the button label check,
 * listpurchases and the click handlers all rely on, so it runs before any of them. counter tells
 * onProductPurchased whether the top button or a list row started the purchase. A row purchase
 * saves its index in position_adapter, and on success the adapter is told which row to update.
 * Results from the purchase flow come back through onActivityResult to the billing library.
 */
package com.rennedex.fitnessyoga;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rennedex.fitnessyoga.Adapter.PuchaseAdapter;
import com.rennedex.fitnessyoga.Model.PurchaseModel;

import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    PuchaseAdapter adapter;
    /**
     * Set to 1 while a purchase from the top button is in progress, and reset to 0 on success. Row
     * purchases leave it at 0, and onProductPurchased branches on it.
     */
    int counter = 0;
    /**
     * Product bought by the top button. The same id is used by every row and by the consume menu
     * item.
     */
    String noads_productid = "android.test.purchased";
    Button purchase;
    int position_adapter ;
    private static final String ACTIVITY_NUMBER = "activity_num";
    private AdView adView;

    private static final String LOG_TAG = "iabv3";
    private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    private BillingProcessor bp;
    private boolean readyToPurchase = false;
    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    List<PurchaseModel> exerciseList = new ArrayList<PurchaseModel>();

    AdView madView  ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.purchase_exercise);

        madView = this.findViewById(R.id.addViewMainAct);
        AdRequest adRequest = new AdRequest.Builder().build();
        madView.loadAd(adRequest);

         purchase = findViewById(R.id.purchase);


        // Must run before the ownership check below and before initData, because both read bp.
        initiateBilling();

        // The label is set once from ownership when the screen opens. After that, only a
        // successful top-button purchase changes it.
        boolean flag = bp.isPurchased(noads_productid);
        if((String.valueOf(flag)).equals("true")){
            purchase.setText("Purchased");
        }else{
            purchase.setText("Purchase");
        }


        purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = bp.isPurchased(noads_productid);
                // Starts a purchase only when the product is not already owned, so tapping
                // "Purchased" does nothing. counter is set before purchase() so the success
                // callback knows where the purchase came from.
                if(!(String.valueOf(flag)).equals("true")) {
                    counter = 1;
                    bp.purchase(PurchaseActivity.this,noads_productid);

                }
            }
        });
        initData();

        recyclerView = findViewById(R.id.list_ex);


        // The adapter gets a single purchase callback. It saves the row index and starts the flow
        // for that row's product id.
        adapter = new PuchaseAdapter(exerciseList, this, this,
                new PuchaseAdapter.VenueAdapterClickCallbacksPurchase() {
                    @Override
                    public void onCardClick(int imageResourceId, String name, String productid , int position) {
                        position_adapter = position;
                        bp.purchase(PurchaseActivity.this,productid);

                    }});



        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    private void initData(){
        // All five rows start with flag "1", and listpurchases then lowers the flag on owned rows.
        exerciseList.add(new PurchaseModel(R.drawable.cover_chest_3,"CHEST","","","1","android.test.purchased"));
        exerciseList.add(new PurchaseModel(R.drawable.cover_abs_2,"ABS","","","1","android.test.purchased"));
        exerciseList.add(new PurchaseModel(R.drawable.cover_arm_3,"ARM","","","1","android.test.purchased"));
        exerciseList.add(new PurchaseModel(R.drawable.cover_shoulder_3,"SHOULDER & BACK","","","1","android.test.purchased"));
        exerciseList.add(new PurchaseModel(R.drawable.cover_leg_3,"LEG","","","1","android.test.purchased"));

        listpurchases();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_home, menu);
        return true;
    }

    private void showToast(String message) {
        Toast.makeText(PurchaseActivity.this, message, Toast.LENGTH_LONG).show();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.consumePurchase:
                // Consumes the product so it can be bought again. The button label and row flags
                // are not refreshed here.
                bp.consumePurchase("android.test.purchased");
                return true;
            case R.id.menuAbout:
                final Intent intent = new Intent(getApplicationContext(), ActivityAbout.class);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }







    @Override
    protected void onDestroy() {
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }


public void set_adapter_button(int a) {
    adapter.purchased_product(a);
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library gets the result first, and only results it does not claim go to the
        // default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }




    /**
     * Sets "0" on every row whose product id is owned. Since all five rows share noads_productid,
     * owning it changes all five flags from "1" to "0", and otherwise none change.
     */
    public void listpurchases(){

        List<String> s = new ArrayList<String>();
        s = bp.listOwnedProducts();
        for (PurchaseModel item : exerciseList) {
            if (s.contains(item.getProduct_id())) {
                item.setFlag("0");
            }
        }
    }


    /**
     * If the billing service is missing, only a toast is shown and the processor is still created,
     * so bp is never null after this returns.
     */
    public void initiateBilling(){
        boolean isAvailable = BillingProcessor.isIabServiceAvailable(this);
        if (!isAvailable) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }
        bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                Log.d(LOG_TAG, "onProductPurchased: " + productId);

                // A counter of 1 means the top button started the purchase, so its label changes
                // and counter resets. Otherwise the row saved in position_adapter is updated
                // through the adapter.
                if(counter == 1) {
                    purchase.setText("Purchased");
                   counter = 0;
                }else {
                    set_adapter_button(position_adapter);
                }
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
                // Only logs owned products and subscriptions. The screen is not updated from here.
                for (String sku : bp.listOwnedProducts())
                    Log.d(LOG_TAG, "Owned Managed Product: " + sku);
                for (String sku : bp.listOwnedSubscriptions())
                    Log.d(LOG_TAG, "Owned Subscription: " + sku);


            }


        });
    }




    public void ListofItems() {
        ArrayList<String> keyList = new ArrayList<>();

        ArrayList<String> iteam_name = new ArrayList<>();

        keyList.clear();
        for (int iterate = 0; iterate < keyList.size(); iterate++) {


        }
    }
}
