package com.brivatec.gremorelib;

/**
 * Answers of the privacy policy dialog (policy.PolicyDialog.showPolicyDialog).
 */
public interface IPolicyDialogCallback {
    /** The user agreed. */
    void onSure();

    /** The user refused. */
    void onCancel();

    /** The user agreement link was tapped; the dialog stays open. */
    void onClickUserPolicy();

    /** The privacy policy link was tapped; the dialog stays open. */
    void onClickPrivacyPolicy();
}
