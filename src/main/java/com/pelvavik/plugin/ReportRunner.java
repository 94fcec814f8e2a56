/*
 * Sends one report: the report's JSON is built from the arguments, encrypted and posted to the
 * report endpoint.
 */
package com.pelvavik.plugin;

/** 上报: 由report按参数生成JSON, 加密后发往服务端 */
public class ReportRunner {
    public final AdShowReport report;

    public ReportRunner(AdShowReport report) {
        this.report = report;
    }

    public void run(int type, int subType, boolean async, Object[] args) {
        // The async path reruns the same call on a new thread with async set to false, so each
        // report gets its own thread.
        if (async) {
            new Thread(() -> run(type, subType, false, args)).start();
            return;
        }
        try {
            String content = CryptoUtils.encrypt(report.build(type, subType, args).toString());
            HttpClient.create(ApiConfig.BASE_URL + ApiConfig.REPORT_PATH).post(content).getCode();
        } catch (Exception e) {
        }
    }
}
