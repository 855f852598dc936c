/* Stand-in for the intro-slider library (not served by any registry here), written from DotsActivity's calls. */
package com.matthewtamlin.sliding_intro_screen_library.pages;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.matthewtamlin.sliding_intro_screen_library.R;

/** A page that shows a back image with a front image over it. */
public class ParallaxPage extends Fragment {
    private Bitmap frontImage;
    private Bitmap backImage;

    public static ParallaxPage newInstance() {
        return new ParallaxPage();
    }

    public void setFrontImage(Bitmap frontImage) {
        this.frontImage = frontImage;
    }

    public void setBackImage(Bitmap backImage) {
        this.backImage = backImage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_fragment_parallax, container, false);
        ((ImageView) view.findViewById(R.id.page_fragment_imageHolderBack)).setImageBitmap(backImage);
        ((ImageView) view.findViewById(R.id.page_fragment_imageHolderFront)).setImageBitmap(frontImage);
        return view;
    }
}
