/*
 * Stops an AzmoonTypeFragment view's parent from intercepting its touches, and returns false so
 * the view itself still handles them.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class WrapperTouchListener
  implements View.OnTouchListener
{
  WrapperTouchListener(AzmoonTypeFragment fragment) {}
  
  public final boolean onTouch(View wrapper, MotionEvent event)
  {
    wrapper.getParent().requestDisallowInterceptTouchEvent(true);
    return false;
  }
}
