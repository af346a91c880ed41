package cn.talreno.esign.tsignsdk2.util.signpad;

import java.io.Serializable;

/**
 * 代表一个带时间戳的笔触点
 */
public class Stroke implements Serializable {
	/** 笔的横坐标 */
	public final float x;
	/** 笔的纵坐标 */
	public final float y;
	/** 笔触时间戳 */
	public final long timestamp;

	/**
	 * 有参构造函数
	 *
	 * @param x         笔的 X 坐标
	 * @param y         笔的 Y 坐标
	 * @param timestamp 笔触的时间戳
	 */
	public Stroke(float x, float y, long timestamp) {
		this.x = x;
		this.y = y;
		this.timestamp = timestamp;
	}

	/**
	 * 构造函数，使用当前系统时间戳
	 *
	 * @param x 笔的 X 坐标
	 * @param y 笔的 Y 坐标
	 */
	public Stroke(float x, float y) {
		this.x = x;
		this.y = y;
		// Two points built this way within the same millisecond share a timestamp.
		this.timestamp = System.currentTimeMillis();
	}

	/**
	 * 计算从前一个点到当前点的速度
	 *
	 * @param previous 前一个点
	 * @return 速度（像素/毫秒），若结果为 NaN，返回 0
	 */
	public float speedFrom(Stroke previous) {
		// Timestamps are in milliseconds, so two points with the same timestamp divide by zero. A
		// zero distance then gives NaN, which is caught below; a nonzero distance gives infinity,
		// which is returned unchanged.
		float speed = this.distanceTo(previous) / (this.timestamp - previous.timestamp);
		// 检查是否为 NaN
		if (speed != speed) {
			return 0; // 返回安全的默认值
		}
		return speed;
	}

	/**
	 * 计算当前点到目标点的距离
	 *
	 * @param point 目标点
	 * @return 两点之间的距离
	 */
	public float distanceTo(Stroke point) {
		return (float) Math.sqrt(Math.pow(point.x - this.x, 2) + Math.pow(point.y - this.y, 2));
	}
}
