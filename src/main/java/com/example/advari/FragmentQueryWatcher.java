/*
 * Re-filters a SearchFragment's grid after every edit to its search box, passing the box's full
 * current text.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class FragmentQueryWatcher
  implements TextWatcher
{
  private SearchFragment owner;
  private final EditText input;
  
  FragmentQueryWatcher(SearchFragment searchFragment, EditText searchPhoneText)
  {
    this.owner = searchFragment;
    this.input = searchPhoneText;
  }
  
  /**
   * Reads the EditText rather than the Editable argument, since both hold the same text here. An
   * empty box makes filter show every section.
   */
  public final void afterTextChanged(Editable editable)
  {
    String query = this.input.getText().toString();
    this.owner.filter(query);
    
  }
  
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public final void onTextChanged(CharSequence s, int start, int count, int after) {}
}
