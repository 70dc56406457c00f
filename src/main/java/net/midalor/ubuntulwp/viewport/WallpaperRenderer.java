/*
 * Draws the wallpaper with one SpriteBatch and an orthographic camera that it creates and hands to
 * the engine. Each frame it clears to transparent black, then draws the full-view background
 * sprites, then the model's layer buckets offset by the main dial's position, and last the dial
 * itself. On resize it recomputes ViewSize from the screen's aspect ratio, refits the camera and
 * dispatches a RESIZE event with the pixel size, which DialLayout answers by refitting the screen
 * camera and moving its icons.
 */
package net.midalor.ubuntulwp.viewport;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;
import com.telleria.Kiwano3dFramework.screen.ScreenListener;

import java.util.Iterator;

import net.midalor.ubuntulwp.WallpaperState;
import net.midalor.ubuntulwp.assets.Assets;
import net.midalor.ubuntulwp.events.DefaultEvent;
import net.midalor.ubuntulwp.events.EventType;
import net.midalor.ubuntulwp.screen2.GameScreen;
import net.midalor.ubuntulwp.batch.Bucket;
import net.midalor.ubuntulwp.batch.BucketGrid;

public class WallpaperRenderer implements ScreenListener
{

    private OrthographicCamera camera;

    private GameScreen model;

    private SpriteBatch batch;

    public WallpaperRenderer(GameScreen model) {
        this.model = model;
        this.batch = new SpriteBatch();
        setupCamera();
        model.getEngine().setCamera(this.camera);

        Gdx.graphics.setVSync(false);
    }

    private void setupCamera() {
        WallpaperState engine = model.getEngine();
        // The camera starts as an 800 by 1280 view centred on (400, 640), at the zoom saved in the
        // preferences.
        this.camera = new OrthographicCamera(800, 1280);
        camera.position.x = 400;
        camera.position.y = 640;
        camera.zoom = engine.getPrefs().getCamZoom();
    }

    @Override
    public void render(float deltaTime) {
        // Alpha 0 clears to fully transparent black.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        // The projection is set after camera.update, so zoom or position changes made since the
        // last frame take effect.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        renderFrame(deltaTime);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        Logger.log(this, "width: " + width);
        Logger.log(this, "height: " + height);
        Logger.log(this, "widthGdx: " + Gdx.graphics.getWidth());
        Logger.log(this, "heightGdx: " + Gdx.graphics.getHeight());
        // Keeps the logical view proportional to the screen's aspect ratio
        if (width > height) {
            ViewSize.setWidth(1600);
            ViewSize.setHeight(0.625f / ((float) width / (float) height) * 2560f);
        } else {
            ViewSize.setWidth((float) width / (float) height / 0.625f * 800f);
            ViewSize.setHeight(1280);
        }

        camera.viewportWidth = ViewSize.getWidth();
        camera.viewportHeight = ViewSize.getHeight();
        // The centre stays at (400, 640) for every view size, so a wider view grows equally on
        // both sides of x 400.
        camera.position.x = 400;
        camera.position.y = 640;
        camera.update(true);

        // The event is sent only after ViewSize and the camera are updated, so DialLayout's
        // fitCamera reads the new size.
        DefaultEvent event = new DefaultEvent(EventType.RESIZE);
        event.putInt("resW", width);
        event.putInt("resH", height);
        model.getEngine().getEventDispatcher().dispatch(event);
    }

    @Override
    public void dispose() {
        batch.dispose();
    }

    private void renderFrame(float deltaTime) {
        // The call order sets the stacking: background first, then the buckets, then the dial on
        // top, all within the batch that render began.
        drawSprites();
        drawLayers();

        model.getMainRing().render(deltaTime, batch);
    }

    private void drawSprites() {
        Assets assets = model.getAssets();
        float camZoom = camera.zoom;
        Iterator<SceneNode> sprites = model.getBackground().spriteIterator();
        while (sprites.hasNext()) {
            // Each background sprite is stretched over the camera's whole visible area, which is
            // the viewport times the zoom. For example, 800 by 1280 at zoom 1.5 covers 1200 by
            // 1920 around the camera centre.
            float widthU = camera.viewportWidth * camZoom;
            float heightU = camera.viewportHeight * camZoom;

            SceneNode st = sprites.next();
            batch.setColor(st.getTintRed(), st.getTintGreen(), st.getTintBlue(), st.getAlpha());
            TextureRegion tr = assets.getRegion(st.getLabel());

            batch.draw(tr, camera.position.x - (widthU / 2), camera.position.y - (heightU / 2),
                    widthU, heightU);
        }
        // The tint is reset to white so that draws after the background start untinted.
        batch.setColor(1f, 1f, 1f, 1f);
    }

    private void drawLayers() {
        Assets assets = model.getAssets();
        BucketGrid layers = model.getLayers();
        int count = layers.size();

        // The dial position is read once per frame, so every bucket uses the same offset, and
        // higher bucket indices draw over lower ones.
        float cx = model.getMainRing().getX();
        float cy = model.getMainRing().getY();

        for (int i = 0; i < count; i++) {
            Bucket bucket = layers.getBucket(i);
            int size = bucket.size();
            // Layer 2 is drawn without the dial offset
            if (i == 2) {
                drawLayer(bucket, size, assets, 0f, 0f);
            } else {
                drawLayer(bucket, size, assets, cx, cy);
            }
        }
    }

    private void drawLayer(Bucket bucket, int size, Assets assets, float cx, float cy) {
        for (int j = 0; j < size; j += 1) {
            SceneNode sprite = bucket.get(j);
            drawSprite(sprite, assets, cx, cy);
        }
    }

    private void drawSprite(SceneNode sprite, Assets assets, float cx, float cy) {
        TextureRegion region = assets.getRegion(sprite.getLabel());
        float scale = sprite.getScale();
        float width = sprite.getWidth();
        float height = sprite.getHeight();
        float dx;
        float dy;

        // A centred sprite's offset marks its middle: width 100 and offsetX 20 give dx -30 before
        // the dial shift.
        if (sprite.isCentered()) {
            dx = sprite.getOffsetX() - (width / 2);
            dy = sprite.getOffsetY() - (height / 2);
        } else {
            dx = sprite.getOffsetX();
            dy = sprite.getOffsetY();
        }

        // The dial position is added last, so offsets are relative to the dial; layer 2 passes
        // zeros and stays in world space.
        dx += cx;
        dy += cy;

        batch.setColor(sprite.getTintRed(), sprite.getTintGreen(), sprite.getTintBlue(), sprite.getAlpha());
        // Half the width and height are passed as the origin, so scaling and rotation pivot on the
        // sprite's centre.
        batch.draw(region, dx, dy, width / 2, height / 2, width, height, scale, scale,
                sprite.getRotation());
    }

}
