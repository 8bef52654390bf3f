/*
 * Wraps one EntityScript and runs it each update on this script's own entity. It marks itself done
 * and calls the completion callback once the wrapped script reports done, or at once when no
 * script is set.
 */
package ObvoTo.other;

import ObvoTo.EntityScript;
import ObvoTo.PDebug;

import plib.PJavaToolCase.ICallBack;

/**
 * 任务完成检查
 * <br>检查任务是否完成, 并在完成时执行回调函数
 * 
 * @see S_JobList
 * @see EntityScript
 */
public class S_CompleteChecker extends EntityScript
{
    EntityScript script;
    ICallBack    onComplete;

    public S_CompleteChecker()
    {
        // Empty
    }

    public S_CompleteChecker(ICallBack onComplete)
    {
        this.onComplete = onComplete;
    }

    public void setScript(EntityScript job, ICallBack onComplete)
    {
        this.script = job;
        this.onComplete = onComplete;
    }

    @Override
    public void onUpdate(float time)
    {
        // Returning once done keeps the callback from firing again on later updates.
        if (super.isDone()) return;
        if (entity == null)
        {
            PDebug.out("警告: 一个S_CompleteChecker正在被执行onUpdate(), 但是这个JobList并没有被附加到一个单位。");
            return;
        }
        // Without a wrapped script, the checker completes on its first update that has an entity.
        if (script == null)
        {
            super.setDone(true);
            if (onComplete != null) onComplete.excute();
            return;
        }
        else script.entity = super.entity;
        script.onUpdate(time);
        if (script.isDone())
        {
            super.setDone(true);
            if (onComplete != null) onComplete.excute();
        }
    }
}
