/*
 * Renders one row per entry of the string array given to the constructor. The row content comes
 * from parallel arrays (odIds, serials, odTypes, khusheids, parvandeIds, pardakhtIds,
 * deletedFlags) on the CardListFragment2 passed in. getView builds each row from card_bank_row and
 * fills six text views with a label followed by the value, all in one typeface and in black. It
 * hides the row image while the fragment's static filterMode is "glance". Every array is read at
 * the row index i, so each must be at least as long as the backing list. getDropDownView keeps the
 * stock view but clears its text.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class CardListAdapter3 extends ArrayAdapter
{
    /**
     * Supplies both the activity (assets, inflater) and the per-row arrays; it is set only in the
     * constructor.
     */
    private CardListFragment2 fragment;

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewgroup)
    {
        // The superclass view is a TextView because the constructor always passes
        // simple_list_item_1, and both casts below depend on that.
        View dropDownView = super.getDropDownView(i, view, viewgroup);
        Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        ((TextView)dropDownView).setTypeface(typeface);
        TextView textview = (TextView)dropDownView;
        // Runs after the superclass has filled in the item text, so every drop-down entry ends up
        // showing empty text.
        textview.setText(null);
        return dropDownView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        System.out.println("f...2");
        // The font is loaded from assets again on every getView call, not cached.
        Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        // The convertView argument is ignored and a new row is inflated each time, so no state
        // from a recycled row carries over to another position.
        View row = fragment.getActivity().getLayoutInflater().inflate(R.layout.card_bank_row, null, true);
        TextView orderView = (TextView)row.findViewById(R.id.row_title);
        TextView serialView = (TextView)row.findViewById(R.id.value5);
        TextView creditView = (TextView)row.findViewById(R.id.sgt_caption);
        TextView paymentView = (TextView)row.findViewById(R.id.value2);
        TextView cardTypeView = (TextView)row.findViewById(R.id.sgt_id);
        TextView fileNumberView = (TextView)row.findViewById(R.id.value4);
        row.findViewById(R.id.row_divider);
        ImageView imageView = (ImageView)row.findViewById(R.id.row_image);
        // filterMode is static on CardListFragment2, so it affects every instance of this adapter
        // at once; the comparison ignores case.
        if (CardListFragment2.filterMode.equalsIgnoreCase("glance"))
        {
            imageView.setVisibility(View.GONE);
        }
        // A null order id gets the fixed fallback text instead of the word "null" that append
        // would produce.
        if (fragment.odIds[i] != null)
        {
            orderView.setText((new StringBuilder("\u06A9\u062F \u0633\u0641\u0627\u0631\u0634 : ")).append(fragment.odIds[i]).toString());
        } else
        {
            orderView.setText("\u06A9\u062F \u0633\u0641\u0627\u0631\u0634 : \u0646\u0627 \u0645\u0634\u062E\u0635");
        }
        orderView.setTypeface(typeface);
        orderView.setTextColor(0xff000000);
        // serials[i] is appended as is, so a null entry appears as "null".
        serialView.setText((new StringBuilder("\u0633\u0631\u06CC\u0627\u0644 : ")).append(fragment.serials[i]).toString());
        serialView.setTypeface(typeface);
        serialView.setTextColor(0xff000000);
        // The label is picked from the odTypes[i] codes "1", "2" and "3", and any other non-null
        // code gets the dash label. If odTypes or odTypes[i] is null, or the index is out of
        // range, the catch path maps khusheids[i] instead: "100" gives the "2" label, "200" the
        // "3" label and "2" the "1" label. For example, odTypes[i] null with khusheids[i] "200"
        // shows the same text as code "3".
        try
        {
            if (fragment.odTypes[i].equalsIgnoreCase("2"))
            {
                cardTypeView.setText("\u0646\u0648\u0639 \u06A9\u0627\u0631\u062A  : \u06A9\u0627\u0631\u062A \u062E\u062F\u0645\u0627\u062A");
            } else
            if (fragment.odTypes[i].equalsIgnoreCase("3"))
            {
                cardTypeView.setText("\u0646\u0648\u0639 \u06A9\u0627\u0631\u062A  : \u06A9\u0627\u0631\u062A \u0635\u0646\u0639\u062A \u06CC\u0627 \u06A9\u0634\u0627\u0648\u0631\u0632\u06CC");
            } else
            if (fragment.odTypes[i].equalsIgnoreCase("1"))
            {
                cardTypeView.setText("\u0646\u0648\u0639 \u06A9\u0627\u0631\u062A  : \u06A9\u0627\u0631\u062A \u062B\u0628\u062A \u0646\u0627\u0645 \u062F\u0631 \u062F\u0648\u0631\u0647");
            } else
            {
                cardTypeView.setText("\u0646\u0648\u0639 \u06A9\u0627\u0631\u062A  : -");
            }
            cardTypeView.setTypeface(typeface);
            cardTypeView.setTextColor(0xff000000);
        }
        catch (Exception exception)
        {
            // Reached only when the odTypes lookup throws; an exception thrown here, such as from
            // a null khusheids[i], is not caught and leaves getView.
            if (fragment.khusheids[i].equalsIgnoreCase("100"))
            {
                cardTypeView.setText("\u0646\u0648\u0639 \u06A9\u0627\u0631\u062A  : \u06A9\u0627\u0631\u062A \u062E\u062F\u0645\u0627\u062A");
            } else
            if (fragment.khusheids[i].equalsIgnoreCase("200"))
            {
                cardTypeView.setText("\u0646\u0648\u0639 \u06A9\u0627\u0631\u062A  : \u06A9\u0627\u0631\u062A \u0635\u0646\u0639\u062A \u06CC\u0627 \u06A9\u0634\u0627\u0648\u0631\u0632\u06CC");
            } else
            if (fragment.khusheids[i].equalsIgnoreCase("2"))
            {
                cardTypeView.setText("\u0646\u0648\u0639 \u06A9\u0627\u0631\u062A  : \u06A9\u0627\u0631\u062A \u062B\u0628\u062A \u0646\u0627\u0645 \u062F\u0631 \u062F\u0648\u0631\u0647");
            } else
            {
                cardTypeView.setText("\u0646\u0648\u0639 \u06A9\u0627\u0631\u062A  : -");
            }
            cardTypeView.setTypeface(typeface);
            cardTypeView.setTextColor(0xff000000);
        }
        fileNumberView.setText((new StringBuilder("\u0634\u0645\u0627\u0631\u0647 \u067E\u0631\u0648\u0646\u062F\u0647  : ")).append(fragment.parvandeIds[i]).toString());
        fileNumberView.setTypeface(typeface);
        fileNumberView.setTextColor(0xff000000);
        paymentView.setText((new StringBuilder("\u0634\u0646\u0627\u0633\u0647 \u067E\u0631\u062F\u0627\u062E\u062A  : ")).append(fragment.pardakhtIds[i]).toString());
        paymentView.setTypeface(typeface);
        paymentView.setTextColor(0xff000000);
        // deletedFlags[i] equal to "0" picks one credit label and any other value picks the other;
        // a null entry throws NullPointerException.
        if (fragment.deletedFlags[i].equalsIgnoreCase("0"))
        {
            creditView.setText("\u0627\u0639\u062A\u0628\u0627\u0631  : \u0627\u0633\u062A\u0641\u0627\u062F\u0647 \u0646\u0634\u062F\u0647");
        } else
        {
            creditView.setText("\u0627\u0639\u062A\u0628\u0627\u0631  : \u0627\u0633\u062A\u0641\u0627\u062F\u0647 \u0634\u062F\u0647");
        }
        creditView.setTypeface(typeface);
        creditView.setTextColor(0xff000000);
        // Set after the other fields, overriding the layout's padding and text size for the order
        // line only.
        orderView.setPadding(30, 10, 0, 0);
        orderView.setTextSize(18F);
        return row;
    }

    /**
     * The int argument is ignored; the layout is always simple_list_item_1 and the list length
     * comes from as.
     */
    CardListAdapter3(CardListFragment2 fragment, Context context, int i, String as[])
    {
        super(context, android.R.layout.simple_list_item_1, as);
        this.fragment = fragment;
    }
}
