// Stand-in for the GDT SDK's (com.qq.e) download confirm dialog callback.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onCancel();

    void onConfirm();
}
