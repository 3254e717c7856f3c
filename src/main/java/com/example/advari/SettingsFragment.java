/*
 * Builds the notification settings screen and loads its starting state from static settings on
 * MainActivity. onCreateView inflates the layout and adds one styled checkbox per optionLabels
 * entry, each with a CheckBoxClickListener. It then adds a yes/no radio group for sound and a
 * radio group of the device's notification sounds, setting the flag and selected-id fields from
 * the saved values as it goes. Those fields, rootView and the two ringtone arrays are
 * package-visible, and the click, radio and save listeners are all built with this fragment.
 * newInstance creates a fragment and fills the static connection and data-store fields shared by
 * all instances.
 */
package com.example.advari;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Extends the support-library Fragment, so getActivity() and getResources() below need the
 * fragment attached to an activity.
 */
public final class SettingsFragment extends android.support.v4.app.Fragment
{
  /**
   * Static, so each newInstance call overwrites it for every instance; isConnected holds the same
   * value boxed.
   */
  private static boolean connectedFlag;
  private static final String placeholder = null;
  static SaveSettingsTask saveTask;
  /**
   * Replaced on every newInstance call with a store built from the context passed there.
   */
  static AzmoonDatabase dataStore;
  private static Boolean isConnected = Boolean.valueOf(false);
  private ArrayAdapter ringtoneAdapter;
  private ConnectionChecker connectionChecker;
  /**
   * Root of the inflated layout, kept so CheckBoxClickListener can find boxes by id after
   * onCreateView returns.
   */
  View rootView;
  RadioGroup ringtoneGroup;
  RadioGroup yesNoGroup;
  /**
   * Parallel to ringtoneUris: index k holds the title whose stored URI string is at index k, both
   * filled in the map's iteration order.
   */
  String[] ringtoneTitles;
  String[] ringtoneUris;
  /**
   * Each option flag holds "1" while its checkbox is checked and "" otherwise; onCreateView seeds
   * them from MainActivity and CheckBoxClickListener rewrites them on each toggle.
   */
  String editTimeFlag = "";
  String registerTimeFlag = "";
  String cardFlag = "";
  String publicFlag = "";
  String privateFlag = "";
  String soundFlag = "";
  String ringtoneFlag = "";
  /**
   * Id of the yes/no button that started checked, 5 for yes or 6 for no with five options, and 0
   * when the saved sound setting matched neither.
   */
  int selectedYesNoId = 0;
  /**
   * Id of the ringtone button that started checked, 500 plus its index, or 0 when no URI matched.
   */
  int selectedRingtoneId = 0;
  /**
   * An entry's position is the unchecked id of its checkbox and decides which flag it drives: 0
   * register, 1 edit, 2 card, 3 public, 4 private.
   */
  String[] optionLabels = { "زمان ثبت نام", "زمان ویرایش", "کارت ورود به جلسه", "پیام‌های عمومی", "پیام‌های شخصی" };
  private String[] yesNoLabels = {
    "بله", "خیر" };

  /**
   * Parallel to yesNoLabels; the value, not the label, is compared with the saved sound setting.
   */
  String[] yesNoValues = { "yes", "no" };

  /**
   * Returns notification sounds keyed by title. A HashMap keeps one entry per title, so sounds
   * sharing a title collapse to the last one read, and later iteration does not follow the
   * cursor's order.
   */
  private Map loadRingtones() {
    RingtoneManager ringtoneManager = new RingtoneManager(getActivity());
    // Type 2 is RingtoneManager.TYPE_NOTIFICATION, so only notification sounds are listed.
    ringtoneManager.setType(2);
    Cursor localCursor = ringtoneManager.getCursor();
    Map soundHashMap = new HashMap();
    while (localCursor.moveToNext()) {
      String title = localCursor.getString(1);
      String uriPrefix = localCursor.getString(2);
      String id = localCursor.getString(0);
      // Columns 0, 1 and 2 are the cursor's id, title and URI prefix. The stored value is the
      // prefix, a slash and the id, and this is the form compared against MainActivity.soundUriSetting
      // later on.
      soundHashMap.put(title, uriPrefix + "/" + id);
    }
    // Empty when the cursor has no rows, which gives both ringtone arrays in onCreateView length
    // zero and leaves the ringtone group with no buttons.
    return soundHashMap;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Shared id counter: the yes/no buttons continue numbering after the option checkboxes
    int i = 0;
    setHasOptionsMenu(true);

    View rootView = inflater.inflate(R.layout.settings_param_sound, container, false);
    // Stored before the checkboxes are built, so the listeners created in the loop can reach it
    // from their first click.
    this.rootView = rootView;

    // Every view built below is appended here in order: options, sound question, yes/no group,
    // ringtone label, ringtone group.
    LinearLayout containerLayout = (LinearLayout)rootView.findViewById(R.id.table_settings);

    rootView.findViewById(R.id.txt_dbPath);
    Button saveButton = (Button)rootView.findViewById(R.id.btn_save_param);

    PrintStream localPrintStream = System.out;
    getActivity();
    localPrintStream.println("location=====" + MainActivity.storageLocation);

    // Same asset font the click listener loads; style 1 is bold.
    Typeface localTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
    TextView titleView = (TextView)rootView.findViewById(R.id.txt_settingsFragmentTitle);
    titleView.setTypeface(localTypeface, 1);
    titleView.setTextSize(20.0F);
    titleView.setText("تنظیمات اطلاع‌رسانی");
    titleView.setPadding(5, 5, 5, 5);

    TextView subtitleView = (TextView)rootView.findViewById(R.id.txt_settings_select_notification);
    subtitleView.setTextSize(20.0F);
    subtitleView.setTypeface(localTypeface);
    subtitleView.setPadding(5, 5, 5, 5);
    try
    {
      // i runs over the option indexes and is not reset afterwards, so the yes/no loop keeps
      // counting from its final value of 5.
      for (; ; i++) {
        if (i >= this.optionLabels.length) {
          break;
        }

        // Checkbox for each option
        CheckBox optionCheckBox = new CheckBox(getActivity());
        optionCheckBox.setText(this.optionLabels[i]);
        optionCheckBox.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        optionCheckBox.setTextSize(20.0F);
        optionCheckBox.setTextColor(Color.BLACK);
        optionCheckBox.setTypeface(localTypeface, 1);
        optionCheckBox.setPadding(15, 15, 15, 15);

        getActivity();
        // Each of the five if/else pairs below applies only to its own index, so exactly one pair
        // runs per box. A saved value of "1", compared ignoring case, gives the checked look, sets
        // the flag and uses the marker id; otherwise the box keeps its index as id. For example,
        // index 3 with globalSetting "1" gets id 330 and sets publicFlag to "1".
        if ((MainActivity.registerSetting.equalsIgnoreCase("1")) && (i == 0)) {
          Drawable drawable = getResources().getDrawable(android.R.drawable.checkbox_on_background);
          drawable.setBounds(0, 0, 60, 60);
          // Bounds must be set before setCompoundDrawables, which draws at them. The transparent
          // button drawable then leaves this right-hand drawable as the only check mark.
          optionCheckBox.setCompoundDrawables(null, null, drawable, null);
          optionCheckBox.setButtonDrawable(android.R.color.transparent);
          optionCheckBox.setBackgroundDrawable(null);
          this.registerTimeFlag = "1";
          optionCheckBox.setId(100);
          optionCheckBox.setBackgroundColor(Color.parseColor("#885E88E3"));
        }
        else if (i == 0){
          Drawable drawable = getResources().getDrawable(android.R.drawable.checkbox_off_background);

          drawable.setBounds(0, 0, 60, 60);
          optionCheckBox.setCompoundDrawables(null, null, drawable, null);
          optionCheckBox.setButtonDrawable(android.R.color.transparent);
          optionCheckBox.setBackgroundDrawable(null);
          optionCheckBox.setId(i);
          optionCheckBox.setBackgroundColor(Color.parseColor("#88ffffff"));
        }

        getActivity();
        if ((MainActivity.editSetting.equalsIgnoreCase("1")) && (i == 1)) {
          Drawable drawable = getResources().getDrawable(android.R.drawable.checkbox_on_background);
          drawable.setBounds(0, 0, 60, 60);
          optionCheckBox.setCompoundDrawables(null, null, drawable, null);
          optionCheckBox.setButtonDrawable(android.R.color.transparent);
          optionCheckBox.setBackgroundDrawable(null);
          this.editTimeFlag = "1";
          optionCheckBox.setId(110);
          optionCheckBox.setBackgroundColor(Color.parseColor("#885E88E3"));
        }
        else if (i == 1){
          Drawable drawable = getResources().getDrawable(android.R.drawable.checkbox_off_background);
          drawable.setBounds(0, 0, 60, 60);
          optionCheckBox.setCompoundDrawables(null, null, drawable, null);
          optionCheckBox.setButtonDrawable(android.R.color.transparent);
          optionCheckBox.setBackgroundDrawable(null);
          optionCheckBox.setBackgroundColor(Color.parseColor("#88ffffff"));
          optionCheckBox.setId(i);
        }
        getActivity();
        if ((MainActivity.cardSetting.equalsIgnoreCase("1")) && (i == 2)) {
          Drawable drawable = getResources().getDrawable(android.R.drawable.checkbox_on_background);

          drawable.setBounds(0, 0, 60, 60);
          optionCheckBox.setCompoundDrawables(null, null, drawable, null);
          optionCheckBox.setButtonDrawable(android.R.color.transparent);
          optionCheckBox.setBackgroundDrawable(null);
          this.cardFlag = "1";
          optionCheckBox.setId(220);
          optionCheckBox.setBackgroundColor(Color.parseColor("#885E88E3"));
        }
        else if (i == 2){
          Drawable drawable = getResources().getDrawable(android.R.drawable.checkbox_off_background);

          drawable.setBounds(0, 0, 60, 60);
          optionCheckBox.setCompoundDrawables(null, null, drawable, null);
          optionCheckBox.setButtonDrawable(android.R.color.transparent);
          optionCheckBox.setBackgroundDrawable(null);
          optionCheckBox.setBackgroundColor(Color.parseColor("#88ffffff"));
          optionCheckBox.setId(i);
        }

        getActivity();
        if ((MainActivity.globalSetting.equalsIgnoreCase("1")) && (i == 3)) {
          Drawable drawable = getResources().getDrawable(android.R.drawable.checkbox_on_background);
          drawable.setBounds(0, 0, 60, 60);
          optionCheckBox.setCompoundDrawables(null, null, drawable, null);
          optionCheckBox.setButtonDrawable(android.R.color.transparent);
          optionCheckBox.setBackgroundDrawable(null);
          this.publicFlag = "1";
          optionCheckBox.setId(330);
          optionCheckBox.setBackgroundColor(Color.parseColor("#885E88E3"));
        }
        else if (i == 3){
          Drawable drawable = getResources().getDrawable(android.R.drawable.checkbox_off_background);

          drawable.setBounds(0, 0, 60, 60);
          optionCheckBox.setCompoundDrawables(null, null, drawable, null);
          optionCheckBox.setButtonDrawable(android.R.color.transparent);
          optionCheckBox.setBackgroundDrawable(null);
          optionCheckBox.setId(i);
          optionCheckBox.setBackgroundColor(Color.parseColor("#88ffffff"));
        }

        getActivity();
        if ((MainActivity.privateSetting.equalsIgnoreCase("1")) && (i == 4))
        {
          Drawable drawable = getResources().getDrawable(android.R.drawable.checkbox_on_background);
          drawable.setBounds(0, 0, 60, 60);
          optionCheckBox.setCompoundDrawables(null, null, drawable, null);
          optionCheckBox.setButtonDrawable(android.R.color.transparent);
          optionCheckBox.setBackgroundDrawable(null);
          this.privateFlag = "1";
          optionCheckBox.setId(440);
          optionCheckBox.setBackgroundColor(Color.parseColor("#885E88E3"));
        }
        else if (i == 4) {
          Drawable drawable = getResources().getDrawable(android.R.drawable.checkbox_off_background);
          drawable.setBounds(0, 0, 60, 60);
          optionCheckBox.setCompoundDrawables(null, null, drawable, null);
          optionCheckBox.setButtonDrawable(android.R.color.transparent);
          optionCheckBox.setBackgroundDrawable(null);
          optionCheckBox.setId(i);
          optionCheckBox.setBackgroundColor(Color.parseColor("#88ffffff"));
        }

        // The listener works out the state from the box's id, so the ids chosen above must match
        // its pairs.
        optionCheckBox.setOnClickListener(new CheckBoxClickListener(this));
        containerLayout.addView(optionCheckBox);
      }
    }
    catch (Exception localException)
    {
      // An exception ends the loop, so boxes after the failing index are not added; the trace is
      // printed and the rest of the screen is still built.
      localException.printStackTrace();
    }

    TextView soundQuestionView = new TextView(getActivity());
    soundQuestionView.setText("آیا تمایل دارید که پیغام هشدار همراه با صدا باشد؟");
    soundQuestionView.setTextColor(Color.parseColor("#ffffff"));
    soundQuestionView.setBackgroundColor(Color.parseColor("#88424852"));
    soundQuestionView.setPadding(5, 5, 5, 5);
    soundQuestionView.setTextSize(20.0F);
    soundQuestionView.setTypeface(localTypeface);

    soundQuestionView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

    containerLayout.addView(soundQuestionView);

    yesNoGroup = new RadioGroup(getActivity());
    try
    {
      // labelIndex picks the label and value while i supplies the view id, so with five options
      // yes gets id 5 and no gets id 6.
      for (int labelIndex = 0; ; labelIndex++, i++) {
        if (labelIndex >= this.yesNoLabels.length) {
          break;
        }
        RadioButton localRadioButton = new RadioButton(getActivity());
        localRadioButton.setText(this.yesNoLabels[labelIndex]);
        localRadioButton.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        localRadioButton.setTextSize(20.0F);
        localRadioButton.setTextColor(Color.BLACK);
        localRadioButton.setId(i);
        localRadioButton.setPadding(15, 15, 15, 15);
        // Added at labelIndex, so child order matches yesNoValues.
        yesNoGroup.addView(localRadioButton, labelIndex);
        String str1 = this.yesNoValues[labelIndex];
        getActivity();

        // The match ignores case against MainActivity.soundSetting. If that value is neither "yes"
        // nor "no", no button starts checked and selectedYesNoId stays 0.
        if (str1.equalsIgnoreCase(MainActivity.soundSetting)) {
          localRadioButton.setChecked(true);
          this.selectedYesNoId = i;
          Drawable localDrawable2 = getResources().getDrawable(android.R.drawable.btn_radio);
          localDrawable2.setBounds(0, 0, 60, 60);
          localRadioButton.setCompoundDrawables(null, null, localDrawable2, null);
          localRadioButton.setButtonDrawable(android.R.color.transparent);
          localRadioButton.setBackgroundDrawable(null);
          localRadioButton.setBackgroundColor(Color.parseColor("#885E88E3"));
          localRadioButton.setTypeface(localTypeface, 1);
        } else {
          Drawable localDrawable1 = getResources().getDrawable(android.R.drawable.btn_radio);
          localDrawable1.setBounds(0, 0, 60, 60);
          localRadioButton.setCompoundDrawables(null, null, localDrawable1, null);
          localRadioButton.setButtonDrawable(android.R.color.transparent);
          localRadioButton.setBackgroundDrawable(null);
          localRadioButton.setBackgroundColor(Color.parseColor("#88ffffff"));
          localRadioButton.setTypeface(localTypeface, 1);
        }
      }



      // Attached only after the saved choice has been checked, so the initial setChecked calls
      // never reach the listener.
      yesNoGroup.setOnCheckedChangeListener(new RegisterRadioListener(this));


      // If anything above throws, the empty catch skips this line and the yes/no group is not
      // shown.
      containerLayout.addView(yesNoGroup);
    } catch (Exception localException1) {
    }

    Map soundUris = loadRingtones();
    System.out.println(soundUris.size());

    // Both arrays are sized from the map, and the loop fills them in a single pass, keeping each
    // title and its URI at the same index.
    this.ringtoneTitles = new String[soundUris.size()];
    this.ringtoneUris = new String[soundUris.size()];
    int soundIndex = 0;
    Iterator localIterator = soundUris.entrySet().iterator();
    while (localIterator.hasNext()) {
      Map.Entry entry = (Map.Entry)localIterator.next();
      this.ringtoneTitles[soundIndex] = entry.getKey().toString();
      this.ringtoneUris[soundIndex] = entry.getValue().toString();
      System.out.println("title_k[z]" + this.ringtoneTitles[soundIndex]);
      System.out.println("title_v[z]" + this.ringtoneUris[soundIndex]);
      soundIndex++;
    }

    TextView ringtoneLabel = new TextView(getActivity());
    ringtoneLabel.setText(".صدای هشدار را انتخاب نمایید");
    ringtoneLabel.setTextColor(Color.parseColor("#ffffff"));
    ringtoneLabel.setBackgroundColor(Color.parseColor("#88424852"));
    ringtoneLabel.setPadding(5, 5, 5, 5);
    ringtoneLabel.setTextSize(20.0F);
    ringtoneLabel.setTypeface(localTypeface);

    ringtoneLabel.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

    containerLayout.addView(ringtoneLabel);

    this.ringtoneGroup = new RadioGroup(getActivity());
    try {
      int i3 = 0;
      // i3 indexes the arrays and i2 is the matching view id. Starting at 500 keeps ringtone ids
      // above the option and yes/no ids; the third sound, for instance, gets id 502.
      int i2 = 500;
      for (; ; ) {
        if (i3 >= this.ringtoneTitles.length) {
          break;
        }
        RadioButton localRadioButton = new RadioButton(getActivity());
        localRadioButton.setText(this.ringtoneTitles[i3]);
        localRadioButton.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        localRadioButton.setTextSize(20.0F);
        localRadioButton.setTextColor(Color.BLACK);

        localRadioButton.setId(i2);
        localRadioButton.setPadding(15, 15, 15, 15);
        String str = this.ringtoneUris[i3];
        getActivity();

        // Compares the stored prefix-slash-id string with MainActivity.soundUriSetting, ignoring
        // case; if several matched, selectedRingtoneId would hold the last.
        if (str.equalsIgnoreCase(MainActivity.soundUriSetting)) {
          localRadioButton.setChecked(true);
          this.selectedRingtoneId = i2;
          Drawable localDrawable2 = getResources().getDrawable(android.R.drawable.btn_radio);
          localDrawable2.setBounds(0, 0, 60, 60);
          localRadioButton.setCompoundDrawables(null, null, localDrawable2, null);
          localRadioButton.setButtonDrawable(android.R.color.transparent);
          localRadioButton.setBackgroundDrawable(null);
          localRadioButton.setBackgroundColor(Color.parseColor("#885E88E3"));
          localRadioButton.setTypeface(localTypeface, 1);
        } else {
          Drawable localDrawable1 = getResources().getDrawable(android.R.drawable.btn_radio);
          localDrawable1.setBounds(0, 0, 60, 60);
          localRadioButton.setCompoundDrawables(null, null, localDrawable1, null);
          localRadioButton.setButtonDrawable(android.R.color.transparent);
          localRadioButton.setBackgroundDrawable(null);
          localRadioButton.setBackgroundColor(Color.parseColor("#88ffffff"));
          localRadioButton.setTypeface(localTypeface, 1);
        }

        this.ringtoneGroup.addView(localRadioButton, i3);
        i3++;
        i2++;
      }

      // Attached after the initial check, as with the yes/no group, so the starting selection does
      // not trigger it.
      this.ringtoneGroup.setOnCheckedChangeListener(new SoundRadioListener(this));

      containerLayout.addView(this.ringtoneGroup);
    }
    catch (Exception localException3) {
    }

    ListView ringtoneListView = new ListView(getActivity());
    try {
      // Built from the application context and the title array; if construction throws, the trace
      // is printed and ringtoneAdapter keeps whatever it held before setAdapter runs.
      this.ringtoneAdapter = new SoundListAdapter(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, this.ringtoneTitles);
    }
    catch (Exception localException2) {
      localException2.printStackTrace();
    }
    ringtoneListView.setAdapter(this.ringtoneAdapter);

    TextView listLabel = new TextView(getActivity());
    listLabel.setText("صدای هشدار را انتخاب نمایید");
    listLabel.setTextColor(Color.parseColor("#ffffff"));
    listLabel.setBackgroundColor(Color.parseColor("#88000000"));
    listLabel.setPadding(5, 5, 5, 5);
    listLabel.setTextSize(20.0F);
    listLabel.setTypeface(localTypeface);

    listLabel.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

    // The listener is built with this fragment, whose flag, selected-id and ringtone fields the
    // code above has filled.
    saveButton.setOnClickListener(new SaveSettingsClickListener(this));

    return rootView;
  }
  /**
   * Although it is an instance method, the fragment it returns is new. connectionChecker is set on
   * the instance it is called on, while connectedFlag, isConnected and dataStore are static and so
   * shared with the new fragment.
   */
  public final SettingsFragment newInstance(Context context, int position) {
    SettingsFragment fragment = new SettingsFragment();
    Bundle localBundle = new Bundle();
    // The arguments bundle holds a single int 0 under a null key.
    localBundle.putInt(null, 0);
    fragment.setArguments(localBundle);
    connectionChecker = new ConnectionChecker(context);
    // Connectivity is checked once per call, and the result is logged and stored in both static
    // fields.
    connectedFlag = connectionChecker.isConnected();
    isConnected = Boolean.valueOf(connectedFlag);
    if (connectedFlag)
      System.out.println("connected");
    else {
      System.out.println("disconnected");
    }

    new DatabaseHelper(context);
    dataStore = new AzmoonDatabase(context);
    return fragment;
  }
}
