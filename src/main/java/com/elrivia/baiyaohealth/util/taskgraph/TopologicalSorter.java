package com.elrivia.baiyaohealth.util.taskgraph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;

/**
 * 拓扑排序的实体类
 *
 * <p/> 内部用邻接表存储{@link #vertexCount}个顶点的有向图
 *
 * <li/> 注意： 检测到有环 只是个简单的throw
 */
public class TopologicalSorter {

    private int vertexCount;// 此图中的顶点个数

    private List<Integer> adjacency[];

    /**
     * Each vertex gets its own empty list, so addEdge never meets null. Valid indices run from 0
     * to vertexCount - 1; any other index throws ArrayIndexOutOfBoundsException.
     */
    public TopologicalSorter(int vertexCount) {
        this.vertexCount = vertexCount;
        adjacency = new ArrayList[vertexCount];
        for (int i = 0; i < vertexCount; i++) {
            adjacency[i] = new ArrayList<>();
        }
    }

    public void addEdge(int startIndex, int endIndex) {
        adjacency[startIndex].add(endIndex);
    }

    /**
     * Returns vertices so that every edge's start comes before its end. Example: three vertices
     * with edges 0→2 and 1→2 give 0, 1, 2.
     */
    public Vector<Integer> topologicalSort() {
        // Create a array to store in degrees of all the vertexes
        int[] in = new int[vertexCount];

        int count = 0;
        // To record the degree(入度) of every node.
        for (int i = 0; i < vertexCount; i++) {
            for (int j : adjacency[i]) {
                in[j]++;
            }
        }

        // add the node whose degree is zero into the queue (度为0)
        Queue<Integer> queue = new LinkedList<>();
        for (int i = 0; i < vertexCount; i++) {
            if (in[i] == 0) {
                queue.add(i);
            }
        }

        Vector<Integer> topOrder = new Vector<>();

        // while the queue is not empty
        while (!queue.isEmpty()) {
            int top = queue.poll();
            topOrder.add(top);
            for (int j : adjacency[top]) {
                --in[j];
                if (in[j] == 0) {
                    queue.add(j);  // insert the in ---> 0
                }
            }
            count++;
        }

        // Vertices on a cycle never reach in-degree zero, so fewer than vertexCount get emitted.
        if (count != vertexCount) {
            throw new IllegalStateException("Exists a cycle in the graph");
        }
        return topOrder;
    }

}
