// Part of the stand-in for the ad SDK (not on Maven Central): no vendor class, only the shared
// plumbing of the stand-in ads (main-Looper posting, the placeholder view, per-ad state).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.function.Consumer;

final class AdStandIn {
    /** Tag of the placeholder's close control ("×"). */
    static final String CLOSE_TAG = "ad_close";

    private AdStandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * A solid placeholder: a coloured FrameLayout with "Ad" in the middle and a "×" close control
     * at the top end, which hands the placeholder to onClose. height is in px, or a LayoutParams
     * constant.
     */
    static FrameLayout placeholder(Context context, int height, final Consumer<View> onClose) {
        final FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFF607D8B);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(18);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTag(CLOSE_TAG);
        close.setTextColor(Color.WHITE);
        close.setTextSize(20);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose.accept(root);
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    /**
     * Runs onShow (posted) the first time view is attached to a window: an ad the app places
     * itself counts as shown once it is on screen.
     */
    static void onFirstAttach(View view, final Runnable onShow) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Per-ad state behind the mediation manager: ready from load until shown or destroyed.
     */
    static final class State {
        private final String slotId;
        boolean shown;
        boolean destroyed;

        State(AdSlot slot) {
            slotId = slot.getCodeId();
        }

        boolean isReady() {
            return !shown && !destroyed;
        }

        /** Null while TTAdSdk.setShowEcpm(null) is in force: no show eCPM info. */
        MediationAdEcpmInfo showEcpm() {
            return TTAdSdk.showEcpm == null ? null : new MediationAdEcpmInfo(slotId, TTAdSdk.showEcpm);
        }

        MediationBaseManager baseManager() {
            return new MediationBaseManager() {
                @Override
                public MediationAdEcpmInfo getShowEcpm() {
                    return showEcpm();
                }

                @Override
                public boolean isReady() {
                    return State.this.isReady();
                }

                @Override
                public void destroy() {
                    destroyed = true;
                }
            };
        }

        MediationFullScreenManager fullScreenManager() {
            return new MediationFullScreenManager() {
                @Override
                public MediationAdEcpmInfo getShowEcpm() {
                    return showEcpm();
                }

                @Override
                public boolean isReady() {
                    return State.this.isReady();
                }

                @Override
                public void destroy() {
                    destroyed = true;
                }
            };
        }

        /** Native ads here are all express (rendered by the SDK). */
        MediationNativeManager nativeManager() {
            return new MediationNativeManager() {
                @Override
                public boolean isExpress() {
                    return true;
                }

                @Override
                public MediationAdEcpmInfo getShowEcpm() {
                    return showEcpm();
                }

                @Override
                public boolean isReady() {
                    return State.this.isReady();
                }

                @Override
                public void destroy() {
                    destroyed = true;
                }
            };
        }
    }
}
