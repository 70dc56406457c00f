/*
 * Holds four full-view background nodes in the order d, c, b, a, keeps the index of the one shown,
 * and starts with only the first visible. The constructor schedules a CycleAction that cross-fades
 * from one node to the next in an endless loop. The nodes are not added to the screen's layers
 * here; callers reach them through spriteIterator.
 */
package net.midalor.ubuntulwp.screen2;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.utils.Array;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.StringPair;
import net.midalor.ubuntulwp.viewport.ViewSize;

import java.util.Iterator;

public class BackgroundCycler {

    int index = 0;
    Array sprites;
    GameScreen owner;

    BackgroundCycler(GameScreen gameScreen) {
        // Each node gets the view's width and height as read from ViewSize at construction.
        sprites = new Array(4);
        this.owner = gameScreen;
        TweenManager tm = owner.getEngine().getTweenManager();

        // Only this first node keeps its initial alpha; the other three start transparent.
        SceneNode bgd = new SceneNode(new StringPair("data/background.pack", "background-d"),
                ViewSize.getWidth(), ViewSize.getHeight());
        sprites.add(bgd);

        SceneNode bgc = new SceneNode(new StringPair("data/background.pack", "background-c"),
                ViewSize.getWidth(), ViewSize.getHeight());
        bgc.setAlpha(0);
        sprites.add(bgc);

        SceneNode bgb = new SceneNode(new StringPair("data/background.pack", "background-b"),
                ViewSize.getWidth(), ViewSize.getHeight());
        bgb.setAlpha(0);
        sprites.add(bgb);

        SceneNode bga = new SceneNode(new StringPair("data/background.pack", "background-a"),
                ViewSize.getWidth(), ViewSize.getHeight());
        bga.setAlpha(0);
        sprites.add(bga);

        // The first cross-fade runs on a later tween manager update, fading node 0 out and node 1
        // in.
        Tween.call(createCycleAction()).start(tm);
    }

    public Iterator spriteIterator() {
        // Walks the nodes in index order, so d comes first.
        return sprites.iterator();
    }

    private TweenCallback createCycleAction() {
        return new CycleAction(this);
    }
}
