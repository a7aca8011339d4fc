/*
 * Gives typed access to four views of the activity_setup_prompt layout plus its RelativeLayout
 * root. The inflate overloads build the tree and pass it to bind. bind looks up btnSetup, img,
 * img_back and layoutTop in that order and throws a NullPointerException naming the first ID not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evsatix.appblock.websiteblocker.siteblocker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySetupPromptBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnSetup;

    @NonNull
    public final ImageView img;

    /**
     * R.id.img_back is a LinearLayout in this layout but an ImageView in ActivitySettingsBinding,
     * so code shared between the two screens cannot treat imgBack as one type.
     */
    @NonNull
    public final LinearLayout imgBack;

    @NonNull
    public final RelativeLayout layoutTop;

    public ActivitySetupPromptBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnSetup, @NonNull ImageView img, @NonNull LinearLayout imgBack,
            @NonNull RelativeLayout layoutTop) {
        this.rootView = rootView;
        this.btnSetup = btnSetup;
        this.img = img;
        this.imgBack = imgBack;
        this.layoutTop = layoutTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetupPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetupPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards returns the inflated root even when
        // attachToParent is true. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setup_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetupPromptBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btnSetup;
            AppCompatButton btnSetup = ViewBindings.findChildViewById(rootView, id);
            if (btnSetup == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_back;
            LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            // The root is cast only after all four lookups pass, so a root that is not a
            // RelativeLayout fails here with a ClassCastException.
            return new ActivitySetupPromptBinding((RelativeLayout) rootView, btnSetup, img,
                    imgBack, layoutTop);
        }
        // Reached only via break. id then holds the first missing ID, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
