/*
 * Tests the category screens under Robolectric by clicking card views and reading which activities
 * the app asked to start. The helpers build an activity and drain the main looper, force a
 * RecyclerView to lay out so its holders exist, and read whether a card's lock is visible.
 * Purchase tests register FakeBillingService before starting the activity, so the billing bind
 * reaches the fake. They then call complete() to play the store's reply.
 */
package com.rennedex.fitnessyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennedex.fitnessyoga.ExerciseAdapter.RecyclerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Categories, their menu, a category's exercises, one exercise, purchases. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    private static Intent nextStarted() {
        // Pops the oldest recorded start, or returns null when none is left, so each call consumes
        // one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs whatever the activity posted to the main looper during setup, before the test
        // inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerHolder card(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.measure(0, 0);
        // A RecyclerView makes holders only while laying out, and off-screen positions give null.
        // The tall frame gives the asked-for positions a holder.
        list.layout(0, 0, 1080, 4000);
        return (RecyclerHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static boolean locked(Activity activity, int position) {
        return card(activity, R.id.list_ex, position).unlockadd.getVisibility() == View.VISIBLE;
    }

    @Test
    public void openCardsOpenTheirCategoryAndTheLockedAbsCardStaysShutWhileUnpaid() {
        ListExercise list = start(ListExercise.class);
        RecyclerView recycler = list.findViewById(R.id.list_ex);
        // There are five category cards, and the fourth is named SHOULDER & BACK.
        assertEquals(5, recycler.getAdapter().getItemCount());
        assertEquals("SHOULDER & BACK", card(list, R.id.list_ex, 3).exText.getText().toString());

        card(list, R.id.list_ex, 0).layout.performClick();
        Intent chest = nextStarted();
        assertEquals(ViewExercise.class.getName(), chest.getComponent().getClassName());
        assertEquals("CHEST", chest.getStringExtra("ex_name"));
        assertEquals(R.drawable.cover_chest_3, chest.getIntExtra("image_id", 0));

        // No billing fake is registered here, so tapping the locked ABS card starts nothing and
        // the lock stays.
        assertEquals(true, locked(list, 1));
        card(list, R.id.list_ex, 1).layout.performClick();
        assertNull(nextStarted());
        assertEquals(true, locked(list, 1));
    }

    @Test
    public void aCompletedPurchaseOpensTheAbsCard() {
        FakeBillingService billing = FakeBillingService.register();
        ListExercise list = start(ListExercise.class);
        card(list, R.id.list_ex, 1).layout.performClick();
        // The tap asks the fake for a buy intent for this SKU, and the intent that is started is
        // the fake's "buy" one.
        assertEquals("android.test.purchased", billing.lastSku);
        assertEquals("buy", nextStarted().getAction());

        billing.complete(list);
        assertEquals(false, locked(list, 1));
        card(list, R.id.list_ex, 1).layout.performClick();
        assertEquals("ABS", nextStarted().getStringExtra("ex_name"));
        // A freshly started ListExercise still shows the card open, so the purchase outlives the
        // activity even though the fake's getPurchases reports nothing owned.
        assertEquals(false, locked(start(ListExercise.class), 1));
    }

    @Test
    public void menuOpensAboutAndConsumesThePurchase() {
        FakeBillingService billing = FakeBillingService.register();
        // For each screen: About opens ActivityAbout, then card 1 is bought and the consume menu
        // item sends its token. That gives one token per screen.
        for (Class<? extends Activity> type : java.util.Arrays.asList(ListExercise.class, PurchaseActivity.class)) {
            Activity activity = start(type);
            shadowOf(activity).clickMenuItem(R.id.menuAbout);
            assertEquals(ActivityAbout.class.getName(), nextStarted().getComponent().getClassName());
            card(activity, R.id.list_ex, 1).layout.performClick();
            billing.complete(activity);
            shadowOf(activity).clickMenuItem(R.id.consumePurchase);
        }
        assertEquals(java.util.Arrays.asList("token-android.test.purchased", "token-android.test.purchased"),
                billing.consumedTokens);
    }

    @Test
    public void aCategoryListsItsExercisesOpensOneAndGoesToTraining() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewExercise.class)
                .putExtra("ex_name", "CHEST").putExtra("image_id", R.drawable.cover_chest_3);
        ViewExercise view = Robolectric.buildActivity(ViewExercise.class, intent).setup().get();
        assertEquals("CHEST", ((TextView) view.findViewById(R.id.title)).getText().toString());
        // CHEST lists ten exercises, and the fourth is PUSH-UPS.
        assertEquals(10, ((RecyclerView) view.findViewById(R.id.exercise)).getAdapter().getItemCount());

        card(view, R.id.exercise, 3).layout.performClick();
        Intent single = nextStarted();
        assertEquals(SingleExercise.class.getName(), single.getComponent().getClassName());
        assertEquals(R.drawable.push_ups, single.getIntExtra("ex_image", 0));
        assertEquals("PUSH-UPS", single.getStringExtra("ex_name"));
        assertEquals("10 Times", single.getStringExtra("ex_time"));

        // Feeds the started intent to SingleExercise to check that the detail screen shows exactly
        // the values it was sent.
        SingleExercise shown = Robolectric.buildActivity(SingleExercise.class, single).setup().get();
        assertEquals("PUSH-UPS", ((TextView) shown.findViewById(R.id.ex_name)).getText().toString());
        assertEquals("10 Times", ((TextView) shown.findViewById(R.id.ex_time)).getText().toString());
        assertEquals(single.getStringExtra("ex_desc"), ((TextView) shown.findViewById(R.id.ex_desc)).getText().toString());
        assertEquals(R.drawable.push_ups, shadowOf(((android.widget.ImageView) shown.findViewById(R.id.detail_image))
                .getDrawable()).getCreatedFromResId());

        view.findViewById(R.id.btnGo).performClick();
        Intent training = nextStarted();
        assertEquals(Daily_Training.class.getName(), training.getComponent().getClassName());
        assertEquals("CHEST", training.getStringExtra("title"));
    }

    @Test
    public void purchaseScreenButtonAndCardsFollowCompletedPurchases() {
        // With no fake registered, the button keeps its initial text.
        assertEquals("Purchase", ((Button) start(PurchaseActivity.class).findViewById(R.id.purchase)).getText().toString());

        FakeBillingService billing = FakeBillingService.register();
        PurchaseActivity purchases = start(PurchaseActivity.class);
        Button button = purchases.findViewById(R.id.purchase);
        button.performClick();
        billing.complete(purchases);
        assertEquals("Purchased", button.getText().toString());
        // Buying through the button changes its text but leaves card 2 locked.
        assertEquals(true, locked(purchases, 2));

        card(purchases, R.id.list_ex, 2).layout.performClick();
        billing.complete(purchases);
        assertEquals(false, locked(purchases, 2));
        // Buying card 2 opens only that card; card 1 stays locked.
        assertEquals(true, locked(purchases, 1));
        // Drops the buy intent, so the next assertNull sees only what the tap itself started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        card(purchases, R.id.list_ex, 2).layout.performClick();
        // Tapping an open card on this screen starts nothing.
        assertNull(nextStarted());
        assertEquals(false, locked(start(PurchaseActivity.class), 2));
    }
}
