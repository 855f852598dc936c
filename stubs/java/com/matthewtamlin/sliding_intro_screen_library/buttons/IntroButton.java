/* Stand-in for the intro-slider library (not served by any registry here), written from DotsActivity's calls. */
package com.matthewtamlin.sliding_intro_screen_library.buttons;

import android.content.Intent;
import android.content.SharedPreferences;

import com.matthewtamlin.sliding_intro_screen_library.core.IntroActivity;

public final class IntroButton {
    private IntroButton() {
    }

    /** What the intro's final button does. */
    public interface Behaviour {
        void run(IntroActivity activity);
    }

    /** Commits the editor, starts the intent and leaves the intro. */
    public static class ProgressToNextActivity implements Behaviour {
        private final Intent intent;
        private final SharedPreferences.Editor editor;

        public ProgressToNextActivity(Intent intent, SharedPreferences.Editor editor) {
            this.intent = intent;
            this.editor = editor;
        }

        @Override
        public void run(IntroActivity activity) {
            if (editor != null) {
                editor.commit();
            }
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
