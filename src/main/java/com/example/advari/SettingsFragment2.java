/*
 * Shows the app settings page: a header and a three-entry menu list whose titles and icons come
 * from menuTitles and menuIcons. MenuListAdapter renders the rows and SettingsItemClickListener
 * handles taps. After the adapter is set, the list is sized to the sum of its row heights plus
 * dividers, so every entry shows without the list scrolling on its own. Its touch listener keeps
 * parent views from taking the gesture. newInstance, called on an existing instance, returns a new
 * fragment and records the shared connection state.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public final class SettingsFragment2 extends android.support.v4.app.Fragment {
    private static final String placeholder = null;
    private static Boolean connectedFlag = Boolean.valueOf(false);
    private static boolean isConnected = false;
    private ConnectionChecker connectionChecker;
    private ArrayAdapter menuAdapter;
    private ListView menuList;
    /**
     * Index i here pairs with menuIcons[i]. SettingsItemClickListener acts on positions 0, 1 and
     * 2, so reordering these entries changes what each tap opens.
     */
    String[] menuTitles = new String[]{"محل ذخیره سازی", "فعال سازی برنامه", "اطلاع رسانی"};
    int[] menuIcons = new int[]{R.drawable.base_settings, R.drawable.unlock, R.drawable.notification};

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parentView, Bundle bundle) {
        setHasOptionsMenu(true);
        View rootView = layoutInflater.inflate(R.layout.fr_one_settings, parentView, false);
        ListView listView = (ListView) rootView.findViewById(R.id.main_list);
        listView.setOnTouchListener(new ListTouchListener10(this));
        // size the list to its items so it does not scroll inside the parent
        ListAdapter adapter = listView.getAdapter();
        // No adapter has been set on main_list yet, so this pass changes nothing unless the
        // inflated list already has one. The second pass after setAdapter does the actual sizing.
        if (adapter != null) {
            int count = adapter.getCount();
            int totalHeight = 0;
            for (int i = 0; i < count; i++) {
                View view = adapter.getView(i, null, listView);
                view.measure(0, 0);
                totalHeight += view.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int dividerHeight = listView.getDividerHeight();
            params.height = totalHeight + (adapter.getCount() - 1) * dividerHeight;
            listView.setLayoutParams(params);
        }
        // menuList is the same main_list view as listView above.
        this.menuList = (ListView) rootView.findViewById(R.id.main_list);
        this.menuAdapter = new MenuListAdapter(this, getActivity(), android.R.layout.simple_list_item_1, this.menuTitles);
        this.menuList.setAdapter(this.menuAdapter);
        this.menuList.setOnItemClickListener(new SettingsItemClickListener(this));
        ListView menuListView = this.menuList;
        ListAdapter menuViewAdapter = menuListView.getAdapter();
        View menuItem;
        if (menuViewAdapter != null) {
            int menuHeight = 0;
            for (int index = 0; index < menuViewAdapter.getCount(); index++) {
                menuItem = menuViewAdapter.getView(index, null, menuListView);
                menuItem.measure(0, 0);
                menuHeight += menuItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams menuParams = menuListView.getLayoutParams();
            // Example: three 60px rows with a 1px divider give 2 * 1 + 180 = 182px. The divider
            // part is assigned first and the row total added on the next line.
            menuParams.height = (menuViewAdapter.getCount() - 1) * menuListView.getDividerHeight();
            menuParams.height += menuHeight;
            menuListView.setLayoutParams(menuParams);
            menuListView.requestLayout();
        }
        Typeface headerFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
        TextView headerText = (TextView) rootView.findViewById(R.id.header_title);
        headerText.setTypeface(headerFont, 1);
        headerText.setTextSize(20.0f);
        headerText.setText("تنظیمات برنامه");
        headerText.setPadding(5, 5, 5, 5);
        return rootView;
    }

    /**
     * Returns a fresh fragment but writes the checker to this instance and the static flags shared
     * by all instances. The two database objects are only constructed, not stored.
     */
    public final SettingsFragment2 newInstance(Context context, int i) {
        SettingsFragment2 fragment = new SettingsFragment2();
        Bundle args = new Bundle();
        args.putInt(null, 0);
        fragment.setArguments(args);
        connectionChecker = new ConnectionChecker(context);
        connectedFlag = connectionChecker.isConnected();
        isConnected = connectedFlag.booleanValue();
        if (isConnected) {
            System.out.println("connected");
        } else {
            System.out.println("disconnected");
        }
        new DatabaseHelper(context);
        new AzmoonDatabase(context);
        return fragment;
    }
}
