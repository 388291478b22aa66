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
 * Views of activity_privacy_info_list; bind either fills all three child fields plus root or
 * throws.
 */
public final class PrivacyInfoListBinding implements ViewBinding {
    public final ImageView ivBack;
    public final LinearLayout llAppInfo;
    public final LinearLayout llDeviceInfo;
    public final LinearLayout root;

    public PrivacyInfoListBinding(LinearLayout root, ImageView ivBack,
                                  LinearLayout llAppInfo, LinearLayout llDeviceInfo) {
        this.root = root;
        this.ivBack = ivBack;
        this.llAppInfo = llAppInfo;
        this.llDeviceInfo = llDeviceInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivacyInfoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the root itself; parent must be
     * non-null when attachToParent is true.
     */
    public static PrivacyInfoListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so if several views are missing only the first is reported:
     * iv_back before ll_app_info before ll_device_info.
     */
    public static PrivacyInfoListBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_app_info;
            LinearLayout llAppInfo = ViewBindings.findChildViewById(rootView, id);
            if (llAppInfo == null) {
                break missingId;
            }

            id = R.id.ll_device_info;
            LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceInfo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PrivacyInfoListBinding((LinearLayout) rootView, ivBack, llAppInfo, llDeviceInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
