/*
 * Lists three orientation values: vertical, horizontal, or none at all.
 */
package com.example.advari;

public enum Orientation
{
  VERTICAL,

  HORIZONTAL,

  NONE
}
