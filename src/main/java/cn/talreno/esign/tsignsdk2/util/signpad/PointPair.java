package cn.talreno.esign.tsignsdk2.util.signpad;

/**
 * 点对类，用于表示两个连续的点
 */
public class PointPair {
	/**
	 * from is the earlier point and to the later one, both held by reference.
	 */
	public Stroke from; // 起始点
	public Stroke to;   // 结束点

	/**
	 * 构造函数
	 *
	 * @param from 起点
	 * @param to   终点
	 */
	public PointPair(Stroke from, Stroke to) {
		this.from = from;
		this.to = to;
	}
}
