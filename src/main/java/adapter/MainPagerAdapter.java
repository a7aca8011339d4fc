/*
 * Supplies a pager with three pages, images, animations and a custom picker, giving each position
 * a title and a newly built fragment.
 */
package adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import app.blocker.imagepick.AnimationsFragment;
import app.blocker.imagepick.ImagePickerFragment;
import app.blocker.imagepick.ImagesFragment;

import androidx.annotation.NonNull;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public final Context context;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm, 0);
        this.context = context;
    }

    @Override
    public int getCount() {
        // This must match the cases in getPageTitle and getItem, which return null for any
        // position other than 0 to 2.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.txt_images);
            case 1:
                // This title is a fixed English string, while the other two come from string
                // resources.
                return "Animations";
            case 2:
                return context.getString(R.string.custom);
            default:
                return null;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment: position 0 is the image list, position 1 the animation
        // list and position 2 the picker.
        switch (position) {
            case 0:
                return new ImagesFragment();
            case 1:
                return new AnimationsFragment();
            case 2:
                return new ImagePickerFragment();
            default:
                return null;
        }
    }
}
