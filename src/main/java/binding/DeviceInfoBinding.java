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
 * Views of activity_device_info; bind either fills every field or throws.
 */
public final class DeviceInfoBinding implements ViewBinding {
    public final ImageView ivBack;
    public final LinearLayout llContent;
    public final LinearLayout root;

    public DeviceInfoBinding(LinearLayout root, ImageView ivBack, LinearLayout llContent) {
        this.root = root;
        this.ivBack = ivBack;
        this.llContent = llContent;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DeviceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only after inflation with attach false, so parent must be
     * non-null when attachToParent is true.
     */
    public static DeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceInfoBinding bind(View rootView) {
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

            // Casting assumes the layout root is a LinearLayout; any other root throws
            // ClassCastException.
            return new DeviceInfoBinding((LinearLayout) rootView, ivBack, llContent);
        }
        // Example: when iv_back is absent the message ends in ":id/iv_back".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
