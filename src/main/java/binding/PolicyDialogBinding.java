package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivatec.gremorelib.R;

/**
 * Views of dialog_policy_v3; bind either fills all thirteen child fields plus root or throws.
 */
public final class PolicyDialogBinding implements ViewBinding {
    public final NestedScrollView scrollView;
    public final FrameLayout adContainer;
    public final LinearLayout btnAgree;
    public final TextView btnCancel;
    public final LinearLayout firstLayout;
    public final ConstraintLayout constraintLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout root;
    public final TextView refText2;
    public final TextView refText3;
    public final LinearLayout secondLayout;
    public final TextView tvDesc;
    public final TextView tvTitle;

    public PolicyDialogBinding(ConstraintLayout root, NestedScrollView scrollView,
            FrameLayout adContainer, LinearLayout btnAgree, TextView btnCancel,
            LinearLayout firstLayout, ConstraintLayout constraintLayout, TextView firstText, TextView secondText,
            TextView refText2, TextView refText3, LinearLayout secondLayout,
            TextView tvDesc, TextView tvTitle) {
        this.root = root;
        this.scrollView = scrollView;
        this.adContainer = adContainer;
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.firstLayout = firstLayout;
        this.constraintLayout = constraintLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.refText2 = refText2;
        this.refText3 = refText3;
        this.secondLayout = secondLayout;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PolicyDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false so parent only supplies layout params, then adds the root itself;
     * parent must be non-null when attachToParent is true.
     */
    public static PolicyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_policy_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first missing id in the order a1j, ad_container, btn_agree and onward to
     * tv_title, so only one absent view is reported per failure.
     */
    public static PolicyDialogBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Field names do not follow the ids here: scrollView comes from a1j, firstLayout from
            // dz1, constraintLayout from l48, firstText from ocz, secondText from ocz1 and
            // secondLayout from ske. Renaming an id in the layout needs the matching line below
            // changed.
            id = R.id.a1j;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.btn_agree;
            LinearLayout btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.dz1;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.l48;
            // The result is cast to the declared type, so a view with id l48 that is not a
            // ConstraintLayout throws ClassCastException here instead of yielding null.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.ocz;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.ocz1;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.ref_text2;
            TextView refText2 = ViewBindings.findChildViewById(rootView, id);
            if (refText2 == null) {
                break missingId;
            }

            id = R.id.ref_text3;
            TextView refText3 = ViewBindings.findChildViewById(rootView, id);
            if (refText3 == null) {
                break missingId;
            }

            id = R.id.ske;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PolicyDialogBinding((ConstraintLayout) rootView, scrollView, adContainer, btnAgree,
                    btnCancel, firstLayout, constraintLayout, firstText, secondText, refText2, refText3,
                    secondLayout, tvDesc, tvTitle);
        }
        // Example: a layout without ske gives a message ending in ":id/ske".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
