package net.midalor.ubuntulwp.screen2;

import a.a.a_2;
import a.a.i;
import a.a.m;
import a.a.o;
import a.a.p;

import com.telleria.Kiwano3dFramework.KiwanoUtils.scene.SceneNode;

class CycleAction implements m {
    final BackgroundCycler cycler;

    CycleAction(BackgroundCycler cycler) {
        this.cycler = cycler;
    }

    /**
     * Each run targets the current node with 0 and the next node with 1. It passes itself to the
     * second chain, so the cycle keeps repeating.
     */
    @Override
    public void a(int eventType, a_2 baseTween) {
        p tm = cycler.owner.getEngine().getTweenManager();
        i.a((SceneNode) cycler.sprites.get(cycler.index), 5, 15)
                .d(0)
                .a(o.d)
                .a(tm);
        // Wraps around: with 4 nodes, index 3 goes back to 0.
        cycler.index = ++cycler.index % cycler.sprites.size;
        i.a((SceneNode) cycler.sprites.get(cycler.index), 5, 15)
                .d(1)
                .a(o.d)
                .a(this)
                .a(tm);
    }
}
