package com.evvolin.livemidroll.evvolinPlayerManager;

// Lambda holder; the switch value selects the target of the load callback
public final  class SwitchingLoadListener implements EvvolinStatusInit.EvvolinLoadListener {


    public final int $switch;
    public final Object evvolin;

    public SwitchingLoadListener(Object evvolin, int $switch) {
        this.$switch = $switch;
        this.evvolin = evvolin;
    }

    @Override
    public final void onEvvolinLoaded() {
        // 0 routes to PlayerManager.provideAdsLoader. Any other value treats evvolin as a
        // VODStyledPlayerManager, and a mismatched object throws ClassCastException.
        switch ($switch) {
            case 0:
                PlayerManager.provideAdsLoader((PlayerManager) evvolin);
                return;
            default:
                VODStyledPlayerManager.initializeAfterConfigLoad((VODStyledPlayerManager) evvolin);
                return;
        }
    }
}
