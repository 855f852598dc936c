/*
 * Runs a timed workout on one screen. The "title" extra picks the exercise list, and each exercise
 * goes through a preview with Start, a six-second get-ready countdown and a timed exercise,
 * followed by a thirty-second rest when the user taps done. The button's current label (Start,
 * done or Skip) is the state that the click listener switches on. The shared index ex_id and the
 * stored difficulty mode decide which exercise is shown and which of the three exercise timers
 * runs. Reaching the end shows a finished message and saves the finish time through YogaSaveDB,
 * and leaving the screen cancels every timer.
 */
package com.rennedex.fitnessyoga;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rennedex.fitnessyoga.Database.YogaDB;
import com.rennedex.fitnessyoga.Database.YogaSaveDB;
import com.rennedex.fitnessyoga.Model.Exercise;
import com.rennedex.fitnessyoga.Utils.Common;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Daily_Training extends AppCompatActivity {
    String name;
    /**
     * Index into list of the exercise being previewed or run, shared by the click listener and
     * every timer callback; it also serves as the progress value.
     */
    int ex_id=0;
    ImageView ex_image,static_image;
    TextView txtCountDown, txtGetReady;
    TextView ex_name,txtTimer;
    Button btnStart;
    LinearLayout layoutGetReady;
    /**
     * Filled once by initData; repeated entries count as separate steps, and every read by index
     * here assumes the list is not empty.
     */
    List<Exercise> list = new ArrayList<>();
    ProgressBar progressBar;
    YogaSaveDB yogaSaveDB;
    private AdView madView;
    /**
     * Built anew each time get-ready starts, so it stays null until the first Start tap, which is
     * why onDestroy checks it before cancelling.
     */
    CountDownTimer getReadyCountDown;

    YogaDB yogaDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily__training);

        madView = findViewById(R.id.addViewTraining);

        AdRequest adRequest = new AdRequest.Builder().build();
        madView.loadAd(adRequest);

        // initData must run before the progress bar max is set and before
        // setExerciseInformation(0), since both read list; setExerciseInformation(0) needs at
        // least one entry, and a title matching no case leaves the list empty.
        initData();
        yogaSaveDB=new YogaSaveDB(this);
        yogaDB=new YogaDB(this);


        btnStart=findViewById(R.id.btnStart);
        ex_image=findViewById(R.id.detail_image);
        static_image=findViewById(R.id.static_image);
        txtCountDown=findViewById(R.id.txtCountdown);
        txtGetReady=findViewById(R.id.txtGetReady);
        txtTimer=findViewById(R.id.timer);
        ex_name=findViewById(R.id.title);
        layoutGetReady=findViewById(R.id.layout_get_ready);

        progressBar=findViewById(R.id.progressBar);
        // Max is the exercise count and progress is set to ex_id after each advance, so the bar
        // counts completed exercises, e.g. 1 of 15 after the first done in ABS.
        progressBar.setMax(list.size());

        setExerciseInformation(ex_id);

        btnStart.setOnClickListener(new StartButtonClickListener());



    }
    /**
     * Dispatches on the lowercased button label, so the label is the session state: start begins
     * get-ready, done ends the running exercise and opens rest, and anything else (the Skip label
     * shown during rest) ends rest early.
     */
    class StartButtonClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            if (btnStart.getText().toString().toLowerCase().equals("start")) {

                showGetReady();

                // The button is hidden during get-ready, and showExercise makes it visible again
                // already labelled done.
                btnStart.setText("done");
            }
            else if (btnStart.getText().toString().toLowerCase().equals("done")) {
                //nxt exercise

                if (yogaDB.getSettingMode()==0)
                    exerciseEasyModeCountDown.cancel();
                else if (yogaDB.getSettingMode()==1)
                    exerciseMediumModeCountDown.cancel();
                else if(yogaDB.getSettingMode()==2)
                    exerciseHardModeCountDown.cancel();
                // Only the timer of the stored mode (0, 1 or 2) is cancelled above; the rest timer
                // is cancelled as well before showRestTime starts it again.
                restTimeCountDown.cancel();

                // While an exercise runs, ex_id is at most size-1, so this normally holds even for
                // the last one: done on the last of 15 shows rest and sets ex_id to 15, and then
                // the rest timer's end or a Skip finds 15 < 15 false and shows the finished
                // screen.
                if (ex_id < list.size()) {
                    showRestTime();

                        // The index moves past the finished exercise as rest begins, so both rest
                        // handlers already point at the next one.
                        ex_id++;
                        progressBar.setProgress(ex_id);
                        txtTimer.setText("");

                }
                else {
                    showFinished();
                }

            }
            else {
                // Skip during rest: the same cancellation as done, but no further rest follows.
                if (yogaDB.getSettingMode()==0)
                    exerciseEasyModeCountDown.cancel();
                else if (yogaDB.getSettingMode()==1)
                    exerciseMediumModeCountDown.cancel();
                else if(yogaDB.getSettingMode()==2)
                    exerciseHardModeCountDown.cancel();

                restTimeCountDown.cancel();

                if (ex_id < list.size()) {
                    // Shows the next exercise's preview with Start, so the user goes through
                    // get-ready again, unlike the rest timer running out, which starts the
                    // exercise directly.
                    setExerciseInformation(ex_id);
                }
                else {
                    showFinished();
                }
            }
        }
    }

    /**
     * Leaving the screen ends the session, so no timer fires on it afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getReadyCountDown != null)
            getReadyCountDown.cancel();
        // Every mode timer is cancelled, not only the selected one; cancelling a CountDownTimer
        // that is not running has no effect.
        restTimeCountDown.cancel();
        exerciseEasyModeCountDown.cancel();
        exerciseMediumModeCountDown.cancel();
        exerciseHardModeCountDown.cancel();
    }

    /**
     * Switches to the rest overlay and relabels the button Skip, which the click listener's final
     * branch handles.
     */
    private void showRestTime() {
        ex_image.setVisibility(View.INVISIBLE);
        txtTimer.setVisibility(View.INVISIBLE);
        btnStart.setText("Skip");
        btnStart.setVisibility(View.VISIBLE);
        layoutGetReady.setVisibility(View.VISIBLE);
        restTimeCountDown.start();
        txtGetReady.setText("REST TIME");
    }

    private void showGetReady() {
        ex_image.setVisibility(View.INVISIBLE);
        btnStart.setVisibility(View.INVISIBLE);
        static_image.setVisibility(View.INVISIBLE);
        txtTimer.setVisibility(View.VISIBLE);
        layoutGetReady.setVisibility(View.VISIBLE);
        txtGetReady.setText("GET READY");

        // Six seconds with one-second ticks; subtracting a second before dividing makes the shown
        // number reach 0 about a second before onFinish, e.g. 5400 ms left shows (5400-1000)/1000
        // = 4.
        getReadyCountDown = new CountDownTimer(6000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txtCountDown.setText( "" +((millisUntilFinished-1000)/1000));

            }

            @Override
            public void onFinish() {

                showExercise();

            }
        }.start();


    }

    /**
     * Reached from the end of get-ready and the end of rest; it starts the timer of the stored
     * mode (a mode outside 0 to 2 starts none) and fills the image and name for ex_id.
     */
    private void showExercise() {
        if (ex_id < list.size()) {
            ex_image.setVisibility(View.VISIBLE);
            btnStart.setVisibility(View.VISIBLE);
            static_image.setVisibility(View.INVISIBLE);
            layoutGetReady.setVisibility(View.INVISIBLE);

            if(yogaDB.getSettingMode()==0)
                exerciseEasyModeCountDown.start();
            else if (yogaDB.getSettingMode()==1)
                exerciseMediumModeCountDown.start();
            else if (yogaDB.getSettingMode()==2)
                exerciseHardModeCountDown.start();

            ex_image.setImageResource(list.get(ex_id).getImage_id());

            static_image.setImageResource(list.get(ex_id).getImage_id());

            ex_name.setText(list.get(ex_id).getName());

        }
        else {
            showFinished();
        }
    }

    /**
     * End state: the button is hidden so no further taps reach the listener, the progress bar is
     * removed, and the finish moment is stored.
     */
    private void showFinished() {
        ex_image.setVisibility(View.INVISIBLE);
        btnStart.setVisibility(View.INVISIBLE);
        txtTimer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        static_image.setVisibility(View.INVISIBLE);
        layoutGetReady.setVisibility(View.VISIBLE);
        txtGetReady.setText("FINISHED !!!");
        txtCountDown.setText("Congratulation ! \n you are done with today exercises");
        txtCountDown.setTextSize(20);

        //Save Day
        // current time in millisec when finished.
        long dateOfFinish= Calendar.getInstance().getTimeInMillis();
        // The finish time is saved as the decimal string of milliseconds since the epoch.
        yogaSaveDB.saveDay(""+dateOfFinish);

    }

    /**
     * Created in a field initializer, before onCreate, but it only touches views in its callbacks,
     * which run after start, when onCreate has already bound them. Thirty seconds with one-second
     * ticks, showing whole seconds left rounded down.
     */
    CountDownTimer restTimeCountDown=new CountDownTimer(30000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            txtCountDown.setText(""+(millisUntilFinished/1000));

        }

        @Override
        public void onFinish() {
            // exercise
            if (ex_id < list.size()) {
                // setExerciseInformation loads the image and name, and showExercise then reveals
                // them and starts the mode timer with no get-ready step.
                setExerciseInformation(ex_id);
                showExercise();
                // As after get-ready, a tap on the running exercise ends it.
                btnStart.setText("done");
            } else {
                showFinished();
            }

        }
    };

    /**
     * Puts exercise id into the preview state: static image and button shown, animated image and
     * overlay hidden, and the label reset to Start so the next tap takes the start branch. id must
     * be a valid index into list.
     */
    private void setExerciseInformation(int id) {
        ex_image.setImageResource(list.get(id).getImage_id());
        static_image.setImageResource(list.get(id).getImage_id());
        ex_name.setText(list.get(id).getName());
        btnStart.setText("Start");
        ex_image.setVisibility(View.INVISIBLE);
        static_image.setVisibility(View.VISIBLE);
        btnStart.setVisibility(View.VISIBLE);
        txtTimer.setVisibility(View.VISIBLE);
        layoutGetReady.setVisibility(View.INVISIBLE);
    }


    /**
     * Runs for Common.TIME_LIMIT_EASY ms and shows whole seconds left in txtTimer. When it runs
     * out, it moves straight to the next exercise's preview with no rest, or to the finished
     * screen after the last: with 15 exercises, expiry at ex_id 13 moves to 14, and expiry at 14
     * finishes.
     */
    CountDownTimer exerciseEasyModeCountDown=new CountDownTimer(Common.TIME_LIMIT_EASY,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            txtTimer.setText(""+(millisUntilFinished/1000));

        }

        @Override
        public void onFinish() {


                // Compares with size-1, unlike the click listener, because here ex_id still points
                // at the exercise that just ended.
                if (ex_id < list.size()-1 ) {
                    ex_id++;
                    progressBar.setProgress(ex_id);
                    txtTimer.setText("");
                    setExerciseInformation(ex_id);
                    btnStart.setText("Start");

                } else {
                    showFinished();
                }


        }

    };

    /**
     * Same flow as the easy timer, lasting Common.TIME_LIMIT_MEDIUM; a change to the advance logic
     * has to be made in all three mode timers.
     */
    CountDownTimer exerciseMediumModeCountDown=new CountDownTimer(Common.TIME_LIMIT_MEDIUM,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            txtTimer.setText(""+(millisUntilFinished/1000));

        }

        @Override
        public void onFinish() {


                if (ex_id < list.size()-1 ) {
                    ex_id++;
                    progressBar.setProgress(ex_id);
                    txtTimer.setText("");

                    setExerciseInformation(ex_id);
                    btnStart.setText("Start");

                } else {
                    showFinished();
                }

        }
    };

    /**
     * Same flow again for the hard mode, lasting Common.TIME_LIMIT_HARD.
     */
    CountDownTimer exerciseHardModeCountDown=new CountDownTimer(Common.TIME_LIMIT_HARD,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            txtTimer.setText(""+(millisUntilFinished/1000));

        }

        @Override
        public void onFinish() {


                if (ex_id < list.size()-1 ) {
                    ex_id++;
                    progressBar.setProgress(ex_id);
                    txtTimer.setText("");

                    setExerciseInformation(ex_id);
                    btnStart.setText("Start");

                } else {
                    showFinished();
                }

        }
    };
    /**
     * Builds list from the "title" extra, with each case appending its exercises in display order:
     * ABS 15, SHOULDER & BACK 11, ARM 15, LEG 21, CHEST 11. The title must match a case exactly,
     * including letter case and spacing.
     */
    private void initData() {

        if (getIntent() != null) {

            name = getIntent().getStringExtra("title");
            switch (name) {
                case "ABS":
                    // Only the image id and the name of each Exercise are read on this screen; the
                    // two string arguments after the name are passed as given.
                    list.add(new Exercise(R.drawable.jumping,"JUMPING JACKS","",""));
                    list.add(new Exercise(R.drawable.abdominal,"ABDOMINAL CRUNCHES","",""));
                    list.add(new Exercise(R.drawable.russian_twist,"RUSSIAN TWIST","",""));
                    list.add(new Exercise(R.drawable.mountain_climber,"MOUNTAIN CLIMBER","",""));
                    list.add(new Exercise(R.drawable.heel_touch,"HEEL TOUCH",""," "));
                    list.add(new Exercise(R.drawable.leg_raises,"LEG RAISES","",""));
                    list.add(new Exercise(R.drawable.plank,"PLANK","",""));
                    list.add(new Exercise(R.drawable.abdominal,"ABDOMINAL CRUNCHES","",""));
                    list.add(new Exercise(R.drawable.russian_twist,"RUSSIAN TWIST","",""));
                    list.add(new Exercise(R.drawable.mountain_climber,"MOUNTAIN CLIMBER","",""));
                    list.add(new Exercise(R.drawable.heel_touch,"HEEL TOUCH","",""));
                    list.add(new Exercise(R.drawable.leg_raises,"LEG RAISES","",""));
                    list.add(new Exercise(R.drawable.plank,"PLANK",""," "));
                    list.add(new Exercise(R.drawable.cobra_stretch,"COBRA STRETCH","",""));
                    list.add(new Exercise(R.drawable.lef_right_spine,"LEFT RIGHT LUMBAR TWIST","",". "));

                    break;

                case "SHOULDER & BACK":
                    list.add(new Exercise(R.drawable.jumping,"Low Lunge","",""));
                    list.add(new Exercise(R.drawable.arm_raises,"ARM RAISES","",""));
                    list.add(new Exercise(R.drawable.knee,"KNEE PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.side_lying_left,"SIDE-LYING FLOOR LEFT",""," "));
                    list.add(new Exercise(R.drawable.side_lying_right,"SIDE-LYING FLOOR RIGHT","",""));
                    list.add(new Exercise(R.drawable.arm_scissors,"ARM SCISSORS","",""));
                    list.add(new Exercise(R.drawable.arm_raises,"ARM RAISES","",""));
                    list.add(new Exercise(R.drawable.knee,"KNEE PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.cat_cow_pose,"CAT COW POSE",""," "));
                    list.add(new Exercise(R.drawable.prone_triceps_push,"PRONE TRICEPS PUSH UPS",""," "));
                    list.add(new Exercise(R.drawable.reclined_rhomboid_squeezes,"RECLINED RHOMBOID SQUEEZES","",""));

                    break;
                case "ARM":
                    list.add(new Exercise(R.drawable.arm_raises,"ARM RAISES","",""));
                    list.add(new Exercise(R.drawable.triceps_dips,"TRICEPS DIPS","",""));
                    list.add(new Exercise(R.drawable.arm_circle_clockwise,"ARM CIRCLES CLOCKWISE","",""));
                    list.add(new Exercise(R.drawable.diamond_push,"DIAMOND PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.jumping,"JUMPING JACKS","",""));
                    list.add(new Exercise(R.drawable.chest_press_pulse,"CHEST PRESS PULSE","",""));
                    list.add(new Exercise(R.drawable.punches,"PUNCHES","",""));
                    list.add(new Exercise(R.drawable.diagonal_plank,"DIAGONAL PLANK","",""));
                    list.add(new Exercise(R.drawable.push_ups,"PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.inchworms,"INCHWORMS","",""));
                    list.add(new Exercise(R.drawable.wall_push,"WALL PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.triceps_stretch_left,"TRICEPS STRETCH LEFT","",""));
                    list.add(new Exercise(R.drawable.triceps_stretch_right,"TRICEPS STRETCH RIGHT","",""));
                    list.add(new Exercise(R.drawable.standing_bicpes_left,"STANDING BICEPS LEFT ","","."));
                    list.add(new Exercise(R.drawable.standing_biceps_right,"STANDING BICEPS RIGHT","",""));

                    break;

                case "LEG":
                    list.add(new Exercise(R.drawable.side_hop,"Low SIDE HOP","",""));
                    list.add(new Exercise(R.drawable.squats,"SQUATS",""," "));
                    list.add(new Exercise(R.drawable.squats,"SQUATS","",""));
                    list.add(new Exercise(R.drawable.side_lying_left,"SIDE-LYING LEG LIFT LEFT","",""));
                    list.add(new Exercise(R.drawable.side_lying_right,"SIDE-LYING LEG LIFT RIGHT","",""));
                    list.add(new Exercise(R.drawable.side_lying_left,"SIDE-LYING LEG LIFT LEFT","",""));
                    list.add(new Exercise(R.drawable.side_lying_right,"SIDE-LYING LEG LIFT RIGHT","",""));
                    list.add(new Exercise(R.drawable.backward_lunge,"BACKWARD LUNGE","",""));
                    list.add(new Exercise(R.drawable.backward_lunge,"BACKWARD LUNGE","",""));
                    list.add(new Exercise(R.drawable.donkey_kicks_left,"DONKEY KICKS LEFT","",""));
                    list.add(new Exercise(R.drawable.donkey_kick_right,"DONKEY KICKS RIGHT","",""));
                    list.add(new Exercise(R.drawable.donkey_kicks_left,"DONKEY KICKS LEFT","",""));
                    list.add(new Exercise(R.drawable.donkey_kick_right,"DONKEY KICKS RIGHT","",""));
                    list.add(new Exercise(R.drawable.left_squad_with_wall,"LEFT QUAD STRETCH WITH WALL","",""));
                    list.add(new Exercise(R.drawable.right_quad_wall,"RIGHT QUAD STRETCH WITH WALL","",""));
                    list.add(new Exercise(R.drawable.knee_to_chest_left,"KNEE TO CHEST STRETCH","",""));
                    list.add(new Exercise(R.drawable.knee_to_chest_right,"KNEE TO CHEST STRETCH","",""));
                    list.add(new Exercise(R.drawable.sumo_squat_with_wall,"SUMO SQUALT CALF RAISES WITH WALL","",""));
                    list.add(new Exercise(R.drawable.sumo_squat_with_wall,"SUMO SQUALT CALF RAISES WITH WALL","",""));
                    list.add(new Exercise(R.drawable.calf_stretch_left,"CALF STRETCH LEFT","",""));
                    list.add(new Exercise(R.drawable.calf_stretch_right,"CALF STRETCH RIGHT","",""));


                    break;
                case "CHEST":
                    list.add(new Exercise(R.drawable.jumping,"JUMPING JACKS","",""));
                    list.add(new Exercise(R.drawable.incline,"INCLINE PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.knee,"KNEE PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.push_ups,"PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.wide_arm,"WIDE ARM PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.incline,"INCLINE PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.box_push_ups,"BOX PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.wide_arm,"WIDE ARM PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.hindu_push_ups,"HINDU PUSH-UPS","",""));
                    list.add(new Exercise(R.drawable.cobra_stretch,"COBRA STRETCH","",""));
                    list.add(new Exercise(R.drawable.stretch,"CHEST STRETCH","",""));
                    break;
            }
        }
    }
}
