/*
 * Orders startup tasks so that tasks that others depend on come first. sortTasks builds a graph
 * over task indices with an edge from each dependency to its dependent, and runs
 * TopologicalSorter's queue-based sort on it. reorderTasks then splits the sorted indices into
 * depended-on, urgent and remaining tasks, joined in that order, with each group keeping its
 * topological order. A missing dependency and a cycle both raise IllegalStateException. sortTasks
 * is synchronized on the class and requires API 23 because it uses android.util.ArraySet.
 */
package com.elrivia.baiyaohealth.util.taskgraph;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.ArraySet;

import com.elrivia.baiyaohealth.util.startup.StartupTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TaskScheduler {

    /**
     * 给task 重新排序， 使被其它task依赖的task执行优先
     *
     * @param tasks       需要排序的任务
     * @param clsAllTasks 传递进来的需要执行的所有{@linkplain StartupTask}的class列表
     * @return 排序后的任务列表
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public synchronized static List<StartupTask> sortTasks(
            List<StartupTask> tasks, List<Class<? extends StartupTask>> clsAllTasks) {
        long currentTimeMillis = System.currentTimeMillis();
        // 因为是根据被依赖排序，所以必然用Set来保存，从而过滤重复
        Set<Integer> startupTasksDependencyTacticIndex = new ArraySet<>();// 被依赖的值存储在这其中

        // 1：构造一个图（各个顶点及顶点之间的箭头），用邻接表来模拟图
        TopologicalSorter sorter = new TopologicalSorter(tasks.size());
        for (int taskIndex = 0; taskIndex < tasks.size(); taskIndex++) {
            // 获取当前顶点
            StartupTask task = tasks.get(taskIndex);

            // Dispatched tasks and tasks with no dependencies add no edges, but they still count
            // as vertices and so appear in the result.
            if (task.isDispatched() || task.dependencies() == null || task.dependencies().size() == 0) {
                continue;
            }

            for (Class clz : task.dependencies()) {
                String className = clz.getSimpleName();
                // A class match returns an index into clsAllTasks that is then used as an index
                // into tasks, so clsAllTasks must list classes in the same order as tasks.
                int parentIndex = indexOfTask(tasks, clsAllTasks, clz);
                // A dependency found in neither list gives -1 and aborts the whole sort, not just
                // this task.
                if (parentIndex < 0) {

                    throw new IllegalStateException(
                            task.getClass().getSimpleName() + " depends on " + className + " can not be found in task list ");

                }
                startupTasksDependencyTacticIndex.add(parentIndex); // 记录被依赖的task
                // Edges point from the dependency to the dependent, so the dependent waits for it.
                // A duplicated dependency adds a parallel edge, which raises and later lowers the
                // in-degree twice, so the result is unchanged.
                sorter.addEdge(parentIndex, taskIndex);// 添加顶点和顶点之间的箭头
            }
        }

        // Example: for tasks [A, B, C] where C depends on A, the only edge is 0→2, the in-degrees
        // are [0,0,1], the queue starts as [0,1], and the order comes out as [0,1,2].
        List<Integer> taskTopSortIndex = sorter.topologicalSort(); // 2:对有向图进行拓扑排序

        List<StartupTask> result = reorderTasks(tasks, startupTasksDependencyTacticIndex, taskTopSortIndex);// 被依赖的task放在任务队列前面

        onSorted(result);
        return result;
    }

    @NonNull
    private static List<StartupTask> reorderTasks(
            List<StartupTask> tasks, Set<Integer> startupTasksDependencyTacticIndex, List<Integer> taskTopSortIndex) {

        List<StartupTask> result = new ArrayList<>(tasks.size());

        List<StartupTask> operateTask = new ArrayList<StartupTask>();
        List<StartupTask> operateBackground = new ArrayList<StartupTask>();
        List<StartupTask> attachOperateTask = new ArrayList<StartupTask>();
        for (int tacticTaskIndex : taskTopSortIndex) {// 注意：此处已经是被拓扑排序后的实例
            // 被依赖的task
            if (startupTasksDependencyTacticIndex.contains(tacticTaskIndex)) {
                attachOperateTask.add(tasks.get(tacticTaskIndex));
                continue;
            }

            StartupTask task = tasks.get(tacticTaskIndex);
            if (task.isUrgent()) {
                // Urgent tasks are collected in operateBackground, which is placed second.
                operateBackground.add(task);
            } else {
                operateTask.add(task);
            }
        }
        // The depended-on and urgent tasks go into result ahead of the non-urgent tasks.
        List<StartupTask> sortedTasks = new ArrayList<>();
        sortedTasks.addAll(attachOperateTask);//最优先任务
        sortedTasks.addAll(operateBackground);
        result.addAll(sortedTasks);
        // Non-urgent tasks that nothing depends on go last.
        result.addAll(operateTask);

        return result;
    }

    private static void onSorted(List<StartupTask> sortedTasks) {
    }


    /**
     * 先按class查找task的位置，找不到时再按类名查找；都找不到时返回负数
     */
    private static int indexOfTask(List<StartupTask> tasks, List<Class<? extends StartupTask>> clsAllTasks, Class clz) {
        // Class equality is tried first, and on a miss the simple names of the tasks are compared.
        int indexOf = clsAllTasks.indexOf(clz);
        int startupTaskListSize = tasks.size();
        //class index计算失败，尝试name 计算
        if (indexOf < 0) {
            String className = clz.getSimpleName();
            for (int index = 0; index < startupTaskListSize; index++) {
                StartupTask Task = tasks.get(index);
                // Simple names ignore packages, so same-named task classes from different packages
                // resolve to the first one in tasks.
                if (className.equals(Task.getClass().getSimpleName())) {
                    return index;
                }
            }
        }
        // This is the clsAllTasks index, or -1 when neither lookup matched.
        return indexOf;
    }

}
