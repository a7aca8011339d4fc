/*
 * Renders parent entries for a spinner from a list of SpinnerItem objects, sharing one row layout
 * between the closed spinner and its dropdown through getSpinnerView. Each call inflates a fresh
 * row and shows the item's name. Position 0 is the exception and shows the txt_nameoffirstparent
 * string resource instead.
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

public class ParentSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * The same list given to the superclass, taken from a raw ArrayList, so every element must be
     * a SpinnerItem.
     */
    public List<SpinnerItem> items;
    public SpinnerItem selectedItem = null;
    public Resources resources;
    public LayoutInflater inflater;

    public ParentSpinnerAdapter(FragmentActivity activity, int textViewResourceId, ArrayList objects, Resources resources) {
        super(activity, textViewResourceId, objects);
        this.items = objects;
        this.resources = resources;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getSpinnerView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call inflates a new row.
        View spinner = inflater.inflate(R.layout.item_spinner, parent, false);

        selectedItem = null;
        // Reassigned on every render, dropdown rows included, so selectedItem refers to the item
        // at the last position drawn.
        selectedItem = items.get(position);

        TextView tv = (TextView) spinner.findViewById(R.id.txtType);
        tv.setText(position == 0 ? resources.getString(R.string.txt_nameoffirstparent) : selectedItem.getName());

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
