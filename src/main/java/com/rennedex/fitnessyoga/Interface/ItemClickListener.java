/*
 * Callback for a click that reports the clicked view and its item position.
 */
package com.rennedex.fitnessyoga.Interface;

import android.view.View;

public interface ItemClickListener {
    public void onClick(View view, int position);


}
