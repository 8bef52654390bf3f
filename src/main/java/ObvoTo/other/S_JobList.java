/*
 * Runs the added jobs one after another in insertion order on this script's entity, moves to the
 * next job when the current one reports done, and marks the list done after the last.
 * currentJobIndex starts at -1, so the first update finds no current job and moves to index 0.
 */
package ObvoTo.other;

import ObvoTo.EntityScript;
import ObvoTo.PDebug;

import java.util.ArrayList;

/**
 * <b>
 * 任务表
 * <br>将许多个任务按一定顺序排列, 以实现复杂的操作
 * </b>
 * 
 * @see EntityScript
 */
public class S_JobList extends EntityScript
{
    ArrayList<EntityScript> jobs;
    int                     currentJobIndex;

    public S_JobList()
    {
        jobs = new ArrayList<EntityScript>();
        currentJobIndex = -1;
    }

    public void addJob(EntityScript job)
    {
        jobs.add(job);
    }

    /**
     * 检查是否有下一个任务
     */
    public boolean hasNextJob()
    {
        // With two jobs and the index at -1 this is 2 > 0, true; at index 1 it is 2 > 2, false.
        return jobs.size() > currentJobIndex + 1;
    }

    /**
     * 将当前执行的任务推入下一个任务
     */
    private void setToNextJob()
    {
        currentJobIndex++;
    }

    /**
     * 获得当前执行的任务
     * 
     * @return <br>索引在范围内时, 返回执行的任务
     *         <br>否则返回null
     */
    public EntityScript getCurrentJob()
    {
        if (currentJobIndex >= 0 && currentJobIndex < jobs.size()) return jobs.get(currentJobIndex);
        else return null;
    }

    @Override
    public void onUpdate(float time)
    {
        if (super.isDone()) return;
        if (entity == null)
        {
            PDebug.out("警告: 一个JobList正在被执行onUpdate(), 但是这个JobList并没有被附加到一个单位。");
            return;
        }
        EntityScript current = getCurrentJob();
        if (current != null)
        {
            current.entity = super.entity;
            current.onUpdate(time);
        }
        if (current == null || current.isDone())
        {
            if (hasNextJob())
            {
                setToNextJob();
                // Recursing starts the new job in the same update, so a chain of jobs that finish
                // on their first update all run in one tick; an empty list reaches setDone on its
                // first update.
                this.onUpdate(time);
                return;
            }
            super.setDone(true);
        }
    }
}
