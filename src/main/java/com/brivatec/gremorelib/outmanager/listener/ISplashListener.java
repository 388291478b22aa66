package com.brivatec.gremorelib.outmanager.listener;

/**
 * The loading screen's side of the splash flow: its progress bar and its policy dialog.
 */
public abstract class ISplashListener {
    /** Ends the progress, so the loading screen moves on. */
    public abstract void cancelProgressLoading();

    /** Holds the progress while an ad or a dialog is on screen. */
    public abstract void pauseProgressLoading();

    public abstract void resumeProgressLoading();

    /**
     * Shows the privacy policy dialog during loading, after a risk was found for a user who has
     * not agreed yet; the progress is already paused.
     */
    public abstract void showRisk2PrivacyDialog();
}
