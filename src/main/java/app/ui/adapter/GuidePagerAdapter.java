/*
 * Supplies a ViewPager with one guide slide per entry in a list of items. Each slide shows an
 * image loaded through Glide, plus a title and a description. The pager calls instantiateItem to
 * build and attach a page, isViewFromObject to match it and destroyItem to detach it. The page
 * count follows the list's current size.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsatix.appblock.websiteblocker.siteblocker.R;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.billing.ListItem;

import java.util.ArrayList;

/**
 * Each page's key object is the inflated view itself, so isViewFromObject matches pages by view
 * equality and destroyItem removes that same view.
 */
public class GuidePagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Kept by reference, not copied, so getCount and instantiateItem see any later changes the
     * caller makes to this list.
     */
    public final ArrayList<ListItem> guides;
    public final LayoutInflater inflater;

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, @NonNull Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.guides.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object obj) {
        return view.equals(obj);
    }

    /**
     * No page state is saved: saveState returns null and restoreState ignores what it is given.
     */
    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * The inflater is created once from the given context, so every page inflation reuses it.
     */
    public GuidePagerAdapter(Context context2, ArrayList<ListItem> arrayList) {
        this.context = context2;
        this.guides = arrayList;
        this.inflater = LayoutInflater.from(context2);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = this.inflater;
        // attachToRoot is false because the page is added to the container explicitly further
        // down, after its views are filled.
        View inflate = layoutInflater.inflate(R.layout.layout_sliding_guide, viewGroup, false);
        ListItem listItem = this.guides.get(i);

        ImageView img = inflate.findViewById(R.id.img_sliding);
        TextView txtTitle = inflate.findViewById(R.id.txtTitle);
        TextView txtDesc = inflate.findViewById(R.id.txtDesc);

        // The value from getPosition is handed to Glide as the image source, while getLabel and
        // getValue supply the title and description text.
        Glide.with(context).load(listItem.getPosition()).into(img);
        txtTitle.setText(listItem.getLabel());
        txtDesc.setText(listItem.getValue());
        // Index 0 inserts the new page ahead of the container's existing children.
        viewGroup.addView(inflate, 0);
        return inflate;
    }
}
