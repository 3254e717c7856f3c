/*
 * Re-runs a HistoryFragment's student search after each edit to its search box, passing the full
 * current text and the fixed second argument 1.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class QueryTextWatcher
  implements TextWatcher
{
  private HistoryFragment owner;
  private final EditText input;
  
  QueryTextWatcher(HistoryFragment historyFragment, EditText searchPhoneText)
  {
    this.owner = historyFragment;
    this.input = searchPhoneText;
  }
  
  /**
   * The Editable argument is ignored, and the text is read back from the EditText instead. An
   * empty box searches with an empty string.
   */
  public final void afterTextChanged(Editable editable)
  {
    String query = this.input.getText().toString();
    this.owner.searchStudents(query, 1);
  }
  
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
