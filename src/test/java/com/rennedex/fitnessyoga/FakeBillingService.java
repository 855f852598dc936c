/*
 * Stands in for the billing service in-process. register() makes Robolectric hand this binder to
 * the app's service bind, and getBuyIntent remembers the requested SKU and payload. complete()
 * turns the SKU and payload into a purchase reply and delivers it to the activity, and
 * consumePurchase records each token. getPurchases reports nothing owned.
 */
package com.rennedex.fitnessyoga;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A billing service that a test registers before its activity starts; it owns nothing, hands out
 * a buy intent, and completes a purchase only when the test calls complete().
 */
class FakeBillingService extends IInAppBillingService.Stub {
    /**
     * Tokens passed to consumePurchase, in call order, for the test to compare.
     */
    final List<String> consumedTokens = new ArrayList<>();
    /**
     * Null until the first buy intent arrives; calling complete() before that would put "null"
     * into the reply.
     */
    String lastSku;
    private String lastPayload;

    /**
     * Call this before building the activity, so its bind receives this binder.
     */
    static FakeBillingService register() {
        FakeBillingService service = new FakeBillingService();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "FakeBillingService"), service);
        return service;
    }

    /** The store's answer to the last buy intent: the product bought, as the library expects. */
    void complete(Activity activity) {
        Intent data = new Intent();
        data.putExtra("RESPONSE_CODE", 0);
        // The payload is echoed from getBuyIntent, and the token is "token-" plus the SKU, e.g.
        // "token-android.test.purchased", which consumePurchase later records. The signature is
        // left empty.
        data.putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"\",\"packageName\":\"com.rennedex.fitnessyoga\",\"productId\":\""
                + lastSku + "\",\"purchaseTime\":1,\"purchaseState\":0,\"developerPayload\":\"" + lastPayload
                + "\",\"purchaseToken\":\"token-" + lastSku + "\"}");
        data.putExtra("INAPP_DATA_SIGNATURE", "");
        // Any activity other than these two fails the cast to PurchaseActivity.
        if (activity instanceof ListExercise) {
            ((ListExercise) activity).onActivityResult(32459, Activity.RESULT_OK, data);
        } else {
            ((PurchaseActivity) activity).onActivityResult(32459, Activity.RESULT_OK, data);
        }
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // 0 is the billing OK code, so every version and type is reported as supported.
        return 0;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        lastSku = sku;
        lastPayload = payload;
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        // The buy flow starts this pending intent, and Robolectric records its "buy" action as a
        // started activity instead of showing anything.
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("buy"), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                          String payload, Bundle extraParams) {
        return getBuyIntent(apiVersion, packageName, sku, type, payload);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        // Empty lists mean nothing is owned when the app asks.
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return bundle;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        consumedTokens.add(purchaseToken);
        // 0 reports the consume as successful.
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        // This and the remaining calls return null or 0 and have no other effect.
        return null;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus,
                                            String newSku, String type, String developerPayload) {
        return null;
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
                                     Bundle extraParams) {
        return null;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return 0;
    }
}
