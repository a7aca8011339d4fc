package adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a0_2;

import com.evsatix.appblock.websiteblocker.siteblocker.R;

import app.blocker.imagepick.ImagePickerFragment;
import app.blocker.imagepick.ImagesFragment;

import qg.d_2;

public class MainPagerAdapter extends a0_2 {

    public final Context context;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm, 0);
        this.context = context;
    }

    @Override
    public int getCount() {
        // This must match the cases in getPageTitle and getItem, which return null for any other
        // position.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.txt_images);
            case 1:
                return context.getString(R.string.custom);
            default:
                return null;
        }
    }

    @d_2
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment: position 0 is the image list and position 1 is the
        // picker.
        switch (position) {
            case 0:
                return new ImagesFragment();
            case 1:
                return new ImagePickerFragment();
            default:
                return null;
        }
    }
}
