/*
 * Lists signing modes, each carrying an integer code.
 */
package cn.talreno.esign.tsignsdk2;

/**
 * 签署模式
 * QuickToSign 快速签署
 */

public enum SignMode {
    QuickToSign(0x01);
    private int code;

    SignMode(int code) {
        this.code = code;
    }


}
