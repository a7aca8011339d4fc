/*
 * Renders language choices for a spinner from a list of SpinnerItem objects, using one row layout
 * for both the closed spinner and its dropdown. getView and getDropDownView both route to
 * getSpinnerView, which inflates a new row on every call and writes the item's name into it.
 * Position 0 is the exception and always shows a fixed English label.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.annotation.NonNull;

import model.SpinnerItem;

import java.util.ArrayList;
import java.util.List;

public class LanguageSpinnerAdapter extends ArrayAdapter<String> {
    public FragmentActivity activity;
    /**
     * The same list passed to the superclass, taken from a raw ArrayList. Its elements must be
     * SpinnerItem objects, or the cast in getSpinnerView fails.
     */
    public List<SpinnerItem> items;
    public SpinnerItem selectedItem = null;
    public Resources resources;
    public LayoutInflater inflater;

    public LanguageSpinnerAdapter(FragmentActivity activity, int textViewResourceId, ArrayList objects, Resources resources) {
        super(activity, textViewResourceId, objects);
        this.activity = activity;
        this.items = objects;
        this.resources = resources;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getSpinnerView(int position, View convertView, ViewGroup parent) {
        View spinner = inflater.inflate(R.layout.item_spinner, parent, false);

        // Overwritten on every render, so selectedItem holds the item for whichever position was
        // drawn last.
        selectedItem = null;
        selectedItem = (SpinnerItem) items.get(position);

        TextView tv = (TextView) spinner.findViewById(R.id.txtType);
        if (position == 0){
            tv.setText("English");
        }else {
            tv.setText(selectedItem.getName());
        }
        return spinner;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getSpinnerView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getSpinnerView(position, convertView, parent);
    }

}
