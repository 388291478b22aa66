package cleanup;

import com.brivatec.gremorelib.fk.manager.FkManager;

import state.AdjustState;

/**
 * Clears the attribution state of an earlier FkManager.init in this process, so the attribution
 * query starts afresh.
 */
public class ResetStep {

    public static void run() {
        FkManager.queryHandler.removeCallbacksAndMessages(null);
        FkManager.setCancelled(false);
        FkManager.finalAdjust = false;
        FkManager.adjustStage = 0;
        FkManager.curConfig = null;
        FkManager.sCurrentAdjustBean = null;
        FkManager.lastTriggerTime = 0;
        AdjustState.setQueryStopped(false);
    }
}
