/*
 * Shows the battery level as three digit slots plus a "%" slot, a level icon and a DotRing meter,
 * all placed relative to the dial. The constructor builds the slots from the level read at
 * creation, places them with positionDigits and subscribes BatteryDialListener so they follow the
 * dial. update polls the level every 5.5 s and, when a refresh is due, updates digits, icon, meter
 * and positions in that order. enter() and exit() run staggered alpha tweens whose last tween
 * flips animationDone through BatteryShowListener or BatteryHideListener. BatteryPanelVisibility
 * exposes that flag to the slots, which hold back digit-change animations while it is false.
 */
package net.midalor.ubuntulwp.clock;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;
import net.midalor.ubuntulwp.assets.Assets;
import net.midalor.ubuntulwp.events.EventType;
import net.midalor.ubuntulwp.screen2.GameScreen;
import net.midalor.ubuntulwp.screen.widgets.Dial;
import net.midalor.ubuntulwp.screen.widgets.DotRing;
import net.midalor.ubuntulwp.screen.widgets.Phase;

public class BatteryPanel implements Phase {

    /**
     * Set by enter() and cleared when update() sees a new level; while false, an unchanged level
     * skips the refresh.
     */
    boolean shown;

    /**
     * True from the end of the enter() fade-in until the end of the exit() fade-out; the slots
     * read it through BatteryPanelVisibility.
     */
    boolean animationDone;

    /**
     * Text put into the hundreds and tens slots when the level has too few digits for them.
     */
    String blank = " ";

    final float frameInterval = 5.5f;

    /**
     * Starts above frameInterval, so the first update() call polls the battery at once instead of
     * after 5.5 s.
     */
    float elapsed = 10f;

    GameScreen screen;

    DotRing meter;

    Dial dial;

    /**
     * Last battery percentage read; drives the digits, icon, meter and the offsets chosen by
     * digitOffset.
     */
    private int level;

    DigitSlot hundreds;

    DigitSlot tens;

    DigitSlot ones;

    DigitSlot percent;

    SceneNode battery;

    public BatteryPanel(GameScreen screen, DotRing meter, Dial dial) {
        this.screen = screen;
        this.meter = meter;
        this.dial = dial;
        Assets assets = screen.getAssets();
        BitmapFont digitFont = assets.getLargeFont();
        level = screen.getBattery().getValue();
        VisibilityCondition visibility = createVisibilityCondition();
        // Starting x values are 45 apart around 400 and digitAt counts from the right;
        // positionDigits below replaces them with dial-relative offsets.
        hundreds = new DigitSlot(screen, visibility, digitAt(3), digitFont, 400 - 1.5f * 45f, 650);
        tens = new DigitSlot(screen, visibility, digitAt(2), digitFont, 400 - 0.5f * 45f, 650);
        ones = new DigitSlot(screen, visibility, digitAt(1), digitFont, 400 + 0.5f * 45f, 650);
        percent = new DigitSlot(screen, visibility, "%", digitFont, 400 + 1.5f * 45f, 650);
        // Icon width is 80 with the height taken from getScaledHeight for that width; it goes into
        // screen layer 4, so render() does not draw it.
        battery = new SceneNode("data/circles.pack", "battery4", 40 * 2,
                assets.getScaledHeight("data/circles.pack", "battery4", 80f));
        battery.setCentered(true);
        battery.setOffsetY(-65);
        // The icon starts transparent and is faded in by the tween in enter().
        battery.setAlpha(0);
        screen.addLayer(4, battery);
        positionDigits();
        registerDialListener();
    }

    /**
     * Places all four slots 10 above the dial's y at the offsets digitOffset picks for the current
     * level; also run by BatteryDialListener and after each refresh.
     */
    void positionDigits() {
        float x = dial.getX();
        float y = dial.getY() + 10;
        hundreds.moveTo(x + digitOffset(0), y);
        tens.moveTo(x + digitOffset(1), y);
        ones.moveTo(x + digitOffset(2), y);
        percent.moveTo(x + digitOffset(3), y);
    }

    private VisibilityCondition createVisibilityCondition() {
        return new BatteryPanelVisibility(this);
    }

    private void registerDialListener() {
        screen.getEngine().getEventDispatcher().addListener(new BatteryDialListener(this), EventType.DIAL_MOVED);
    }

    @Override
    public void update(float delta) {
        elapsed += delta;
        if (elapsed < frameInterval) {
            return;
        }
        elapsed = 0;
        int percentNow = screen.getBattery().getValue();
        // Same level refreshes only while shown is set; a new level is stored, shown is cleared
        // and one refresh runs. E.g. 57 to 56 refreshes now, and later polls still reading 56
        // return early until enter() runs again.
        if (level == percentNow) {
            if (!shown) {
                return;
            }
        } else {
            level = percentNow;
            shown = false;
        }

        // Positions are reset last because the offsets depend on how many digits the new level
        // has.
        updateDigits();
        updateBattery();
        updateMeter();
        resetPositions();
    }

    private void resetPositions() {
        positionDigits();
    }

    // Horizontal offset of each slot, so that the shown digits plus "%" stay centred.
    private float digitOffset(int index) {
        // An index outside 0..3 returns -1.
        float offset = -1;
        // Three digits: four slots 45 apart and symmetric about the dial, e.g. level 100 puts the
        // hundreds slot at -67.5.
        if (level >= 100) {
            if (index == 0) {
                offset = -67.5f;
            } else if (index == 1) {
                offset = -22.5f;
            } else if (index == 2) {
                offset = 22.5f;
            } else if (index == 3) {
                offset = 67.5f;
            }
        } else if (level >= 10) {
            if (index == 0) {
                offset = -78.75f;
            } else if (index == 1) {
                offset = -33.75f;
            } else if (index == 2) {
                offset = 11.25f;
            } else if (index == 3) {
                offset = 56.25f;
            }
        } else {
            if (index == 0) {
                offset = -90f;
            } else if (index == 1) {
                offset = -67.5f;
            } else if (index == 2) {
                offset = -22.5f;
            } else if (index == 3) {
                offset = 22.5f;
            }
        }
        return offset;
    }

    private void updateMeter() {
        // Maps the percentage to a 0..1 fraction, e.g. 57 becomes 0.57.
        meter.setProgress(level / 100f, false);
    }

    private void updateDigits() {
        // Digits are read from the right end of the text: for "57" hundreds gets blank, tens index
        // 0 ('5') and ones index 1 ('7'); for "100" indices 0, 1 and 2.
        String levelString = levelText();
        if (levelString.length() > 2) {
            hundreds.setDigit(levelString, levelString.length() - 3);
        } else {
            hundreds.setDigit(blank, 0);
        }

        if (levelString.length() > 1) {
            tens.setDigit(levelString, levelString.length() - 2);
        } else {
            tens.setDigit(blank, 0);
        }

        // String.valueOf of an int is never empty, so the ones slot is always updated.
        if (levelString.length() > 0) {
            ones.setDigit(levelString, levelString.length() - 1);
        }
    }

    /**
     * i counts from the right starting at 1: for level 57, digitAt(1) is "7", digitAt(2) is "5"
     * and digitAt(3), past the text, is a space. Callers pass 1 to 3.
     */
    private String digitAt(int i) {
        String levelString = levelText();
        if (i <= levelString.length()) {
            return levelString.substring(levelString.length() - i, levelString.length() - i + 1);
        }
        return " ";
    }

    private void updateBattery() {
        // Thresholds: 80 and above battery4, 56 to 79 battery3, 30 to 55 battery2, 11 to 29
        // battery1, 10 and below battery0.
        if (level >= 80) {
            battery.setLabelText("battery4");
        } else if (level > 55) {
            battery.setLabelText("battery3");
        } else if (level > 29) {
            battery.setLabelText("battery2");
        } else if (level > 10) {
            battery.setLabelText("battery1");
        } else {
            battery.setLabelText("battery0");
        }
    }

    @Override
    public void render(float delta, SpriteBatch batch) {
        // Both glyphs of each slot are drawn; the icon is drawn by the screen layer it was added
        // to.
        hundreds.draw(delta, batch);
        tens.draw(delta, batch);
        ones.draw(delta, batch);
        percent.draw(delta, batch);
    }

    @Override
    public void enter() {
        TweenManager mgr = screen.getEngine().getTweenManager();
        // Stops running exit() tweens on the same targets first so they do not fight the fade-in.
        killTweens();
        shown = true;
        int ALPHA = 16;
        final float DURATION = 2;
        // Alpha tweens (type 16) to 0.95 with delays stepped by 0.1 s from 2 s; the '%' tween ends
        // last at 2.3 + 3 = 5.3 s, so its callback marks the end of the digit fade-in.
        Tween.to(hundreds.activeGlyph, ALPHA, DURATION).target(0.95f).delay(2).start(mgr);
        Tween.to(tens.activeGlyph, ALPHA, DURATION).target(0.95f).delay(2.1f).start(mgr);
        Tween.to(ones.activeGlyph, ALPHA, DURATION).target(0.95f).delay(2.2f).start(mgr);
        Tween.to(percent.activeGlyph, ALPHA, 3f).target(0.95f).delay(2.3f)
                .setCallback(new BatteryShowListener(this)).start(mgr);
        // The icon's type 5 tween runs from 2.5 s to 4.5 s, ending before the '%' callback fires.
        Tween.to(battery, 5, DURATION).target(1).delay(2.5f).start(mgr);
    }

    private void killTweens() {
        TweenManager mgr = screen.getEngine().getTweenManager();
        mgr.killTarget(hundreds.activeGlyph);
        mgr.killTarget(tens.activeGlyph);
        mgr.killTarget(ones.activeGlyph);
        mgr.killTarget(percent.activeGlyph);
        mgr.killTarget(battery);
    }

    /**
     * Stops and zeroes the inactive glyph of each slot, so a digit caught mid-crossfade cannot
     * stay visible while the active glyphs fade out.
     */
    private void hideDigits() {
        TweenManager mgr = screen.getEngine().getTweenManager();
        mgr.killTarget(hundreds.otherGlyph());
        mgr.killTarget(tens.otherGlyph());
        mgr.killTarget(ones.otherGlyph());
        mgr.killTarget(percent.otherGlyph());
        hundreds.otherGlyph().setAlpha(0);
        tens.otherGlyph().setAlpha(0);
        ones.otherGlyph().setAlpha(0);
        percent.otherGlyph().setAlpha(0);
    }

    @Override
    public void exit() {
        TweenManager mgr = screen.getEngine().getTweenManager();
        // Order: kill fade-in tweens, hide the inactive glyphs, then fade the active ones.
        killTweens();
        hideDigits();
        int ALPHA = 16;
        final float DURATION = 2;
        // Same 0.1 s stagger starting at 0 s; the '%' tween ends at 0.3 + 3 = 3.3 s, when
        // BatteryHideListener clears animationDone.
        Tween.to(hundreds.activeGlyph, ALPHA, DURATION).target(0).delay(0).start(mgr);
        Tween.to(tens.activeGlyph, ALPHA, DURATION).target(0).delay(0.1f).start(mgr);
        Tween.to(ones.activeGlyph, ALPHA, DURATION).target(0).delay(0.2f).start(mgr);
        Tween.to(percent.activeGlyph, ALPHA, 3f).target(0).delay(0.3f)
                .setCallback(new BatteryHideListener(this)).start(mgr);
        Tween.to(battery, 5, DURATION).target(0).delay(0.5f).start(mgr);
    }

    /**
     * Unpadded decimal form of level, e.g. 7 gives "7".
     */
    private String levelText() {
        return String.valueOf(level);
    }
}
