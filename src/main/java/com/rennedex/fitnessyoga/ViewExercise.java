/*
 * Shows one workout category. onCreate reads a category label and a header image id from the
 * launching intent, maps the label to a fixed index, and fills listExercise with that category's
 * hard-coded exercises. The filled list goes to a RecyclerAdapter shown in a vertical
 * RecyclerView. The adapter's card-click callback copies the tapped exercise's image, name, time
 * and description into the param_ fields. The Go button, wired last through GoClickListener,
 * starts Daily_Training and passes the category label under the key "title". All of this setup
 * sits inside the intent check, so when that check fails no list, adapter or button listener is
 * set.
 */
package com.rennedex.fitnessyoga;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.rennedex.fitnessyoga.ExerciseAdapter.RecyclerAdapter;
import com.rennedex.fitnessyoga.Model.Exercise;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance builds its own exercise list in onCreate. If the activity is recreated, for
 * example on rotation, the new instance starts from an empty list, so the entries are not added
 * twice.
 */
public class ViewExercise extends AppCompatActivity {

    private Button btnGo;
    TextView title;
    ImageView view_image;
    RecyclerView recyclerView;
    RecyclerAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Starts empty for every instance and is filled only by the pos switch in onCreate. Its order
     * is the order the entries are added, and that is the order handed to the adapter.
     */
    List<Exercise> listExercise = new ArrayList<>();

    /**
     * Category label taken from the "ex_name" extra. It chooses the exercise set, becomes the
     * title text and is forwarded by GoClickListener when the button is pressed.
     */
    String name;
    /**
     * Drawable resource id from the "image_id" extra, or -1 when that extra is missing; it is
     * shown as the header image.
     */
    int image;

    private static int ordinal = 1;
    private String incentivizedPlacementId;
    private String interstitialPlacementId;
    AdView madView;

    /**
     * Hold the values of the most recently tapped card, written only by the adapter callback. They
     * stay null (and param_eximage stays 0) until a card is tapped, and each later tap overwrites
     * all four together.
     */
    String param_exename, param_exedesc, param_exetime;
    int param_eximage, counter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, because before the layout is inflated
        // those ids are not in the view tree and every lookup would return null.
        setContentView(R.layout.view_exercise);

        btnGo = findViewById(R.id.btnGo);
        title = findViewById(R.id.title);
        view_image = findViewById(R.id.view_image);
        recyclerView = findViewById(R.id.exercise);

        // Everything that follows sits inside this check, including the title, the adapter and the
        // button listener, so none of it is set up when the check fails.
        if (getIntent() != null) {

            name = getIntent().getStringExtra("ex_name");
            // The -1 default is what the header receives when the caller supplies no image id.
            image = getIntent().getIntExtra("image_id", -1);

            // pos stays -1 unless the label equals one of the five case labels exactly. A String
            // switch compares with equals, so matching is case-sensitive: "abs" or "SHOULDER AND
            // BACK" fall through to -1 and lead to an empty list.
            int pos = -1;
            // name must be non-null here. A Java switch on a null String throws
            // NullPointerException, which happens when the intent carries no "ex_name" extra.
            switch (name) {
                case "ABS": pos = 0; break;
                case "ARM": pos = 1; break;
                case "LEG": pos = 2; break;
                case "CHEST": pos = 3; break;
                case "SHOULDER & BACK": pos = 4; break;
            }

            // Each branch appends a fixed set of exercises. Every Exercise is built as drawable
            // id, display name, a repetition or duration label such as "16 Times" or "10 - 30
            // Sec", and the instruction text.
            switch (pos) {
                // ABS category: ten entries, from jumping jacks down to the lumbar twist stretch.
                case 0:
                    // The instruction text is split with + only to keep the source line shorter;
                    // the pieces form one string.
                    listExercise.add(new Exercise(R.drawable.jumping,"JUMPING JACKS","20 Times","Start with your feet together and your arms by your sides, then jump up with your feet apart and your hands over head. Return to start position then do the next rep. This " +
                            " exercise provides a full-body workout and works all your large muscle groups."));
                    listExercise.add(new Exercise(R.drawable.abdominal,"ABDOMINAL CRUNCHES","16 Times","Lie on your back with your knees bent and your arms stretched forward. Then lift your upper body off the floor. Hold for a few seconds and slowly return."));
                    listExercise.add(new Exercise(R.drawable.step_chair,"STEP ONTO CHAIR","16 Times","Stand with your feet about hip-width apart, arms at your sides. Step up onto the seat with one foot, pressing down while bringing your other foot up next to it. Step" +
                            " back with leading foot and bring the trailing foot down beside it to finish one step-up."));
                    listExercise.add(new Exercise(R.drawable.russian_twist,"RUSSIAN TWIST","20 Times","Sit on the floor with your knees bent, feet lifted a little bit and back titled backwards. Then hold dumb in your hands together and twist from side to side."));
                    listExercise.add(new Exercise(R.drawable.mountain_climber,"MOUNTAIN CLIMBER","16 Times","Start in the push-up position. Bend your right knee towards your chest and keep your left leg straight, then quickly swithch from one leg to the other"));
                    listExercise.add(new Exercise(R.drawable.heel_touch,"HEEL TOUCH","20 Times","Lie on the ground with your legs bent and your arms by your sides. Slightly lif your upper body off the floor and make your hands alternately reach your heels."));
                    listExercise.add(new Exercise(R.drawable.leg_raises,"LEG RAISES","16 Times","Lie your on back, and put your hands beneath your hips for support. Then lift your legs up until they from a right angle with the floor."));
                    listExercise.add(new Exercise(R.drawable.plank,"PLANK","10 - 30 Sec","Lie on the floor with your toes and forearms on the ground. Keep your body straight and hold this position as long as you can."));
                    listExercise.add(new Exercise(R.drawable.cobra_stretch,"COBRA STRETCH","10 - 30 Sec","Lie down on your stomach and bend your elbows with your hands beneath your shoulder. Then push your chest up off ground as far as posible. Hold this position for seconds."));
                    listExercise.add(new Exercise(R.drawable.lef_right_spine,"LEFT RIGHT LUMBAR TWIST","10 - 30 Sec","Lie on your back with your legs folded. join both legs together and move them first towards right and then to left. And repeat this step."));
                    break;
                // ARM category: fifteen entries. Some exercises repeat across categories with
                // different counts, for example JUMPING JACKS is "20 Times" under ABS and "30
                // Times" here, so each category creates its own Exercise objects.
                case 1:
                    listExercise.add(new Exercise(R.drawable.arm_raises,"ARM RAISES","10 - 30 Sec","Stand on the floor with your arms extended straight forward at shoulder height. Raise your arms above your head."));
                    listExercise.add(new Exercise(R.drawable.triceps_dips,"TRICEPS DIPS","X 10 Sec","For the start position, sit on the chair or table. Then move your hip off the chair or table with your hands holding the edge of the chair. Slowly bend  and stretch your arms to make your body up and down."));
                    listExercise.add(new Exercise(R.drawable.arm_circle_clockwise,"ARM CIRCLES CLOCKWISE","10 - 30 Sec","Stand on the floor with your arms extended straight out to the sides at shoulder height. Move your arms clockwise in circles fat. Try to do it as fast as you can."));
                    listExercise.add(new Exercise(R.drawable.diamond_push,"DIAMOND PUSH-UPS","8 Times","Start on all fours with your knees under your butt and your hands under your houlders. Make a diamond shape with your forefingers and thumbs together" +
                            "directly under your face, then push your body up and down."));
                    listExercise.add(new Exercise(R.drawable.jumping,"JUMPING JACKS","30 Times","Start with your feet together and your arms by your sides, then jump up with your feet apart and your hands over head. Return to start position then do the next rep. This " +
                            " exercise provides a full-body workout and works all your large muscle groups."));
                    listExercise.add(new Exercise(R.drawable.chest_press_pulse,"CHEST PRESS PULSE","15 Times","Hold your forearms together at shoulder height and stand with your feet on the floor  with your hands together to make an 'L' shape. Then lift your forearms up and down."));
                    listExercise.add(new Exercise(R.drawable.punches,"PUNCHES","10 - 30 Sec","Stand with your legs shoulder width apart and your knees bent slightly. Bend your elbows and clench your fists in front of your face. Extend on arm forward with the palm facing the floor."));
                    listExercise.add(new Exercise(R.drawable.diagonal_plank,"DIAGONAL PLANK","10 Times","Start in the straight armplank position. Lift your right arm and left lef until they are parallel with sound. Return to the start position and repeat with" +
                            " other side."));
                    listExercise.add(new Exercise(R.drawable.push_ups,"PUSH-UPS","10 Times","Lay prone on the ground with arms supporting your body. Keep your body straight while raising and lowering your body with your arms."));
                    listExercise.add(new Exercise(R.drawable.inchworms,"INCHWORMS","8 Times","Start with your feet shoulder width apart. Bend your body and walk your hands in front of you as far as you can, then walk your hands back."));
                    listExercise.add(new Exercise(R.drawable.wall_push,"WALL PUSH-UPS","12 Times","Stand in front of a wall one big step away from it. Then put your hands out straight towards the wall and lean against it. Slowly bend your elbows and press your upper body towards thw wall"));
                    // The left and right stretches are separate entries, each with its own
                    // drawable, so a side-specific exercise appears as two cards.
                    listExercise.add(new Exercise(R.drawable.triceps_stretch_left,"TRICEPS STRETCH LEFT","10 - 30 Sec","Put your left hand on your back, use your right to grab your left elbow and gently pull it. hold this position for a few seconds."));
                    listExercise.add(new Exercise(R.drawable.triceps_stretch_right,"TRICEPS STRETCH RIGHT","10 - 30 Sec","Put your right hand on your back, use your left to grab your right elbow and gently pull it. hold this position for a few seconds."));
                    listExercise.add(new Exercise(R.drawable.standing_bicpes_left,"STANDING BICEPS LEFT","10 - 30 Sec","Stand with your left arm close to a wall. Extend your left arm and put your left hand on the wall, then gently turn your body to the right."));
                    listExercise.add(new Exercise(R.drawable.standing_biceps_right,"STANDING BICEPS RIGHT","10 - 30 Sec","Stand with your right arm close to a wall. Extend your right arm and put your right hand on the wall, then gently turn your body to the left."));
                    break;
                // LEG category: fifteen entries. Most one-sided moves come in LEFT and RIGHT pairs
                // that sit next to each other in the list.
                case 2:
                    listExercise.add(new Exercise(R.drawable.side_hop,"Low SIDE HOP","10 - 30 Sec","Stand on the floor and hop from side to side"));
                    listExercise.add(new Exercise(R.drawable.squats,"SQUATS","12 Times","Stand with your feet shoulder width apart and your arms stretched forward, then lower your body until your thighs are parallel with the floor. Your knees should be extended in the same direction as your toes. "));
                    listExercise.add(new Exercise(R.drawable.side_lying_left,"SIDE-LYING LEG LIFT LEFT","12 Times","Lie down on your side with your head rested on your right arm. Lift your upper legup and return to the start position. Make sure your left leg goes straight up and down" +
                            " during the exercise."));
                    listExercise.add(new Exercise(R.drawable.side_lying_right,"SIDE-LYING LEG LIFT RIGHT","12 Times","Lie down on your side with your head rested on your left arm. Lift your upper legup and return to the start position. Make sure your right leg goes straight up" +
                            " and down during the exercise."));
                    listExercise.add(new Exercise(R.drawable.jump_squat,"JUMP SQUAT","16 Times","Stand with your feet shoulder-width apart and descend into a squat position. Brace core and explosively push hips up-ward, jumping as high as you can. Make sure you drive through your heels and not your toes upon landing, immediately squat down and hump again."));
                    listExercise.add(new Exercise(R.drawable.backward_lunge,"FORWARD LUNGE","14 Times","Stand with your feet shoulder width apart and your hands on your hips. Step a big forward with your right leg and lower your body until your left thigh is parallel to the floor."));
                    listExercise.add(new Exercise(R.drawable.donkey_kicks_left,"DONKEY KICKS LEFT","15 Times","Start on all fours with your knees under your buut and your hands under your shoulders. Then lift your left leg and squeeze your butt as much as you can."));
                    listExercise.add(new Exercise(R.drawable.donkey_kick_right,"DONKEY KICKS RIGHT","15 Times","Start on all fours with your knees under your buut and your hands under your shoulders. Then lift your right leg and squeeze your butt as much as you can."));
                    listExercise.add(new Exercise(R.drawable.left_squad_with_wall,"LEFT QUAD STRETCH WITH WALL","10 - 30 Sec","Stand with your right hand on the wall. Bend your left leg and grasp your ankle or toes to bring your left calf close to your left thigh."));
                    listExercise.add(new Exercise(R.drawable.right_quad_wall,"RIGHT QUAD STRETCH WITH WALL","10 - 30 Sec","Stand with your left hand on the wall. Bend your right leg and grasp your ankle or toes to bring your right calf close to your right thigh."));
                    // Counts are plain display text and are never parsed here, so "30 Times" and
                    // "10 - 30 Sec" are shown exactly as written.
                    listExercise.add(new Exercise(R.drawable.calf_raise,"CALF RAISE","30 Times","Stand with feet about shoulder-width apar. Press onto the balls of your feet, lifiting your heels off floor. Pause , lower heels back down to start position."));
                    listExercise.add(new Exercise(R.drawable.knee_to_chest_left,"KNEE TO CHEST STRETCH LEFT","10 - 30 Sec","Lie on the floor with your legs extendes. Lift your left knee up and grab it with both hands. Pull your left knee towards your chest as much as you can while keeping your right leg straight on the ground."));
                    listExercise.add(new Exercise(R.drawable.knee_to_chest_right,"KNEE TO CHEST STRETCH RIGHT","10 - 30 Sec","Lie on the floor with your legs extendes. Lift your Right knee up and grab it with both hands. Pull your right knee towards your chest as much as you can while keeping your left leg straight on the ground."));
                    listExercise.add(new Exercise(R.drawable.calf_stretch_left,"CALF STRETCH LEFT","10 - 30 Sec","Stand one big step away in front of a wall. Step forward with your right foot and push the wall with your hands. Please make sure your left leg is fully extended and you can feel your left calf strecthing."));
                    listExercise.add(new Exercise(R.drawable.calf_stretch_right,"CALF STRETCH RIGHT","10 - 30 Sec","Stand one big step away in front of a wall. Step forward with your left foot and push the wall with your hands. Please make sure your right leg is fully extended and you can feel your right calf strecthing."));
                    break;
                // CHEST category: ten entries, mostly push-up variants followed by two stretches
                // at the end.
                case 3:
                    listExercise.add(new Exercise(R.drawable.jumping,"JUMPING JACKS","30 Times","Start with your feet together and your arms by your sides, then jump up with your feet apart and your hands over head. Return to start position then do the next rep. This " +
                            " exercise provides a full-body workout and works all your large muscle groups."));
                    listExercise.add(new Exercise(R.drawable.incline,"INCLINE PUSH-UPS","16 Times","start in the regular push-up position but with your hands elevated on a chair or bench. then push your body up down using arm strength. Remember to keep " +
                            "your body straight."));
                    listExercise.add(new Exercise(R.drawable.knee,"KNEE PUSH-UPS","12 Times",
                            "Start in the regular push-up position, then let your knees touch the floor and raise your feet up off the floor.  Next push yopur body up and down."));
                    listExercise.add(new Exercise(R.drawable.push_ups,"PUSH-UPS","10 Times","Lay prone on the ground with arms supporting your body.  Keep your body straight while raising and lowering your body with your arms."));
                    listExercise.add(new Exercise(R.drawable.wide_arm,"WIDE ARM PUSH-UPS","10 Times","Start in the regular push-up position but with your hands spread wider than your shoulders. Then pushyour body up and down."));
                    listExercise.add(new Exercise(R.drawable.box_push_ups,"BOX PUSH-UPS","12 Times","Start on all fours with your knees under your butt and your hands directly under your shoulders. Bend your elbows and do a push-up."));
                    listExercise.add(new Exercise(R.drawable.wide_arm,"WIDE ARM PUSH-UPS","10 Times","Start in the regular push-up position but with your hands spread wider than your shoulders. Then pushyour body up and down."));
                    listExercise.add(new Exercise(R.drawable.hindu_push_ups,"HINDU PUSH-UPS","10 Times","Start with your hands and feet touching the floor, body bent and butt up in an upside down 'V' shape. Then bend your elbows to bring your body towards the floor. When your body " +
                            "is close to floor raise your body up as far as possible."));
                    listExercise.add(new Exercise(R.drawable.cobra_stretch,"COBRA STRETCH","10 - 30 Sec","Lie down on your stomach and bend your elbows with your hands beneath your shoulder. Then push your chest up off ground as far as posible. Hold this position for seconds."));
                    listExercise.add(new Exercise(R.drawable.stretch,"CHEST STRETCH","10 - 30 Sec","Find a rod, take a rod behind your neck, then slowly bring your chest forward. Hold this position for 30-40 sec."));
                    break;
                // SHOULDER & BACK category: ten entries, starting with jumping jacks like the ARM
                // and CHEST sets.
                case 4:
                    listExercise.add(new Exercise(R.drawable.jumping,"JUMPING JACKS","30 Times","Start with your feet together and your arms by your sides, then jump up with your feet apart and your hands over head. Return to start position then do the next rep. This " +
                            " exercise provides a full-body workout and works all your large muscle groups."));
                    listExercise.add(new Exercise(R.drawable.arm_raises,"ARM RAISES","10 - 30 Sec","Stand on the floor with your arms extended straight forward at shoulder height. Raise your arms above your head. Return to start position and repeat."));
                    listExercise.add(new Exercise(R.drawable.knee,"KNEE PUSH-UPS","14 Times","Start in the regular push-up position, then let your knees touch the floor and raise your feet up off the floor."));
                    listExercise.add(new Exercise(R.drawable.shoulder,"SHOULDER PUSHUP","14 Times","Start in a standard push up position with your hands slightly wider than shoulder width apart and elbows completely locked out. shoot your hips towards the ceiling " +
                            "and plant your toes into the ground so your body looks like an upside-down 'V'. Slowly lower the top of your head towards the ground."));
                    listExercise.add(new Exercise(R.drawable.side_lying_left,"SIDE-LYING LEG LIFT LEFT","12 Times","Lie down on your side with your head rested on your left arm. Lift your upper legup and return to the start position. Make sure your right leg goes straight up and down" +
                            " during the exercise."));
                    listExercise.add(new Exercise(R.drawable.side_lying_right,"SIDE-LYING LEG LIFT RIGHT","12 Times","Lie down on your side with your head rested on your right arm. Lift your upper legup and return to the start position. Make sure your left leg goes straight up and down" +
                            " during the exercise."));
                    listExercise.add(new Exercise(R.drawable.arm_scissors,"ARM SCISSORS","10 - 30 Sec","Stand upright with your feet should width apart. Stretch your arms in front of you at shoulder height with one arm overlap the other in the shape of the letter 'X' m abd" +
                            " the spread them apart."));
                    listExercise.add(new Exercise(R.drawable.cat_cow_pose,"CAT COW POSE","10 - 30 Sec","Start on all fours with your knees under your butt and your hands directly under your shoulders. Then take a breath and make your belly fall down, shoulder rool back and" +
                            " head com up towards the ceiling. As you exhale, curve your back upward and let your head com down."));
                    listExercise.add(new Exercise(R.drawable.prone_triceps_push,"PRONE TRICEPS PUSH UPS","14 Times","Lie on your stomach with your hands underneath your houdlers and your elbows bent. Slightly raise your chest and legs up, and then go back to the start position."));
                    listExercise.add(new Exercise(R.drawable.reclined_rhomboid_squeezes,"RECLINED RHOMBOID SQUEEZES","12 Times","Sit with your knees bent. Slightly lean your upper body. Stretch your arms in front of you then pull your elbows back to make your elbows at a 90 degree" +
                            " angle and squeeze your shoulder blades."));
                    break;
                // Reached when pos is -1. The list stays empty, yet the title, image and adapter
                // below are still set, so the screen shows only the header and an empty list.
                default:
                    break;
            }

            // The title shows the label exactly as received, so it always matches the switch key
            // that chose the exercises.
            title.setText(name);
            // When no image id was supplied, -1 is passed here.
            view_image.setImageResource(image);

            // The list is complete before it is handed to the adapter. Nothing in this class adds
            // to it afterwards, so the adapter is never told about later changes.
            adapter = new RecyclerAdapter(listExercise, getBaseContext(), new RecyclerAdapter.VenueAdapterClickCallbacks() {
                // Called with the tapped card's values in the order image, name, time,
                // description. Note that this differs from the Exercise constructor order, where
                // description comes last after time.
                @Override
                public void onCardClick(int img, String exname, String extime, String exdes) {
                    // The callback only stores values and starts nothing, so a card tap changes no
                    // screen state in this class.
                    param_eximage = img;
                    param_exename = exname;
                    param_exetime = extime;
                    param_exedesc = exdes;
                }
            });

            // A LinearLayoutManager built from a context alone lays items out in a vertical,
            // top-to-bottom list. A RecyclerView lays out no items at all until a layout manager
            // is set.
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // The layout manager is set before the adapter, so the view can measure and place
            // items as soon as it has data.
            recyclerView.setAdapter(adapter);

            // Registered last, so the button responds only when the intent check above passed;
            // otherwise it keeps no click listener.
            btnGo.setOnClickListener(new GoClickListener());
        }
    }

    /**
     * Only forwards to the superclass. The list, adapter and stored card values are owned by this
     * instance and are released with it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only forwards to the superclass; nothing is paused or saved here, so the param_ values exist
     * only while this instance lives.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Inner, non-static class so it can read name from the enclosing activity. It reads the value
     * at click time, which is the label set in onCreate.
     */
    class GoClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Explicit intent naming Daily_Training directly, so no intent resolution across apps
            // is involved.
            Intent i = new Intent(ViewExercise.this, Daily_Training.class);
            // Only the category label is sent, and under the key "title" rather than "ex_name".
            // The receiving screen must read "title", and it gets null if name was never set.
            i.putExtra("title", name);
            // Starts the next screen without finishing this one, so going back returns to this
            // exercise list.
            startActivity(i);
        }
    }

}
