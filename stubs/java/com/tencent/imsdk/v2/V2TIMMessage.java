// Stand-in for the Tencent IM SDK V2 (not served): a message holding (here) only its custom element.
// There is no IM server; a message is built in memory with setCustomElem.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private V2TIMCustomElem customElem;

    /** 非自定义消息为 null */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public void setCustomElem(V2TIMCustomElem customElem) {
        this.customElem = customElem;
    }
}
