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

import qg.d_2;

import app.billing.ListItem;

import java.util.ArrayList;

/**
 * Each page's key object is the inflated view itself, so k matches pages by view equality and b
 * removes that same view.
 */
public class GuidePagerAdapter extends k4.a_2 {
    public final Context context;
    public final ArrayList<ListItem> guides;
    public final LayoutInflater inflater;

    @Override
    public void b(ViewGroup viewGroup, int i, @d_2 Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int e() {
        // The count comes from the list passed in, which is kept by reference and not copied.
        return this.guides.size();
    }

    @Override
    public boolean k(View view, @d_2 Object obj) {
        return view.equals(obj);
    }

    /**
     * No page state is saved: o returns null and n ignores what it is given.
     */
    @Override
    public void n(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public Parcelable o() {
        return null;
    }

    public GuidePagerAdapter(Context context2, ArrayList<ListItem> arrayList) {
        this.context = context2;
        this.guides = arrayList;
        this.inflater = LayoutInflater.from(context2);
    }

    @Override
    @d_2
    public Object j(@d_2 ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = this.inflater;
        View inflate = layoutInflater.inflate(R.layout.layout_sliding_guide, viewGroup, false);
        ListItem listItem = this.guides.get(i);

        ImageView img = inflate.findViewById(R.id.img_sliding);
        TextView txtTitle = inflate.findViewById(R.id.txtTitle);
        TextView txtDesc = inflate.findViewById(R.id.txtDesc);

        Glide.with(context).load(listItem.getImage()).into(img);
        txtTitle.setText(listItem.getTitle());
        txtDesc.setText(listItem.getDescription());
        // Pages are inserted at index 0, not appended, and the view is returned as the page's key.
        viewGroup.addView(inflate, 0);
        return inflate;
    }
}
