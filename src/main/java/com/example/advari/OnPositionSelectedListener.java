/*
 * Callback that reports the position of the item that was selected.
 */
package com.example.advari;

public interface OnPositionSelectedListener
{
    void onPositionSelected(int position);
}
