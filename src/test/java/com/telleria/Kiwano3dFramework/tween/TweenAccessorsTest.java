/*
 * Checks that accessors registered by a WallpaperListener drive tweens on a SceneNode and a
 * TextLabel to their targets through a TweenManager that the test steps by hand.
 */
package com.telleria.Kiwano3dFramework.tween;

import static org.junit.Assert.assertEquals;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;
import com.telleria.Kiwano3dFramework.ui.widgets.text.TextLabel;

import net.midalor.ubuntulwp.WallpaperListener;
import net.midalor.ubuntulwp.state.IntHolder;

import org.junit.BeforeClass;
import org.junit.Test;

public class TweenAccessorsTest {

    /**
     * The wallpaper registers the accessors when its listener is made.
     */
    @BeforeClass
    public static void registerAccessors() {
        new WallpaperListener(new IntHolder(), false);
    }

    @Test
    public void nodeAlphaAndLabelYReachTheirTargets() {
        TweenManager manager = new TweenManager();
        SceneNode node = new SceneNode("data/circles.pack", "dot", 10, 10);
        node.setAlpha(0);
        // TextLabel reads its font only in getSize and draw, and neither is called here, so null
        // is passed.
        TextLabel label = new TextLabel("7", null);
        label.setY(600);

        Tween.to(node, 5, 1f).target(0.5f).start(manager);
        Tween.to(label, 2, 1f).target(650).start(manager);
        // At 0.5 s into the 1 s tween, the alpha is 0.25, halfway from 0 to 0.5.
        manager.update(0.5f);
        assertEquals(0.25f, node.getAlpha(), 1e-4f);
        // 0.6 s more runs past the end, so both tweens settle exactly on their targets.
        manager.update(0.6f);

        assertEquals(0.5f, node.getAlpha(), 1e-4f);
        assertEquals(650f, label.getY(), 1e-3f);
    }
}
