/*
 * Shows one character with two stacked labels that take turns: on a change the active one fades
 * out while rising, and the other takes the new character and fades in from below. Both are drawn
 * every frame, and alpha decides which one shows. Before tweening, each fade checks the owning
 * panel's VisibilityCondition and, while it is false, retries one second later through a Timer
 * task.
 */
package net.midalor.ubuntulwp.clock;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Timer;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;
import com.telleria.Kiwano3dFramework.ui.widgets.text.TextLabel;
import net.midalor.ubuntulwp.screen2.GameScreen;

public class DigitSlot {

    BitmapFont font;

    TextLabel primaryGlyph;

    TextLabel secondaryGlyph;

    /**
     * Always one of primaryGlyph or secondaryGlyph; holds the character currently shown.
     */
    TextLabel activeGlyph;

    VisibilityCondition visibility;

    GameScreen stage;

    DigitSlot(GameScreen stage, VisibilityCondition visibility, String text,
            BitmapFont font,
            float x, float y) {

        this.font = font;
        primaryGlyph = new TextLabel(text, font);
        // Placeholder text; this label starts transparent and gets its real character from
        // setDigit before it is ever faded in.
        secondaryGlyph = new TextLabel("2", font);
        activeGlyph = primaryGlyph;
        this.visibility = visibility;
        this.stage = stage;

        primaryGlyph.setAlignment(TextLabel.CENTER);
        primaryGlyph.setBounds(x, y, 0, 0);
        primaryGlyph.setAlpha(0);

        secondaryGlyph.setAlignment(TextLabel.CENTER);
        secondaryGlyph.setBounds(x, y, 0, 0);
        secondaryGlyph.setAlpha(0);
    }

    /**
     * Sets both the base position that fadeIn returns to and the current x and y of both labels.
     */
    public void moveTo(float x, float y) {
        primaryGlyph.setBasePosition(x, y);
        secondaryGlyph.setBasePosition(x, y);
        primaryGlyph.setX(x);
        primaryGlyph.setY(y);
        secondaryGlyph.setX(x);
        secondaryGlyph.setY(y);
    }

    public TextLabel otherGlyph() {
        if (activeGlyph == primaryGlyph) {
            return secondaryGlyph;
        } else {
            return primaryGlyph;
        }
    }

    void draw(float delta, SpriteBatch batch) {
        primaryGlyph.draw(batch);
        secondaryGlyph.draw(batch);
    }

    void setDigit(String text, int i) {
        // Only the first character of the active label is compared with text.charAt(i), so passing
        // the same character again does nothing.
        boolean changed = activeGlyph.getText().charAt(0) != text.charAt(i);

        if (changed) {
            Logger.log(this, "activeDigit.getText().charAt(0): "
                    + activeGlyph.getText().charAt(0) + " inText: "
                    + text.charAt(0));
            fadeOut(activeGlyph);
            // The swap and the new text happen at once, even when the fades themselves are
            // deferred.
            activeGlyph = activeGlyph == primaryGlyph ? secondaryGlyph : primaryGlyph;
            activeGlyph.setText(text.substring(i, i + 1));
            fadeIn(activeGlyph);
        }
    }

    final void fadeOut(TextLabel glyph) {
        // Not visible yet: retry after 1 s instead of tweening; each retry checks again, so this
        // repeats until the panel reports visible.
        if (!visibility.isVisible()) {
            scheduleFadeOut(glyph);
            return;
        }
        final float DURATION = 0.5f;
        float height = glyph.getSize().height;
        TweenManager mgr = stage.getEngine().getTweenManager();
        Tween.to(glyph, 16, DURATION).target(0).start(mgr);
        // Rises by half the label height while fading, e.g. height 40 at y 660 ends at 680.
        Tween.to(glyph, 2, DURATION).target(height * 0.5f + glyph.getY()).start(mgr);
    }

    final void fadeIn(TextLabel glyph) {
        if (!visibility.isVisible()) {
            scheduleFadeIn(glyph);
            return;
        }
        final float DURATION = 0.5f;
        float height = glyph.getSize().height;
        // Rises from half its height below the slot's base position back to it.
        glyph.setY(glyph.getPositionY() - height / 2);
        TweenManager mgr = stage.getEngine().getTweenManager();
        // Alpha goes to 1 here, while the panels' enter() tweens stop at 0.95.
        Tween.to(glyph, 16, DURATION).target(1).start(mgr);
        Tween.to(glyph, 2, DURATION).target(glyph.getPositionY()).start(mgr);
    }

    private void scheduleFadeIn(TextLabel glyph) {
        Timer.schedule(new ShowDigitTask(this, glyph), 1);
    }

    private void scheduleFadeOut(TextLabel glyph) {
        Timer.schedule(new HideDigitTask(this, glyph), 1);
    }
}
