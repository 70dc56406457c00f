/*
 * Builds the wallpaper's scene: the engine state, a five-bucket layer grid, the main Dial and the
 * BackgroundCycler. Widgets get to these through the getters. They register their nodes through
 * addLayer and reach the tween manager and event dispatcher through getEngine.
 */
package net.midalor.ubuntulwp.screen2;

import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.StringPair;
import net.midalor.ubuntulwp.WallpaperState;
import net.midalor.ubuntulwp.assets.Assets;
import net.midalor.ubuntulwp.batch.BucketGrid;
import net.midalor.ubuntulwp.screen.widgets.Dial;
import net.midalor.ubuntulwp.state.IntSource;

public class GameScreen {
    private IntSource battery;
    private WallpaperState engine;
    private Assets assets;
    private BucketGrid layers;
    private Dial mainRing;
    private BackgroundCycler background;

    public GameScreen(Assets assets, IntSource battery, boolean preview) {
        this.assets = assets;
        this.battery = battery;
        this.engine = new WallpaperState(preview);
        // Layer numbers go straight to this grid. The widgets here use layers 1 to 4.
        this.layers = new BucketGrid(5);

        engine.initialize();

        // The engine and layers are set before the Dial is built, because the Dial and its dots
        // call getEngine and addLayer in their constructors.
        mainRing = new Dial(this, new StringPair("data/circles.pack", "maincircle"),
                10, 10, 400, 400);


        background = new BackgroundCycler(this);
    }


    public BackgroundCycler getBackground() {
        return background;
    }

    public Assets getAssets() {
        return assets;
    }

    public WallpaperState getEngine() {
        return engine;
    }

    public IntSource getBattery() {
        return battery;
    }

    public Dial getMainRing() {
        return mainRing;
    }

    public void addLayer(int layer, SceneNode node) {
        layers.addToBucket(layer, node);
    }

    public BucketGrid getLayers() {
        return layers;
    }
}
