package com.taldato.bailingvideo.engine.core.report.stats;

/** 一条连接的统计数据（由 getStats 的回调填写） */
public class ConnectionStats {
}
