package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivatec.gremorelib.R;

/**
 * Views of activity_app_info; bind either fills every field or throws.
 */
public final class AppInfoBinding implements ViewBinding {
    public final ImageView ivBack;
    public final LinearLayout llContent;
    public final LinearLayout root;

    public AppInfoBinding(LinearLayout root, ImageView ivBack, LinearLayout llContent) {
        this.root = root;
        this.ivBack = ivBack;
        this.llContent = llContent;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AppInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false so parent only supplies layout params, then adds the root itself;
     * parent must be non-null when attachToParent is true.
     */
    public static AppInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_app_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppInfoBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new AppInfoBinding((LinearLayout) rootView, ivBack, llContent);
        }
        // A missing ll_content gives a message ending in ":id/ll_content".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
