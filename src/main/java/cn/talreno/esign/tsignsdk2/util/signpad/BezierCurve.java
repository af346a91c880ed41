package cn.talreno.esign.tsignsdk2.util.signpad;

/**
 * 贝塞尔曲线类，由四个控制点构成
 */
public class BezierCurve {

	/**
	 * The four points are held by reference and never copied. Stroke fields are final, so sharing
	 * them between curves and pairs cannot change a curve.
	 */
	public Stroke start;    // 起点
	public Stroke control1; // 第一个控制点
	public Stroke control2; // 第二个控制点
	public Stroke end;      // 终点

	/**
	 * 构造函数
	 *
	 * @param start    起点
	 * @param control1 第一个控制点
	 * @param control2 第二个控制点
	 * @param end      终点
	 */
	public BezierCurve(Stroke start, Stroke control1, Stroke control2, Stroke end) {
		this.start = start;
		this.control1 = control1;
		this.control2 = control2;
		this.end = end;
	}

	/**
	 * 计算曲线长度（通过采样 11 个点近似）
	 *
	 * @return 近似曲线长度
	 */
	public float length() {
		// There are 11 samples at t = 0, 0.1, ..., 1.0, joined by 10 chords. Example: from (0,0)
		// to (10,0) with controls at (10/3,0) and (20/3,0), each chord is 1, so the length is 10.
		int STEP = 10; // 采样间隔
		int length = 0;
		double cX = 0, cY = 0, px = 0, py = 0;
		for (int i = 0; i <= STEP; i++) {
			float t = (float) i / STEP;
			cX = bezierValue(t, start.x, control1.x, control2.x, end.x);
			cY = bezierValue(t, start.y, control1.y, control2.y, end.y);
			// The first sample only seeds the previous point and adds no length.
			if (i > 0) {
				double xDiff = cX - px;
				double yDiff = cY - py;
				// 每段累加后截断为整数
				length += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
			}
			px = cX;
			py = cY;
		}
		return length;
	}

	/**
	 * 计算贝塞尔曲线在 t 处的坐标值
	 *
	 * @param p0 起点
	 * @param p1 控制点 1
	 * @param p2 控制点 2
	 * @param p3 终点
	 */
	public double bezierValue(float t, float p0, float p1, float p2, float p3) {
		// This is the cubic Bernstein form. At t = 0 it returns p0 and at t = 1 it returns p3; the
		// controls only bend the path in between.
		double td = t;
		double u = 1.0 - td;
		double partA = p1 * 3.0 * u * u * td;
		double partB = p2 * 3.0 * u * td * td;
		double partC = p0 * u * u * u;
		double partD = p3 * t * t * t;
		return partC + partA + partB + partD;
	}
}
