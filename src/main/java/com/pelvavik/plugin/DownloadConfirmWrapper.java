/*
 * Wraps a download-confirm callback: cancel and confirm are forwarded to the delegate, and an
 * optional dialog callback is then told that the download dialog closed.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

public class DownloadConfirmWrapper implements DownloadConfirmCallBack {

    public final DownloadConfirmCallBack delegate;
    /**
     * When true the dialog callback is never told of the close; the one-argument constructor
     * leaves it false and sets no dialog callback.
     */
    public boolean skipDialog = false;
    public NativeAd.DownloadDialogCallBack dialogCallback;

    public DownloadConfirmWrapper(DownloadConfirmCallBack delegate) {
        this.delegate = delegate;
    }

    /**
     * Reads the skip flag from SdkState, and takes the dialog callback from the extras only when
     * extras are given.
     */
    public DownloadConfirmWrapper(DownloadConfirmCallBack delegate, AdExtras extras) {
        this.delegate = delegate;
        this.skipDialog = SdkState.shouldSkipDialog();
        if (extras != null) {
            dialogCallback = extras.getDialogCallback();
        }
    }

    @Override
    public void onCancel() {
        // The delegate is called first, then the close notice, in both cancel and confirm.
        if (delegate != null) {
            delegate.onCancel();
        }
        if (dialogCallback != null && !skipDialog) {
            dialogCallback.onDownloadDialogClose();
        }
    }

    @Override
    public void onConfirm() {
        if (delegate != null) {
            delegate.onConfirm();
        }
        if (dialogCallback != null && !skipDialog) {
            dialogCallback.onDownloadDialogClose();
        }
    }
}
