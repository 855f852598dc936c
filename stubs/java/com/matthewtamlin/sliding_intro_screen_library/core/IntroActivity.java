/* Stand-in for the intro-slider library (not served by any registry here), written from DotsActivity's calls. */
package com.matthewtamlin.sliding_intro_screen_library.core;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.matthewtamlin.sliding_intro_screen_library.R;
import com.matthewtamlin.sliding_intro_screen_library.background.BackgroundManager;
import com.matthewtamlin.sliding_intro_screen_library.buttons.IntroButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows the pages of generatePages in a ViewPager, with one button that moves to the next page
 * and, on the last page, runs the behaviour of generateFinalButtonBehaviour.
 */
public abstract class IntroActivity extends AppCompatActivity {
    private ViewPager pager;
    private Button button;
    private View root;
    private BackgroundManager backgroundManager;
    private List<Fragment> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);
        root = findViewById(R.id.intro_root);
        pager = findViewById(R.id.intro_pager);
        button = findViewById(R.id.intro_button);
        pages = new ArrayList<>(generatePages(savedInstanceState));
        final IntroButton.Behaviour finalBehaviour = generateFinalButtonBehaviour();

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                updateBackground(position, offset);
            }

            @Override
            public void onPageSelected(int position) {
                updateButton();
            }
        });
        // This stub has one button that both advances and finishes, and no page indicator; the
        // library's IntroActivity has separate left, right and final buttons and a page indicator.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLastPage()) {
                    finalBehaviour.run(IntroActivity.this);
                } else {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        });
        updateButton();
    }

    protected abstract Collection<Fragment> generatePages(Bundle savedInstanceState);

    protected abstract IntroButton.Behaviour generateFinalButtonBehaviour();

    protected void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    protected void setBackgroundManager(BackgroundManager backgroundManager) {
        this.backgroundManager = backgroundManager;
        updateBackground(pager.getCurrentItem(), 0);
    }

    private void updateBackground(int position, float offset) {
        if (backgroundManager != null) {
            backgroundManager.updateBackground(root, position, offset);
        }
    }

    private boolean isLastPage() {
        return pager.getCurrentItem() == pages.size() - 1;
    }

    private void updateButton() {
        button.setText(isLastPage() ? "Done" : "Next");
    }
}
