/*
 * Builds the clock and battery icons and keeps them at fixed horizontal offsets on either side of
 * the main dial. The constructor creates one fade effect that both icons share and subscribes a
 * DialEventListener to resize and dial-move events. createIcons needs to run before either event
 * arrives, because positionIcons reads both icon fields. Each icon is registered with the screen
 * as an input handler, and its actor is added to the screen.
 */
package net.midalor.ubuntulwp.screen;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.StringPair;
import com.telleria.Kiwano3dFramework.scene.ActorElement;
import com.telleria.Kiwano3dFramework.ui.widgets.FadeEffect;
import com.telleria.Kiwano3dFramework.ui.widgets.FadeEffectBuilder;
import com.telleria.Kiwano3dFramework.ui.widgets.IconWidget;

import aurelienribon.tweenengine.TweenManager;
import net.midalor.ubuntulwp.assets.Assets;
import net.midalor.ubuntulwp.events.EventType;
import net.midalor.ubuntulwp.screen2.GameScreen;
import net.midalor.ubuntulwp.viewport.ViewSize;

public class DialLayout {
    /**
     * Fades from 0 to 1 over 0.3 units of tween time, driven by the engine's tween manager.
     * MainScreen advances that manager by the frame delta, and both icons use this effect.
     */
    FadeEffect backdrop;

    IconWidget clockIcon;

    IconWidget batteryIcon;

    MainScreen screen;

    GameScreen model;

    DialLayout(MainScreen screen, GameScreen model) {
        this.screen = screen;
        this.model = model;
        createBackdrop();

        registerListeners();
    }

    private void createBackdrop() {
        TweenManager tMan = model.getEngine().getTweenManager();
        backdrop = new FadeEffectBuilder().duration(0.3f).from(0f).to(1f).build(tMan);

    }

    private void registerListeners() {
        model.getEngine().getEventDispatcher().addListener(new DialEventListener(this), EventType.RESIZE,
                EventType.DIAL_MOVED);
    }

    /**
     * Makes the camera view match ViewSize and centres it on (400, 640), the middle of the base
     * 800 by 1280 layout. update(true) also refreshes the frustum.
     */
    final void fitCamera(Camera cam) {
        cam.viewportWidth = ViewSize.getWidth();
        cam.viewportHeight = ViewSize.getHeight();
        cam.position.x = 400;
        cam.position.y = 640;
        cam.update(true);
    }

    final void positionIcons() {
        placeIcon(clockIcon, -250, 0);
        placeIcon(batteryIcon, 250, 0);
    }

    private void placeIcon(IconWidget icon, float modx, float mody) {
        float cX = model.getMainRing().getX();
        float cY = model.getMainRing().getY();

        // Centres the icon on a point offset from the dial centre. With the dial at (400, 640),
        // modx -250 and an icon 100 wide, x = 400 - 250 - 50 = 100. The result is stored as both
        // the position and the base position.
        float dX = cX + modx - (icon.getWidth() / 2);
        float dY = cY + mody - (icon.getHeight() / 2);

        icon.setPosition(dX, dY);
        icon.setBaseX(dX);
        icon.setBaseY(dY);
    }

    public void createIcons() {
        // Both icons use the same atlas, zero offsets, depth 100 and layer 2, and both share the
        // backdrop fade. They end this method visible but not enabled, and are then placed around
        // the dial.
        clockIcon = createIcon(new StringPair("data/circles.pack", "clock-ico"), 0, 0, 100, 2,
                backdrop);
        clockIcon.setTapListener(new ClockTapListener(this));
        clockIcon.setVisible(true);

        batteryIcon = createIcon(new StringPair("data/circles.pack", "batt-ico"), 0, 0, 100, 2,
                backdrop);
        batteryIcon.setTapListener(new BatteryTapListener(this));
        batteryIcon.setVisible(true);
        batteryIcon.setEnabled(false);
        positionIcons();

    }

    private IconWidget createIcon(
        StringPair texture, 
        float offsetX, 
        float offsetY, 
        float zDepth,
        int layer, 
        FadeEffect parent
    ) {
        // Looks up the region from the atlas and region name in the pair and wraps it in an Image
        // and an ActorElement. It then builds an IconWidget that starts hidden and disabled and is
        // sized with the asset's scaled height at the given depth.
        Assets assets = model.getAssets();
        TextureRegion region = assets.getRegion(texture.getName(), texture.getValue());
        Image img = new Image(region);
        ActorElement e = new ActorElement(img);
        IconWidget icon = new IconWidget(e, layer);

        icon.configure(offsetX, offsetY, zDepth, assets.getScaledHeight(texture, zDepth));
        icon.setEnabled(false);
        icon.setVisible(false);
        icon.setFadeEffect(parent);

        // Adding the icon as a handler lets it receive touches, and adding the actor puts it on
        // the screen.
        screen.addHandler(icon);
        screen.addActor(e.getActor());
        return icon;
    }

}
